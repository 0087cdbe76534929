/*
 * Data holds promotionInfo and productList. Only PromotionInfoBean is Serializable and has
 * setters, for name, title and the quantity bounds, so it can be handed on and edited in place
 * while id, dates and introduction stay as read. ProductListBean has neither, so it is read-only
 * and cannot go through Java serialization.
 */
package net.velrotia.supplier.model.VO;

import java.io.Serializable;
import java.util.List;

/**
 * One promotion: its editable info and the products it covers.
 */
public class PromotionDetailVO extends AbstractVO<PromotionDetailVO.DataBean> {

    public static class DataBean {
        private PromotionInfoBean promotionInfo;
        private List<ProductListBean> productList;

        public PromotionInfoBean getPromotionInfo() {
            return promotionInfo;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public static class PromotionInfoBean implements Serializable {
            private int id;
            private String name;
            private String title;
            /**
             * The bounds are set independently; nothing here keeps minQuantity at most
             * maxQuantity, so a minimum of 10 with a maximum of 5 is accepted.
             */
            private int minQuantity;
            private int maxQuantity;
            /**
             * Long times with no setter, so an edit cannot move the dates through this class.
             */
            private long startDate;
            private long endDate;
            private String introduction;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            /**
             * Overwrites in place; a copy already made by serialization does not see the change.
             */
            public void setName(String name) {
                this.name = name;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getMinQuantity() {
                return minQuantity;
            }

            public void setMinQuantity(int minQuantity) {
                this.minQuantity = minQuantity;
            }

            public int getMaxQuantity() {
                return maxQuantity;
            }

            public void setMaxQuantity(int maxQuantity) {
                this.maxQuantity = maxQuantity;
            }

            public long getStartDate() {
                return startDate;
            }

            public long getEndDate() {
                return endDate;
            }

            public String getIntroduction() {
                return introduction;
            }
        }

        /**
         * Not Serializable, unlike PromotionInfoBean.
         */
        public static class ProductListBean {
            private String name;
            private String sn;
            private String categoryName;

            public String getName() {
                return name;
            }

            public String getSn() {
                return sn;
            }

            public String getCategoryName() {
                return categoryName;
            }
        }
    }
}
