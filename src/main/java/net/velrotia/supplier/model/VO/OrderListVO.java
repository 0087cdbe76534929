/*
 * DataBean adds nothing of its own: it inherits hasNext and list from ListPage with ListBean as
 * the row type, so a caller reads data.getList() for the rows and isHasNext() to decide whether to
 * ask for another page. Each ListBean is one order item and has no setters.
 */
package net.velrotia.supplier.model.VO;

/**
 * One page of order items (the mall-order list) under data.list.
 */
public class OrderListVO extends AbstractVO<OrderListVO.DataBean> {

    public static class DataBean extends ListPage<DataBean.ListBean> {

        public static class ListBean {
            private long id;
            private String sn;
            private String orderItemName;
            private String orderItemStatusName;
            /**
             * Held as a long number, not text, so turning it into a shown date is up to the
             * reader.
             */
            private long orderItemDate;
            private double price;
            private int quantity;
            /**
             * Read as sent, not derived here: nothing checks it against price times quantity, such
             * as 2.5 × 4 = 10.
             */
            private double totalAmount;
            private String memberName;

            public long getId() {
                return id;
            }

            public String getSn() {
                return sn;
            }

            public String getOrderItemName() {
                return orderItemName;
            }

            public String getOrderItemStatusName() {
                return orderItemStatusName;
            }

            public long getOrderItemDate() {
                return orderItemDate;
            }

            public double getPrice() {
                return price;
            }

            public int getQuantity() {
                return quantity;
            }

            public double getTotalAmount() {
                return totalAmount;
            }

            public String getMemberName() {
                return memberName;
            }
        }
    }
}
