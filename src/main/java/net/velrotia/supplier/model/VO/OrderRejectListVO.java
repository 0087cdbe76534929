/*
 * DataBean takes paging from ListPage with ListBean rows. Each row spreads its data over three
 * levels: its own fields, an extend object holding the member's name, and an order object holding
 * the member user and payment method. Reading a name therefore takes two calls, such as
 * getExtend().getMemberName(), and the nested object has to be checked for null first.
 */
package net.velrotia.supplier.model.VO;

/**
 * One page of reject (refused delivery) orders under data.list.
 */
public class OrderRejectListVO extends AbstractVO<OrderRejectListVO.DataBean> {

    public static class DataBean extends ListPage<DataBean.ListBean> {

        public static class ListBean {
            private long id;
            /**
             * Null until filled, and getExtend() hands it back as is, so a missing object surfaces
             * as null here.
             */
            private ExtendBean extend;
            private OrderBean order;
            private String orderSn;
            /**
             * A long count rather than a formatted date.
             */
            private long createDate;
            private int rejectQuantity;
            /**
             * A double, so adding amounts can pick up binary rounding, as 0.1 + 0.2 gives
             * 0.30000000000000004.
             */
            private double rejectAmount;
            /**
             * Kept as raw text; nothing in this class turns it into a display name.
             */
            private String resolveStatus;

            public long getId() {
                return id;
            }

            public ExtendBean getExtend() {
                return extend;
            }

            public OrderBean getOrder() {
                return order;
            }

            public String getOrderSn() {
                return orderSn;
            }

            public long getCreateDate() {
                return createDate;
            }

            public int getRejectQuantity() {
                return rejectQuantity;
            }

            public double getRejectAmount() {
                return rejectAmount;
            }

            public String getResolveStatus() {
                return resolveStatus;
            }

            public static class ExtendBean {
                private String memberName;

                public String getMemberName() {
                    return memberName;
                }
            }

            public static class OrderBean {
                private String memberUserName;
                private String paymentMethodName;

                public String getMemberUserName() {
                    return memberUserName;
                }

                public String getPaymentMethodName() {
                    return paymentMethodName;
                }
            }
        }
    }
}
