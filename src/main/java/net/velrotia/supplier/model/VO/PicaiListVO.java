/*
 * Holds a list of bulk-order aggregation rows inside a status, msg, success and data envelope. The
 * DataBean payload carries a hasNext flag, the list of BulkOrderAggregationListBean rows and a
 * single AggregationSummaryInfo. Every type is a plain mutable bean with no logic beyond get/set
 * and one toString, so whatever fills the beans decides every value, including nulls. The nested
 * payload types implement Serializable but the outer wrapper does not, so only the payload can go
 * through Java serialization on its own.
 */
package net.velrotia.supplier.model.VO;

import java.io.Serializable;
import java.util.List;

public class PicaiListVO {

    /**
     * Primitive, so it reads 0 until set, and an unset status cannot be told apart from a real 0.
     */
    private int status;
    /**
     * Null until setData is called, so a chain like getData().getBulkOrderAggregationList() must
     * check both levels for null.
     */
    private DataBean data;
    private String msg;
    /**
     * Stored separately from status; nothing here keeps the two consistent.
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
     * Static nested, so it can be created without a PicaiListVO instance and serialized alone. It
     * declares no serialVersionUID, so the JVM computes one from the class shape, and that value
     * changes when fields are added or removed.
     */
    public static class DataBean implements Serializable {

        /**
         * Stored exactly as given; nothing in this class reads it or compares it with the list
         * size.
         */
        private boolean hasNext;

        public boolean isHasNext() {
            return hasNext;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public List<BulkOrderAggregationListBean> getBulkOrderAggregationList() {
            return bulkOrderAggregationList;
        }

        public void setBulkOrderAggregationList(List<BulkOrderAggregationListBean> bulkOrderAggregationList) {
            this.bulkOrderAggregationList = bulkOrderAggregationList;
        }

        /**
         * Declared after its accessors, which has no effect in Java. Null until set, and a null
         * list and an empty list are different states that callers must both handle.
         */
        private List<BulkOrderAggregationListBean> bulkOrderAggregationList;

        public AggregationSummaryInfo getAggregationSummaryInfo() {
            return aggregationSummaryInfo;
        }

        public void setAggregationSummaryInfo(AggregationSummaryInfo aggregationSummaryInfo) {
            this.aggregationSummaryInfo = aggregationSummaryInfo;
        }

        /**
         * One summary object for the whole payload, not one per row; null until set.
         */
        private AggregationSummaryInfo aggregationSummaryInfo;

        /**
         * Builds the text from each field's own toString. AggregationSummaryInfo and
         * BulkOrderAggregationListBean do not override toString, so each prints as its class name
         * and hash code, and a null field prints as the word null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "hasNext=" + hasNext +
                    ", bulkOrderAggregationList=" + bulkOrderAggregationList +
                    ", aggregationSummaryInfo=" + aggregationSummaryInfo +
                    '}';
        }

        /**
         * Two int counters and a batch number string. itemNum and productNum are set
         * independently; nothing derives them from the row list or checks that they match its
         * length.
         */
        public static class AggregationSummaryInfo implements Serializable {
            private int itemNum;
            private int productNum;
            /**
             * Same name and type as batchNo on each row, but nothing here checks that the summary
             * and the rows agree.
             */
            private String batchNo;

            public int getItemNum() {
                return itemNum;
            }

            public void setItemNum(int itemNum) {
                this.itemNum = itemNum;
            }

            public int getProductNum() {
                return productNum;
            }

            public void setProductNum(int productNum) {
                this.productNum = productNum;
            }

            public String getBatchNo() {
                return batchNo;
            }

            public void setBatchNo(String batchNo) {
                this.batchNo = batchNo;
            }
        }

        /**
         * One row of the list, a flat record of product, supplier, price and quote fields. Every
         * field is a primitive or a String, so a row serializes without needing any other class to
         * be Serializable.
         */
        public static class BulkOrderAggregationListBean implements Serializable {

            private int id;
            /**
             * createDate, modifyDate, quoteDate and expireDate are all longs, and their unit is
             * set by whoever fills the bean, not by this class.
             */
            private long createDate;
            private long modifyDate;
            private int pickingCenterId;
            private String batchNo;
            private String saleCategoryType;
            private String saleCategoryName;
            private int productId;
            private String productSn;
            private String productName;
            private String unit;
            /**
             * partShopPrice, channelPrice, garagePrice and basePrice are binary doubles, so some
             * decimals are not exact. For example, 0.1 + 0.2 gives 0.30000000000000004, so round
             * before display or comparison.
             */
            private double partShopPrice;
            private double channelPrice;
            private double garagePrice;
            /**
             * The supplier fields and the currSupplier fields below are separate groups; nothing
             * links one to the other or keeps them in step.
             */
            private int supplierId;
            private String supplierName;
            private String supplierSn;
            private String supplierUserName;
            private int bulkQuantity;
            private double basePrice;
            /**
             * This quoter id is a String while supplierId and currSupplierId are ints, so the two
             * kinds of id cannot be compared without converting one of them.
             */
            private String basePriceQuoterId;
            private String basePriceQuoterName;
            private long quoteDate;
            private long expireDate;
            /**
             * quoteType and quoteStatus each come with a display field (quoteTypeName,
             * quoteStatusText). The bean stores both and does not map a code to its text.
             */
            private String quoteType;
            private String quoteTypeName;
            private int currSupplierId;
            private String currSupplierName;
            private String currSupplierSn;
            private String remarks;
            private String productImage;
            private String quoteStatus;
            private String quoteStatusText;
            /**
             * expired, outStock and quoted are stored flags. expired is not computed from
             * expireDate, so nothing here keeps the two consistent.
             */
            private boolean expired;
            private boolean outStock;
            private boolean quoted;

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

            public int getPickingCenterId() {
                return pickingCenterId;
            }

            public void setPickingCenterId(int pickingCenterId) {
                this.pickingCenterId = pickingCenterId;
            }

            public String getBatchNo() {
                return batchNo;
            }

            public void setBatchNo(String batchNo) {
                this.batchNo = batchNo;
            }

            public String getSaleCategoryType() {
                return saleCategoryType;
            }

            public void setSaleCategoryType(String saleCategoryType) {
                this.saleCategoryType = saleCategoryType;
            }

            public String getSaleCategoryName() {
                return saleCategoryName;
            }

            public void setSaleCategoryName(String saleCategoryName) {
                this.saleCategoryName = saleCategoryName;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public String getProductSn() {
                return productSn;
            }

            public void setProductSn(String productSn) {
                this.productSn = productSn;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public double getPartShopPrice() {
                return partShopPrice;
            }

            public void setPartShopPrice(double partShopPrice) {
                this.partShopPrice = partShopPrice;
            }

            public double getChannelPrice() {
                return channelPrice;
            }

            public void setChannelPrice(double channelPrice) {
                this.channelPrice = channelPrice;
            }

            public double getGaragePrice() {
                return garagePrice;
            }

            public void setGaragePrice(double garagePrice) {
                this.garagePrice = garagePrice;
            }

            public int getSupplierId() {
                return supplierId;
            }

            public void setSupplierId(int supplierId) {
                this.supplierId = supplierId;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }

            public String getSupplierSn() {
                return supplierSn;
            }

            public void setSupplierSn(String supplierSn) {
                this.supplierSn = supplierSn;
            }

            public String getSupplierUserName() {
                return supplierUserName;
            }

            public void setSupplierUserName(String supplierUserName) {
                this.supplierUserName = supplierUserName;
            }

            public int getBulkQuantity() {
                return bulkQuantity;
            }

            public void setBulkQuantity(int bulkQuantity) {
                this.bulkQuantity = bulkQuantity;
            }

            public double getBasePrice() {
                return basePrice;
            }

            public void setBasePrice(double basePrice) {
                this.basePrice = basePrice;
            }

            public String getBasePriceQuoterId() {
                return basePriceQuoterId;
            }

            public void setBasePriceQuoterId(String basePriceQuoterId) {
                this.basePriceQuoterId = basePriceQuoterId;
            }

            public String getBasePriceQuoterName() {
                return basePriceQuoterName;
            }

            public void setBasePriceQuoterName(String basePriceQuoterName) {
                this.basePriceQuoterName = basePriceQuoterName;
            }

            public long getQuoteDate() {
                return quoteDate;
            }

            public void setQuoteDate(long quoteDate) {
                this.quoteDate = quoteDate;
            }

            public long getExpireDate() {
                return expireDate;
            }

            public void setExpireDate(long expireDate) {
                this.expireDate = expireDate;
            }

            public String getQuoteType() {
                return quoteType;
            }

            public void setQuoteType(String quoteType) {
                this.quoteType = quoteType;
            }

            public String getQuoteTypeName() {
                return quoteTypeName;
            }

            public void setQuoteTypeName(String quoteTypeName) {
                this.quoteTypeName = quoteTypeName;
            }

            /**
             * The return type is Object, so the int field is autoboxed to an Integer and callers
             * must cast it. The matching setter still takes a plain int.
             */
            public Object getCurrSupplierId() {
                return currSupplierId;
            }

            public void setCurrSupplierId(int currSupplierId) {
                this.currSupplierId = currSupplierId;
            }

            public String getCurrSupplierName() {
                return currSupplierName;
            }

            public void setCurrSupplierName(String currSupplierName) {
                this.currSupplierName = currSupplierName;
            }

            public String getCurrSupplierSn() {
                return currSupplierSn;
            }

            public void setCurrSupplierSn(String currSupplierSn) {
                this.currSupplierSn = currSupplierSn;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getProductImage() {
                return productImage;
            }

            public void setProductImage(String productImage) {
                this.productImage = productImage;
            }

            public String getQuoteStatus() {
                return quoteStatus;
            }

            public void setQuoteStatus(String quoteStatus) {
                this.quoteStatus = quoteStatus;
            }

            public String getQuoteStatusText() {
                return quoteStatusText;
            }

            public void setQuoteStatusText(String quoteStatusText) {
                this.quoteStatusText = quoteStatusText;
            }

            public boolean isExpired() {
                return expired;
            }

            public void setExpired(boolean expired) {
                this.expired = expired;
            }

            public boolean isOutStock() {
                return outStock;
            }

            public void setOutStock(boolean outStock) {
                this.outStock = outStock;
            }

            public boolean isQuoted() {
                return quoted;
            }

            public void setQuoted(boolean quoted) {
                this.quoted = quoted;
            }
        }
    }
}
