/*
 * Holds a reply object whose data member wraps a single label record. The root extends BaseVO and
 * carries one DataBean, which in turn carries one LabelInfoBean. That bean holds recipient,
 * supplier, routing and payment values plus a list of barcode strings. Each field's name is the
 * key it is mapped from, except the "success" key, which @SerializedName redirects into successX.
 * Reading a value means walking getData().getLabelInfo(), and each step is null when its key was
 * absent, so every step needs a null check.
 */
package net.velrotia.supplier.model.VO;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.velrotia.wenda.vo.BaseVO;

/**
 * Root of the reply. Whatever BaseVO declares sits alongside the single data member. getData
 * returns null when the reply had no data key, so check it before calling getLabelInfo.
 */
public class OrderSendBarcodeVO extends BaseVO{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Middle level of the nesting whose only member is the labelInfo object, which is again null
     * if that key was absent.
     */
    public static class DataBean {

        private LabelInfoBean labelInfo;

        public LabelInfoBean getLabelInfo() {
            return labelInfo;
        }

        public void setLabelInfo(LabelInfoBean labelInfo) {
            this.labelInfo = labelInfo;
        }

        public static class LabelInfoBean {

            private String memberAddr;
            private String prodSn;
            /**
             * deliverDate is kept as the raw string from the reply; no parsing or format check
             * happens in this class.
             */
            private String deliverDate;
            private String memberPhone;
            private String batchId;
            private String paymentMethodName;
            private String pickingCenter;
            private String city;
            /**
             * orderAmount is a double, so it takes fractional numbers but not exact decimal
             * arithmetic. A missing key leaves 0.0, which cannot be told apart from a real zero.
             */
            private double orderAmount;
            /**
             * quantity is an int: a missing key leaves 0, and a non-integral number such as 2.5 in
             * the reply makes the whole parse fail.
             */
            private int quantity;
            private String garageNo;
            private String memberName;
            private String supplierPhone;
            private String stationAssistUser;
            private String pickingArea;
            /**
             * printLogoFlag is held as a String, so callers compare its text rather than test a
             * boolean; its accepted values are not defined here.
             */
            private String printLogoFlag;
            private String countyCode;
            private String logisticsLevelName;
            private String county;
            private String supplierOrderSn;
            private String logisticsLevel;
            private String fullName;
            /**
             * The reply key "success" is bound to successX, so the Java field can be renamed
             * freely but changing the annotation value breaks the mapping. A missing key leaves
             * false, so false can mean either a false value or no value.
             */
            @SerializedName("success")
            private boolean successX;

            /**
             * The accessors are named after successX, so bean-style tools see a property called
             * successX rather than success.
             */
            public boolean isSuccessX() {
                return successX;
            }

            public void setSuccessX(boolean successX) {
                this.successX = successX;
            }

            private String paymentMethod;
            private String supplierName;
            /**
             * barCodeSize and barCodeArray are filled independently, and nothing here keeps the
             * count equal to the list's length. A loop bounded by barCodeSize can therefore run
             * past the end of the list when the two disagree.
             */
            private int barCodeSize;
            /**
             * barCodeArray is null when the key is missing and an empty list when the reply sends
             * [], so those two cases need separate handling.
             */
            private List<String> barCodeArray;

            public String getMemberAddr() {
                return memberAddr;
            }

            public void setMemberAddr(String memberAddr) {
                this.memberAddr = memberAddr;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }

            public int getBarCodeSize() {
                return barCodeSize;
            }

            public void setBarCodeSize(int barCodeSize) {
                this.barCodeSize = barCodeSize;
            }

            public String getProdSn() {
                return prodSn;
            }

            public void setProdSn(String prodSn) {
                this.prodSn = prodSn;
            }

            public String getDeliverDate() {
                return deliverDate;
            }

            public void setDeliverDate(String deliverDate) {
                this.deliverDate = deliverDate;
            }

            public String getMemberPhone() {
                return memberPhone;
            }

            public void setMemberPhone(String memberPhone) {
                this.memberPhone = memberPhone;
            }

            public String getBatchId() {
                return batchId;
            }

            public void setBatchId(String batchId) {
                this.batchId = batchId;
            }

            public String getPaymentMethodName() {
                return paymentMethodName;
            }

            public void setPaymentMethodName(String paymentMethodName) {
                this.paymentMethodName = paymentMethodName;
            }

            public String getPickingCenter() {
                return pickingCenter;
            }

            public void setPickingCenter(String pickingCenter) {
                this.pickingCenter = pickingCenter;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public double getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(double orderAmount) {
                this.orderAmount = orderAmount;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public String getGarageNo() {
                return garageNo;
            }

            public void setGarageNo(String garageNo) {
                this.garageNo = garageNo;
            }

            public String getMemberName() {
                return memberName;
            }

            public void setMemberName(String memberName) {
                this.memberName = memberName;
            }

            public String getSupplierPhone() {
                return supplierPhone;
            }

            public void setSupplierPhone(String supplierPhone) {
                this.supplierPhone = supplierPhone;
            }

            public String getStationAssistUser() {
                return stationAssistUser;
            }

            public void setStationAssistUser(String stationAssistUser) {
                this.stationAssistUser = stationAssistUser;
            }

            public String getPickingArea() {
                return pickingArea;
            }

            public void setPickingArea(String pickingArea) {
                this.pickingArea = pickingArea;
            }

            public String getPrintLogoFlag() {
                return printLogoFlag;
            }

            public void setPrintLogoFlag(String printLogoFlag) {
                this.printLogoFlag = printLogoFlag;
            }

            public String getCountyCode() {
                return countyCode;
            }

            public void setCountyCode(String countyCode) {
                this.countyCode = countyCode;
            }

            public String getLogisticsLevelName() {
                return logisticsLevelName;
            }

            public void setLogisticsLevelName(String logisticsLevelName) {
                this.logisticsLevelName = logisticsLevelName;
            }

            public String getCounty() {
                return county;
            }

            public void setCounty(String county) {
                this.county = county;
            }

            public String getSupplierOrderSn() {
                return supplierOrderSn;
            }

            public void setSupplierOrderSn(String supplierOrderSn) {
                this.supplierOrderSn = supplierOrderSn;
            }

            public String getLogisticsLevel() {
                return logisticsLevel;
            }

            public void setLogisticsLevel(String logisticsLevel) {
                this.logisticsLevel = logisticsLevel;
            }

            public String getFullName() {
                return fullName;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public String getPaymentMethod() {
                return paymentMethod;
            }

            public void setPaymentMethod(String paymentMethod) {
                this.paymentMethod = paymentMethod;
            }

            /**
             * Returns the stored list itself, so edits made through the returned list change this
             * object's state.
             */
            public List<String> getBarCodeArray() {
                return barCodeArray;
            }

            /**
             * Keeps the caller's list by reference; later changes to that list show through
             * getBarCodeArray.
             */
            public void setBarCodeArray(List<String> barCodeArray) {
                this.barCodeArray = barCodeArray;
            }
        }
    }
}
