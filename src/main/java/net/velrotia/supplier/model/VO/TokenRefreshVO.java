/*
 * Wraps the answer of a token refresh; newToken holds the new token and is null when the answer
 * lacks it.
 */
package net.velrotia.supplier.model.VO;

/**
 * A refreshed user token.
 */
public class TokenRefreshVO extends AbstractVO<TokenRefreshVO.DataBean> {

    public static class DataBean {
        private String newToken;

        public String getNewToken() {
            return newToken;
        }
    }
}
