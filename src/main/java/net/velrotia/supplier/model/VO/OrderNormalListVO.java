/*
 * Models one page of an order listing. The top object wraps a DataBean, which carries a page
 * count, a has-next flag, a ListBean of three counters and the rows as a list of OrderListBean.
 * Data goes in through setters and out through getters, from getData to getOrderList to each row's
 * getters, with no checks, copies or derived values. Nothing ties the counters to the rows, so
 * allNum need not equal orderList.size(). A caller paging through results must rely on hasNext or
 * totalPage exactly as supplied.
 */
package net.velrotia.supplier.model.VO;

import java.util.List;

import net.velrotia.wenda.vo.BaseVO;

/**
 * Instances also carry whatever BaseVO declares; only data is added here, and it stays null until
 * setData is called or a mapper fills it.
 */
public class OrderNormalListVO extends BaseVO {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static so it can be built without an enclosing OrderNormalListVO instance, as a
     * mapper creating the nested object on its own requires.
     */
    public static class DataBean {

        private int totalPage;
        /**
         * Despite its name, list is a single ListBean of counters, not a collection; the rows
         * themselves are held in orderList.
         */
        private ListBean list;
        private boolean hasNext;
        /**
         * Stays null, not empty, when never set, so callers must check it before iterating.
         * getOrderList hands back this same list reference, so changes made through it show up in
         * the bean.
         */
        private List<OrderListBean> orderList;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<OrderListBean> orderList) {
            this.orderList = orderList;
        }

        /**
         * The three counters are independent and no method relates them. For example, confirmedNum
         * 3 and completedNum 2 do not imply allNum 5 or any other total.
         */
        public static class ListBean {

            private int allNum;
            private int confirmedNum;
            private int completedNum;

            public int getConfirmedNum() {
                return confirmedNum;
            }

            public void setConfirmedNum(int confirmedNum) {
                this.confirmedNum = confirmedNum;
            }

            public int getAllNum() {
                return allNum;
            }

            public void setAllNum(int allNum) {
                this.allNum = allNum;
            }

            public int getCompletedNum() {
                return completedNum;
            }

            public void setCompletedNum(int completedNum) {
                this.completedNum = completedNum;
            }
        }

        /**
         * One order row. Every accessor is a direct field read or write, so a row can be in any
         * partial state the source left it in, with numeric fields at 0 and object fields at null
         * when absent.
         */
        public static class OrderListBean {

            /**
             * orderDate is a long rather than a date type, so callers format or compare it as a
             * plain number themselves.
             */
            private long orderDate;
            private int orderId;
            private double balanceDiscount;
            private double actualPayAmount;
            /**
             * None of these fields carries a naming annotation. Under field-name binding, each is
             * filled from a key spelled exactly like the field, so renaming one changes which
             * input key fills it.
             */
            private String memberName;
            private int supplierOrderId;
            private String orderStatus;
            private double totalPrice;
            /**
             * Typed as Object, so it can hold a string, number, map or null. Callers must check
             * its runtime type before casting.
             */
            private Object orderMemo;    //备注
            private String memberSn;
            private int orderItemNum;
            private String address;
            private String phone;
            /**
             * Also typed Object, unlike chainShopName which is a String, so the id's concrete type
             * is only known at run time.
             */
            private Object chainShopId;
            private String chainShopName;
            private String sn;
            private int garageId;
            private String memberLegalName;
            private String areaName;
            /**
             * This field gets the accessors isIsInvoiced and setIsInvoiced, which keeps the bean
             * property name equal to the field name isInvoiced.
             */
            private boolean isInvoiced;

            private String orderUserName;
            private String consignee;

            private int logisticsFirmId;
            private String invoiceTitle;
            private String specifyLogisticsName;
            /**
             * spOrderStatus and orderStatus are separate strings with no mapping between them
             * here. Likewise paymentMethod and paymentMethodName are stored separately, so setting
             * one never updates the other.
             */
            private String spOrderStatus;
            private String paymentMethod;
            private String paymentMethodName;
            /**
             * No method computes any price from another, so totalPrice, balanceDiscount,
             * actualPayAmount and spOrderTotalPrice may disagree. For example, totalPrice 100 with
             * balanceDiscount 10 does not make actualPayAmount 90 unless the source sent 90.
             */
            private double spOrderTotalPrice;

            public String getOrderUserName() {
                return orderUserName;
            }

            public void setOrderUserName(String orderUserName) {
                this.orderUserName = orderUserName;
            }

            public String getMemberSn() {
                return memberSn;
            }

            public void setMemberSn(String memberSn) {
                this.memberSn = memberSn;
            }

            public int getLogisticsFirmId() {
                return logisticsFirmId;
            }

            public void setLogisticsFirmId(int logisticsFirmId) {
                this.logisticsFirmId = logisticsFirmId;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public Object getChainShopId() {
                return chainShopId;
            }

            public void setChainShopId(Object chainShopId) {
                this.chainShopId = chainShopId;
            }

            public String getConsignee() {
                return consignee;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public int getSupplierOrderId() {
                return supplierOrderId;
            }

            public void setSupplierOrderId(int supplierOrderId) {
                this.supplierOrderId = supplierOrderId;
            }

            public String getPaymentMethodName() {
                return paymentMethodName;
            }

            public void setPaymentMethodName(String paymentMethodName) {
                this.paymentMethodName = paymentMethodName;
            }

            public String getSpOrderStatus() {
                return spOrderStatus;
            }

            public void setSpOrderStatus(String spOrderStatus) {
                this.spOrderStatus = spOrderStatus;
            }

            public String getInvoiceTitle() {
                return invoiceTitle;
            }

            public void setInvoiceTitle(String invoiceTitle) {
                this.invoiceTitle = invoiceTitle;
            }

            public String getSpecifyLogisticsName() {
                return specifyLogisticsName;
            }

            public void setSpecifyLogisticsName(String specifyLogisticsName) {
                this.specifyLogisticsName = specifyLogisticsName;
            }

            public double getActualPayAmount() {
                return actualPayAmount;
            }

            public void setActualPayAmount(double actualPayAmount) {
                this.actualPayAmount = actualPayAmount;
            }

            public Object getOrderMemo() {
                return orderMemo;
            }

            public void setOrderMemo(Object orderMemo) {
                this.orderMemo = orderMemo;
            }

            public int getOrderItemNum() {
                return orderItemNum;
            }

            public void setOrderItemNum(int orderItemNum) {
                this.orderItemNum = orderItemNum;
            }

            public String getMemberName() {
                return memberName;
            }

            public void setMemberName(String memberName) {
                this.memberName = memberName;
            }

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public double getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(double totalPrice) {
                this.totalPrice = totalPrice;
            }

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public long getOrderDate() {
                return orderDate;
            }

            public void setOrderDate(long orderDate) {
                this.orderDate = orderDate;
            }

            public int getGarageId() {
                return garageId;
            }

            public void setGarageId(int garageId) {
                this.garageId = garageId;
            }

            public String getMemberLegalName() {
                return memberLegalName;
            }

            public void setMemberLegalName(String memberLegalName) {
                this.memberLegalName = memberLegalName;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public double getBalanceDiscount() {
                return balanceDiscount;
            }

            public void setBalanceDiscount(double balanceDiscount) {
                this.balanceDiscount = balanceDiscount;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public boolean isIsInvoiced() {
                return isInvoiced;
            }

            public void setIsInvoiced(boolean isInvoiced) {
                this.isInvoiced = isInvoiced;
            }

            public double getSpOrderTotalPrice() {
                return spOrderTotalPrice;
            }

            public void setSpOrderTotalPrice(double spOrderTotalPrice) {
                this.spOrderTotalPrice = spOrderTotalPrice;
            }

            public String getChainShopName() {
                return chainShopName;
            }

            public void setChainShopName(String chainShopName) {
                this.chainShopName = chainShopName;
            }

            public String getPaymentMethod() {
                return paymentMethod;
            }

            /**
             * Like every setter in this row, it replaces the value without validation, so null or
             * an empty string is stored as given.
             */
            public void setPaymentMethod(String paymentMethod) {
                this.paymentMethod = paymentMethod;
            }
        }
    }
}
