/*
 * Holds a payload describing one topic: data is a TopicDetail that combines a TopicVO, a list of
 * related topic entries and a list of questions, both lists typed with nested classes of
 * QuestionListVO, plus a hasNext flag. TopicVO and RelatedTopics are static holders with the same
 * five fields and plain getters and setters. Setters store references as given, with no copying or
 * validation.
 */
package net.velrotia.wenda.vo;

import java.util.List;

public class TopicDetailVO extends BaseVO {
    private TopicDetail data;

    public TopicDetail getData() {
        return data;
    }

    public void setData(TopicDetail data) {
        this.data = data;
    }

    public static class TopicDetail{
        /**
         * Primitive boolean, so it reads false when never set.
         */
        private boolean hasNext;
        private TopicVO topic;
        /**
         * The element type comes from QuestionListVO rather than from this file's RelatedTopics,
         * so the two types are not interchangeable in this field.
         */
        private List<QuestionListVO.Topics> relatedTopics;
        private List<QuestionListVO.Question> questions;

        public boolean isHasNext() {
            return hasNext;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public TopicVO getTopic() {
            return topic;
        }

        public void setTopic(TopicVO topic) {
            this.topic = topic;
        }

        public List<QuestionListVO.Topics> getRelatedTopics() {
            return relatedTopics;
        }

        public void setRelatedTopics(List<QuestionListVO.Topics> relatedTopics) {
            this.relatedTopics = relatedTopics;
        }

        public List<QuestionListVO.Question> getQuestions() {
            return questions;
        }

        public void setQuestions(List<QuestionListVO.Question> questions) {
            this.questions = questions;
        }
    }

    public static class TopicVO{
        /**
         * id and topicFocus are boxed Integer and read null when unset; unboxing a null into int
         * throws NullPointerException.
         */
        private Integer id;
        private String topicTitle;
        private String topicPic;
        private String topicDescription;
        private Integer topicFocus;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getTopicTitle() {
            return topicTitle;
        }

        public void setTopicTitle(String topicTitle) {
            this.topicTitle = topicTitle;
        }

        public String getTopicPic() {
            return topicPic;
        }

        public void setTopicPic(String topicPic) {
            this.topicPic = topicPic;
        }

        public String getTopicDescription() {
            return topicDescription;
        }

        public void setTopicDescription(String topicDescription) {
            this.topicDescription = topicDescription;
        }

        public Integer getTopicFocus() {
            return topicFocus;
        }

        public void setTopicFocus(Integer topicFocus) {
            this.topicFocus = topicFocus;
        }
    }

    /**
     * Same five fields as TopicVO but a distinct class, so a change to one does not reach the
     * other, and values must be copied field by field between them.
     */
    public static class RelatedTopics{
        private Integer id;
        private String topicTitle;
        private String topicPic;
        private String topicDescription;
        private Integer topicFocus;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getTopicTitle() {
            return topicTitle;
        }

        public void setTopicTitle(String topicTitle) {
            this.topicTitle = topicTitle;
        }

        public String getTopicPic() {
            return topicPic;
        }

        public void setTopicPic(String topicPic) {
            this.topicPic = topicPic;
        }

        public String getTopicDescription() {
            return topicDescription;
        }

        public void setTopicDescription(String topicDescription) {
            this.topicDescription = topicDescription;
        }

        public Integer getTopicFocus() {
            return topicFocus;
        }

        public void setTopicFocus(Integer topicFocus) {
            this.topicFocus = topicFocus;
        }
    }
}
