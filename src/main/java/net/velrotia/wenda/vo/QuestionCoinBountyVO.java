/*
 * Holds a payload whose data carries a list of CoinBounty entries, each a coin range with a
 * permissions string. Both nested classes are static plain holders with no checks.
 */
package net.velrotia.wenda.vo;

import java.util.List;

public class QuestionCoinBountyVO extends BaseVO {
    private QuestionCoinBounty data;

    public QuestionCoinBounty getData() {
        return data;
    }

    public void setData(QuestionCoinBounty data) {
        this.data = data;
    }
    public static class QuestionCoinBounty{
        private List<CoinBounty> coinBountySet;

        public List<CoinBounty> getCoinBountySet() {
            return coinBountySet;
        }

        public void setCoinBountySet(List<CoinBounty> coinBountySet) {
            this.coinBountySet = coinBountySet;
        }
    }
    public static class CoinBounty{
        /**
         * Both bounds are nullable Integer values; nothing here enforces coinScopeStart <=
         * coinScopeEnd or fixes whether the ends are inclusive.
         */
        private Integer coinScopeStart;
        private Integer coinScopeEnd;
        private String permissions;

        public Integer getCoinScopeStart() {
            return coinScopeStart;
        }

        public void setCoinScopeStart(Integer coinScopeStart) {
            this.coinScopeStart = coinScopeStart;
        }

        public Integer getCoinScopeEnd() {
            return coinScopeEnd;
        }

        public void setCoinScopeEnd(Integer coinScopeEnd) {
            this.coinScopeEnd = coinScopeEnd;
        }

        public String getPermissions() {
            return permissions;
        }

        public void setPermissions(String permissions) {
            this.permissions = permissions;
        }
    }
}
