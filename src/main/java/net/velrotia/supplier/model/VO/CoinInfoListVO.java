/*
 * Typed response for one page of the ledger. hasNext tells whether another page follows, and the
 * rows sit two levels down, in coinDetailList.rows.
 */
package net.velrotia.supplier.model.VO;

import java.util.List;

/**
 * A page of the repair-coin ledger: each entry's action, amount, date and the balance after it.
 */
public class CoinInfoListVO extends AbstractVO<CoinInfoListVO.DataBean> {

    public static class DataBean {
        /**
         * A primitive, so a response without the flag reads false and paging stops.
         */
        private boolean hasNext;
        private CoinDetailListBean coinDetailList;

        public boolean isHasNext() {
            return hasNext;
        }

        public CoinDetailListBean getCoinDetailList() {
            return coinDetailList;
        }

        /**
         * An extra wrapper that only holds rows, so callers must check both it and its list for
         * null before iterating.
         */
        public static class CoinDetailListBean {
            private List<RowsBean> rows;

            public List<RowsBean> getRows() {
                return rows;
            }

            public static class RowsBean {
                private String actionText;
                /**
                 * coinAmount and balance are ints, so coins are whole numbers.
                 */
                private int coinAmount;
                /**
                 * A long timestamp with no unit fixed here; it reads 0 if never set.
                 */
                private long billDate;
                private int balance;

                public String getActionText() {
                    return actionText;
                }

                public int getCoinAmount() {
                    return coinAmount;
                }

                public long getBillDate() {
                    return billDate;
                }

                public int getBalance() {
                    return balance;
                }
            }
        }
    }
}
