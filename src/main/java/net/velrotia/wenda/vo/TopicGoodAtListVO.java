/*
 * Maps the good-at search response into a list of topics. Topic adds nothing and reuses
 * MineGoodAtVO.GoodTopic's fields under this response's own name.
 */
package net.velrotia.wenda.vo;

import java.util.List;

/**
 * Topics found for the good-at search, each marked whether the user is already good at it.
 */
public class TopicGoodAtListVO extends BaseVO {
    private TopicListData data;

    public TopicListData getData() {
        return data;
    }

    public static class TopicListData {
        private List<Topic> topics;

        public List<Topic> getTopics() {
            return topics;
        }
    }

    public static class Topic extends MineGoodAtVO.GoodTopic {
    }
}
