package net.velrotia.supplier.model.VO;

import java.util.List;

import net.velrotia.wenda.vo.BaseVO;

/**
 * One page of order items (the mall-order list) under data.list.
 */
public class OrderListVO extends BaseVO {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private long id;
            private String sn;
            private String orderItemName;
            private String orderItemStatusName;
            private long orderItemDate;
            private double price;
            private int quantity;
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
