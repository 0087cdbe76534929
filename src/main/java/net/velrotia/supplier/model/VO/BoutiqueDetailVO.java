/*
 * Holds one detail response: a success flag and message, plus a DataBean of garage fields and a
 * list of UserListBean contacts. Values are only stored and returned, with no validation or
 * computation. A field that is never set keeps Java's default of 0, 0.0, false or null.
 */
package net.velrotia.supplier.model.VO;

import java.util.List;

public class BoutiqueDetailVO {

    /**
     * msg : 查询成功
     * success : true
     */

    private DataBean data;
    private String msg;
    /**
     * Primitive, so it reads false both when false was set and when nothing set it.
     */
    private boolean success;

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

    /**
     * Static nested class, so it can be created without an outer BoutiqueDetailVO instance; the
     * outer object links to it only through data.
     */
    public static class DataBean {
        /**
         * garageId : 4810
         * interestInfo : 测试4PC5
         * commentNum : 2
         * garageSn : GS_4810
         * orderAmount : 1.0496446002527139E10
         * orderNum : 9
         * isFavoriteMe : false
         */

        private int garageId;
        private String interestInfo;
        /**
         * Counts are int, so an unset count reads 0, the same as a genuine zero.
         */
        private int commentNum;
        private String garageSn;
        /**
         * Stored as a double, so a large amount like the sample's 1.0496446002527139E10 keeps only
         * double precision, and sums made from it carry binary rounding.
         */
        private double orderAmount;
        private String areaName;
        private String garageName;
        private String businessManagerName;
        private int orderNum;
        private String businessManagerPhone;
        /**
         * Boolean, unlike the int isFavorite flag in BoutiqueListVO's ClientListBean; its getter
         * is isIsFavoriteMe.
         */
        private boolean isFavoriteMe;
        /**
         * Null until set; the getter and setter hand over the same list reference, so a change
         * made through one is seen by every holder of the bean.
         */
        private List<UserListBean> userList;

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public String getBusinessManagerPhone() {
            return businessManagerPhone;
        }

        public void setBusinessManagerPhone(String businessManagerPhone) {
            this.businessManagerPhone = businessManagerPhone;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getGarageName() {
            return garageName;
        }

        public void setGarageName(String garageName) {
            this.garageName = garageName;
        }

        public boolean isIsFavoriteMe() {
            return isFavoriteMe;
        }

        public void setIsFavoriteMe(boolean isFavoriteMe) {
            this.isFavoriteMe = isFavoriteMe;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public String getGarageSn() {
            return garageSn;
        }

        public void setGarageSn(String garageSn) {
            this.garageSn = garageSn;
        }

        public String getInterestInfo() {
            return interestInfo;
        }

        public void setInterestInfo(String interestInfo) {
            this.interestInfo = interestInfo;
        }

        public int getGarageId() {
            return garageId;
        }

        public void setGarageId(int garageId) {
            this.garageId = garageId;
        }

        public String getBusinessManagerName() {
            return businessManagerName;
        }

        public void setBusinessManagerName(String businessManagerName) {
            this.businessManagerName = businessManagerName;
        }

        public List<UserListBean> getUserList() {
            return userList;
        }

        public void setUserList(List<UserListBean> userList) {
            this.userList = userList;
        }

        /**
         * One contact entry; userType is a free String (the sample shows LEADER) and is not
         * checked against any fixed set of values.
         */
        public static class UserListBean {
            /**
             * userType : LEADER
             */

            private String imUserName;
            private String name;
            private String mobile;
            private String userType;

            public String getUserType() {
                return userType;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImUserName() {
                return imUserName;
            }

            public void setImUserName(String imUserName) {
                this.imUserName = imUserName;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }
    }
}
