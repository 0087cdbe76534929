/*
 * Typed response whose payload describes one IM account; every field except userType has a setter,
 * so the bean can also be filled in by the app.
 */
package net.velrotia.supplier.model.VO;

/**
 * A user's IM account: user name, nickname and avatar.
 */
public class ImInfoVO extends AbstractVO<ImInfoVO.DataBean> {

    public static class DataBean {
        private String username;
        private String nickname;
        private String avatar;
        /**
         * bizUsername is kept apart from username, and neither is derived from the other here.
         */
        private String bizUsername;
        /**
         * userType has no setter, so it only holds what the response gave, and a bean built in the
         * app keeps it null.
         */
        private String userType;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        /**
         * Stores the avatar string as given; nothing here checks or loads it.
         */
        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getBizUsername() {
            return bizUsername;
        }

        public void setBizUsername(String bizUsername) {
            this.bizUsername = bizUsername;
        }

        public String getUserType() {
            return userType;
        }
    }
}
