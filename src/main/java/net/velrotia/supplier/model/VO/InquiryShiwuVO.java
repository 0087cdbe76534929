/*
 * The payload is a bare list, and each entry carries its own url list, so images sit two levels
 * deep: data, then each entry's imageUrl.
 */
package net.velrotia.supplier.model.VO;

import java.util.List;

/**
 * Real photos of a part: each entry holds a list of image urls.
 */
public class InquiryShiwuVO extends AbstractVO<List<InquiryShiwuVO.DataBean>> {

    public static class DataBean {
        private List<String> imageUrl;

        public List<String> getImageUrl() {
            return imageUrl;
        }
    }
}
