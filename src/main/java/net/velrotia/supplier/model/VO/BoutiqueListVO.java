/*
 * Holds one page of a list response: status, message and success flag, and a DataBean with a
 * hasNext paging flag and a clientList of ClientListBean rows. Each row is Serializable, so a
 * single row can be passed on through Java serialization by itself; the outer VO and DataBean are
 * not Serializable. All members are plain fields with getters and setters, and nothing is
 * computed.
 */
package net.velrotia.supplier.model.VO;

import java.io.Serializable;
import java.util.List;

public class BoutiqueListVO {

    /**
     * status : 1
     * msg : 查询精品联盟列表成功
     * success : true
     */

    private DataBean data;

    /**
     * Both an int status and a boolean success are kept; the sample shows status 1 with success
     * true, and the class does not tie the two together.
     */
    private int status;
    private String msg;
    private boolean success;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {
        /**
         * hasNext : false
         */

        private boolean hasNext;
        /**
         * isFavorite : 0
         * clientId : 22
         * interestFreeDays : 45
         * orderAmount : 1.3900000368E10
         * masterUserId : 42
         * interest : 1
         * orderNum : 4
         * garageSn : GS_3
         * cityName : 成都市中心
         * garageId : 3
         * garageName : 车行3
         */

        private List<ClientListBean> clientList;

        /**
         * Reads false when never set, the same as an explicit false.
         */
        public boolean isHasNext() {
            return hasNext;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        /**
         * Returns the stored list itself, or null if none was set, so callers that iterate it must
         * handle null.
         */
        public List<ClientListBean> getClientList() {
            return clientList;
        }

        public void setClientList(List<ClientListBean> clientList) {
            this.clientList = clientList;
        }

        /**
         * Every field is a primitive or a String, and all of these are serializable types. No
         * serialVersionUID is declared, so the runtime derives one from the class shape. Adding or
         * removing fields therefore changes it, and rows serialized under the old shape fail to
         * read back.
         */
        public static class ClientListBean implements Serializable{
            /**
             * An int (the sample shows 0), not a boolean; what any nonzero value means is left to
             * callers.
             */
            private int isFavorite;
            private int clientId;
            private int interestFreeDays;
            /**
             * businessManager, businessManagerPhone and areaFullName do not appear in the sample
             * above and stay null unless set.
             */
            private String businessManager;
            /**
             * A double, so amounts such as the sample's 1.3900000368E10 carry binary rounding.
             */
            private double orderAmount;
            private int masterUserId;
            private int interest;
            private int orderNum;
            private String businessManagerPhone;
            private String areaFullName;
            private String garageSn;
            private String cityName;
            private int garageId;
            private String garageName;

            public int getInterestFreeDays() {
                return interestFreeDays;
            }

            public void setInterestFreeDays(int interestFreeDays) {
                this.interestFreeDays = interestFreeDays;
            }

            public String getGarageName() {
                return garageName;
            }

            public void setGarageName(String garageName) {
                this.garageName = garageName;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public int getOrderNum() {
                return orderNum;
            }

            public void setOrderNum(int orderNum) {
                this.orderNum = orderNum;
            }

            public String getAreaFullName() {
                return areaFullName;
            }

            public void setAreaFullName(String areaFullName) {
                this.areaFullName = areaFullName;
            }

            public int getGarageId() {
                return garageId;
            }

            public void setGarageId(int garageId) {
                this.garageId = garageId;
            }

            public int getClientId() {
                return clientId;
            }

            public void setClientId(int clientId) {
                this.clientId = clientId;
            }

            public String getBusinessManager() {
                return businessManager;
            }

            public void setBusinessManager(String businessManager) {
                this.businessManager = businessManager;
            }

            public String getBusinessManagerPhone() {
                return businessManagerPhone;
            }

            public void setBusinessManagerPhone(String businessManagerPhone) {
                this.businessManagerPhone = businessManagerPhone;
            }

            public double getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(double orderAmount) {
                this.orderAmount = orderAmount;
            }

            public int getInterest() {
                return interest;
            }

            public void setInterest(int interest) {
                this.interest = interest;
            }

            public int getIsFavorite() {
                return isFavorite;
            }

            public void setIsFavorite(int isFavorite) {
                this.isFavorite = isFavorite;
            }

            public int getMasterUserId() {
                return masterUserId;
            }

            public void setMasterUserId(int masterUserId) {
                this.masterUserId = masterUserId;
            }

            public String getGarageSn() {
                return garageSn;
            }

            public void setGarageSn(String garageSn) {
                this.garageSn = garageSn;
            }
        }
    }
}
