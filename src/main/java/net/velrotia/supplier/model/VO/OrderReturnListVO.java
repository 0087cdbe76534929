package net.velrotia.supplier.model.VO;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.velrotia.wenda.vo.BaseVO;

/**
 * One page of return orders under data.list.
 */
public class OrderReturnListVO extends BaseVO {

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
            private String memberName;
            private String memberUser;
            private String sn;
            private long create;
            private String paymentMethod;
            private int returnQuantity;
            private double returnAmount;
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
