/*
 * Wraps one item's re-offer details in a status, msg, success and data envelope. DataEntity is a
 * mutable bean that holds price tiers (priceForXX, priceForMarket, priceForChannel,
 * lastOnshelvePrice), minimum quantities for each channel, supply and reserve settings, bid step
 * data and a last quote date. Nothing is computed or validated; each getter returns the last value
 * set, or the Java default.
 */
package net.velrotia.supplier.model.VO;

public class ReOfferVO {

    private int status;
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
     * Does not implement Serializable. One of its fields, isReserve, is backed by two accessor
     * pairs.
     */
    public static class DataEntity {

        /**
         * Read and written by both isIsReserve/setIsReserve and isReserve/setReserve, so a value
         * set through either pair is seen by the other. JavaBeans introspection reports two
         * properties, isReserve and reserve, for this one field.
         */
        private boolean isReserve;
        /**
         * priceForXX, priceForMarket, priceForChannel and lastOnshelvePrice are binary doubles, so
         * round them before display and do not compare them for exact equality.
         */
        private double priceForXX;
        private double priceForMarket;
        private int supplyNum;
        /**
         * Stored as a long, unlike the String time fields in ReBiddingVO; its unit is whatever the
         * code that fills the bean used.
         */
        private long lastQuoteDate;
        private int xiuxiuCoin;
        private double lastOnshelvePrice;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        private String productName;

        public int getAccountPeriod() {
            return accountPeriod;
        }

        public void setAccountPeriod(int accountPeriod) {
            this.accountPeriod = accountPeriod;
        }

        private int accountPeriod;

        public int getGoodWill() {
            return goodWill;
        }

        public void setGoodWill(int goodWill) {
            this.goodWill = goodWill;
        }

        private int goodWill;

        public int getReservePeriod() {
            return reservePeriod;
        }

        public void setReservePeriod(int reservePeriod) {
            this.reservePeriod = reservePeriod;
        }

        private int reservePeriod;

        public double getBidStep() {
            return bidStep;
        }

        public void setBidStep(double bidStep) {
            this.bidStep = bidStep;
        }

        private double bidStep;
        /**
         * minGarageQuantity, minChannelQuantity and minFittedQuantity are separate ints with no
         * ordering and no positivity check; 0 is the unset default.
         */
        private int minGarageQuantity;
        private String productSn;

        public boolean isIsReserve() {
            return isReserve;
        }

        public void setIsReserve(boolean isReserve) {
            this.isReserve = isReserve;
        }

        public int getMinChannelQuantity() {
            return minChannelQuantity;
        }

        public void setMinChannelQuantity(int minChannelQuantity) {
            this.minChannelQuantity = minChannelQuantity;
        }

        private int minChannelQuantity;


        public String getProductSn() {
            return productSn;
        }

        public void setProductSn(String productSn) {
            this.productSn = productSn;
        }

        public int getMinGarageQuantity() {
            return minGarageQuantity;
        }

        public void setMinGarageQuantity(int minGarageQuantity) {
            this.minGarageQuantity = minGarageQuantity;
        }

        public double getLastOnshelvePrice() {
            return lastOnshelvePrice;
        }

        public void setLastOnshelvePrice(double lastOnshelvePrice) {
            this.lastOnshelvePrice = lastOnshelvePrice;
        }

        public int getXiuxiuCoin() {
            return xiuxiuCoin;
        }

        public void setXiuxiuCoin(int xiuxiuCoin) {
            this.xiuxiuCoin = xiuxiuCoin;
        }

        /**
         * Second getter for the same field read by isIsReserve.
         */
        public boolean isReserve() {
            return isReserve;
        }

        /**
         * Assigns without this. because the parameter name reserve differs from the field name
         * isReserve.
         */
        public void setReserve(boolean reserve) {
            isReserve = reserve;
        }

        public double getPriceForMarket() {
            return priceForMarket;
        }

        public void setPriceForMarket(double priceForMarket) {
            this.priceForMarket = priceForMarket;
        }

        public int getMinFittedQuantity() {
            return minFittedQuantity;
        }

        public void setMinFittedQuantity(int minFittedQuantity) {
            this.minFittedQuantity = minFittedQuantity;
        }

        private int minFittedQuantity;


        public double getPriceForXX() {
            return priceForXX;
        }

        public void setPriceForXX(double priceForXX) {
            this.priceForXX = priceForXX;
        }

        public double getPriceForChannel() {
            return priceForChannel;
        }

        public void setPriceForChannel(double priceForChannel) {
            this.priceForChannel = priceForChannel;
        }

        private double priceForChannel;

        public String getBidStepInfo() {
            return bidStepInfo;
        }

        public void setBidStepInfo(String bidStepInfo) {
            this.bidStepInfo = bidStepInfo;
        }

        private String bidStepInfo;

        public int getSupplyNum() {
            return supplyNum;
        }

        public void setSupplyNum(int supplyNum) {
            this.supplyNum = supplyNum;
        }

        public long getLastQuoteDate() {
            return lastQuoteDate;
        }

        public void setLastQuoteDate(long lastQuoteDate) {
            this.lastQuoteDate = lastQuoteDate;
        }
    }
}
