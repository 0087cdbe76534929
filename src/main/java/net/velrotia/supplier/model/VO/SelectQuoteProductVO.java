/*
 * The payload is a bare list of Serializable DataBeans. Unlike most beans here, nearly every field
 * has a setter, so an entry can be changed after reading before it goes onto a quote.
 * supplierItemId, brandQuality and image have only getters and stay as read, while unit has only a
 * setter, so it can be written but not read back through this class.
 */
package net.velrotia.supplier.model.VO;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the supplier's own products that can be put on a quote.
 */
public class SelectQuoteProductVO extends AbstractVO<List<SelectQuoteProductVO.DataBean>> {

    public static class DataBean implements Serializable {
        /**
         * An int id, 0 until filled, so 0 cannot be told apart from a missing one.
         */
        private int id;
        private String productName;
        private String supplierProductSn;
        private String productSn;
        /**
         * Text with no setter, kept apart from the int id; nothing here links the two.
         */
        private String supplierItemId;
        /**
         * A double, so sums of prices can pick up binary rounding.
         */
        private double price;
        /**
         * An int, unlike QuickCreateGoodsVO.supplyNum which is text, so these two cannot be copied
         * straight across.
         */
        private int supplyNum;
        /**
         * False until filled or set, so a missing value reads as not reserved.
         */
        private boolean reserve;
        /**
         * Write-only in this class: setUnit stores it, but no getter here returns it.
         */
        private String unit;
        private String warrantyName;
        /**
         * Warranty and brand ids are ints starting at 0 and set apart from their names, so nothing
         * keeps an id and its name matched.
         */
        private int warrantyId;
        private int brandId;
        private String brandName;
        /**
         * Kept apart from quality and qualityText, with no setter, so editing quality leaves it as
         * read.
         */
        private String brandQuality;
        private String qualityText;
        private String quality;
        private String originalPartNoDesc;
        /**
         * Getter only; it stays as read.
         */
        private String image;
        private String originalLocation;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getSupplierProductSn() {
            return supplierProductSn;
        }

        public void setSupplierProductSn(String supplierProductSn) {
            this.supplierProductSn = supplierProductSn;
        }

        public String getProductSn() {
            return productSn;
        }

        public void setProductSn(String productSn) {
            this.productSn = productSn;
        }

        public String getSupplierItemId() {
            return supplierItemId;
        }

        public double getPrice() {
            return price;
        }

        /**
         * Setters store the value as given, with no checks, so a negative price or supplyNum is
         * kept.
         */
        public void setPrice(double price) {
            this.price = price;
        }

        public int getSupplyNum() {
            return supplyNum;
        }

        public void setSupplyNum(int supplyNum) {
            this.supplyNum = supplyNum;
        }

        public boolean isReserve() {
            return reserve;
        }

        public void setReserve(boolean reserve) {
            this.reserve = reserve;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getWarrantyName() {
            return warrantyName;
        }

        public void setWarrantyName(String warrantyName) {
            this.warrantyName = warrantyName;
        }

        public int getWarrantyId() {
            return warrantyId;
        }

        public void setWarrantyId(int warrantyId) {
            this.warrantyId = warrantyId;
        }

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getBrandQuality() {
            return brandQuality;
        }

        public String getQualityText() {
            return qualityText;
        }

        public void setQualityText(String qualityText) {
            this.qualityText = qualityText;
        }

        public String getQuality() {
            return quality;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }

        public String getOriginalPartNoDesc() {
            return originalPartNoDesc;
        }

        public void setOriginalPartNoDesc(String originalPartNoDesc) {
            this.originalPartNoDesc = originalPartNoDesc;
        }

        public String getImage() {
            return image;
        }

        public String getOriginalLocation() {
            return originalLocation;
        }

        public void setOriginalLocation(String originalLocation) {
            this.originalLocation = originalLocation;
        }
    }
}
