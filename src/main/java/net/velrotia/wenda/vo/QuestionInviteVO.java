/*
 * Maps the response listing users who can be invited. Its data wraps a list of users, each with an
 * id, name, group, good-at message, avatar and a boxed isInitedAnswer flag.
 */
package net.velrotia.wenda.vo;

import java.util.List;

/**
 * The users who may be invited to answer a question.
 */
public class QuestionInviteVO extends BaseVO {
    private QuestionInvite data;

    public QuestionInvite getData() {
        return data;
    }

    public static class QuestionInvite {
        private List<InviteUser> users;

        public List<InviteUser> getUsers() {
            return users;
        }
    }

    public static class InviteUser {
        /**
         * Ids are strings here, unlike the Integer userId of QuestionDetailVO.User.
         */
        private String userId;
        private String userName;
        private String groupName;
        private String goodAtTopicsMsg;
        private String image;
        /**
         * Boxed, so it may be null, and unboxing it directly would then throw.
         */
        private Integer isInitedAnswer;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getGoodAtTopicsMsg() {
            return goodAtTopicsMsg;
        }

        public String getImage() {
            return image;
        }

        public Integer getIsInitedAnswer() {
            return isInitedAnswer;
        }
    }
}
