/*
 * Mutable record of one quote line: product, brand, warranty, quality and origin details, plus a
 * reserve flag, supply number, quoted price, validity days, remark and quantity. Besides get/set
 * it provides toString and a clone that copies every field, so an edited copy can be made without
 * changing the original.
 */
package net.velrotia.supplier.model.VO;

import android.util.Log;

public class QuoteItemInfo implements Cloneable {
    /**
     * String fields are wrapped in single quotes and numbers are left bare, for example
     * productId=5, productName='Pad'. A null String prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "QuoteItemInfo{" +
                "productId=" + productId +
                ", supplierProductSn='" + supplierProductSn + '\'' +
                ", productName='" + productName + '\'' +
                ", warrantyName='" + warrantyName + '\'' +
                ", warrantyId=" + warrantyId +
                ", originalLocation='" + originalLocation + '\'' +
                ", qualityText='" + qualityText + '\'' +
                ", brandId=" + brandId +
                ", brandName='" + brandName + '\'' +
                ", quality='" + quality + '\'' +
                ", reserve=" + reserve +
                ", supplyNum=" + supplyNum +
                ", quotationPrice=" + quotationPrice +
                ", quoteValidDays=" + quoteValidDays +
                ", remark='" + remark + '\'' +
                ", quantity=" + quantity +
                '}';
    }

    private int productId;
    private String supplierProductSn;
    private String productName;
    private String warrantyName;
    private int warrantyId;
    private String originalLocation;
    private String qualityText;
    private int brandId;
    private String brandName;
    private String quality;

    /**
     * These accessors come before the field they use; declaration order does not matter in Java.
     */
    public boolean isReserve() {
        return reserve;
    }

    public void setReserve(boolean reserve) {
        this.reserve = reserve;
    }

    private boolean reserve;
    private int supplyNum;
    /**
     * Double, so a price such as 19.99 is stored as the nearest binary value; format or round it
     * before showing it.
     */
    private double quotationPrice;
    /**
     * No range check is made, so 0 or negative values are stored as given.
     */
    private int quoteValidDays;
    private String remark;
    private int quantity;

    public String getOriginalLocation() {
        return originalLocation;
    }

    public void setOriginalLocation(String originalLocation) {
        this.originalLocation = originalLocation;
    }

    public String getWarrantyName() {
        return warrantyName;
    }

    public void setWarrantyName(String warrantyName) {
        this.warrantyName = warrantyName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getSupplierProductSn() {
        return supplierProductSn;
    }

    public void setSupplierProductSn(String supplierProductSn) {
        this.supplierProductSn = supplierProductSn;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getQuotationPrice() {
        return quotationPrice;
    }

    public void setQuotationPrice(double quotationPrice) {
        this.quotationPrice = quotationPrice;
    }

    public int getWarrantyId() {
        return warrantyId;
    }

    public void setWarrantyId(int warrantyId) {
        this.warrantyId = warrantyId;
    }

    public String getQualityText() {
        return qualityText;
    }

    public void setQualityText(String qualityText) {
        this.qualityText = qualityText;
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

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public int getSupplyNum() {
        return supplyNum;
    }

    public void setSupplyNum(int supplyNum) {
        this.supplyNum = supplyNum;
    }

    public int getQuoteValidDays() {
        return quoteValidDays;
    }

    public void setQuoteValidDays(int quoteValidDays) {
        this.quoteValidDays = quoteValidDays;
    }


    /**
     * Object.clone copies every field. All fields are primitives or immutable Strings, so the copy
     * shares nothing changeable with the original. The class implements Cloneable, and subclasses
     * inherit it, so the catch branch is not expected to run. If it does, it logs the message and
     * returns null, and callers that cast the result get null.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            Log.e("jlf", e.getMessage());

        }
        return o;
    }
}
