/*
 * Maps one page of answer comments with a hasNext flag for paging. Each comment names its writer
 * and the user it replies to, and it can carry a reply draft that is kept only on the client.
 */
package net.velrotia.wenda.vo;

import java.util.List;

/**
 * A page of the comments on an answer.
 */
public class QuestionAnswersVO extends BaseVO {
    private QuestionAnswersData data;

    public QuestionAnswersData getData() {
        return data;
    }

    public static class QuestionAnswersData {
        private List<AnswerComment> answerComments;
        /**
         * True when another page can be requested after this one.
         */
        private boolean hasNext;

        public List<AnswerComment> getAnswerComments() {
            return answerComments;
        }

        public boolean isHasNext() {
            return hasNext;
        }
    }

    public static class AnswerComment {
        private QuestionDetailVO.User user;
        private QuestionDetailVO.User toUser;
        private String modifyDateMsg;
        private String content;
        /** The unsent reply typed to this comment; kept on the client only. */
        private transient String interimContent;

        public QuestionDetailVO.User getUser() {
            return user;
        }

        public QuestionDetailVO.User getToUser() {
            return toUser;
        }

        public String getModifyDateMsg() {
            return modifyDateMsg;
        }

        public String getContent() {
            return content;
        }

        public String getInterimContent() {
            return interimContent;
        }

        /**
         * The only setter in the class, because the draft is the one field the client changes.
         * Being transient, the draft is skipped by serializers that honour that modifier.
         */
        public void setInterimContent(String interimContent) {
            this.interimContent = interimContent;
        }
    }
}
