/*
 * Models the detail answer for one shop sale order. It holds header fields for status, payment,
 * logistics level and the buyer's garage, flags that steer what a screen may do, money and count
 * totals, and the item rows. All values arrive through parsing, and the beans offer getters only,
 * so a screen cannot change them locally.
 */
package net.velrotia.supplier.model.VO;

import java.util.List;

/**
 * One shop sale order: its state, buyer, totals and items, and whether its prices may be changed.
 */
public class ShopSaleOrderDetailVO extends AbstractVO<ShopSaleOrderDetailVO.DataBean> {

    public static class DataBean {
        private String orderSn;
        private String orderStatus;
        private String paymentMethodName;
        private String logisticsLevelName;
        private String garageName;
        private String consignee;
        private String mobileNo;
        private String hornImBizUsername;
        /**
         * Each of these flags is false when the answer lacks it, because an unset boolean field
         * stays false.
         */
        private boolean isValetOrder;
        private boolean isCollectMoney;
        private boolean isBarginable;
        private int garageId;
        /**
         * Order time as a long; it is 0 when the answer lacks it.
         */
        private long orderDate;
        /**
         * Taken as sent by the server; it is not summed from orderItemList here.
         */
        private double totalAmount;
        /**
         * Both counts come ready from the server, and nothing here checks them against
         * orderItemList.
         */
        private int orderItemNum;
        private int totalQuantity;
        /**
         * Null when the answer has no item list, so callers must check before iterating.
         */
        private List<OrderItemListBean> orderItemList;

        public String getOrderSn() {
            return orderSn;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getPaymentMethodName() {
            return paymentMethodName;
        }

        public String getLogisticsLevelName() {
            return logisticsLevelName;
        }

        public String getGarageName() {
            return garageName;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getHornImBizUsername() {
            return hornImBizUsername;
        }

        public boolean isValetOrder() {
            return isValetOrder;
        }

        public boolean isCollectMoney() {
            return isCollectMoney;
        }

        public boolean isBarginable() {
            return isBarginable;
        }

        public int getGarageId() {
            return garageId;
        }

        public long getOrderDate() {
            return orderDate;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public int getOrderItemNum() {
            return orderItemNum;
        }

        public int getTotalQuantity() {
            return totalQuantity;
        }

        public List<OrderItemListBean> getOrderItemList() {
            return orderItemList;
        }

        public static class OrderItemListBean {
            private long orderItemId;
            private String orderItemName;
            private String prdSn;
            /**
             * Price and quantity are kept as sent; no line amount is computed in this class.
             */
            private double price;
            private int quantity;

            public long getOrderItemId() {
                return orderItemId;
            }

            public String getOrderItemName() {
                return orderItemName;
            }

            public String getPrdSn() {
                return prdSn;
            }

            public double getPrice() {
                return price;
            }

            public int getQuantity() {
                return quantity;
            }
        }
    }
}
