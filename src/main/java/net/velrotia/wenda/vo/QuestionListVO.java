/*
 * Maps a page of questions with a hasNext flag. Every nested type is Serializable, so a question
 * or a whole page can be written out with Java serialization. Each question carries its asker, its
 * vehicle name, its counts and two brief answers, the newest and the hot one.
 */
package net.velrotia.wenda.vo;

import java.io.Serializable;
import java.util.List;

/**
 * A page of questions (newest, bounty, hot, search, a topic's, a user's...).
 */
public class QuestionListVO extends BaseVO {
    private QuestionListData data;

    public QuestionListData getData() {
        return data;
    }

    /**
     * Serializing it needs the runtime list to be serializable too, as ArrayList is.
     */
    public static class QuestionListData implements Serializable {
        private List<Question> questions;
        /**
         * True when the next page can be requested.
         */
        private boolean hasNext;

        public List<Question> getQuestions() {
            return questions;
        }

        public boolean isHasNext() {
            return hasNext;
        }
    }

    public static class Question implements Serializable {
        private int id;
        private String title;
        private int bountyCoin;
        private String vehicleName;
        /**
         * One combined agree and against figure, unlike the detail's separate agreeCount and
         * againstCount.
         */
        private int agreeAgainstCount;
        private int answerCount;
        /**
         * An int flag, as in the detail question.
         */
        private int anonymous;
        private String createDateMsg;
        private String detail;
        /**
         * Holds only the name; the detail's User subclass adds an id, an avatar and a group.
         */
        private User user;
        private AnswerBrief lastAnswer;
        /**
         * Both briefs use AnswerBrief, which the detail question also uses for its lastAnswer.
         */
        private AnswerBrief hotAnswer;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getBountyCoin() {
            return bountyCoin;
        }

        public String getVehicleName() {
            return vehicleName;
        }

        public int getAgreeAgainstCount() {
            return agreeAgainstCount;
        }

        public int getAnswerCount() {
            return answerCount;
        }

        public int getAnonymous() {
            return anonymous;
        }

        public String getCreateDateMsg() {
            return createDateMsg;
        }

        public String getDetail() {
            return detail;
        }

        public User getUser() {
            return user;
        }

        public AnswerBrief getLastAnswer() {
            return lastAnswer;
        }

        public AnswerBrief getHotAnswer() {
            return hotAnswer;
        }
    }

    /**
     * Base of QuestionDetailVO.User, so every detail user is Serializable as well.
     */
    public static class User implements Serializable {
        private String userName;

        public String getUserName() {
            return userName;
        }
    }

    /** The newest or the most agreed answer of a question, as a list row shows it. */
    public static class AnswerBrief implements Serializable {
        private String createDateMsg;
        private String userName;
        private String answerContent;

        public String getCreateDateMsg() {
            return createDateMsg;
        }

        public String getUserName() {
            return userName;
        }

        public String getAnswerContent() {
            return answerContent;
        }
    }

    /**
     * Also used for the detail question's topics; id is boxed and may be null.
     */
    public static class Topics implements Serializable {
        private Integer id;
        private String topicTitle;

        public Integer getId() {
            return id;
        }

        public String getTopicTitle() {
            return topicTitle;
        }
    }
}
