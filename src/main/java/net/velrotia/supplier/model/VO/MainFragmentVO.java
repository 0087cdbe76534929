/*
 * Holds a flat set of counts and amounts plus a msg text and a success flag, with no base class
 * and no logic: each getter returns its field and each setter overwrites it. All fields are
 * primitives or Strings, so the whole object goes through Java serialization with nothing else to
 * check. The counts and two of the amounts, todayMoney and balance, are int and hold whole numbers
 * only, while the other amounts are double.
 */
package net.velrotia.supplier.model.VO;

import java.io.Serializable;

public class MainFragmentVO implements Serializable {
    /**
     * Exposed through two accessor pairs, isIsUpdate/setIsUpdate and isUpdate/setUpdate; both
     * pairs read and write this one field, so either pair sees changes made through the other.
     */
    private boolean isUpdate;
    private int todayMoney;
    private int balance;
    private int todayOrderNum;
    private int totalPrdNum;
    private int bidAbnormalCount;
    private double shouldPayQaAmount;
    private int saleCount;
    private double todayIn;
    private int sy;
    /**
     * With no superclass, msg and success here are the only status fields; when success is false
     * the other fields still hold whatever was set, 0 by default.
     */
    private String msg;
    private boolean success;

    public boolean isIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    /**
     * Returns the stored sum; it is not computed from the other amounts, so it can disagree with
     * them.
     */
    public double getSum() {
        return sum;
    }

    public void setSum(double sum) {
        this.sum = sum;
    }

    private double sum;

    public double getCanoutAmount() {
        return canoutAmount;
    }

    public void setCanoutAmount(double canoutAmount) {
        this.canoutAmount = canoutAmount;
    }

    private double canoutAmount;

    public int getTodayEnquiryNum() {
        return todayEnquiryNum;
    }

    public void setTodayEnquiryNum(int todayEnquiryNum) {
        this.todayEnquiryNum = todayEnquiryNum;
    }

    public int getTodayQuotationNum() {
        return todayQuotationNum;
    }

    public void setTodayQuotationNum(int todayQuotationNum) {
        this.todayQuotationNum = todayQuotationNum;
    }

    public int getTodayAfterSaleNum() {
        return todayAfterSaleNum;
    }

    public void setTodayAfterSaleNum(int todayAfterSaleNum) {
        this.todayAfterSaleNum = todayAfterSaleNum;
    }

    private int todayEnquiryNum;
    private int todayQuotationNum;
    private int todayAfterSaleNum;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTodayMoney() {
        return todayMoney;
    }

    public void setTodayMoney(int todayMoney) {
        this.todayMoney = todayMoney;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getTodayOrderNum() {
        return todayOrderNum;
    }

    public void setTodayOrderNum(int todayOrderNum) {
        this.todayOrderNum = todayOrderNum;
    }

    public int getTotalPrdNum() {
        return totalPrdNum;
    }

    public void setTotalPrdNum(int totalPrdNum) {
        this.totalPrdNum = totalPrdNum;
    }

    public double getTodayOut() {
        return todayOut;
    }

    public void setTodayOut(double todayOut) {
        this.todayOut = todayOut;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Declared after its accessors; declaration order has no effect on Java serialization or on
     * binding by field name.
     */
    private double todayOut;

    private double totalAmount;

    public int getBidAbnormalCount() {
        return bidAbnormalCount;
    }

    public void setBidAbnormalCount(int bidAbnormalCount) {
        this.bidAbnormalCount = bidAbnormalCount;
    }

    /**
     * Held apart from actualPayQaAmount; nothing here compares them or derives one from the other.
     */
    public double getShouldPayQaAmount() {
        return shouldPayQaAmount;
    }

    public void setShouldPayQaAmount(double shouldPayQaAmount) {
        this.shouldPayQaAmount = shouldPayQaAmount;
    }

    public int getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(int saleCount) {
        this.saleCount = saleCount;
    }

    public double getTodayIn() {
        return todayIn;
    }

    public void setTodayIn(double todayIn) {
        this.todayIn = todayIn;
    }

    public int getSy() {
        return sy;
    }

    public void setSy(int sy) {
        this.sy = sy;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * unexpireAmount, frozenAmount and canoutAmount are independent doubles; no method checks that
     * they add up to balance, sum or totalAmount.
     */
    public double getUnexpireAmount() {
        return unexpireAmount;
    }

    public void setUnexpireAmount(double unexpireAmount) {
        this.unexpireAmount = unexpireAmount;
    }

    public double getFrozenAmount() {
        return frozenAmount;
    }

    public void setFrozenAmount(double frozenAmount) {
        this.frozenAmount = frozenAmount;
    }

    public int getWinBidCount() {
        return winBidCount;
    }

    public void setWinBidCount(int winBidCount) {
        this.winBidCount = winBidCount;
    }

    public double getActualPayQaAmount() {
        return actualPayQaAmount;
    }

    public void setActualPayQaAmount(double actualPayQaAmount) {
        this.actualPayQaAmount = actualPayQaAmount;
    }


    private double unexpireAmount;

    private double frozenAmount;

    private int winBidCount;

    private double actualPayQaAmount;

    private String userIcon;

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    /**
     * Defaults to 0 until set, so an unset count and a real zero look the same.
     */
    private int enquiryCanBidNum;

    public int getEnquiryCanBidNum() {
        return enquiryCanBidNum;
    }

    public void setEnquiryCanBidNum(int enquiryCanBidNum) {
        this.enquiryCanBidNum = enquiryCanBidNum;
    }

    /**
     * Second reader of the same field as isIsUpdate; bean introspection names this pair's property
     * update and the other pair's isUpdate.
     */
    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }


}
