/*
 * Data is one object in two parts: productDetail with the product's own facts and pictures, and a
 * list of specifications. Pictures come as objects holding only a large url, so a gallery reads
 * productDetail, then productImageData, then each large. Both attributeInfo and each
 * specification's values are lists of string maps rather than typed beans, so their keys are only
 * known at run time. No field has a setter, so the whole tree is read-only once filled.
 */
package net.velrotia.supplier.model.VO;

import java.util.List;
import java.util.Map;

/**
 * A mall product's detail: pictures, facts, attributes and the chosen specifications.
 */
public class MerchandiseDetailVO extends AbstractVO<MerchandiseDetailVO.DataEntity> {

    public static class DataEntity {
        private ProductDetailEntity productDetail;
        private List<SpecificationsEntity> specifications;

        public ProductDetailEntity getProductDetail() {
            return productDetail;
        }

        public List<SpecificationsEntity> getSpecifications() {
            return specifications;
        }

        public static class ProductDetailEntity {
            private List<ProductImageDataEntity> productImageData;
            private String name;
            /**
             * An int, so it reads 0 both for no sales and for a value never filled.
             */
            private int sales;
            private String sn;
            private String productFirmName;
            private String brandName;
            private String pn;
            private String unit;
            private String warranty;
            private String packInfo;
            /** One map of attribute name to value. */
            private List<Map<String, String>> attributeInfo;

            public List<ProductImageDataEntity> getProductImageData() {
                return productImageData;
            }

            public String getName() {
                return name;
            }

            public int getSales() {
                return sales;
            }

            public String getSn() {
                return sn;
            }

            public String getProductFirmName() {
                return productFirmName;
            }

            public String getBrandName() {
                return brandName;
            }

            public String getPn() {
                return pn;
            }

            public String getUnit() {
                return unit;
            }

            public String getWarranty() {
                return warranty;
            }

            public String getPackInfo() {
                return packInfo;
            }

            /**
             * A list of maps rather than one map, so the same attribute name can appear in more
             * than one entry; callers walk every map to get all pairs.
             */
            public List<Map<String, String>> getAttributeInfo() {
                return attributeInfo;
            }

            /**
             * Wraps one picture; large is its only field, so one url per picture is kept.
             */
            public static class ProductImageDataEntity {
                private String large;

                public String getLarge() {
                    return large;
                }
            }
        }

        /**
         * One specification: its name, its values as maps of value id to name, and the chosen id.
         */
        public static class SpecificationsEntity {
            private String attributeName;
            private List<Map<String, String>> attributeValList;
            /**
             * An int compared against the String keys of attributeValList, so it has to be turned
             * into text first: selectId 12 picks the entry keyed "12". It is 0 until filled.
             */
            private int selectId;

            public String getAttributeName() {
                return attributeName;
            }

            /**
             * Each element is a map, and a map with several entries holds several values, so the
             * full set of options is every key across every map.
             */
            public List<Map<String, String>> getAttributeValList() {
                return attributeValList;
            }

            public int getSelectId() {
                return selectId;
            }
        }
    }
}
