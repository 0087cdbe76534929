package net.velrotia.supplier.model.VO;

/**
 * One line of a quotation sheet as it is edited and sent (itemList); action says whether the line
 * is added, updated or deleted. Cloneable so an edit can be cancelled.
 */
public class QuoteItemInfoVTwo implements Cloneable {
    private String id;
    private long productId;
    private String productName;
    private String supplierProductSn;
    private String productSn;
    private String productImage;
    private double quotationPrice;
    private double price;
    private String productPrice;
    private String totalPrice;
    private int quantity;
    private int supplyNum;
    private String action;
    private boolean selected;
    private String selectedText;
    private boolean reserve;
    private String originalLocation;
    private String warrantyName;
    private int warrantyId;
    private String remark;
    private String qualityText;
    private String quality;
    private int brandId;
    private String brandName;
    private String originalPartNoDesc;

    public void setId(String id) {
        this.id = id;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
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

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public double getQuotationPrice() {
        return quotationPrice;
    }

    public void setQuotationPrice(double quotationPrice) {
        this.quotationPrice = quotationPrice;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getSupplyNum() {
        return supplyNum;
    }

    public void setSupplyNum(int supplyNum) {
        this.supplyNum = supplyNum;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSelectedText(String selectedText) {
        this.selectedText = selectedText;
    }

    public boolean isReserve() {
        return reserve;
    }

    public void setReserve(boolean reserve) {
        this.reserve = reserve;
    }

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

    public void setWarrantyId(int warrantyId) {
        this.warrantyId = warrantyId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getQualityText() {
        return qualityText;
    }

    public void setQualityText(String qualityText) {
        this.qualityText = qualityText;
    }

    public void setQuality(String quality) {
        this.quality = quality;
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

    public String getOriginalPartNoDesc() {
        return originalPartNoDesc;
    }

    public void setOriginalPartNoDesc(String originalPartNoDesc) {
        this.originalPartNoDesc = originalPartNoDesc;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
