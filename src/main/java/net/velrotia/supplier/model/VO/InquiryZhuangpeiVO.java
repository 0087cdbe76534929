/*
 * Carries one DataBean of String fields: an image URL, name and size, a potsNumber, and two X and
 * two Y values. Nothing is parsed or checked, and every value, including the X/Y pairs, stays as
 * text, so callers must convert them to numbers themselves.
 */
package net.velrotia.supplier.model.VO;

import net.velrotia.http.vo.BaseVO;

/**
 * Its BaseVO is imported from net.velrotia.http.vo.
 */
public class InquiryZhuangpeiVO extends BaseVO {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Not Serializable, unlike the nested beans of InquireOrderDetailVTwoVO.
     */
    public static class DataBean {
        private String potsNumber;
        private String potsX2;
        private String imageUrl;
        private String potsX1;
        private String imageName;
        /**
         * Capitalised, unlike potsY1; binding by field name, as Gson does by default, is
         * case-sensitive, so this field expects the key PotsY2.
         */
        private String PotsY2;
        private String imageSize;
        private String potsY1;

        public String getPotsNumber() {
            return potsNumber;
        }

        public void setPotsNumber(String potsNumber) {
            this.potsNumber = potsNumber;
        }

        public String getPotsX2() {
            return potsX2;
        }

        public void setPotsX2(String potsX2) {
            this.potsX2 = potsX2;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageName() {
            return imageName;
        }

        public void setImageName(String imageName) {
            this.imageName = imageName;
        }

        public String getPotsY2() {
            return PotsY2;
        }

        public void setPotsY2(String PotsY2) {
            this.PotsY2 = PotsY2;
        }

        public String getImageSize() {
            return imageSize;
        }

        public void setImageSize(String imageSize) {
            this.imageSize = imageSize;
        }

        public String getPotsX1() {
            return potsX1;
        }

        public void setPotsX1(String potsX1) {
            this.potsX1 = potsX1;
        }

        public String getPotsY1() {
            return potsY1;
        }

        public void setPotsY1(String potsY1) {
            this.potsY1 = potsY1;
        }

    }
}
