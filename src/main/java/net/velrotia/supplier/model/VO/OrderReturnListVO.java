/*
 * DataBean inherits paging from ListPage with ListBean as the row type. Unlike the reject rows,
 * these rows are flat: member, sn, time, payment, quantity, amount, status and vehicle all sit on
 * the row itself.
 */
package net.velrotia.supplier.model.VO;

import com.google.gson.annotations.SerializedName;

/**
 * One page of return orders under data.list.
 */
public class OrderReturnListVO extends AbstractVO<OrderReturnListVO.DataBean> {

    public static class DataBean extends ListPage<DataBean.ListBean> {

        public static class ListBean {
            private long id;
            private String memberName;
            private String memberUser;
            private String sn;
            /**
             * Without an annotation, Gson matches this field by its own name, so the key read is
             * create, not createDate as in the other lists.
             */
            private long create;
            private String paymentMethod;
            private int returnQuantity;
            private double returnAmount;
            /**
             * Gson fills statusX from the JSON key "status" through this annotation; renaming the
             * field leaves reading intact, while changing the string breaks it.
             */
            @SerializedName("status")
            private String statusX;
            private String vehicleName;

            public long getId() {
                return id;
            }

            public String getMemberName() {
                return memberName;
            }

            public String getMemberUser() {
                return memberUser;
            }

            public String getSn() {
                return sn;
            }

            public long getCreate() {
                return create;
            }

            public String getPaymentMethod() {
                return paymentMethod;
            }

            public int getReturnQuantity() {
                return returnQuantity;
            }

            public double getReturnAmount() {
                return returnAmount;
            }

            public String getStatusX() {
                return statusX;
            }

            public String getVehicleName() {
                return vehicleName;
            }
        }
    }
}
