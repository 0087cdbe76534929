/*
 * Wraps one item's bidding details in the same status, msg, success and data envelope as the other
 * VO classes in this package. DataEntity is a flat mutable bean. Its window and time values
 * (currentStart, currentEnd, nextStart, nextEnd, currentTime, currentForbid, currentOnshelvesDate)
 * are Strings, money amounts are doubles, and counters such as commission, goodwill, stock and
 * xiuxiuCoin are ints. No method computes or checks anything; each getter returns the last value
 * set, or the Java default of 0, false or null.
 */
package net.velrotia.supplier.model.VO;

public class ReBiddingVO {

    private int status;
    /**
     * Null until setData is called; check it before reading any bid field.
     */
    private DataEntity data;
    private String msg;
    private boolean success;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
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
     * Does not implement Serializable, unlike the PicaiListVO payload types, so it cannot be
     * passed through Java object serialization as written.
     */
    public static class DataEntity {

        /**
         * Booleans with an is prefix get accessors such as isIsSupplierCanBid and
         * setIsSupplierCanBid. JavaBeans introspection therefore names the property
         * isSupplierCanBid, not supplierCanBid, and renaming either the field or its accessors
         * changes that property name.
         */
        private boolean isSupplierCanBid;
        private String bid;
        private String currentStart;
        private String currentEnd;
        /**
         * marketPrice, taxPrice, price, assuranceAmount, myAssuranceAmount and bidStep are binary
         * doubles. For example, adding 0.1 ten times starting from 0 gives 0.9999999999999999, not
         * 1.0, so step arithmetic needs rounding.
         */
        private double marketPrice;
        private double taxPrice;
        private int accountPeriod;
        private String nextEnd;
        private double price;
        private int supplyNum;
        private boolean isEdit;
        private boolean isReserve;
        /**
         * Typed Object, so it can hold any kind of value, and callers must check its runtime type
         * before use. It is separate from the outer String msg, and nothing copies one into the
         * other.
         */
        private Object msg;


        private String productSn;
        private String currentTime;

        public String getCurrentForbid() {
            return currentForbid;
        }

        public void setCurrentForbid(String currentForbid) {
            this.currentForbid = currentForbid;
        }

        private String currentForbid;
        private String modifyDateText;

        public String getCurrentOnshelvesDate() {
            return currentOnshelvesDate;
        }

        public void setCurrentOnshelvesDate(String currentOnshelvesDate) {
            this.currentOnshelvesDate = currentOnshelvesDate;
        }

        private String currentOnshelvesDate;

        public int getReservePeriod() {
            return reservePeriod;
        }

        public void setReservePeriod(int reservePeriod) {
            this.reservePeriod = reservePeriod;
        }

        /**
         * Plain int with no unit or range enforced; 0 is both the default and a value that can be
         * stored.
         */
        private int reservePeriod;
        private String productName;



        public int getCommission() {
            return commission;
        }

        public void setCommission(int commission) {
            this.commission = commission;
        }

        /**
         * commission is an int and commissionText is a separate String; nothing derives the text
         * from the number.
         */
        private int commission;

        public String getBid() {
            return bid;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public double getAssuranceAmount() {
            return assuranceAmount;
        }

        public void setAssuranceAmount(double assuranceAmount) {
            this.assuranceAmount = assuranceAmount;
        }

        private double assuranceAmount;


        public String getCurrentEnd() {
            return currentEnd;
        }

        public void setCurrentEnd(String currentEnd) {
            this.currentEnd = currentEnd;
        }




        public int getSupplyNum() {
            return supplyNum;
        }

        public void setSupplyNum(int supplyNum) {
            this.supplyNum = supplyNum;
        }

        public String getCurrentStart() {
            return currentStart;
        }

        public void setCurrentStart(String currentStart) {
            this.currentStart = currentStart;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public int getAccountPeriod() {
            return accountPeriod;
        }

        public void setAccountPeriod(int accountPeriod) {
            this.accountPeriod = accountPeriod;
        }

        public String getProductSn() {
            return productSn;
        }

        public void setProductSn(String productSn) {
            this.productSn = productSn;
        }

        public String getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }





        public String getModifyDateText() {
            return modifyDateText;
        }

        public void setModifyDateText(String modifyDateText) {
            this.modifyDateText = modifyDateText;
        }

        /**
         * Int counter with no bounds, so negative values are stored as given.
         */
        private int xiuxiuCoin;

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        private int goodwill;
        private double myAssuranceAmount;
        /**
         * bidStep and bidStepInfo are stored independently; the text is not built from the number.
         */
        private double bidStep;
        private int stock;


        public int getGoodwill() {
            return goodwill;
        }

        public void setGoodwill(int goodwill) {
            this.goodwill = goodwill;
        }

        public double getMyAssuranceAmount() {
            return myAssuranceAmount;
        }

        public void setMyAssuranceAmount(double myAssuranceAmount) {
            this.myAssuranceAmount = myAssuranceAmount;
        }

        public double getBidStep() {
            return bidStep;
        }

        public void setBidStep(double bidStep) {
            this.bidStep = bidStep;
        }

        private String bidName;
        private String commissionText;
        private String nextStart;

        public String getBidStepInfo() {
            return bidStepInfo;
        }

        public void setBidStepInfo(String bidStepInfo) {
            this.bidStepInfo = bidStepInfo;
        }

        private String bidStepInfo;

        public String getNextStart() {
            return nextStart;
        }

        public void setNextStart(String nextStart) {
            this.nextStart = nextStart;
        }

        public boolean isIsOk() {
            return isOk;
        }

        public void setIsOk(boolean isOk) {
            this.isOk = isOk;
        }

        /**
         * Like the other is-prefixed booleans, its accessor pair isIsOk and setIsOk gives a bean
         * property named isOk.
         */
        private boolean isOk;
        public boolean isIsEdit() {
            return isEdit;
        }

        public void setIsEdit(boolean isEdit) {
            this.isEdit = isEdit;
        }




        public double getTaxPrice() {
            return taxPrice;
        }

        public void setTaxPrice(double taxPrice) {
            this.taxPrice = taxPrice;
        }



        public String getBidName() {
            return bidName;
        }

        public void setBidName(String bidName) {
            this.bidName = bidName;
        }

        public String getCommissionText() {
            return commissionText;
        }

        public void setCommissionText(String commissionText) {
            this.commissionText = commissionText;
        }

        public Object getMsg() {
            return msg;
        }

        public void setMsg(Object msg) {
            this.msg = msg;
        }

        public boolean isIsSupplierCanBid() {
            return isSupplierCanBid;
        }

        public void setIsSupplierCanBid(boolean isSupplierCanBid) {
            this.isSupplierCanBid = isSupplierCanBid;
        }

        public String getNextEnd() {
            return nextEnd;
        }

        public void setNextEnd(String nextEnd) {
            this.nextEnd = nextEnd;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }




        public boolean isIsReserve() {
            return isReserve;
        }

        public void setIsReserve(boolean isReserve) {
            this.isReserve = isReserve;
        }

        public int getXiuxiuCoin() {
            return xiuxiuCoin;
        }

        public void setXiuxiuCoin(int xiuxiuCoin) {
            this.xiuxiuCoin = xiuxiuCoin;
        }

        public double getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(double marketPrice) {
            this.marketPrice = marketPrice;
        }


        /**
         * A String here, while ReOfferVO.DataEntity stores lastOnshelvePrice as a double, so
         * moving the value between the two needs parsing or formatting.
         */
        private String lastOnshelvePrice;

        public String getLastOnshelvePrice() {
            return lastOnshelvePrice;
        }

        public void setLastOnshelvePrice(String lastOnshelvePrice) {
            this.lastOnshelvePrice = lastOnshelvePrice;
        }






    }
}
