/*
 * Holds one page of sale orders for the shop's order list. hasNext reports whether a later page
 * exists, and orderList carries summary rows that each identify an order by both id and sn. No
 * setters exist, so the values come only from the parsed answer.
 */
package net.velrotia.supplier.model.VO;

import java.util.List;

/**
 * A page of the shop's sale orders of one status.
 */
public class ShopSaleOrderListVO extends AbstractVO<ShopSaleOrderListVO.DataBean> {

    public static class DataBean {
        private boolean hasNext;
        private List<OrderListBean> orderList;

        public boolean isHasNext() {
            return hasNext;
        }

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public static class OrderListBean {
            /**
             * Each row gives its order both a numeric id and a string sn; keep both when passing a
             * row on.
             */
            private long id;
            private String sn;
            /**
             * Creation time as a long; it is 0 when absent.
             */
            private long createDate;
            private String memberName;
            private String consignee;
            private String receiverPhone;
            private int productNum;
            /**
             * Taken as sent; productNum is not multiplied into it here.
             */
            private double totalPrice;
            private String orderStatus;

            public long getId() {
                return id;
            }

            public String getSn() {
                return sn;
            }

            public long getCreateDate() {
                return createDate;
            }

            public String getMemberName() {
                return memberName;
            }

            public String getConsignee() {
                return consignee;
            }

            public String getReceiverPhone() {
                return receiverPhone;
            }

            public int getProductNum() {
                return productNum;
            }

            public double getTotalPrice() {
                return totalPrice;
            }

            public String getOrderStatus() {
                return orderStatus;
            }
        }
    }
}
