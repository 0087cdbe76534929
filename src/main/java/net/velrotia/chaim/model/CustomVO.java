/*
 * Holds the product JSON carried in a custom message's data bytes, filled by Gson by field name;
 * CustomMessage reads name, prName and prIMG for the card and productid for the click.
 */
package net.velrotia.chaim.model;

/**
 * 自定义消息的Data
 */

public class CustomVO {
    /**
     * name : 方向盘
     * productid : 9938101
     * price : 10
     * prName : 泽心迎宾脚垫 BYD G3 2010.0-2014.05 s007 其它车型
     * supplieruserid : 201802
     */

    private String name;
    /**
     * Kept as text; CustomMessage parses it to an int only when the card is clicked, so a
     * non-numeric value fails only then.
     */
    private String productid;
    private String price;
    private String prName;
    /**
     * Image URL handed to the image loader for the card thumbnail.
     */
    private String prIMG;
    private String supplieruserid;
    /**
     * 采购侧点击进入后的商品详情地址
     */
    private String producLink;

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getSupplieruserid() {
        return supplieruserid;
    }

    public void setSupplieruserid(String supplieruserid) {
        this.supplieruserid = supplieruserid;
    }

    public String getProducLink() {
        return producLink;
    }

    public void setProducLink(String producLink) {
        this.producLink = producLink;
    }

    public String getPrName() {
        return prName;
    }

    public void setPrName(String prName) {
        this.prName = prName;
    }

    public String getPrIMG() {
        return prIMG;
    }

    public void setPrIMG(String prIMG) {
        this.prIMG = prIMG;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
