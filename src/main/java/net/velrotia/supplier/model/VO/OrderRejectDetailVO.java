/*
 * Carries one detail record: a BaseVO subclass wrapping a single DataBean of product, member,
 * supplier, audit, reserve and completion fields. The only behavior beyond plain getters and
 * setters is the Gson @SerializedName on statusX, which binds the input key "status" to that
 * field. Nothing is validated or derived, so missing numbers read as 0, missing flags as false and
 * missing strings as null.
 */
package net.velrotia.supplier.model.VO;

import com.google.gson.annotations.SerializedName;

import net.velrotia.wenda.vo.BaseVO;

/**
 * Adds only data to what BaseVO declares; data stays null until set.
 */
public class OrderRejectDetailVO extends BaseVO {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static so a mapper can build it without an enclosing OrderRejectDetailVO instance.
     */
    public static class DataBean {

        private int id;
        private String sn;
        private String spProductNo;
        private String productName;
        /**
         * price is a double and returnQuantity an int, and no method multiplies them, so
         * returnAmount is never checked against their product. Price 20.0 with quantity 3 does not
         * force returnAmount to 60.0.
         */
        private double price;
        private int returnQuantity;
        private String memberUser;
        private String memberName;
        private String mobile;
        private String supplierName;
        /**
         * returnCreate, orderCreateDate and completeDate are all longs held as plain numbers. Each
         * stays 0 when the source omits it, which is indistinguishable from an explicit 0.
         */
        private long returnCreate;
        private String vehicleName;
        private String brand;
        private String warrantyName;
        private String reason;
        private String auditInfo;
        /**
         * Gson reads and writes this field under the key "status". The Java name statusX and its
         * accessors can be renamed without affecting binding, but the annotation value must stay
         * "status" for the data to land here.
         */
        @SerializedName("status")
        private String statusX;
        /**
         * isReserve and reservePeriod are set independently, and reservePeriod keeps its value
         * even when isReserve is false, so readers should check the flag first.
         */
        private boolean isReserve;
        private int reservePeriod;
        private String auditorName;
        private long orderCreateDate;
        private String quality;
        private long completeDate;
        private String completeName;
        /**
         * resolveAmount and returnAmount are separate doubles with no rule between them in this
         * class.
         */
        private double resolveAmount;
        private String hornImUserName;
        private double returnAmount;
        /**
         * Without an annotation, this field and the other unannotated ones bind under Gson's
         * default naming to keys spelled exactly like the field names.
         */
        private String paymentMethod;

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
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

        public String getAuditorName() {
            return auditorName;
        }

        public void setAuditorName(String auditorName) {
            this.auditorName = auditorName;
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

        public long getCompleteDate() {
            return completeDate;
        }

        public void setCompleteDate(long completeDate) {
            this.completeDate = completeDate;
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

        public String getCompleteName() {
            return completeName;
        }

        public void setCompleteName(String completeName) {
            this.completeName = completeName;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public double getResolveAmount() {
            return resolveAmount;
        }

        public void setResolveAmount(double resolveAmount) {
            this.resolveAmount = resolveAmount;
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
         * isIsReserve is the boolean getter for the field isReserve, so the bean property name
         * stays isReserve.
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

        public String getAuditInfo() {
            return auditInfo;
        }

        public void setAuditInfo(String auditInfo) {
            this.auditInfo = auditInfo;
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public void setPaymentMethod(String paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public String getMobile() {
            return mobile;
        }

        /**
         * Stores the string as given with no format check; null and empty values are kept as is.
         */
        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
