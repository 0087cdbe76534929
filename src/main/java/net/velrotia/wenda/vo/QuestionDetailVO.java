/*
 * Maps the question detail response. Its data wraps the edit permission, the full question, one
 * page of answers and a hasNext flag for fetching more. User extends the list's User with an id,
 * an avatar and a group, and the question reuses QuestionListVO's topic and brief answer types.
 * Most fields are read-only; only the follow state and an answer's votes have setters, so the
 * screen can update them in place after the user acts.
 */
package net.velrotia.wenda.vo;

import java.util.List;

/**
 * A question with its permissions and one page of its answers.
 */
public class QuestionDetailVO extends BaseVO {
    private QuestionDetail data;

    public QuestionDetail getData() {
        return data;
    }

    public static class QuestionDetail {
        private PermissionQuestion permissions;
        private Question question;
        private List<Answer> answers;
        /**
         * True when more answer pages can be requested.
         */
        private boolean hasNext;

        public PermissionQuestion getPermissions() {
            return permissions;
        }

        public Question getQuestion() {
            return question;
        }

        public List<Answer> getAnswers() {
            return answers;
        }

        public boolean isHasNext() {
            return hasNext;
        }
    }

    public static class PermissionQuestion {
        /**
         * Whether the current viewer may edit the question; the companion string is read
         * separately through getQuestionEditContent.
         */
        private boolean questionEdit;
        private String questionEditContent;

        public boolean isQuestionEdit() {
            return questionEdit;
        }

        public String getQuestionEditContent() {
            return questionEditContent;
        }
    }

    public static class User extends QuestionListVO.User {
        /**
         * Boxed, so a missing id is null rather than 0, and unboxing it then would throw.
         */
        private Integer userId;
        private String image;
        private String groupName;

        public Integer getUserId() {
            return userId;
        }

        public String getImage() {
            return image;
        }

        public String getGroupName() {
            return groupName;
        }
    }

    public static class Question {
        /**
         * The primitive ids, counts and flags read as 0 when never set.
         */
        private int id;
        private String title;
        private int bountyCoin;
        private String detail;
        /**
         * Kept as an int flag, not a boolean.
         */
        private int anonymous;
        private User user;
        private String createDateMsg;
        private int focusCount;
        private int viewCount;
        private int answerCount;
        private QuestionListVO.AnswerBrief lastAnswer;
        private String vehicleId;
        private String vehicleName;
        /**
         * The viewer's own vote as an int; the agree and against totals are kept apart from it.
         */
        private int voteValue;
        private int agreeCount;
        private int againstCount;
        /**
         * An int flag with a setter, so a follow or an unfollow can be shown without reloading the
         * detail.
         */
        private int isFocused;
        /**
         * Boxed, so compare it with Answer.getId() using equals: two Integer objects compared with
         * == match only inside the small cached range, from -128 to 127.
         */
        private Integer bestAnswerId;
        /**
         * Topic ids and titles use the list's Topics type.
         */
        private List<QuestionListVO.Topics> topics;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getBountyCoin() {
            return bountyCoin;
        }

        public String getDetail() {
            return detail;
        }

        public int getAnonymous() {
            return anonymous;
        }

        public User getUser() {
            return user;
        }

        public String getCreateDateMsg() {
            return createDateMsg;
        }

        public int getFocusCount() {
            return focusCount;
        }

        public int getViewCount() {
            return viewCount;
        }

        public int getAnswerCount() {
            return answerCount;
        }

        public QuestionListVO.AnswerBrief getLastAnswer() {
            return lastAnswer;
        }

        public String getVehicleId() {
            return vehicleId;
        }

        public String getVehicleName() {
            return vehicleName;
        }

        public int getVoteValue() {
            return voteValue;
        }

        public int getAgreeCount() {
            return agreeCount;
        }

        public int getAgainstCount() {
            return againstCount;
        }

        public int getIsFocused() {
            return isFocused;
        }

        public void setIsFocused(int isFocused) {
            this.isFocused = isFocused;
        }

        public Integer getBestAnswerId() {
            return bestAnswerId;
        }

        public List<QuestionListVO.Topics> getTopics() {
            return topics;
        }
    }

    public static class Answer {
        /**
         * Boxed like bestAnswerId, so matching the two needs equals, not ==.
         */
        private Integer id;
        private User user;
        private int commentCount;
        private int agreeCount;
        private int againstCount;
        private int voteValue;
        private String createDateMsg;
        private String answerContent;

        public Integer getId() {
            return id;
        }

        public User getUser() {
            return user;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getAgreeCount() {
            return agreeCount;
        }

        /**
         * The agree and against counts and voteValue have setters so an answer row can show a vote
         * at once, without reloading the page of answers.
         */
        public void setAgreeCount(int agreeCount) {
            this.agreeCount = agreeCount;
        }

        public int getAgainstCount() {
            return againstCount;
        }

        public void setAgainstCount(int againstCount) {
            this.againstCount = againstCount;
        }

        public int getVoteValue() {
            return voteValue;
        }

        public void setVoteValue(int voteValue) {
            this.voteValue = voteValue;
        }

        public String getCreateDateMsg() {
            return createDateMsg;
        }

        public String getAnswerContent() {
            return answerContent;
        }
    }
}
