/*
 * Holds the parsed reply of the normal order detail query as a tree of plain beans. The outer
 * object adds a single data object to what it inherits; that object holds order totals, garage,
 * payment and logistics details and a list of line items. Each line item carries its own nested
 * info, order, picking area, shipping, delivery center, product and extend objects. Nothing here
 * computes, checks or links values: every getter returns its field as stored and every setter
 * overwrites it. Under Gson, whose annotation is imported, JSON keys bind to field names, with the
 * status field as the one renamed key. A missing key leaves a reference null and a primitive at
 * zero or false.
 */
package net.velrotia.supplier.model.VO;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.velrotia.wenda.vo.BaseVO;

/**
 * 查询普通订单详情接口返回结构
 */
public class OrderNormalDetailVO extends BaseVO {

    /**
     * The whole payload of the reply. It stays null when the JSON has no data key or carries JSON
     * null there, so callers must check it before reading any order field through it.
     */
    private DataBean data;

    /**
     * Returns the stored reference itself rather than a copy, so changes made through the returned
     * object are visible to every later caller of this method.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the payload wholesale. Passing null puts the object back in the same state as a
     * reply with no data key, and any earlier reference handed out by getData keeps pointing at
     * the old object.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Order-level part of the reply. Its implicit no-argument constructor is what Gson calls to
     * create it before filling fields, and Gson drops JSON keys that match no field here without
     * error, so a misspelled field name just reads as null or zero.
     */
    public static class DataBean {

        /**
         * Money amounts at this level are plain doubles read as sent. Nothing in this class checks
         * that actualPayAmount equals totalAmount less the discount fields below, and an absent
         * key gives 0.0, which cannot be told apart from a real zero.
         */
        private double totalAmount;
        private double actualPayAmount;
        private String userMobile;
        private String garageAddress;
        private String garagePhone;
        /**
         * Dates at this level are primitive longs, so an absent or JSON null date reads as 0
         * rather than null, and a caller cannot tell an unset date from the value 0. This code
         * does not fix the unit of the number.
         */
        private long deliveryDate;// 派单时间
        private String garageName;
        /**
         * The order's line items. The value is null when the key is absent and an empty list when
         * the JSON array is empty, so a loop over it needs a null check first.
         */
        private List<OrderItemListBean> orderItemList;
        private String garageConsignee;//修车厂联系人
        private String invoiceTitle;//发票抬头
        private String paymentMethodName;//支付方式
        private long orderDate;//下单时间
        /**
         * Gson fills this field from the JSON key status, and writes it back under that key when
         * serializing. The Java name statusX is kept by the getter and setter only; a JSON key
         * spelled statusX is ignored.
         */
        @SerializedName("status")
        private String statusX;//订单状态
        /**
         * The four discount amounts that follow are stored separately. This class never sums them
         * or compares them with totalAmount or actualPayAmount.
         */
        private double onlinePayDiscount;//在线支付优惠
        private String memo;//备注
        private String hornImUsername;//喇叭客服
        private double promotionDiscount;//优惠促销
        private double balanceDiscount;//余额抵扣
        private double couponDiscount;//优惠券抵扣
        /**
         * An int, so Gson accepts a JSON value such as 3.0 as 3 but fails the whole parse on a
         * fractional value such as 3.5.
         */
        private int totalPrdNum;//商品总数
        private String supplierName;
        private String sn;
        private String garageAreaName;
        private String memberName;
        private String orderUserName;
        /**
         * A long here, while the nested OrderInfoBean keeps its own logisticsFirmId as an int. An
         * id above 2147483647 therefore fits this field but makes the parse of the nested one
         * fail.
         */
        private long logisticsFirmId;
        private String logisticsFirmName;
        /**
         * Gson binds the JSON key isXiuxiuLogistics to this field by its name; the accessors below
         * drop the is prefix, which has no effect on how the key is matched.
         */
        private boolean isXiuxiuLogistics;

        /**
         * Returns false both when the reply sends false and when it omits the key, because the
         * field is a primitive with default false.
         */
        public boolean isXiuxiuLogistics() {
            return isXiuxiuLogistics;
        }

        /**
         * The parameter name lacks the is prefix of the field, which is why the assignment needs
         * no this qualifier to reach the field.
         */
        public void setXiuxiuLogistics(boolean xiuxiuLogistics) {
            isXiuxiuLogistics = xiuxiuLogistics;
        }

        public String getLogisticsFirmName() {
            return logisticsFirmName;
        }

        public void setLogisticsFirmName(String logisticsFirmName) {
            this.logisticsFirmName = logisticsFirmName;
        }

        /**
         * Returns 0 when the reply carries no firm id, so 0 cannot be told apart from a missing
         * value through this getter.
         */
        public long getLogisticsFirmId() {
            return logisticsFirmId;
        }

        public void setLogisticsFirmId(long logisticsFirmId) {
            this.logisticsFirmId = logisticsFirmId;
        }

        public String getOrderUserName() {
            return orderUserName;
        }

        public void setOrderUserName(String orderUserName) {
            this.orderUserName = orderUserName;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getGarageAreaName() {
            return garageAreaName;
        }

        public void setGarageAreaName(String garageAreaName) {
            this.garageAreaName = garageAreaName;
        }

        /**
         * The order-level sn is a String. Each line item and each nested OrderInfoBean carry their
         * own sn field, and nothing in this class links or compares those values with this one.
         */
        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getHornImUsername() {
            return hornImUsername;
        }

        public void setHornImUsername(String hornImUsername) {
            this.hornImUsername = hornImUsername;
        }

        /**
         * The order memo is typed String here, while the line item memo is an Object, so the same
         * key name yields different Java types at the two levels.
         */
        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public double getOnlinePayDiscount() {
            return onlinePayDiscount;
        }

        public void setOnlinePayDiscount(double onlinePayDiscount) {
            this.onlinePayDiscount = onlinePayDiscount;
        }

        /**
         * Example: a reply containing "status":"x" makes this return "x"; a reply that only has a
         * statusX key leaves the field null.
         */
        public String getStatusX() {
            return statusX;
        }

        public void setStatusX(String statusX) {
            this.statusX = statusX;
        }

        /**
         * Example: with "orderDate":1500 this returns 1500L; with the key missing it returns 0L.
         */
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

        public String getPaymentMethodName() {
            return paymentMethodName;
        }

        public void setPaymentMethodName(String paymentMethodName) {
            this.paymentMethodName = paymentMethodName;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public void setInvoiceTitle(String invoiceTitle) {
            this.invoiceTitle = invoiceTitle;
        }

        public String getGarageConsignee() {
            return garageConsignee;
        }

        public void setGarageConsignee(String garageConsignee) {
            this.garageConsignee = garageConsignee;
        }

        public double getPromotionDiscount() {
            return promotionDiscount;
        }

        public void setPromotionDiscount(double promotionDiscount) {
            this.promotionDiscount = promotionDiscount;
        }

        public double getBalanceDiscount() {
            return balanceDiscount;
        }

        public void setBalanceDiscount(double balanceDiscount) {
            this.balanceDiscount = balanceDiscount;
        }

        /**
         * Returns the count exactly as sent; it is not derived from the size of orderItemList or
         * from the item quantities.
         */
        public int getTotalPrdNum() {
            return totalPrdNum;
        }

        public void setTotalPrdNum(int totalPrdNum) {
            this.totalPrdNum = totalPrdNum;
        }

        public double getCouponDiscount() {
            return couponDiscount;
        }

        public void setCouponDiscount(double couponDiscount) {
            this.couponDiscount = couponDiscount;
        }

        public double getActualPayAmount() {
            return actualPayAmount;
        }

        public void setActualPayAmount(double actualPayAmount) {
            this.actualPayAmount = actualPayAmount;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public String getGarageAddress() {
            return garageAddress;
        }

        public void setGarageAddress(String garageAddress) {
            this.garageAddress = garageAddress;
        }

        public String getGaragePhone() {
            return garagePhone;
        }

        public void setGaragePhone(String garagePhone) {
            this.garagePhone = garagePhone;
        }

        public long getDeliveryDate() {
            return deliveryDate;
        }

        public void setDeliveryDate(long deliveryDate) {
            this.deliveryDate = deliveryDate;
        }

        /**
         * Hands back the list Gson built, not a copy, so adding or removing items through it
         * changes what every later caller sees.
         */
        public List<OrderItemListBean> getOrderItemList() {
            return orderItemList;
        }

        /**
         * Replaces the list reference; the previous list is not cleared, so callers still holding
         * it keep its old items.
         */
        public void setOrderItemList(List<OrderItemListBean> orderItemList) {
            this.orderItemList = orderItemList;
        }

        /**
         * One line of the order. A field typed Object takes whatever Gson builds for its JSON
         * value: a String for text, a Double for any number, a Boolean, a list, a map for a JSON
         * object, or null. Example: "deliverDate":1500 arrives as the Double 1500.0, so a cast to
         * Long throws ClassCastException, while reading it through Number and longValue gives
         * 1500.
         */
        public static class OrderItemListBean {

            private int accountPeriod;
            /**
             * Item-level amounts from here down are read one by one; no code in this class checks
             * them against the order-level totals in DataBean.
             */
            private double actualPayAmount;//实付金额
            private int actualReceivedQuantity;//已收货数量
            private double actualSubtotal;
            private String afterSaleStatus;
            private double agentPrice;
            /**
             * Boolean flags in this class default to false when the key is absent, so false means
             * either sent as false or not sent at all.
             */
            private boolean allOutStock;//此商品的所有子项目是否都全部出库
            private double apportionFreight;//已经分摊的运费
            private double balanceDiscount;
            private int boxNum;
            private String brand;
            private int businessId;
            private String businessType;//业务分类
            /**
             * commission and commissionForReturn are ints, unlike the double commission fields
             * further down, so a fractional value for either of them makes the parse fail.
             */
            private int commission;
            private int commissionForReturn;
            private String consigneeInfo;
            private int countWithBox;//箱（盒数)
            private double couponDiscount;
            /**
             * Typed Object, so its Java type depends on the JSON value it receives; a number
             * becomes a Double and a JSON object becomes a map.
             */
            private Object couponType;
            private long createDate;
            /**
             * Unlike the long orderDate, createDate and modifyDate of this item, this date is an
             * Object: it can be null, and its Java type depends on the JSON value.
             */
            private Object deliverDate;//派单日期
            private int deliveredHours;
            /**
             * Nested objects such as this one are null when their key is absent, so a chain like
             * getDeliveryCenterInfo().getName() needs a null check on the first call.
             */
            private DeliveryCenterInfoBean deliveryCenterInfo;
            private int deliveryQuantity;
            private double discountedUnitPrice;
            private ExtendBean extend;
            private String financeType;
            private String firmPromotion;
            /**
             * freight and realSubFreight are ints while subFreight and apportionFreight are
             * doubles, so amounts of one kind follow two different parsing rules within one item.
             */
            private int freight;
            private boolean freightFree;
            private String freightGradeName;
            private String fullName;
            private int id;
            private int includeNum;
            private boolean isAllPackageOutStock;//整个套装是否已经出库
            private boolean isCanDelivery;
            private boolean isCanManualComplete;//是否可以手工完成
            private boolean isChangedSp;//是否更改配件商
            /**
             * The underscore is part of the field name, so the JSON key must be
             * isDeliveryMan_stockout with the same underscore and casing for Gson to fill it.
             */
            private boolean isDeliveryMan_stockout;
            private boolean isFinanceRecorded;
            private boolean isGift;//是否赠品
            private boolean isPackageSeparate;
            private boolean isPrintStock;//是否已打印出库单
            private boolean isReceipted;
            private boolean isReserve;//第三方商品是否订货
            /**
             * This flag has a plain setter, so code can change it after parsing; once changed, the
             * value no longer reflects what the reply sent.
             */
            private boolean isSelect;//是否被选择
            private boolean isTransferMoney;//是否支付给供应商
            private boolean isVehicleShipped;//是否是整车发货
            private String logisticsInfo;
            private int makeId;//品牌id
            private String memberType;
            private Object memo;
            private long modifyDate;
            private String name;
            private double onlinePayDiscount;
            private double onlinePayFee;//在线支付费用
            private double onlinePayFeeRate;
            private Object orderComments;
            private long orderDate;//下单时间
            /**
             * A per-item copy of order data. Each item holds its own instance, so two items of one
             * order carry separate objects even when their values match.
             */
            private OrderInfoBean orderInfo;
            private String orderItemStatus;
            private String orderType;
            private int outstockQuantity;//已申请出库数量
            private String packageOrderSn;
            /**
             * Typed Object, unlike the int supplierId, so a numeric id here arrives as a Double
             * and will not equal an Integer with equals.
             */
            private Object payInterestSupplierId;
            private PickingAreaInfoBean pickingAreaInfo;
            private double pickingCenterCommission;//订单项拣车服务费
            private Object pkgQuantity;
            private Object plateNumber;
            /**
             * Kept as an int while price and spPrice are doubles, so a previous price with a
             * fractional part makes the parse fail.
             */
            private int prevPrice;//上一次的总采购价
            private Object prevSupplierId;//上一次的供应商
            private double price;//价格
            private String priceFlag;
            private String priceType;
            private Object prodPn;
            private String prodSn;
            private String productFirmName;
            private int productId;
            private ProductInfoBean productInfo;
            private String productNameForLoan;//金融产品中，车型金融产品名称
            private String productNameWithoutBrand;
            private String productType;
            private String productTypeName;
            private double promotionDiscount;
            private int purchaseAssistUserid;
            private String purchaseAssistUsername;
            private int purchaseUserId;
            private String purchaseUserName;//采购员名称
            private String quality;//商品质量名称
            private String qualityId;//商品质量id
            private int quantity;
            private int realSubFreight;
            private Object rejectOrderInfo;
            private int remainingDays;//商品剩余质保时间
            private Object reserveDate;//预计发货时间
            private int reservePeriod;//订货天数
            private int returnCoins;
            private boolean returnDateExpired;
            private Object returnExpireDate;
            private int returnQuantity;
            /**
             * The nested type is named without the Bean suffix used by the other nested types;
             * Gson binds by field name, so the type name does not affect the key
             * shipLogisticsInfo.
             */
            private ShipLogisticsInfo shipLogisticsInfo;
            private int shippedQuantity;
            private String sn;
            /**
             * Typed Object while purchaseUserId is an int, so a numeric value here arrives as a
             * Double such as 7.0 rather than 7.
             */
            private Object spCategoryUserId;//采购员id
            private SpInfoBean spInfo;
            private double spPrice;//采购价格
            private String spProductNo;
            private double spSubtotal;
            private String statusColor;
            private String statusName;
            private Object stockoutDate;
            private Object stockoutPackageInfo;
            private int subBusinessId;//子业务分类id
            private double subFreight;
            private double subtotal;
            /**
             * supplierId and supplierOrderId are ints, so a missing key reads as 0 and an id above
             * 2147483647 makes the parse fail.
             */
            private int supplierId;//供应商ID
            private String supplierName;
            private int supplierOrderId;//供应商子订单号
            private String supplierOrderSn;//子订单sn
            private String supplierSn;
            private double tencarCommission;//订单项就车服务费
            private double thirdPayFee;//第三方支付费用
            private double thirdPayFeeRate;
            private Object thumbnail;
            private double totalDiscount;//总优惠金额
            /**
             * totalWeight, weight and volume are ints read as sent; nothing here derives
             * totalWeight from weight times quantity.
             */
            private int totalWeight;//总重量
            private Object transferMoneyDate;//转账给供应商的日期
            private boolean unDeliveried;//是否未配送至派送中心
            private String vehicleName;//车型名称
            private String vin;//vin码
            private int volume;
            private int warrantyDay;
            private String warrantyName;
            private int weight;//商品重量
            private int xiuxiuCoin;
            private int xxProfit;
            private String xxReceiveStatus;

            /**
             * Returns null when the reply has no shipping logistics object for this item.
             */
            public ShipLogisticsInfo getShipLogisticsInfo() {
                return shipLogisticsInfo;
            }

            public void setShipLogisticsInfo(ShipLogisticsInfo shipLogisticsInfo) {
                this.shipLogisticsInfo = shipLogisticsInfo;
            }

            /**
             * The accessor drops the is prefix of the field isCanDelivery; Gson still binds the
             * JSON key isCanDelivery through the field name.
             */
            public boolean isCanDelivery() {
                return isCanDelivery;
            }

            public void setCanDelivery(boolean canDelivery) {
                isCanDelivery = canDelivery;
            }

            public boolean isSelect() {
                return isSelect;
            }

            /**
             * Overwrites the parsed flag in place; the same object is shared with anyone holding
             * this item, so the change is visible to them too.
             */
            public void setSelect(boolean select) {
                isSelect = select;
            }

            /**
             * Returns null when the item has no extend object, so reading getExtend().getPartNo()
             * needs a null check first.
             */
            public ExtendBean getExtend() {
                return extend;
            }

            public void setExtend(ExtendBean extend) {
                this.extend = extend;
            }

            /**
             * The item id is an int; a missing key gives 0, which cannot be told apart from a real
             * id of 0 through this getter.
             */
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

            public int getFreight() {
                return freight;
            }

            public void setFreight(int freight) {
                this.freight = freight;
            }

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getFullName() {
                return fullName;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            /**
             * Returns the price as sent; it is not recomputed from discountedUnitPrice or
             * subtotal.
             */
            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getSpPrice() {
                return spPrice;
            }

            public void setSpPrice(double spPrice) {
                this.spPrice = spPrice;
            }

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            /**
             * Returns an Object, so callers must test its runtime type; a JSON string gives a
             * String and a JSON object gives a map.
             */
            public Object getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(Object thumbnail) {
                this.thumbnail = thumbnail;
            }

            /**
             * The doubled is in the accessor name follows the field name isGift; Gson binds the
             * JSON key isGift to the field.
             */
            public boolean isIsGift() {
                return isGift;
            }

            public void setIsGift(boolean isGift) {
                this.isGift = isGift;
            }

            /**
             * The quantity counts of this item are independent ints; nothing here keeps, for
             * example, returnQuantity at or below quantity.
             */
            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public int getShippedQuantity() {
                return shippedQuantity;
            }

            public void setShippedQuantity(int shippedQuantity) {
                this.shippedQuantity = shippedQuantity;
            }

            public int getDeliveryQuantity() {
                return deliveryQuantity;
            }

            public void setDeliveryQuantity(int deliveryQuantity) {
                this.deliveryQuantity = deliveryQuantity;
            }

            public int getReturnQuantity() {
                return returnQuantity;
            }

            public void setReturnQuantity(int returnQuantity) {
                this.returnQuantity = returnQuantity;
            }

            /**
             * Unlike the other quantities, this one is an Object, so a JSON value of 2 arrives as
             * the Double 2.0 and a missing key gives null rather than 0.
             */
            public Object getPkgQuantity() {
                return pkgQuantity;
            }

            public void setPkgQuantity(Object pkgQuantity) {
                this.pkgQuantity = pkgQuantity;
            }

            public int getOutstockQuantity() {
                return outstockQuantity;
            }

            public void setOutstockQuantity(int outstockQuantity) {
                this.outstockQuantity = outstockQuantity;
            }

            public String getPriceFlag() {
                return priceFlag;
            }

            public void setPriceFlag(String priceFlag) {
                this.priceFlag = priceFlag;
            }

            /**
             * See the class note: a numeric date arrives as a Double, so read it through Number
             * rather than casting to Long.
             */
            public Object getDeliverDate() {
                return deliverDate;
            }

            public void setDeliverDate(Object deliverDate) {
                this.deliverDate = deliverDate;
            }

            public Object getStockoutDate() {
                return stockoutDate;
            }

            public void setStockoutDate(Object stockoutDate) {
                this.stockoutDate = stockoutDate;
            }

            public String getProductFirmName() {
                return productFirmName;
            }

            public void setProductFirmName(String productFirmName) {
                this.productFirmName = productFirmName;
            }

            public String getFreightGradeName() {
                return freightGradeName;
            }

            public void setFreightGradeName(String freightGradeName) {
                this.freightGradeName = freightGradeName;
            }

            public String getOrderItemStatus() {
                return orderItemStatus;
            }

            public void setOrderItemStatus(String orderItemStatus) {
                this.orderItemStatus = orderItemStatus;
            }

            public Object getRejectOrderInfo() {
                return rejectOrderInfo;
            }

            public void setRejectOrderInfo(Object rejectOrderInfo) {
                this.rejectOrderInfo = rejectOrderInfo;
            }

            /**
             * Returns an Object; a JSON string memo gives a String, and a missing key gives null.
             */
            public Object getMemo() {
                return memo;
            }

            public void setMemo(Object memo) {
                this.memo = memo;
            }

            /**
             * productId is an int; a missing key gives 0.
             */
            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public String getProdSn() {
                return prodSn;
            }

            public void setProdSn(String prodSn) {
                this.prodSn = prodSn;
            }

            /**
             * prodPn is an Object while prodSn is a String, so the two product codes need
             * different handling when read.
             */
            public Object getProdPn() {
                return prodPn;
            }

            public void setProdPn(Object prodPn) {
                this.prodPn = prodPn;
            }

            public String getSpProductNo() {
                return spProductNo;
            }

            public void setSpProductNo(String spProductNo) {
                this.spProductNo = spProductNo;
            }

            public String getWarrantyName() {
                return warrantyName;
            }

            public void setWarrantyName(String warrantyName) {
                this.warrantyName = warrantyName;
            }

            public int getWarrantyDay() {
                return warrantyDay;
            }

            public void setWarrantyDay(int warrantyDay) {
                this.warrantyDay = warrantyDay;
            }

            public boolean isFreightFree() {
                return freightFree;
            }

            public void setFreightFree(boolean freightFree) {
                this.freightFree = freightFree;
            }

            public String getAfterSaleStatus() {
                return afterSaleStatus;
            }

            public void setAfterSaleStatus(String afterSaleStatus) {
                this.afterSaleStatus = afterSaleStatus;
            }

            public int getPurchaseUserId() {
                return purchaseUserId;
            }

            public void setPurchaseUserId(int purchaseUserId) {
                this.purchaseUserId = purchaseUserId;
            }

            public String getPurchaseUserName() {
                return purchaseUserName;
            }

            public void setPurchaseUserName(String purchaseUserName) {
                this.purchaseUserName = purchaseUserName;
            }

            public int getPurchaseAssistUserid() {
                return purchaseAssistUserid;
            }

            public void setPurchaseAssistUserid(int purchaseAssistUserid) {
                this.purchaseAssistUserid = purchaseAssistUserid;
            }

            public String getPurchaseAssistUsername() {
                return purchaseAssistUsername;
            }

            public void setPurchaseAssistUsername(String purchaseAssistUsername) {
                this.purchaseAssistUsername = purchaseAssistUsername;
            }

            public String getXxReceiveStatus() {
                return xxReceiveStatus;
            }

            public void setXxReceiveStatus(String xxReceiveStatus) {
                this.xxReceiveStatus = xxReceiveStatus;
            }

            public int getVolume() {
                return volume;
            }

            public void setVolume(int volume) {
                this.volume = volume;
            }

            /**
             * The flag, the Object reserveDate and the int reservePeriod are stored separately;
             * nothing here sets one from another.
             */
            public boolean isIsReserve() {
                return isReserve;
            }

            public void setIsReserve(boolean isReserve) {
                this.isReserve = isReserve;
            }

            public Object getReserveDate() {
                return reserveDate;
            }

            public void setReserveDate(Object reserveDate) {
                this.reserveDate = reserveDate;
            }

            /**
             * Returns the count as sent; it is not derived from boxNum or quantity.
             */
            public int getCountWithBox() {
                return countWithBox;
            }

            public void setCountWithBox(int countWithBox) {
                this.countWithBox = countWithBox;
            }

            public int getCommission() {
                return commission;
            }

            public void setCommission(int commission) {
                this.commission = commission;
            }

            public int getAccountPeriod() {
                return accountPeriod;
            }

            public void setAccountPeriod(int accountPeriod) {
                this.accountPeriod = accountPeriod;
            }

            public int getReservePeriod() {
                return reservePeriod;
            }

            public void setReservePeriod(int reservePeriod) {
                this.reservePeriod = reservePeriod;
            }

            public int getXiuxiuCoin() {
                return xiuxiuCoin;
            }

            public void setXiuxiuCoin(int xiuxiuCoin) {
                this.xiuxiuCoin = xiuxiuCoin;
            }

            public boolean isIsPackageSeparate() {
                return isPackageSeparate;
            }

            public void setIsPackageSeparate(boolean isPackageSeparate) {
                this.isPackageSeparate = isPackageSeparate;
            }

            public double getApportionFreight() {
                return apportionFreight;
            }

            public void setApportionFreight(double apportionFreight) {
                this.apportionFreight = apportionFreight;
            }

            public boolean isIsVehicleShipped() {
                return isVehicleShipped;
            }

            public void setIsVehicleShipped(boolean isVehicleShipped) {
                this.isVehicleShipped = isVehicleShipped;
            }

            public String getFirmPromotion() {
                return firmPromotion;
            }

            public void setFirmPromotion(String firmPromotion) {
                this.firmPromotion = firmPromotion;
            }

            public int getCommissionForReturn() {
                return commissionForReturn;
            }

            public void setCommissionForReturn(int commissionForReturn) {
                this.commissionForReturn = commissionForReturn;
            }

            public boolean isIsFinanceRecorded() {
                return isFinanceRecorded;
            }

            public void setIsFinanceRecorded(boolean isFinanceRecorded) {
                this.isFinanceRecorded = isFinanceRecorded;
            }

            public boolean isIsChangedSp() {
                return isChangedSp;
            }

            public void setIsChangedSp(boolean isChangedSp) {
                this.isChangedSp = isChangedSp;
            }

            /**
             * Returns 0 both when the previous price is 0 and when the key is absent.
             */
            public int getPrevPrice() {
                return prevPrice;
            }

            public void setPrevPrice(int prevPrice) {
                this.prevPrice = prevPrice;
            }

            /**
             * Example: a JSON value of 42 arrives as the Double 42.0, so comparing it with
             * getSupplierId needs ((Number) value).intValue() rather than equals.
             */
            public Object getPrevSupplierId() {
                return prevSupplierId;
            }

            public void setPrevSupplierId(Object prevSupplierId) {
                this.prevSupplierId = prevSupplierId;
            }

            public Object getPayInterestSupplierId() {
                return payInterestSupplierId;
            }

            public void setPayInterestSupplierId(Object payInterestSupplierId) {
                this.payInterestSupplierId = payInterestSupplierId;
            }

            public boolean isIsPrintStock() {
                return isPrintStock;
            }

            public void setIsPrintStock(boolean isPrintStock) {
                this.isPrintStock = isPrintStock;
            }

            public boolean isIsReceipted() {
                return isReceipted;
            }

            public void setIsReceipted(boolean isReceipted) {
                this.isReceipted = isReceipted;
            }

            public String getFinanceType() {
                return financeType;
            }

            public void setFinanceType(String financeType) {
                this.financeType = financeType;
            }

            public String getMemberType() {
                return memberType;
            }

            public void setMemberType(String memberType) {
                this.memberType = memberType;
            }

            public Object getCouponType() {
                return couponType;
            }

            public void setCouponType(Object couponType) {
                this.couponType = couponType;
            }

            public double getPromotionDiscount() {
                return promotionDiscount;
            }

            public void setPromotionDiscount(double promotionDiscount) {
                this.promotionDiscount = promotionDiscount;
            }

            public double getCouponDiscount() {
                return couponDiscount;
            }

            public void setCouponDiscount(double couponDiscount) {
                this.couponDiscount = couponDiscount;
            }

            public double getBalanceDiscount() {
                return balanceDiscount;
            }

            public void setBalanceDiscount(double balanceDiscount) {
                this.balanceDiscount = balanceDiscount;
            }

            public double getOnlinePayDiscount() {
                return onlinePayDiscount;
            }

            public void setOnlinePayDiscount(double onlinePayDiscount) {
                this.onlinePayDiscount = onlinePayDiscount;
            }

            /**
             * The Object expiry date and the boolean returnDateExpired flag are read separately;
             * nothing here derives the flag from the date.
             */
            public Object getReturnExpireDate() {
                return returnExpireDate;
            }

            public void setReturnExpireDate(Object returnExpireDate) {
                this.returnExpireDate = returnExpireDate;
            }

            /**
             * Returns false for an absent key as well as for an explicit false.
             */
            public boolean isIsTransferMoney() {
                return isTransferMoney;
            }

            public void setIsTransferMoney(boolean isTransferMoney) {
                this.isTransferMoney = isTransferMoney;
            }

            /**
             * The date of the transfer and the isTransferMoney flag are independent fields; a true
             * flag does not ensure a non-null date.
             */
            public Object getTransferMoneyDate() {
                return transferMoneyDate;
            }

            public void setTransferMoneyDate(Object transferMoneyDate) {
                this.transferMoneyDate = transferMoneyDate;
            }

            public String getLogisticsInfo() {
                return logisticsInfo;
            }

            public void setLogisticsInfo(String logisticsInfo) {
                this.logisticsInfo = logisticsInfo;
            }

            public int getReturnCoins() {
                return returnCoins;
            }

            public void setReturnCoins(int returnCoins) {
                this.returnCoins = returnCoins;
            }

            /**
             * Commissions from here are doubles, unlike the int commission and commissionForReturn
             * fields above.
             */
            public double getTencarCommission() {
                return tencarCommission;
            }

            public void setTencarCommission(double tencarCommission) {
                this.tencarCommission = tencarCommission;
            }

            public double getPickingCenterCommission() {
                return pickingCenterCommission;
            }

            public void setPickingCenterCommission(double pickingCenterCommission) {
                this.pickingCenterCommission = pickingCenterCommission;
            }

            public double getOnlinePayFee() {
                return onlinePayFee;
            }

            public void setOnlinePayFee(double onlinePayFee) {
                this.onlinePayFee = onlinePayFee;
            }

            /**
             * Rates and fees are stored separately; nothing here multiplies a rate by an amount to
             * get the matching fee.
             */
            public double getOnlinePayFeeRate() {
                return onlinePayFeeRate;
            }

            public void setOnlinePayFeeRate(double onlinePayFeeRate) {
                this.onlinePayFeeRate = onlinePayFeeRate;
            }

            public double getThirdPayFee() {
                return thirdPayFee;
            }

            public void setThirdPayFee(double thirdPayFee) {
                this.thirdPayFee = thirdPayFee;
            }

            public double getThirdPayFeeRate() {
                return thirdPayFeeRate;
            }

            public void setThirdPayFeeRate(double thirdPayFeeRate) {
                this.thirdPayFeeRate = thirdPayFeeRate;
            }

            public String getPackageOrderSn() {
                return packageOrderSn;
            }

            public void setPackageOrderSn(String packageOrderSn) {
                this.packageOrderSn = packageOrderSn;
            }

            /**
             * Returns 0 when the key is absent; supplierOrderSn holds a separate String value.
             */
            public int getSupplierOrderId() {
                return supplierOrderId;
            }

            public void setSupplierOrderId(int supplierOrderId) {
                this.supplierOrderId = supplierOrderId;
            }

            public String getBusinessType() {
                return businessType;
            }

            public void setBusinessType(String businessType) {
                this.businessType = businessType;
            }

            public int getBusinessId() {
                return businessId;
            }

            public void setBusinessId(int businessId) {
                this.businessId = businessId;
            }

            public int getSubBusinessId() {
                return subBusinessId;
            }

            public void setSubBusinessId(int subBusinessId) {
                this.subBusinessId = subBusinessId;
            }

            public int getMakeId() {
                return makeId;
            }

            public void setMakeId(int makeId) {
                this.makeId = makeId;
            }

            /**
             * Returns the vin string as sent; no format check is made.
             */
            public String getVin() {
                return vin;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }

            public String getVehicleName() {
                return vehicleName;
            }

            public void setVehicleName(String vehicleName) {
                this.vehicleName = vehicleName;
            }

            /**
             * Returns an Object; a JSON string gives a String and a missing key gives null.
             */
            public Object getPlateNumber() {
                return plateNumber;
            }

            public void setPlateNumber(Object plateNumber) {
                this.plateNumber = plateNumber;
            }

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            /**
             * The item-level quality is separate from the quality inside the extend object; both
             * are read independently.
             */
            public String getQuality() {
                return quality;
            }

            public void setQuality(String quality) {
                this.quality = quality;
            }

            public String getQualityId() {
                return qualityId;
            }

            public void setQualityId(String qualityId) {
                this.qualityId = qualityId;
            }

            public String getProductType() {
                return productType;
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }

            /**
             * Unlike the Object deliverDate, this date is a primitive long and reads 0 when
             * absent.
             */
            public long getOrderDate() {
                return orderDate;
            }

            public void setOrderDate(long orderDate) {
                this.orderDate = orderDate;
            }

            /**
             * Returns an Object; a numeric id arrives as a Double.
             */
            public Object getSpCategoryUserId() {
                return spCategoryUserId;
            }

            public void setSpCategoryUserId(Object spCategoryUserId) {
                this.spCategoryUserId = spCategoryUserId;
            }

            /**
             * Returns the supplier id as an int; 0 when absent.
             */
            public int getSupplierId() {
                return supplierId;
            }

            public void setSupplierId(int supplierId) {
                this.supplierId = supplierId;
            }

            /**
             * Returns the item's actual pay amount as sent; the order-level actualPayAmount in
             * DataBean is not summed from these.
             */
            public double getActualPayAmount() {
                return actualPayAmount;
            }

            public void setActualPayAmount(double actualPayAmount) {
                this.actualPayAmount = actualPayAmount;
            }

            /**
             * Returns null when the item has no product info object.
             */
            public ProductInfoBean getProductInfo() {
                return productInfo;
            }

            public void setProductInfo(ProductInfoBean productInfo) {
                this.productInfo = productInfo;
            }

            public String getStatusName() {
                return statusName;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public String getSupplierSn() {
                return supplierSn;
            }

            public void setSupplierSn(String supplierSn) {
                this.supplierSn = supplierSn;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }

            public int getIncludeNum() {
                return includeNum;
            }

            public void setIncludeNum(int includeNum) {
                this.includeNum = includeNum;
            }

            public String getPriceType() {
                return priceType;
            }

            public void setPriceType(String priceType) {
                this.priceType = priceType;
            }

            /**
             * subtotal, spSubtotal and actualSubtotal are three independent doubles; none is
             * computed here from price and quantity.
             */
            public double getSubtotal() {
                return subtotal;
            }

            public void setSubtotal(double subtotal) {
                this.subtotal = subtotal;
            }

            public double getSubFreight() {
                return subFreight;
            }

            public void setSubFreight(double subFreight) {
                this.subFreight = subFreight;
            }

            public String getProductNameForLoan() {
                return productNameForLoan;
            }

            public void setProductNameForLoan(String productNameForLoan) {
                this.productNameForLoan = productNameForLoan;
            }

            public String getOrderType() {
                return orderType;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public int getActualReceivedQuantity() {
                return actualReceivedQuantity;
            }

            public void setActualReceivedQuantity(int actualReceivedQuantity) {
                this.actualReceivedQuantity = actualReceivedQuantity;
            }

            public double getSpSubtotal() {
                return spSubtotal;
            }

            public void setSpSubtotal(double spSubtotal) {
                this.spSubtotal = spSubtotal;
            }

            public String getSupplierOrderSn() {
                return supplierOrderSn;
            }

            public void setSupplierOrderSn(String supplierOrderSn) {
                this.supplierOrderSn = supplierOrderSn;
            }

            public boolean isAllOutStock() {
                return allOutStock;
            }

            public void setAllOutStock(boolean allOutStock) {
                this.allOutStock = allOutStock;
            }

            public String getProductNameWithoutBrand() {
                return productNameWithoutBrand;
            }

            public void setProductNameWithoutBrand(String productNameWithoutBrand) {
                this.productNameWithoutBrand = productNameWithoutBrand;
            }

            /**
             * Returns the discounted unit price as sent, not price minus totalDiscount divided by
             * quantity.
             */
            public double getDiscountedUnitPrice() {
                return discountedUnitPrice;
            }

            public void setDiscountedUnitPrice(double discountedUnitPrice) {
                this.discountedUnitPrice = discountedUnitPrice;
            }

            public String getProductTypeName() {
                return productTypeName;
            }

            public void setProductTypeName(String productTypeName) {
                this.productTypeName = productTypeName;
            }

            public boolean isIsCanManualComplete() {
                return isCanManualComplete;
            }

            public void setIsCanManualComplete(boolean isCanManualComplete) {
                this.isCanManualComplete = isCanManualComplete;
            }

            /**
             * The field has no is prefix, so the accessor keeps the plain name
             * isReturnDateExpired; Gson binds the JSON key returnDateExpired.
             */
            public boolean isReturnDateExpired() {
                return returnDateExpired;
            }

            public void setReturnDateExpired(boolean returnDateExpired) {
                this.returnDateExpired = returnDateExpired;
            }

            public double getActualSubtotal() {
                return actualSubtotal;
            }

            public void setActualSubtotal(double actualSubtotal) {
                this.actualSubtotal = actualSubtotal;
            }

            public int getBoxNum() {
                return boxNum;
            }

            public void setBoxNum(int boxNum) {
                this.boxNum = boxNum;
            }

            public DeliveryCenterInfoBean getDeliveryCenterInfo() {
                return deliveryCenterInfo;
            }

            public void setDeliveryCenterInfo(DeliveryCenterInfoBean deliveryCenterInfo) {
                this.deliveryCenterInfo = deliveryCenterInfo;
            }

            public String getStatusColor() {
                return statusColor;
            }

            public void setStatusColor(String statusColor) {
                this.statusColor = statusColor;
            }

            public int getTotalWeight() {
                return totalWeight;
            }

            public void setTotalWeight(int totalWeight) {
                this.totalWeight = totalWeight;
            }

            /**
             * realSubFreight is an int while subFreight is a double, so a fractional
             * realSubFreight fails the parse.
             */
            public int getRealSubFreight() {
                return realSubFreight;
            }

            public void setRealSubFreight(int realSubFreight) {
                this.realSubFreight = realSubFreight;
            }

            public double getAgentPrice() {
                return agentPrice;
            }

            public void setAgentPrice(double agentPrice) {
                this.agentPrice = agentPrice;
            }

            /**
             * The accessor name doubles the is prefix and keeps the underscore of the field
             * isDeliveryMan_stockout.
             */
            public boolean isIsDeliveryMan_stockout() {
                return isDeliveryMan_stockout;
            }

            public void setIsDeliveryMan_stockout(boolean isDeliveryMan_stockout) {
                this.isDeliveryMan_stockout = isDeliveryMan_stockout;
            }

            public int getRemainingDays() {
                return remainingDays;
            }

            public void setRemainingDays(int remainingDays) {
                this.remainingDays = remainingDays;
            }

            public Object getOrderComments() {
                return orderComments;
            }

            public void setOrderComments(Object orderComments) {
                this.orderComments = orderComments;
            }

            public Object getStockoutPackageInfo() {
                return stockoutPackageInfo;
            }

            public void setStockoutPackageInfo(Object stockoutPackageInfo) {
                this.stockoutPackageInfo = stockoutPackageInfo;
            }

            /**
             * Returns null when the item has no picking area object.
             */
            public PickingAreaInfoBean getPickingAreaInfo() {
                return pickingAreaInfo;
            }

            public void setPickingAreaInfo(PickingAreaInfoBean pickingAreaInfo) {
                this.pickingAreaInfo = pickingAreaInfo;
            }

            public boolean isIsAllPackageOutStock() {
                return isAllPackageOutStock;
            }

            public void setIsAllPackageOutStock(boolean isAllPackageOutStock) {
                this.isAllPackageOutStock = isAllPackageOutStock;
            }

            /**
             * Returns null when the item has no order info object.
             */
            public OrderInfoBean getOrderInfo() {
                return orderInfo;
            }

            public void setOrderInfo(OrderInfoBean orderInfo) {
                this.orderInfo = orderInfo;
            }

            public String getConsigneeInfo() {
                return consigneeInfo;
            }

            public void setConsigneeInfo(String consigneeInfo) {
                this.consigneeInfo = consigneeInfo;
            }

            /**
             * Returns null when the item has no nested info object.
             */
            public SpInfoBean getSpInfo() {
                return spInfo;
            }

            public void setSpInfo(SpInfoBean spInfo) {
                this.spInfo = spInfo;
            }

            public int getXxProfit() {
                return xxProfit;
            }

            public void setXxProfit(int xxProfit) {
                this.xxProfit = xxProfit;
            }

            public int getDeliveredHours() {
                return deliveredHours;
            }

            public void setDeliveredHours(int deliveredHours) {
                this.deliveredHours = deliveredHours;
            }

            /**
             * Returns the total discount as sent; it is not summed here from the four separate
             * discount fields.
             */
            public double getTotalDiscount() {
                return totalDiscount;
            }

            public void setTotalDiscount(double totalDiscount) {
                this.totalDiscount = totalDiscount;
            }

            /**
             * Returns false when the key is absent, the same as an explicit false.
             */
            public boolean isUnDeliveried() {
                return unDeliveried;
            }

            public void setUnDeliveried(boolean unDeliveried) {
                this.unDeliveried = unDeliveried;
            }

            /**
             * Nested info object for one item. phone and legalPhone are Object while the other
             * fields are String, so a numeric value for them arrives as a Double.
             */
            public static class SpInfoBean {

                private String legalName;
                private Object phone;
                private String grade;
                private String address;
                private String sn;
                private String name;
                private String masterName;
                private Object legalPhone;

                public String getMasterName() {
                    return masterName;
                }

                public void setMasterName(String masterName) {
                    this.masterName = masterName;
                }

                public String getLegalName() {
                    return legalName;
                }

                public void setLegalName(String legalName) {
                    this.legalName = legalName;
                }

                public String getSn() {
                    return sn;
                }

                public void setSn(String sn) {
                    this.sn = sn;
                }

                /**
                 * Example: "phone":12345 arrives as the Double 12345.0, whose toString gives
                 * "12345.0", not "12345"; a JSON string arrives unchanged.
                 */
                public Object getPhone() {
                    return phone;
                }

                public void setPhone(Object phone) {
                    this.phone = phone;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getGrade() {
                    return grade;
                }

                public void setGrade(String grade) {
                    this.grade = grade;
                }

                /**
                 * Same typing as getPhone: returns a String, a Double or null depending on the
                 * JSON value.
                 */
                public Object getLegalPhone() {
                    return legalPhone;
                }

                public void setLegalPhone(Object legalPhone) {
                    this.legalPhone = legalPhone;
                }
            }

            /**
             * Order summary attached to one item. Its fields are read per item, so if the reply
             * sends different values for two items of one order, each item keeps its own copy.
             */
            public static class OrderInfoBean {
                /**
                 * An int, unlike the long logisticsFirmId in DataBean, so a value above 2147483647
                 * makes the parse fail here.
                 */
                private int logisticsFirmId;
                private int id;
                private String sn;
                private boolean isShopOrder;
                private Object latestComment;
                private String logisticsName;
                private String memberName;
                private String paymentMethod;
                private String paymentMethodName;
                private Object orderMemo;
                /**
                 * A primitive long, so an absent payment date reads as 0.
                 */
                private long paymentDate;//支付时间
                private String orderType;// 订单类型
                private String memberBusinessManagerPhone;//业务员手机
                private String paymentStatus;// 支付状态
                /**
                 * garageId is an int; a missing key gives 0.
                 */
                private int garageId;
                private String memberLegalName;
                private String memberLegalPhone;
                private String memberSn;

                public String getMemberSn() {
                    return memberSn;
                }

                public void setMemberSn(String memberSn) {
                    this.memberSn = memberSn;
                }

                public long getPaymentDate() {
                    return paymentDate;
                }

                public void setPaymentDate(long paymentDate) {
                    this.paymentDate = paymentDate;
                }

                public int getLogisticsFirmId() {
                    return logisticsFirmId;
                }

                public void setLogisticsFirmId(int logisticsFirmId) {
                    this.logisticsFirmId = logisticsFirmId;
                }

                public String getSn() {
                    return sn;
                }

                public void setSn(String sn) {
                    this.sn = sn;
                }

                public String getOrderType() {
                    return orderType;
                }

                public void setOrderType(String orderType) {
                    this.orderType = orderType;
                }

                public String getMemberBusinessManagerPhone() {
                    return memberBusinessManagerPhone;
                }

                public void setMemberBusinessManagerPhone(String memberBusinessManagerPhone) {
                    this.memberBusinessManagerPhone = memberBusinessManagerPhone;
                }

                public String getPaymentStatus() {
                    return paymentStatus;
                }

                public void setPaymentStatus(String paymentStatus) {
                    this.paymentStatus = paymentStatus;
                }

                public String getPaymentMethodName() {
                    return paymentMethodName;
                }

                public void setPaymentMethodName(String paymentMethodName) {
                    this.paymentMethodName = paymentMethodName;
                }

                public int getGarageId() {
                    return garageId;
                }

                public void setGarageId(int garageId) {
                    this.garageId = garageId;
                }

                public String getMemberLegalPhone() {
                    return memberLegalPhone;
                }

                public void setMemberLegalPhone(String memberLegalPhone) {
                    this.memberLegalPhone = memberLegalPhone;
                }

                public String getMemberLegalName() {
                    return memberLegalName;
                }

                public void setMemberLegalName(String memberLegalName) {
                    this.memberLegalName = memberLegalName;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                /**
                 * The accessor name doubles the is prefix of the field isShopOrder; Gson binds the
                 * JSON key isShopOrder.
                 */
                public boolean isIsShopOrder() {
                    return isShopOrder;
                }

                public void setIsShopOrder(boolean isShopOrder) {
                    this.isShopOrder = isShopOrder;
                }

                /**
                 * Returns an Object, unlike the String memo of DataBean, so callers must test its
                 * runtime type.
                 */
                public Object getOrderMemo() {
                    return orderMemo;
                }

                public void setOrderMemo(Object orderMemo) {
                    this.orderMemo = orderMemo;
                }

                public Object getLatestComment() {
                    return latestComment;
                }

                public void setLatestComment(Object latestComment) {
                    this.latestComment = latestComment;
                }

                public String getLogisticsName() {
                    return logisticsName;
                }

                public void setLogisticsName(String logisticsName) {
                    this.logisticsName = logisticsName;
                }

                public String getMemberName() {
                    return memberName;
                }

                public void setMemberName(String memberName) {
                    this.memberName = memberName;
                }

                public String getPaymentMethod() {
                    return paymentMethod;
                }

                public void setPaymentMethod(String paymentMethod) {
                    this.paymentMethod = paymentMethod;
                }
            }

            /**
             * Picking area for one item. It is null when the key is absent; the id reads 0 and the
             * names read null when their keys are missing.
             */
            public static class PickingAreaInfoBean {

                private int id;
                private String name;
                private String fullName;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getFullName() {
                    return fullName;
                }

                public void setFullName(String fullName) {
                    this.fullName = fullName;
                }
            }

            /**
             * Shipping logistics for one item. Its logisticsName is separate from the
             * logisticsName in OrderInfoBean and the logisticsFirmName in DataBean; nothing here
             * keeps them equal.
             */
            public static class ShipLogisticsInfo {
                private String logisticsNo; // 物流单号
                private String logisticsName; // 物流名称
                /**
                 * Stored beside logisticsName with no link to it; either can be null on its own.
                 */
                private String soleLogisticsName;

                public String getSoleLogisticsName() {
                    return soleLogisticsName;
                }

                public void setSoleLogisticsName(String soleLogisticsName) {
                    this.soleLogisticsName = soleLogisticsName;
                }

                public String getLogisticsNo() {
                    return logisticsNo;
                }

                public void setLogisticsNo(String logisticsNo) {
                    this.logisticsNo = logisticsNo;
                }

                public String getLogisticsName() {
                    return logisticsName;
                }

                public void setLogisticsName(String logisticsName) {
                    this.logisticsName = logisticsName;
                }
            }

            //派送中心
            public static class DeliveryCenterInfoBean {

                /**
                 * Delivery center id; 0 when the key is absent, so 0 cannot be told apart from a
                 * missing id.
                 */
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Product info for one item. It holds only imageCount; Gson drops any other keys in
             * the JSON object.
             */
            public static class ProductInfoBean {
                /**
                 * An int, 0 when absent; a fractional value makes the parse fail.
                 */
                private int imageCount;

                public int getImageCount() {
                    return imageCount;
                }

                public void setImageCount(int imageCount) {
                    this.imageCount = imageCount;
                }
            }

            /**
             * Extend data for one item. Its quality is separate from the item-level quality, and
             * its brandName is separate from the item-level brand; all are read independently.
             */
            public static class ExtendBean {

                /**
                 * partNo is a String, 0 is never substituted; an absent key gives null.
                 */
                private String partNo;
                private String quality;
                private String brandName;

                public String getPartNo() {
                    return partNo;
                }

                public void setPartNo(String partNo) {
                    this.partNo = partNo;
                }

                public String getQuality() {
                    return quality;
                }

                public void setQuality(String quality) {
                    this.quality = quality;
                }

                public String getBrandName() {
                    return brandName;
                }

                public void setBrandName(String brandName) {
                    this.brandName = brandName;
                }
            }
        }
    }
}
