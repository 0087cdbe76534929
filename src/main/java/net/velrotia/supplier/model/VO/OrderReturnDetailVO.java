/*
 * Carries one detail record: a BaseVO subclass wrapping a single DataBean of product, member,
 * audit, reserve and completion fields, read and written only through plain accessors. It repeats
 * the DataBean fields of OrderRejectDetailVO and adds confirmReturnQuantity and StatusName. The
 * @SerializedName on statusX binds the input key "status"; every other field binds by its own
 * name. Nothing is derived or validated, so unset values stay 0, false or null.
 */
package net.velrotia.supplier.model.VO;

import com.google.gson.annotations.SerializedName;

import net.velrotia.wenda.vo.BaseVO;

/**
 * Only data is added to what BaseVO declares; it stays null until setData is called or a mapper
 * fills it.
 */
public class OrderReturnDetailVO extends BaseVO {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String sn;
        private String spProductNo;
        private String productName;
        private double price;
        /**
         * confirmReturnQuantity and returnQuantity are separate ints that nothing checks against
         * each other, so a confirmed 5 beside a requested 3 is stored as is.
         */
        private int confirmReturnQuantity;
        private int returnQuantity;
        private String memberUser;
        private String mobile;
        private String memberName;
        private String supplierName;//供应商名称
        private long returnCreate;
        private String vehicleName;
        private String brand;
        private String warrantyName;
        private String reason;
        private String auditInfo;
        /**
         * Gson binds the key "status" to this field. statusX and StatusName are distinct fields,
         * so setting one leaves the other untouched.
         */
        @SerializedName("status")
        private String statusX;
        /**
         * isReserve and reservePeriod are set independently, so a period value can remain while
         * the flag is false; check the flag before using the period.
         */
        private boolean isReserve;
        private int reservePeriod;
        private String auditorName;
        private long orderCreateDate;
        private String quality;
        /**
         * completeDate stays 0 when the source omits it, the same value an explicit 0 would give.
         */
        private long completeDate;
        private String completeName;
        private double resolveAmount;
        private String hornImUserName;
        /**
         * returnAmount is not derived from price and either quantity. For example, price 15.0 with
         * confirmReturnQuantity 2 leaves returnAmount at whatever the source sent, not 30.0.
         */
        private double returnAmount;
        private String paymentMethod;
        /**
         * The field name starts with a capital S, so under Gson's default naming it binds the key
         * "StatusName", not "statusName", even though its accessors are getStatusName and
         * setStatusName. Changing the field name's case would change the key it reads.
         */
        private String StatusName;//状态名称

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public int getConfirmReturnQuantity() {
            return confirmReturnQuantity;
        }

        public void setConfirmReturnQuantity(int confirmReturnQuantity) {
            this.confirmReturnQuantity = confirmReturnQuantity;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public long getOrderCreateDate() {
            return orderCreateDate;
        }

        public void setOrderCreateDate(long orderCreateDate) {
            this.orderCreateDate = orderCreateDate;
        }

        public int getReturnQuantity() {
            return returnQuantity;
        }

        public void setReturnQuantity(int returnQuantity) {
            this.returnQuantity = returnQuantity;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getReturnCreate() {
            return returnCreate;
        }

        public void setReturnCreate(long returnCreate) {
            this.returnCreate = returnCreate;
        }

        public int getReservePeriod() {
            return reservePeriod;
        }

        public void setReservePeriod(int reservePeriod) {
            this.reservePeriod = reservePeriod;
        }

        public String getHornImUserName() {
            return hornImUserName;
        }

        public void setHornImUserName(String hornImUserName) {
            this.hornImUserName = hornImUserName;
        }

        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String StatusName) {
            this.StatusName = StatusName;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getAuditorName() {
            return auditorName;
        }

        public void setAuditorName(String auditorName) {
            this.auditorName = auditorName;
        }

        public long getCompleteDate() {
            return completeDate;
        }

        public void setCompleteDate(long completeDate) {
            this.completeDate = completeDate;
        }

        public String getCompleteName() {
            return completeName;
        }

        public void setCompleteName(String completeName) {
            this.completeName = completeName;
        }

        public double getResolveAmount() {
            return resolveAmount;
        }

        public void setResolveAmount(double resolveAmount) {
            this.resolveAmount = resolveAmount;
        }

        /**
         * setAuditInfo sits apart from getAuditInfo further down, but both touch the same
         * auditInfo field, so their placement has no effect on behavior.
         */
        public void setAuditInfo(String auditInfo) {
            this.auditInfo = auditInfo;
        }

        public String getStatusX() {
            return statusX;
        }

        public void setStatusX(String statusX) {
            this.statusX = statusX;
        }

        public String getMemberUser() {
            return memberUser;
        }

        public void setMemberUser(String memberUser) {
            this.memberUser = memberUser;
        }

        /**
         * isIsReserve is the boolean getter for the field isReserve, which keeps the bean property
         * name as isReserve.
         */
        public boolean isIsReserve() {
            return isReserve;
        }

        public void setIsReserve(boolean isReserve) {
            this.isReserve = isReserve;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getVehicleName() {
            return vehicleName;
        }

        public void setVehicleName(String vehicleName) {
            this.vehicleName = vehicleName;
        }

        public String getSpProductNo() {
            return spProductNo;
        }

        public void setSpProductNo(String spProductNo) {
            this.spProductNo = spProductNo;
        }

        public double getReturnAmount() {
            return returnAmount;
        }

        public void setReturnAmount(double returnAmount) {
            this.returnAmount = returnAmount;
        }

        public String getQuality() {
            return quality;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getWarrantyName() {
            return warrantyName;
        }

        public void setWarrantyName(String warrantyName) {
            this.warrantyName = warrantyName;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public void setPaymentMethod(String paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public String getAuditInfo() {
            return auditInfo;
        }

        /**
         * Returns the stored string unchanged, which is null if it was never set.
         */
        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
