/*
 * Holds the three text fields of one goods row exactly as entered, through plain getters and
 * setters.
 */
package net.velrotia.supplier.ui.othertransorder;

/**
 * One goods row of a transport order being written: name, quantity and packing remark, as typed.
 */
public class GoodsBean {
    private String goodsName;
    /**
     * The quantity is kept as entered text and never parsed, so it may be empty or non-numeric.
     */
    private String goodsNum;
    private String goodsRemark;

    public GoodsBean(String goodsName, String goodsNum, String goodsRemark) {
        // The values are stored as given, with no checks, so any of them may be null.
        this.goodsName = goodsName;
        this.goodsNum = goodsNum;
        this.goodsRemark = goodsRemark;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsRemark() {
        return goodsRemark;
    }

    public void setGoodsRemark(String goodsRemark) {
        this.goodsRemark = goodsRemark;
    }
}
