/*
 * Holds a flat set of account and activity figures along with a success flag and a message. Every
 * member is a plain getter or setter, and no method computes or checks anything. Each value is
 * exactly what the last setter call or the mapper stored. A field that is never set keeps its Java
 * default of 0, 0.0 or false, while msg stays null.
 */
package net.velrotia.supplier.model.VO;

/**
 * Unlike the other classes in this package, it extends nothing, so its success and msg fields are
 * declared here rather than inherited from BaseVO.
 */
public class MainInfoVO{

    private boolean success;
    private String msg;
    private double todayMoney;
    /**
     * balance is declared int while the other amount fields are double, so it holds whole numbers
     * only. A caller with 12.5 must convert before calling setBalance, and a cast would store 12.
     */
    private int balance;
    private double unexpireAmount;
    private double frozenAmount;
    private int bidAbnormalCount;
    private int winBidCount;
    private int saleCount;
    /**
     * Because the flag is named isUpdate, its accessors are isIsUpdate and setIsUpdate, which
     * keeps the bean property name equal to the field name isUpdate.
     */
    private boolean isUpdate;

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

    private double todayIn;
    private double todayOut;
    private double totalAmount;
    private double canoutAmount;
    private double sum;
    private double sy;
    private int todayOrderNum;
    private int totalPrdNum;
    /**
     * actualPayQaAmount and shouldPayQaAmount are stored independently. No method compares them or
     * derives one from the other, so any difference between them must be worked out by the caller.
     */
    private double actualPayQaAmount;
    private double shouldPayQaAmount;

    public double getActualPayQaAmount() {
        return actualPayQaAmount;
    }

    public void setActualPayQaAmount(double actualPayQaAmount) {
        this.actualPayQaAmount = actualPayQaAmount;
    }

    public double getSum() {
        return sum;
    }

    public void setSum(double sum) {
        this.sum = sum;
    }

    public double getCanoutAmount() {
        return canoutAmount;
    }

    public void setCanoutAmount(double canoutAmount) {
        this.canoutAmount = canoutAmount;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public double getTodayMoney() {
        return todayMoney;
    }

    public void setTodayMoney(double todayMoney) {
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

    public int getBidAbnormalCount() {
        return bidAbnormalCount;
    }

    public void setBidAbnormalCount(int bidAbnormalCount) {
        this.bidAbnormalCount = bidAbnormalCount;
    }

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

    public double getSy() {
        return sy;
    }

    public void setSy(double sy) {
        this.sy = sy;
    }

    /**
     * isSuccess uses the boolean getter form, so the bean property read from it is named success.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }
}
