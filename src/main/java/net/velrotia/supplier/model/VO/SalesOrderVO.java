/*
 * The payload is a bare list of read-only DataBeans, one per order item, with no hasNext, since it
 * does not go through ListPage.
 */
package net.velrotia.supplier.model.VO;

import java.util.List;

/**
 * A page of the order items a customer bought from the supplier.
 */
public class SalesOrderVO extends AbstractVO<List<SalesOrderVO.DataBean>> {

    public static class DataBean {
        private long id;
        private String sn;
        private String status;
        private String productName;
        private int quantity;
        private double price;
        /**
         * Kept as sent; nothing here derives it from price times quantity.
         */
        private double subTotal;
        /**
         * A long number, not text, so it is formatted before showing.
         */
        private long createDate;

        public long getId() {
            return id;
        }

        public String getSn() {
            return sn;
        }

        public String getStatus() {
            return status;
        }

        public String getProductName() {
            return productName;
        }

        public int getQuantity() {
            return quantity;
        }

        public double getPrice() {
            return price;
        }

        public double getSubTotal() {
            return subTotal;
        }

        public long getCreateDate() {
            return createDate;
        }
    }
}
