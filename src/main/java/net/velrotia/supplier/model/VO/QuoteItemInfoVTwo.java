/*
 * Adds its own fields on top of QuoteItemInfo's. Id, price, action and selectedText have setters
 * but no getters, and since the fields are private they are written here for sending, not read
 * back. Price is a double while productPrice and totalPrice are strings, and nothing links them.
 */
package net.velrotia.supplier.model.VO;

/**
 * One line of a quotation sheet as it is edited and sent (itemList): a QuoteItemInfo with the
 * line's id, its product's sn, image, price and sums, and the action saying whether the line is
 * added, updated or deleted.
 */
public class QuoteItemInfoVTwo extends QuoteItemInfo {
    /**
     * Null until setId is called, so a new line can go out without an id.
     */
    private String id;
    private String productSn;
    private String productImage;
    /**
     * Setting price updates neither productPrice nor totalPrice; setPrice(3) leaves totalPrice as
     * it was.
     */
    private double price;
    private String productPrice;
    private String totalPrice;
    /**
     * Written only through setAction; nothing here limits it to add, update or delete, so any
     * string is kept as given.
     */
    private String action;
    /**
     * False until set; selectedText is a separate string, so changing one leaves the other as it
     * was.
     */
    private boolean selected;
    private String selectedText;
    private String originalPartNoDesc;

    public void setId(String id) {
        this.id = id;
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

    public String getOriginalPartNoDesc() {
        return originalPartNoDesc;
    }

    public void setOriginalPartNoDesc(String originalPartNoDesc) {
        this.originalPartNoDesc = originalPartNoDesc;
    }
}
