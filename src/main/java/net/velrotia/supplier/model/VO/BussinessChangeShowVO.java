/*
 * Holds the response of an account-switch query: status, message, success flag and a DataBean of
 * settings for the current user. These settings cover a notice flag and its start time, a balance,
 * a user type, a device type, a service phone and a series of web and app address strings per
 * platform. Everything is kept as received, all as strings except the notice flag and balance. No
 * parsing happens here.
 */
package net.velrotia.supplier.model.VO;

public class BussinessChangeShowVO {


    /**
     * status : 1
     * msg : 查询账号是否切换成功
     * success : true
     */

    private DataBean data;
    /**
     * Both status and success are stored; nothing here keeps them consistent.
     */
    private int status;
    private String msg;
    private boolean success;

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

    public static class DataBean {
        /**
         * kzSupplierUrl :
         * showPcIds : 1,2,10,11,12,1357
         * isShowNotice : true
         * balance : 0
         * userType : BUSSINESS
         * startShowDate : 2019-01-17 00:00:00
         * deviceType KINGZHOU_ADMIN 管理后台，KINGZHOU_GARAGE 车行车端，KINGZHOU_BUSINESS 后台管理
         */

        private String kzSupplierUrl;
        private String kzMallUrl;
        /**
         * Held as one comma-separated string, as in the sample; splitting it into ids is left to
         * callers, and an unset value is null.
         */
        private String showPcIds;
        /**
         * Primitive boolean, so it reads false when unset; its getter is isIsShowNotice.
         */
        private boolean isShowNotice;
        /**
         * A double, so the sample's integer 0 is stored as 0.0.
         */
        private double balance;
        /**
         * A free String like deviceType; the sample value is BUSSINESS.
         */
        private String userType;
        private String servicePhone;
        /**
         * Kept as text in the sample's year-month-day hour:minute:second layout and never parsed
         * here, so comparing it with a clock time needs a parse by the caller.
         */
        private String startShowDate;
        /**
         * A free String; the values listed in the comment above are not enforced here.
         */
        private String deviceType;
        /**
         * Each of these Url fields is an independent nullable String; the getters return whatever
         * was set, with no check that it is a valid address.
         */
        private String kzSupplierAppIosUrl;
        private String kzAdminAppAndroidUrl;
        private String kzSupplierAppAndroidUrl;
        private String kzAdminUrl;
        private String kzAdminAppIosUrl;

        private String kzGarageAppAndroidUrl;
        private String kzGarageAppIosUrl;

        public String getKzMallUrl() {
            return kzMallUrl;
        }

        public void setKzMallUrl(String kzMallUrl) {
            this.kzMallUrl = kzMallUrl;
        }

        public String getKzSupplierAppIosUrl() {
            return kzSupplierAppIosUrl;
        }

        public void setKzSupplierAppIosUrl(String kzSupplierAppIosUrl) {
            this.kzSupplierAppIosUrl = kzSupplierAppIosUrl;
        }

        public String getKzAdminAppAndroidUrl() {
            return kzAdminAppAndroidUrl;
        }

        public void setKzAdminAppAndroidUrl(String kzAdminAppAndroidUrl) {
            this.kzAdminAppAndroidUrl = kzAdminAppAndroidUrl;
        }

        public String getKzSupplierAppAndroidUrl() {
            return kzSupplierAppAndroidUrl;
        }

        public void setKzSupplierAppAndroidUrl(String kzSupplierAppAndroidUrl) {
            this.kzSupplierAppAndroidUrl = kzSupplierAppAndroidUrl;
        }

        public boolean isIsShowNotice() {
            return isShowNotice;
        }

        public void setIsShowNotice(boolean isShowNotice) {
            this.isShowNotice = isShowNotice;
        }

        public String getKzAdminAppIosUrl() {
            return kzAdminAppIosUrl;
        }

        public void setKzAdminAppIosUrl(String kzAdminAppIosUrl) {
            this.kzAdminAppIosUrl = kzAdminAppIosUrl;
        }

        public String getKzGarageAppIosUrl() {
            return kzGarageAppIosUrl;
        }

        public void setKzGarageAppIosUrl(String kzGarageAppIosUrl) {
            this.kzGarageAppIosUrl = kzGarageAppIosUrl;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public String getKzSupplierUrl() {
            return kzSupplierUrl;
        }

        public void setKzSupplierUrl(String kzSupplierUrl) {
            this.kzSupplierUrl = kzSupplierUrl;
        }

        public String getStartShowDate() {
            return startShowDate;
        }

        public void setStartShowDate(String startShowDate) {
            this.startShowDate = startShowDate;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getServicePhone() {
            return servicePhone;
        }

        public void setServicePhone(String servicePhone) {
            this.servicePhone = servicePhone;
        }

        public String getKzGarageAppAndroidUrl() {
            return kzGarageAppAndroidUrl;
        }

        public void setKzGarageAppAndroidUrl(String kzGarageAppAndroidUrl) {
            this.kzGarageAppAndroidUrl = kzGarageAppAndroidUrl;
        }

        public String getKzAdminUrl() {
            return kzAdminUrl;
        }

        public void setKzAdminUrl(String kzAdminUrl) {
            this.kzAdminUrl = kzAdminUrl;
        }

        public String getShowPcIds() {
            return showPcIds;
        }

        public void setShowPcIds(String showPcIds) {
            this.showPcIds = showPcIds;
        }
    }
}
