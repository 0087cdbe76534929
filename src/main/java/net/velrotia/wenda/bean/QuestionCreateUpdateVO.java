/*
 * Holds what a user enters when creating a question: the question text, the vehicle, the bounty,
 * anonymity, images and an optional product. It is a plain Serializable bean with get and set
 * pairs and no checks, so every String starts null and both flags start false until set. For Java
 * serialization to succeed, the List placed in imgs must itself be serializable.
 */
package net.velrotia.wenda.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 问答添加
 */
public class QuestionCreateUpdateVO implements Serializable {
    private String createTitle;//提问标题
    private String createContext;//提问内容
    private String createVehicleCode;//车型编码
    private String createVehicleName;//车型名称
    /**
     * The bounty is kept as a String; nothing here checks that it is numeric.
     */
    private String createCion;//悬赏
    /**
     * No date format is enforced; whatever string the caller sets is stored.
     */
    private String createDate;
    private boolean isAnonymous;//是否是匿名
    private List<String> imgs;
    private String productId;
    private String productName;
    /**
     * Stays false unless setIsFromDetail is called, just as isAnonymous does.
     */
    private boolean isFromDetail;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public boolean isFromDetail() {
        return isFromDetail;
    }

    public void setIsFromDetail(boolean isFromDetail) {
        this.isFromDetail = isFromDetail;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getCreateTitle() {
        return createTitle;
    }

    public void setCreateTitle(String createTitle) {
        this.createTitle = createTitle;
    }

    public String getCreateContext() {
        return createContext;
    }

    public void setCreateContext(String createContext) {
        this.createContext = createContext;
    }

    public String getCreateVehicleCode() {
        return createVehicleCode;
    }

    public void setCreateVehicleCode(String createVehicleCode) {
        this.createVehicleCode = createVehicleCode;
    }

    public String getCreateVehicleName() {
        return createVehicleName;
    }

    public void setCreateVehicleName(String createVehicleName) {
        this.createVehicleName = createVehicleName;
    }

    public String getCreateCion() {
        return createCion;
    }

    public void setCreateCion(String createCion) {
        this.createCion = createCion;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public boolean isAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(boolean isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public List<String> getImgs() {
        return imgs;
    }

    /**
     * The list is stored and returned by reference, so changes made through getImgs alter this
     * object.
     */
    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }
}
