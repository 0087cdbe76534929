/*
 * Holds an order-list reply. The root carries msg, an int status, a success flag and a DataBean,
 * which pairs a hasNext flag with a list of OrderListBean rows. Unlike the two sibling classes it
 * does not extend BaseVO; it declares these top-level fields itself and uses no @SerializedName,
 * so each field name is also its key. A caller checks isSuccess or getStatus, then walks
 * getData().getOrderList() and reads isHasNext alongside the rows.
 */
package net.velrotia.supplier.model.VO;

import java.util.List;

/**
 * Root object. status is an int here while OrderListBean.status is a String, so the two are not
 * interchangeable.
 */
public class OtherTransOrderListVO {

    private DataBean data;
    private String msg;
    private int status;
    /**
     * success, status and msg are separate fields; nothing in this class derives one from another.
     */
    private boolean success;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * hasNext only reports what the reply said. It is independent of whether orderList is empty,
     * so an empty list with hasNext true can be represented.
     */
    public static class DataBean {

        private boolean hasNext;
        /**
         * orderList is null when the key is missing and empty for []; callers check both before
         * iterating.
         */
        private List<OrderListBean> orderList;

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
         * One order row. id, supplierId, deliveryCenterId and itemQuantity are Strings, so any
         * numeric work on them needs parsing by the caller.
         */
        public static class OrderListBean {

            private String garageName;
            private String supplierId;
            private String id;
            private String consignee;
            private String status;
            private String statusName;
            /**
             * createDate is a long; a missing key leaves 0L, and no date conversion happens here.
             */
            private long createDate;
            private String collectMoneyInfo;
            private String freightPayTypeName;
            private String freightPayTypeInfo;
            private String garageAddress;
            private String itemQuantity;
            /**
             * totalFreight and totalAmount are floats, which keep about seven significant digits.
             * For example, 123456.78 is stored as 123456.78125, so sums over many rows can drift
             * from the decimal totals.
             */
            private float totalFreight;
            private String sn;
            private String startStationName;
            private String deliveryCenterId;
            private String deliveryCenterName;
            private float totalAmount;
            private String freightPayType;
            /**
             * The field keeps its is prefix, but its accessors are isCollectMoney and
             * setCollectMoney, so bean tools see a property named collectMoney.
             */
            private boolean isCollectMoney;

            public String getDeliveryCenterName() {
                return deliveryCenterName;
            }

            public void setDeliveryCenterName(String deliveryCenterName) {
                this.deliveryCenterName = deliveryCenterName;
            }

            public boolean isCollectMoney() {
                return isCollectMoney;
            }

            public void setCollectMoney(boolean collectMoney) {
                isCollectMoney = collectMoney;
            }

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public String getCollectMoneyInfo() {
                return collectMoneyInfo;
            }

            public void setCollectMoneyInfo(String collectMoneyInfo) {
                this.collectMoneyInfo = collectMoneyInfo;
            }

            public String getItemQuantity() {
                return itemQuantity;
            }

            public void setItemQuantity(String itemQuantity) {
                this.itemQuantity = itemQuantity;
            }

            public String getSupplierId() {
                return supplierId;
            }

            public void setSupplierId(String supplierId) {
                this.supplierId = supplierId;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getGarageName() {
                return garageName;
            }

            public void setGarageName(String garageName) {
                this.garageName = garageName;
            }

            public String getConsignee() {
                return consignee;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public String getStatusName() {
                return statusName;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public String getDeliveryCenterId() {
                return deliveryCenterId;
            }

            public void setDeliveryCenterId(String deliveryCenterId) {
                this.deliveryCenterId = deliveryCenterId;
            }

            public float getTotalFreight() {
                return totalFreight;
            }

            public void setTotalFreight(float totalFreight) {
                this.totalFreight = totalFreight;
            }

            /**
             * Returns the float unchanged; any rounding for display happens outside this class.
             */
            public float getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(float totalAmount) {
                this.totalAmount = totalAmount;
            }

            public String getFreightPayType() {
                return freightPayType;
            }

            public void setFreightPayType(String freightPayType) {
                this.freightPayType = freightPayType;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getFreightPayTypeName() {
                return freightPayTypeName;
            }

            public void setFreightPayTypeName(String freightPayTypeName) {
                this.freightPayTypeName = freightPayTypeName;
            }

            public String getGarageAddress() {
                return garageAddress;
            }

            public void setGarageAddress(String garageAddress) {
                this.garageAddress = garageAddress;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public String getFreightPayTypeInfo() {
                return freightPayTypeInfo;
            }

            public void setFreightPayTypeInfo(String freightPayTypeInfo) {
                this.freightPayTypeInfo = freightPayTypeInfo;
            }

            public String getStartStationName() {
                return startStationName;
            }

            public void setStartStationName(String startStationName) {
                this.startStationName = startStationName;
            }
        }
    }
}
