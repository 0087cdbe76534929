package net.velrotia.supplier.model.VO;

import java.util.List;

import net.velrotia.wenda.vo.BaseVO;

/**
 * One page of reject (refused delivery) orders under data.list.
 */
public class OrderRejectListVO extends BaseVO {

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
            private ExtendBean extend;
            private OrderBean order;
            private String orderSn;
            private long createDate;
            private int rejectQuantity;
            private double rejectAmount;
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
