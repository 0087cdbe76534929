/*
 * Data is one flat object. Prices and minimum quantities come as three parallel pairs, one per
 * customer kind: partShopPrice with minQuantityPartShop, channelPrice with minQuantityChannelShop
 * and garagePrice with minQuantityGarage. isCanQuote and quotePrice describe this supplier's own
 * quote, and imageList wraps each picture in an object holding only its source.
 */
package net.velrotia.supplier.model.VO;

import java.util.List;

/**
 * One bulk-purchase aggregation: the product, its prices and minimum quantities per customer
 * kind, and this supplier's quote state.
 */
public class PicaiDetailVO extends AbstractVO<PicaiDetailVO.DataBean> {

    public static class DataBean {
        private String productName;
        private String productSn;
        private String status;
        private String statusName;
        /**
         * Doubles start at 0.0, so a missing price reads as zero.
         */
        private double partShopPrice;
        private double channelPrice;
        private double garagePrice;
        /**
         * Ints start at 0, so a missing minimum reads as no minimum.
         */
        private int minQuantityPartShop;
        private int minQuantityChannelShop;
        private int minQuantityGarage;
        private int bulkQuantity;
        private int dealProductNum;
        /**
         * The getter is isIsCanQuote because the field itself starts with is; a parser matching by
         * field name reads the key isCanQuote.
         */
        private boolean isCanQuote;
        /**
         * 0.0 until filled, so on its own it cannot tell a zero quote from none at all.
         */
        private double quotePrice;
        private String remarks;
        private List<ImageListBean> imageList;

        public String getProductName() {
            return productName;
        }

        public String getProductSn() {
            return productSn;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public double getPartShopPrice() {
            return partShopPrice;
        }

        public double getChannelPrice() {
            return channelPrice;
        }

        public double getGaragePrice() {
            return garagePrice;
        }

        public int getMinQuantityPartShop() {
            return minQuantityPartShop;
        }

        public int getMinQuantityChannelShop() {
            return minQuantityChannelShop;
        }

        public int getMinQuantityGarage() {
            return minQuantityGarage;
        }

        public int getBulkQuantity() {
            return bulkQuantity;
        }

        public int getDealProductNum() {
            return dealProductNum;
        }

        public boolean isIsCanQuote() {
            return isCanQuote;
        }

        public double getQuotePrice() {
            return quotePrice;
        }

        public String getRemarks() {
            return remarks;
        }

        public List<ImageListBean> getImageList() {
            return imageList;
        }

        /**
         * One picture; source is its only field, so one url per picture is kept.
         */
        public static class ImageListBean {
            private String source;

            public String getSource() {
                return source;
            }
        }
    }
}
