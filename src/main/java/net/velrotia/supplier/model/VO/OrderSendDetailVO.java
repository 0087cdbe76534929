/*
 * Holds a reply describing one shipment as a tree of nested beans. The root extends BaseVO and
 * carries a DataBean, which wraps a ShipOrderInfoBean with shipment-level logistics, payment and
 * status values. That bean owns a list of LabelGroupListBean entries, and each group owns a list
 * of SpoPrintLabelsBean label records, reached through
 * getData().getShipOrderInfo().getLabelGroupList(). Each reference in the chain is null when its
 * key is missing, so every step needs a null check. No object computes anything; each value is
 * exactly what the reply carried.
 */
package net.velrotia.supplier.model.VO;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.velrotia.wenda.vo.BaseVO;

/**
 * Root of the reply; getData returns null if the body had no data key.
 */
public class OrderSendDetailVO extends BaseVO{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wrapper level whose only member is the shipOrderInfo object.
     */
    public static class DataBean {

        private ShipOrderInfoBean shipOrderInfo;

        public ShipOrderInfoBean getShipOrderInfo() {
            return shipOrderInfo;
        }

        public void setShipOrderInfo(ShipOrderInfoBean shipOrderInfo) {
            this.shipOrderInfo = shipOrderInfo;
        }

        /**
         * Shipment-level record. Flags that read like yes/no values use different types:
         * isCashOnDelivery, isCanCancel and isXiuxiuLogistics are boolean, isCanRePrint is an int,
         * and rePrintAllLabelFlag and collectMoneyFlag are Strings. Each must be tested by its own
         * type, for example isCanRePrint against a number rather than as true or false.
         */
        public static class ShipOrderInfoBean {

            /**
             * The key is the field name, so this value comes from "isCashOnDelivery", not
             * "cashOnDelivery"; the accessor name isIsCashOnDelivery plays no part in the mapping.
             */
            private boolean isCashOnDelivery;
            private String paymentMethodName;
            /**
             * A missing key leaves 0; what other numbers mean is not defined in this class.
             */
            private int isCanRePrint;
            private String rePrintAllLabelFlag;
            private String logisticsNo;
            private boolean isCanCancel;
            private int logisticsId;
            /**
             * packageNum and totalPrdNum are counts taken straight from the reply. Neither is
             * derived from labelGroupList, so they can differ from the number of groups or labels
             * actually listed.
             */
            private int packageNum;
            private int totalPrdNum;
            private boolean isXiuxiuLogistics;
            private String logisticsFirmName;
            private String shipOrderStatusName;
            /**
             * createDate and logisticsDate are longs, so they hold values past the int range. A
             * missing key leaves 0L, and no conversion to a date type happens here.
             */
            private long createDate;
            private String collectMoneyFlag;
            /**
             * collectAmount is a double held beside the String collectMoneyFlag; a missing amount
             * reads as 0.0 whatever the flag says.
             */
            private double collectAmount;
            /**
             * orderItemIds arrives as one String, not a list, so splitting it into separate ids is
             * left to the caller.
             */
            private String orderItemIds;
            private String vehicleScheduleInfo;
            private String logisticsNoImg;
            private String sn;
            private long logisticsDate;
            /**
             * labelGroupList is null when the key is absent and empty for []. Each element becomes
             * a LabelGroupListBean, which owns its own label list.
             */
            private List<LabelGroupListBean> labelGroupList;
            /**
             * goodsImgs holds plain strings, one per array element, with no validation.
             */
            private List<String> goodsImgs;

            public String getVehicleScheduleInfo() {
                return vehicleScheduleInfo;
            }

            public void setVehicleScheduleInfo(String vehicleScheduleInfo) {
                this.vehicleScheduleInfo = vehicleScheduleInfo;
            }

            public long getLogisticsDate() {
                return logisticsDate;
            }

            public void setLogisticsDate(long logisticsDate) {
                this.logisticsDate = logisticsDate;
            }

            public List<String> getGoodsImgs() {
                return goodsImgs;
            }

            public void setGoodsImgs(List<String> goodsImgs) {
                this.goodsImgs = goodsImgs;
            }

            public String getLogisticsNoImg() {
                return logisticsNoImg;
            }

            public void setLogisticsNoImg(String logisticsNoImg) {
                this.logisticsNoImg = logisticsNoImg;
            }

            public String getOrderItemIds() {
                return orderItemIds;
            }

            public void setOrderItemIds(String orderItemIds) {
                this.orderItemIds = orderItemIds;
            }

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            /**
             * The doubled Is prefix matches the field name, so bean tools expose this property as
             * isCashOnDelivery.
             */
            public boolean isIsCashOnDelivery() {
                return isCashOnDelivery;
            }

            public void setIsCashOnDelivery(boolean isCashOnDelivery) {
                this.isCashOnDelivery = isCashOnDelivery;
            }

            public String getPaymentMethodName() {
                return paymentMethodName;
            }

            public void setPaymentMethodName(String paymentMethodName) {
                this.paymentMethodName = paymentMethodName;
            }

            public int getIsCanRePrint() {
                return isCanRePrint;
            }

            public void setIsCanRePrint(int isCanRePrint) {
                this.isCanRePrint = isCanRePrint;
            }

            public String getRePrintAllLabelFlag() {
                return rePrintAllLabelFlag;
            }

            public void setRePrintAllLabelFlag(String rePrintAllLabelFlag) {
                this.rePrintAllLabelFlag = rePrintAllLabelFlag;
            }

            public String getLogisticsNo() {
                return logisticsNo;
            }

            public void setLogisticsNo(String logisticsNo) {
                this.logisticsNo = logisticsNo;
            }

            public boolean isIsCanCancel() {
                return isCanCancel;
            }

            public void setIsCanCancel(boolean isCanCancel) {
                this.isCanCancel = isCanCancel;
            }

            public int getLogisticsId() {
                return logisticsId;
            }

            public void setLogisticsId(int logisticsId) {
                this.logisticsId = logisticsId;
            }

            public int getPackageNum() {
                return packageNum;
            }

            public void setPackageNum(int packageNum) {
                this.packageNum = packageNum;
            }

            public int getTotalPrdNum() {
                return totalPrdNum;
            }

            public void setTotalPrdNum(int totalPrdNum) {
                this.totalPrdNum = totalPrdNum;
            }

            public boolean isIsXiuxiuLogistics() {
                return isXiuxiuLogistics;
            }

            public void setIsXiuxiuLogistics(boolean isXiuxiuLogistics) {
                this.isXiuxiuLogistics = isXiuxiuLogistics;
            }

            public String getLogisticsFirmName() {
                return logisticsFirmName;
            }

            public void setLogisticsFirmName(String logisticsFirmName) {
                this.logisticsFirmName = logisticsFirmName;
            }

            public String getShipOrderStatusName() {
                return shipOrderStatusName;
            }

            public void setShipOrderStatusName(String shipOrderStatusName) {
                this.shipOrderStatusName = shipOrderStatusName;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public String getCollectMoneyFlag() {
                return collectMoneyFlag;
            }

            public void setCollectMoneyFlag(String collectMoneyFlag) {
                this.collectMoneyFlag = collectMoneyFlag;
            }

            public double getCollectAmount() {
                return collectAmount;
            }

            public void setCollectAmount(double collectAmount) {
                this.collectAmount = collectAmount;
            }

            /**
             * Returns the stored list itself, so edits through it change this object's state.
             */
            public List<LabelGroupListBean> getLabelGroupList() {
                return labelGroupList;
            }

            public void setLabelGroupList(List<LabelGroupListBean> labelGroupList) {
                this.labelGroupList = labelGroupList;
            }

            /**
             * One group of labels within the shipment. labelSize is a count reported by the reply
             * and is not computed from spoPrintLabels, so the two may disagree.
             */
            public static class LabelGroupListBean {

                /**
                 * Read from the key "isCanCancel", the same key name as the shipment-level flag
                 * but stored per group. The accessors here drop the doubled prefix, so bean tools
                 * see a property named canCancel at this level and isCanCancel on
                 * ShipOrderInfoBean.
                 */
                private boolean isCanCancel;
                private double orderAmount;
                /**
                 * The reply's "status" key, a String here, lands in statusX; only the annotation
                 * value decides the key, not the Java name.
                 */
                @SerializedName("status")
                private String statusX;
                private int labelSize;
                /**
                 * printTime is the raw string from the reply and is not parsed here.
                 */
                private String printTime;
                /**
                 * batchId is a long here, while OrderSendBarcodeVO's LabelInfoBean holds batchId
                 * as a String, so comparing the two needs a conversion.
                 */
                private long batchId;
                private List<SpoPrintLabelsBean> spoPrintLabels;

                public boolean isCanCancel() {
                    return isCanCancel;
                }

                public void setCanCancel(boolean canCancel) {
                    isCanCancel = canCancel;
                }

                public double getOrderAmount() {
                    return orderAmount;
                }

                public void setOrderAmount(double orderAmount) {
                    this.orderAmount = orderAmount;
                }

                public String getStatusX() {
                    return statusX;
                }

                public void setStatusX(String statusX) {
                    this.statusX = statusX;
                }

                public int getLabelSize() {
                    return labelSize;
                }

                public void setLabelSize(int labelSize) {
                    this.labelSize = labelSize;
                }

                public String getPrintTime() {
                    return printTime;
                }

                public void setPrintTime(String printTime) {
                    this.printTime = printTime;
                }

                public long getBatchId() {
                    return batchId;
                }

                public void setBatchId(long batchId) {
                    this.batchId = batchId;
                }

                public List<SpoPrintLabelsBean> getSpoPrintLabels() {
                    return spoPrintLabels;
                }

                public void setSpoPrintLabels(List<SpoPrintLabelsBean> spoPrintLabels) {
                    this.spoPrintLabels = spoPrintLabels;
                }

                /**
                 * One label record inside a group. id, orderId, goOrderId and serviceTenetId are
                 * ints, so a number beyond the int range in the reply fails the parse, while
                 * batchId and both dates are longs.
                 */
                public static class SpoPrintLabelsBean {

                    private int id;
                    private long createDate;
                    private long modifyDate;
                    private String sn;
                    private int orderId;
                    private int goOrderId;
                    private String goOrderSn;
                    private int quantity;
                    /**
                     * Same redirection as at group level: the "status" key fills statusX as a
                     * String.
                     */
                    @SerializedName("status")
                    private String statusX;
                    private int serviceTenetId;
                    /**
                     * barSeq is kept as text, so leading zeros or non-digit characters in the
                     * reply survive unchanged.
                     */
                    private String barSeq;
                    /**
                     * labelPrdnum is reported per label. Nothing in this class checks that these
                     * values add up to the shipment's totalPrdNum.
                     */
                    private int labelPrdnum;
                    /**
                     * batchId repeats at label level; nothing here requires it to match the
                     * enclosing group's batchId.
                     */
                    private long batchId;
                    /**
                     * A missing key leaves 0.0; the value is not tied to the group's orderAmount.
                     */
                    private double orderAmount;
                    private String spShipSn;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public long getCreateDate() {
                        return createDate;
                    }

                    public void setCreateDate(long createDate) {
                        this.createDate = createDate;
                    }

                    public long getModifyDate() {
                        return modifyDate;
                    }

                    public void setModifyDate(long modifyDate) {
                        this.modifyDate = modifyDate;
                    }

                    public String getSn() {
                        return sn;
                    }

                    public void setSn(String sn) {
                        this.sn = sn;
                    }

                    public int getOrderId() {
                        return orderId;
                    }

                    public void setOrderId(int orderId) {
                        this.orderId = orderId;
                    }

                    public int getGoOrderId() {
                        return goOrderId;
                    }

                    public void setGoOrderId(int goOrderId) {
                        this.goOrderId = goOrderId;
                    }

                    public String getGoOrderSn() {
                        return goOrderSn;
                    }

                    public void setGoOrderSn(String goOrderSn) {
                        this.goOrderSn = goOrderSn;
                    }

                    public int getQuantity() {
                        return quantity;
                    }

                    public void setQuantity(int quantity) {
                        this.quantity = quantity;
                    }

                    public String getStatusX() {
                        return statusX;
                    }

                    public void setStatusX(String statusX) {
                        this.statusX = statusX;
                    }

                    public int getServiceTenetId() {
                        return serviceTenetId;
                    }

                    public void setServiceTenetId(int serviceTenetId) {
                        this.serviceTenetId = serviceTenetId;
                    }

                    public String getBarSeq() {
                        return barSeq;
                    }

                    public void setBarSeq(String barSeq) {
                        this.barSeq = barSeq;
                    }

                    public int getLabelPrdnum() {
                        return labelPrdnum;
                    }

                    public void setLabelPrdnum(int labelPrdnum) {
                        this.labelPrdnum = labelPrdnum;
                    }

                    public long getBatchId() {
                        return batchId;
                    }

                    public void setBatchId(long batchId) {
                        this.batchId = batchId;
                    }

                    public double getOrderAmount() {
                        return orderAmount;
                    }

                    public void setOrderAmount(double orderAmount) {
                        this.orderAmount = orderAmount;
                    }

                    public String getSpShipSn() {
                        return spShipSn;
                    }

                    public void setSpShipSn(String spShipSn) {
                        this.spShipSn = spShipSn;
                    }
                }
            }
        }
    }
}
