/*
 * Holds a paged list of finance flow rows: a DataBean with hasNext, totalPage and a list of
 * ListBean entries, added to whatever BaseVO declares. Each ListBean carries one row's amounts,
 * commissions, discounts, fees, dates and names, with getters and setters only, so no total,
 * balance or check is computed here. Money values are primitive doubles, so an amount that is
 * never set reads 0.0 and cannot be told apart from a real zero. applyDate and payDate are typed
 * Object and may hold null or any value put there.
 */
package net.velrotia.supplier.model.VO;

import java.io.Serializable;
import java.util.List;

import net.velrotia.wenda.vo.BaseVO;

/**
 * Inherits all of BaseVO's members; only the data field is declared here.
 */
public class CanoutListVO extends BaseVO {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * hasNext and totalPage are stored independently; nothing here checks that they agree, and
     * they read false and 0 when unset.
     */
    public static class DataBean {
        /**
         * hasNext : true
         */

        private boolean hasNext;
        private int totalPage;
        /**
         * The row list, null when unset; getList returns this same reference, not a copy.
         */
        private List<ListBean> list;

        public boolean isHasNext() {
            return hasNext;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Serializable, with every field a primitive, a String or an Object; an Object field
         * holding a non-serializable value makes writing the row throw NotSerializableException.
         * No serialVersionUID is declared, so one is derived from the class shape and changes
         * whenever the fields change.
         */
        public static class ListBean implements Serializable {
            /**
             * clientType : null   客户类型
             * actualPayAmount : 138.0
             * applyDate : null
             * coinAmount : 0.0
             * couponDiscount : 0.0
             * coutAmount : 98.0 //支出金额（现金+汇款+其他（承兑、抵扣券））
             * financeDate : 2016-12-15
             * garageName : 111
             * isMoneyReceived :true //是否只查看到账
             * itemNum : 0
             * maxFlowId : 0
             * onlinePayDiscount :  50.5 //在线支付减免
             * orderDate : 1480932840000
             * orderSubTotalAmount : 148.0 //商品总计
             * pcCommission : 0.0
             * payDate : null//只查看到账日期
             * paymentMethodName : 汇款 //收款方式
             * subjectCode : FLOW_ORDER_REMIT    ：..FLOW_ORDER_CASH：...  FLOW_ORDER_CREDIT：.. FLOW_ORDER_REMIT：...财务流水科目代号
             * subjectName : 汇款   财务流水科目名称
             * tencarCommission : 10.0
             * tencarReturnCms : 0.0
             * totalCms : 23.0357
             * totalDiscountPayAmount : 148.0
             */

            private String clientType;
            /**
             * account and paymentMethodName are free Strings and stay null unless set.
             */
            private String account;
            private String paymentMethodName;
            private double actualPayAmount;
            /**
             * Typed Object and null in the sample, so callers must check for null and for the
             * actual runtime type before using it.
             */
            private Object applyDate;
            /**
             * Not in the sample above; reads 0.0 unless set.
             */
            private double cinAmount;
            private double coinAmount;
            private double couponDiscount;
            private String groupName;//客户分组名字
            /**
             * Stored as given. The class does not add up the cash, remittance and other parts
             * itself, so the total described in the sample must already be computed when it is
             * set.
             */
            private double coutAmount;
            /**
             * A long, alongside the String financeDay; the two are set independently and nothing
             * keeps them in step.
             */
            private long financeDate;
            private String financeDay;
            private double flowAfterSum;
            private String garageName;
            private double onlinePayFee;//在线支付手续费
            private double onlinePayDiscount;
            /**
             * onlinePayFee, onlinePayDiscount and returnOnlinePayFee are three separate doubles,
             * and none is derived from the others.
             */
            private double returnOnlinePayFee;
            /**
             * Its getter is isIsMoneyReceived; an unset value reads false, the same as an explicit
             * false.
             */
            private boolean isMoneyReceived;
            /**
             * An int (the sample shows 0); an unset value also reads 0.
             */
            private int itemNum;
            /**
             * An int (the sample shows 0); it is only stored, and no id is generated here.
             */
            private int maxFlowId;
            /**
             * A long, matching the numeric orderDate in the sample; converting it to a date is
             * left to callers.
             */
            private long orderDate;
            private double orderSubTotalAmount;
            /**
             * Object like applyDate and null in the sample, so the same null and type checks
             * apply.
             */
            private Object payDate;
            private double pcCommission;
            private double pcReturnCms;
            /**
             * returnGarageAmount and returnCoinAmount are plain stored doubles not in the sample
             * above; each reads 0.0 unless set.
             */
            private double returnGarageAmount;
            private double returnCoinAmount;
            /**
             * A free String; the codes listed in the sample comment are not checked against a
             * fixed set here.
             */
            private String subjectCode;
            private String subjectName;
            /**
             * tencarCommission, tencarReturnCms, pcCommission and pcReturnCms are four separately
             * stored doubles, and the class does not derive totalCms from them.
             */
            private double tencarCommission;
            private double tencarReturnCms;
            /**
             * A double; the sample's 23.0357 has four decimals, so it is not rounded to cents.
             * Arithmetic on these doubles carries binary error: for example, 0.1 + 0.2 gives
             * 0.30000000000000004.
             */
            private double totalCms;
            /**
             * Independent of actualPayAmount and orderSubTotalAmount. In the sample it equals the
             * subtotal of 148.0 while actualPayAmount is 138.0, and the class computes none of the
             * three.
             */
            private double totalDiscountPayAmount;

            public String getClientType() {
                return clientType;
            }

            public void setClientType(String clientType) {
                this.clientType = clientType;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public double getOnlinePayDiscount() {
                return onlinePayDiscount;
            }

            public void setOnlinePayDiscount(double onlinePayDiscount) {
                this.onlinePayDiscount = onlinePayDiscount;
            }

            public double getReturnOnlinePayFee() {
                return returnOnlinePayFee;
            }

            public void setReturnOnlinePayFee(double returnOnlinePayFee) {
                this.returnOnlinePayFee = returnOnlinePayFee;
            }

            public boolean isIsMoneyReceived() {
                return isMoneyReceived;
            }

            public void setIsMoneyReceived(boolean isMoneyReceived) {
                this.isMoneyReceived = isMoneyReceived;
            }

            public String getPaymentMethodName() {
                return paymentMethodName;
            }

            public void setPaymentMethodName(String paymentMethodName) {
                this.paymentMethodName = paymentMethodName;
            }

            public double getReturnGarageAmount() {
                return returnGarageAmount;
            }

            public void setReturnGarageAmount(double returnGarageAmount) {
                this.returnGarageAmount = returnGarageAmount;
            }

            public double getTotalDiscountPayAmount() {
                return totalDiscountPayAmount;
            }

            public void setTotalDiscountPayAmount(double totalDiscountPayAmount) {
                this.totalDiscountPayAmount = totalDiscountPayAmount;
            }

            public double getActualPayAmount() {
                return actualPayAmount;
            }

            public void setActualPayAmount(double actualPayAmount) {
                this.actualPayAmount = actualPayAmount;
            }

            public int getMaxFlowId() {
                return maxFlowId;
            }

            public void setMaxFlowId(int maxFlowId) {
                this.maxFlowId = maxFlowId;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public double getPcCommission() {
                return pcCommission;
            }

            public void setPcCommission(double pcCommission) {
                this.pcCommission = pcCommission;
            }

            public double getOnlinePayFee() {
                return onlinePayFee;
            }

            public void setOnlinePayFee(double onlinePayFee) {
                this.onlinePayFee = onlinePayFee;
            }

            public double getCinAmount() {
                return cinAmount;
            }

            public void setCinAmount(double cinAmount) {
                this.cinAmount = cinAmount;
            }

            /**
             * Returns the raw Object; casting it to a specific type throws ClassCastException if
             * the stored value is of another type.
             */
            public Object getPayDate() {
                return payDate;
            }

            public void setPayDate(Object payDate) {
                this.payDate = payDate;
            }

            public int getItemNum() {
                return itemNum;
            }

            public void setItemNum(int itemNum) {
                this.itemNum = itemNum;
            }

            public long getFinanceDate() {
                return financeDate;
            }

            public void setFinanceDate(long financeDate) {
                this.financeDate = financeDate;
            }

            public long getOrderDate() {
                return orderDate;
            }

            public void setOrderDate(long orderDate) {
                this.orderDate = orderDate;
            }

            public String getGarageName() {
                return garageName;
            }

            public void setGarageName(String garageName) {
                this.garageName = garageName;
            }

            public double getFlowAfterSum() {
                return flowAfterSum;
            }

            public void setFlowAfterSum(double flowAfterSum) {
                this.flowAfterSum = flowAfterSum;
            }

            public double getCoinAmount() {
                return coinAmount;
            }

            public void setCoinAmount(double coinAmount) {
                this.coinAmount = coinAmount;
            }

            public double getPcReturnCms() {
                return pcReturnCms;
            }

            public void setPcReturnCms(double pcReturnCms) {
                this.pcReturnCms = pcReturnCms;
            }

            public String getSubjectCode() {
                return subjectCode;
            }

            public void setSubjectCode(String subjectCode) {
                this.subjectCode = subjectCode;
            }

            public double getTencarReturnCms() {
                return tencarReturnCms;
            }

            public void setTencarReturnCms(double tencarReturnCms) {
                this.tencarReturnCms = tencarReturnCms;
            }

            public double getCouponDiscount() {
                return couponDiscount;
            }

            public void setCouponDiscount(double couponDiscount) {
                this.couponDiscount = couponDiscount;
            }

            public double getOrderSubTotalAmount() {
                return orderSubTotalAmount;
            }

            public void setOrderSubTotalAmount(double orderSubTotalAmount) {
                this.orderSubTotalAmount = orderSubTotalAmount;
            }

            public Object getApplyDate() {
                return applyDate;
            }

            public void setApplyDate(Object applyDate) {
                this.applyDate = applyDate;
            }

            public double getTotalCms() {
                return totalCms;
            }

            public void setTotalCms(double totalCms) {
                this.totalCms = totalCms;
            }

            public double getTencarCommission() {
                return tencarCommission;
            }

            public void setTencarCommission(double tencarCommission) {
                this.tencarCommission = tencarCommission;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getFinanceDay() {
                return financeDay;
            }

            public void setFinanceDay(String financeDay) {
                this.financeDay = financeDay;
            }

            public double getCoutAmount() {
                return coutAmount;
            }

            public void setCoutAmount(double coutAmount) {
                this.coutAmount = coutAmount;
            }

            public double getReturnCoinAmount() {
                return returnCoinAmount;
            }

            public void setReturnCoinAmount(double returnCoinAmount) {
                this.returnCoinAmount = returnCoinAmount;
            }
        }
    }
}
