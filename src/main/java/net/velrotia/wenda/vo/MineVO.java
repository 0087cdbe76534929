/*
 * Maps the profile response through two wrapper levels, data and then user, to a read-only
 * MineUser. The user's counts, reputation and coins stay strings throughout.
 */
package net.velrotia.wenda.vo;

/**
 * A user's Q&A profile with its counts; the counts are text, as the profile screens show them.
 */
public class MineVO extends BaseVO {
    private MineUserVO data;

    public MineUserVO getData() {
        return data;
    }

    /**
     * An extra wrapper: the user sits one level below data, so a read goes getData().getUser().
     */
    public static class MineUserVO {
        private MineUser user;

        public MineUser getUser() {
            return user;
        }
    }

    public static class MineUser {
        private String image;
        private String userName;
        private String groupName;
        /**
         * Province and city are separate strings; joining them for display is up to the caller.
         */
        private String province;
        private String city;
        /**
         * The good-at topics come as one ready-made message, not as a list.
         */
        private String goodAtTopicsMsg;
        /**
         * Reputation and coins are strings as well, so any arithmetic needs parsing first.
         */
        private String reputation;
        private String coins;
        /**
         * All counts are read-only; nothing here updates them after the user follows or asks
         * something.
         */
        private String questionsFocusNum;
        private String questionsNum;
        private String topicsNum;
        private String goodAtTopicsNum;
        private String vehiclesNum;

        public String getImage() {
            return image;
        }

        public String getUserName() {
            return userName;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getGoodAtTopicsMsg() {
            return goodAtTopicsMsg;
        }

        public String getReputation() {
            return reputation;
        }

        public String getCoins() {
            return coins;
        }

        public String getQuestionsFocusNum() {
            return questionsFocusNum;
        }

        public String getQuestionsNum() {
            return questionsNum;
        }

        public String getTopicsNum() {
            return topicsNum;
        }

        public String getGoodAtTopicsNum() {
            return goodAtTopicsNum;
        }

        public String getVehiclesNum() {
            return vehiclesNum;
        }
    }
}
