/*
 * Holds a server answer made of the envelope inherited from BaseVO plus data, a QuestionBanner
 * whose hotInfoList lists HotInfo items, each with a title and an image URL; these classes offer
 * getters but no setters.
 */
package net.velrotia.wenda.vo;

import java.util.List;

/**
 * The banner slides over the newest questions.
 */
public class QuestionBannerVO extends BaseVO {
    private QuestionBanner data;

    public QuestionBanner getData() {
        return data;
    }

    public static class QuestionBanner {
        private List<HotInfo> hotInfoList;

        public List<HotInfo> getHotInfoList() {
            return hotInfoList;
        }
    }

    public static class HotInfo {
        private String title;
        private String imageUrl;

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
