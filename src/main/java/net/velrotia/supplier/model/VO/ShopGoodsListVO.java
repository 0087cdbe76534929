/*
 * Carries one page of shop goods. hasNext tells the caller whether another page can be asked for,
 * and productList holds the rows of this page. Both beans have getters only, so their values come
 * solely from parsing the server answer.
 */
package net.velrotia.supplier.model.VO;

import java.util.List;

/**
 * One page of the supplier's shop goods for one sale state.
 */
public class ShopGoodsListVO extends AbstractVO<ShopGoodsListVO.DataBean> {

    public static class DataBean {
        /**
         * False when the answer omits it, because an unset boolean field keeps its default.
         */
        private boolean hasNext;
        private List<ProductListBean> productList;

        public boolean isHasNext() {
            return hasNext;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public static class ProductListBean {
            private String supplierItemId;
            private String image;
            private String productName;
            private String supplierProductSn;
            /**
             * Kept as a double, so sums of prices carry binary rounding error.
             */
            private double price;
            /**
             * Stock the supplier can still supply; it is 0 when the key is absent.
             */
            private int leftSupplyNum;
            private String originalLocation;

            public String getSupplierItemId() {
                return supplierItemId;
            }

            public String getImage() {
                return image;
            }

            public String getProductName() {
                return productName;
            }

            public String getSupplierProductSn() {
                return supplierProductSn;
            }

            public double getPrice() {
                return price;
            }

            public int getLeftSupplyNum() {
                return leftSupplyNum;
            }

            public String getOriginalLocation() {
                return originalLocation;
            }
        }
    }
}
