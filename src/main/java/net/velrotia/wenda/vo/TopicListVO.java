/*
 * Maps a topic list response whose topics carry an id, a title, a description and a picture url.
 * The data and the topics are Serializable, so they can be written out with Java serialization.
 */
package net.velrotia.wenda.vo;

import java.io.Serializable;
import java.util.List;

/**
 * A list of topics (the plaza, hot topics, a search, a user's followed topics).
 */
public class TopicListVO extends BaseVO {
    private TopicListData data;

    public TopicListData getData() {
        return data;
    }

    public static class TopicListData implements Serializable {
        private List<Topic> topics;

        public List<Topic> getTopics() {
            return topics;
        }
    }

    public static class Topic implements Serializable {
        /**
         * Boxed, so a topic without an id holds null.
         */
        private Integer id;
        private String topicTitle;
        private String topicDescription;
        private String topicPic;

        public Integer getId() {
            return id;
        }

        /**
         * The id and the title have setters so a topic can be built or changed on the client; the
         * description and the picture stay read-only.
         */
        public void setId(Integer id) {
            this.id = id;
        }

        public String getTopicTitle() {
            return topicTitle;
        }

        public void setTopicTitle(String topicTitle) {
            this.topicTitle = topicTitle;
        }

        public String getTopicDescription() {
            return topicDescription;
        }

        public String getTopicPic() {
            return topicPic;
        }
    }
}
