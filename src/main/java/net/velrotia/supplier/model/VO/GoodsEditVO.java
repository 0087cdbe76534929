/*
 * Typed response for one shop product, split into three parts: product details with their image
 * sources, sales settings, and the category's attribute list. Only the attribute entries have
 * setters, so an edit screen can write chosen values into them while the other parts stay as the
 * response gave them.
 */
package net.velrotia.supplier.model.VO;

import java.util.List;

/**
 * A shop product as the edit and detail screens load it: product info, sales info and the
 * category's attributes with the product's values.
 */
public class GoodsEditVO extends AbstractVO<GoodsEditVO.DataEntity> {

    public static class DataEntity {
        /**
         * productDetail and salesDetail stay null unless the response fills them.
         */
        private ProductDetailEntity productDetail;
        private SalesDetailEntity salesDetail;
        /**
         * The list is returned as held, so values set on its entries show through this payload.
         */
        private List<AttributeListEntity> attributeList;

        public ProductDetailEntity getProductDetail() {
            return productDetail;
        }

        public SalesDetailEntity getSalesDetail() {
            return salesDetail;
        }

        public List<AttributeListEntity> getAttributeList() {
            return attributeList;
        }

        public static class ProductDetailEntity {
            private int id;
            private int productCategoryId;
            /**
             * warrantyId is a String here, though AfterSalesVO's option ids and the quoted lines'
             * warrantyId are ints, so convert before matching them.
             */
            private String warrantyId;
            private String warranty;
            /**
             * A raw String whose possible values are not listed here.
             */
            private String priceType;
            private String name;
            private String oemInfo;
            /**
             * spProductNo, oemInfo and pn are separate strings; none is derived from another here.
             */
            private String spProductNo;
            private String fitVehicleInfo;
            private String originalLocation;
            private String remark1;
            private String remark2;
            private String remark3;
            private String pn;
            private String innerUnit;
            private String saleUnit;
            /**
             * innerCount is an int stored beside innerUnit and saleUnit; nothing here converts
             * between the two units.
             */
            private int innerCount;
            /**
             * length, width and height are ints with no unit fixed here, and a missing value reads
             * 0.
             */
            private int length;
            private int width;
            private int height;
            /** In grams. */
            private long weight;
            /**
             * Each image entry holds only a source string, and the list is returned as held.
             */
            private List<ProductImageDataEntity> productImageData;

            public int getId() {
                return id;
            }

            public int getProductCategoryId() {
                return productCategoryId;
            }

            public String getWarrantyId() {
                return warrantyId;
            }

            public String getWarranty() {
                return warranty;
            }

            public String getPriceType() {
                return priceType;
            }

            public String getName() {
                return name;
            }

            public String getOemInfo() {
                return oemInfo;
            }

            public String getSpProductNo() {
                return spProductNo;
            }

            public String getFitVehicleInfo() {
                return fitVehicleInfo;
            }

            public String getOriginalLocation() {
                return originalLocation;
            }

            public String getRemark1() {
                return remark1;
            }

            public String getRemark2() {
                return remark2;
            }

            public String getRemark3() {
                return remark3;
            }

            public String getPn() {
                return pn;
            }

            public String getInnerUnit() {
                return innerUnit;
            }

            public String getSaleUnit() {
                return saleUnit;
            }

            public int getInnerCount() {
                return innerCount;
            }

            public int getLength() {
                return length;
            }

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }

            /**
             * Weight in grams as a long, so 1.5 kg reads 1500.
             */
            public long getWeight() {
                return weight;
            }

            public List<ProductImageDataEntity> getProductImageData() {
                return productImageData;
            }

            public static class ProductImageDataEntity {
                private String source;

                public String getSource() {
                    return source;
                }
            }
        }

        public static class SalesDetailEntity {
            /**
             * An int that reads 0 when unset; nothing here compares it with supplyNum.
             */
            private int stockAlarmNum;
            /**
             * Both prices are doubles, and binary rounding means values like 0.1 are not stored
             * exactly, so format them before showing.
             */
            private double priceForXX;
            private double priceForMarket;
            /**
             * The channel and garage minimum quantities are separate ints; nothing here checks one
             * against the other or against supplyNum.
             */
            private int minChannelQuantity;
            private int minGarageQuantity;
            private int supplyNum;
            /**
             * The field is named isReserve and its getter is isReserve(), unlike isIsMustInput
             * below, so keep the two names in step when renaming.
             */
            private boolean isReserve;

            public int getStockAlarmNum() {
                return stockAlarmNum;
            }

            public double getPriceForXX() {
                return priceForXX;
            }

            public double getPriceForMarket() {
                return priceForMarket;
            }

            public int getMinChannelQuantity() {
                return minChannelQuantity;
            }

            public int getMinGarageQuantity() {
                return minGarageQuantity;
            }

            public int getSupplyNum() {
                return supplyNum;
            }

            public boolean isReserve() {
                return isReserve;
            }
        }

        public static class AttributeListEntity {
            private int attributeId;
            private String attributeName;
            /**
             * A raw String whose possible values are not listed here.
             */
            private String attributeType;
            /**
             * A primitive, so an attribute the response leaves unmarked reads as not required.
             */
            private boolean isMustInput;
            private String attributeValue;
            private int attributeValueId;

            public int getAttributeId() {
                return attributeId;
            }

            public String getAttributeName() {
                return attributeName;
            }

            public String getAttributeType() {
                return attributeType;
            }

            /**
             * The getter is isIsMustInput because the field name itself starts with is.
             */
            public boolean isIsMustInput() {
                return isMustInput;
            }

            public String getAttributeValue() {
                return attributeValue;
            }

            /**
             * Sets only the text and leaves attributeValueId as it was, so change both together to
             * keep them in step.
             */
            public void setAttributeValue(String attributeValue) {
                this.attributeValue = attributeValue;
            }

            public int getAttributeValueId() {
                return attributeValueId;
            }

            /**
             * Sets only the id. For example, picking an AttributeVO value with id 7 and name Red
             * needs both setAttributeValueId(7) and setAttributeValue("Red").
             */
            public void setAttributeValueId(int attributeValueId) {
                this.attributeValueId = attributeValueId;
            }
        }
    }
}
