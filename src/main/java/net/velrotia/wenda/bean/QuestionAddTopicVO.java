/*
 * Holds topics to be sent out, each an id and a title. The list and the id have only setters
 * because they are written out, not read back.
 */
package net.velrotia.wenda.bean;

import java.util.List;

/**
 * The topics sent with a question or a good-at list, as JSON: {"topics":[{"id":"12","topicTitle":"..."}]};
 * an empty id is a new topic.
 */
public class QuestionAddTopicVO {
    private List<QuestionAddTopic> topics;

    public void setTopics(List<QuestionAddTopic> topics) {
        this.topics = topics;
    }

    /**
     * Only the title can be read back; the id is write-only.
     */
    public static class QuestionAddTopic {
        private String id;
        private String topicTitle;

        public void setId(String id) {
            this.id = id;
        }

        public String getTopicTitle() {
            return topicTitle;
        }

        public void setTopicTitle(String topicTitle) {
            this.topicTitle = topicTitle;
        }
    }
}
