/*
 * Holds a nested payload: MineGoodAtVO adds to BaseVO a data field of MineGoodAtData, which groups
 * an ownership flag, a GoodAtPermission and a list of GoodTopic. Each nested class is static, so
 * it can be built on its own without an outer instance. Every member is a plain field with a
 * getter and setter and no validation, so nulls pass through unchanged.
 */
package net.velrotia.wenda.vo;

import java.util.List;

public class MineGoodAtVO extends BaseVO {
    private MineGoodAtData data;

    public MineGoodAtData getData() {
        return data;
    }

    public void setData(MineGoodAtData data) {
        this.data = data;
    }

    public static class MineGoodAtData {
        /**
         * Primitive, so it reads false when never set; its accessors are isMine() and setIsMine().
         */
        private boolean isMine;
        private GoodAtPermission permissions;
        /**
         * Stays null until setTopics is called, so a missing list and an empty list are distinct
         * states for callers.
         */
        private List<GoodTopic> topics;

        public List<GoodTopic> getTopics() {
            return topics;
        }

        public void setTopics(List<GoodTopic> topics) {
            this.topics = topics;
        }

        public GoodAtPermission getPermissions() {
            return permissions;
        }

        public void setPermissions(GoodAtPermission permissions) {
            this.permissions = permissions;
        }

        public boolean isMine() {
            return isMine;
        }

        public void setIsMine(boolean isMine) {
            this.isMine = isMine;
        }
    }

    public static class GoodAtPermission {
        private boolean questionEdit;
        /**
         * Each boolean here has a companion String field, and nothing in the class ties their
         * values together, so callers read both separately.
         */
        private String questionEditContent;

        private boolean goodAtTopicEdit;
        private String goodAtTopicEditContent;

        public boolean isQuestionEdit() {
            return questionEdit;
        }

        public void setQuestionEdit(boolean questionEdit) {
            this.questionEdit = questionEdit;
        }

        public String getQuestionEditContent() {
            return questionEditContent;
        }

        public void setQuestionEditContent(String questionEditContent) {
            this.questionEditContent = questionEditContent;
        }

        public boolean isGoodAtTopicEdit() {
            return goodAtTopicEdit;
        }

        public void setGoodAtTopicEdit(boolean goodAtTopicEdit) {
            this.goodAtTopicEdit = goodAtTopicEdit;
        }

        public String getGoodAtTopicEditContent() {
            return goodAtTopicEditContent;
        }

        public void setGoodAtTopicEditContent(String goodAtTopicEditContent) {
            this.goodAtTopicEditContent = goodAtTopicEditContent;
        }
    }

    public static class GoodTopic {
        /**
         * Boxed Integer fields read null when absent rather than 0, and unboxing a null into int
         * throws NullPointerException.
         */
        private Integer id;
        private String topicTitle;
        private String topicPic;
        private String topicDescription;
        private Integer topicFocus;
        /**
         * Apart from isGoodAt, GoodTopic has the same fields as TopicDetailVO.TopicVO, but the two
         * are distinct classes, so moving values between them means copying each field.
         */
        private Integer isGoodAt;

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

        public Integer getIsGoodAt() {
            return isGoodAt;
        }

        public void setIsGoodAt(Integer isGoodAt) {
            this.isGoodAt = isGoodAt;
        }
    }
}
