/*
 * The payload is a bare list of Serializable DataBeans, one per product made, none with setters.
 * Brand and warranty each come as an int id plus a name, quality as a code plus its text, and
 * supplyNum as text next to the boolean supplyWay.
 */
package net.velrotia.supplier.model.VO;

import java.io.Serializable;
import java.util.List;

/**
 * The shop products made by a quick create; supplyWay true means supplied on reservation.
 */
public class QuickCreateGoodsVO extends AbstractVO<List<QuickCreateGoodsVO.DataBean>> {

    public static class DataBean implements Serializable {
        private int productId;
        private String productName;
        private String supplierProductSn;
        private String productSn;
        /**
         * A double, so prices can carry binary rounding, as 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double productPrice;
        /**
         * Text, unlike SelectQuoteProductVO.supplyNum which is an int, so it has to be parsed
         * before counting.
         */
        private String supplyNum;
        /**
         * False until filled, so a missing value reads the same as not on reservation.
         */
        private boolean supplyWay;
        private String unit;
        private String warrantyName;
        /**
         * Int ids start at 0, so 0 cannot be told apart from an id never filled.
         */
        private int warrantyId;
        private int brandId;
        private String brandName;
        private String qualityText;
        private String quality;
        private String originalLocation;
        /**
         * Kept as read; nothing here checks it against originalLocation or any other field.
         */
        private String originalPartNo;

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getSupplierProductSn() {
            return supplierProductSn;
        }

        public String getProductSn() {
            return productSn;
        }

        public double getProductPrice() {
            return productPrice;
        }

        public String getSupplyNum() {
            return supplyNum;
        }

        public boolean isSupplyWay() {
            return supplyWay;
        }

        public String getUnit() {
            return unit;
        }

        public String getWarrantyName() {
            return warrantyName;
        }

        public int getWarrantyId() {
            return warrantyId;
        }

        public int getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getQualityText() {
            return qualityText;
        }

        public String getQuality() {
            return quality;
        }

        public String getOriginalLocation() {
            return originalLocation;
        }

        public String getOriginalPartNo() {
            return originalPartNo;
        }
    }
}
