/*
 * Data wraps the matches in brandList; each BrandListBean carries an int id, full and short names,
 * the maker, and quality both as a code and as its display text.
 */
package net.velrotia.supplier.model.VO;

import java.util.List;

/**
 * Brands found by name, with their quality grade.
 */
public class PinPaiListVO extends AbstractVO<PinPaiListVO.DataBean> {

    public static class DataBean {
        private List<BrandListBean> brandList;

        public List<BrandListBean> getBrandList() {
            return brandList;
        }

        public static class BrandListBean {
            /**
             * An int, 0 until filled, so 0 cannot be told apart from a missing id.
             */
            private int id;
            private String name;
            private String simpleName;
            private String productFirmName;
            /**
             * The code; qualityText is its label, the same split as InquiryQualityVO's name and
             * text.
             */
            private String quality;
            private String qualityText;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getSimpleName() {
                return simpleName;
            }

            public String getProductFirmName() {
                return productFirmName;
            }

            public String getQuality() {
                return quality;
            }

            public String getQualityText() {
                return qualityText;
            }

        }
    }
}
