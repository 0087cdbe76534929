/*
 * Holds a list of enquiries: a message and success flag wrap a DataBean that carries a total
 * count, a list of EnquiriesBean rows and an EnquiryCount summary. All methods are plain getters
 * and setters; none filters, counts or copies, so totalNum and the EnquiryCount figures are
 * whatever was set and are never checked against the list size. The list reference is stored and
 * returned as given, so changes made through it by any holder are seen by all. Unlike the two
 * finance wrappers, this one has no status field.
 */
package net.velrotia.supplier.model.VO;

import java.io.Serializable;
import java.util.List;

public class InquireListVO {

    private DataBean data;
    private String msg;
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

    public static class DataBean {

        /**
         * An int that defaults to 0; setting the list does not update it.
         */
        private int totalNum;
        /**
         * Null until setEnquiryList is called; callers need to handle both null and an empty list.
         */
        private List<EnquiriesBean> enquiryList;
        private EnquiryCount enquiryCount;
        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public List<EnquiriesBean> getEnquiryList() {
            return enquiryList;
        }

        public EnquiryCount getEnquiryCount() {
            return enquiryCount;
        }

        public void setEnquiryCount(EnquiryCount enquiryCount) {
            this.enquiryCount = enquiryCount;
        }

        public void setEnquiryList(List<EnquiriesBean> enquiryList) {
            this.enquiryList = enquiryList;
        }

        /**
         * The only type in this file that implements Serializable; since it declares no
         * serialVersionUID, the runtime derives one from the class shape, so adding, removing or
         * retyping a field makes earlier serialized copies fail to deserialize.
         */
        public static class EnquiriesBean implements Serializable {

            private String contactUser;
            private String garageName;
            private String statusName;
            /**
             * A boxed Integer, so it can be null when unset, unlike the int ids beside it that
             * default to 0.
             */
            private Integer quoteAdminId;
            private String quotedPerson;
            /**
             * expireSeconds, expireDate and isExpired are stored independently; none is computed
             * from another or from the clock.
             */
            private long expireSeconds;
            /**
             * A long, while notifyId, garageId and garageUserId are ints, so values above
             * 2147483647 fit only here.
             */
            private long id;
            private int notifyId;
            private String sn;
            private String type;
            private String typeText;
            private int garageId;
            private int garageUserId;
            private String garageUserName;
            private String garageTel;
            private String status;
            private String statusText;
            private int itemCount;
            /**
             * The getter isQuoted and setter setQuoted drop the field's is prefix, so the
             * JavaBeans property is quoted rather than isQuoted; isShiledFlag is likewise exposed
             * as shiledFlag.
             */
            private boolean isQuoted;
            /**
             * quotedDate and sawDate are Strings while expireDate and notifyDate are longs;
             * nothing here converts between the two forms.
             */
            private String quotedDate;
            private String vehicleName;
            private boolean saw;
            private String sawDate;
            private long expireDate;
            private long notifyDate;
            /**
             * An int rather than a boolean; the class accepts any int and gives its values no
             * meaning.
             */
            private int isExpired;
            private boolean isShiledFlag;

            public boolean isShiledFlag() {
                return isShiledFlag;
            }

            /**
             * Assigns through the bare field name because the parameter name differs from the
             * field, so no this qualifier is needed.
             */
            public void setShiledFlag(boolean shiledFlag) {
                isShiledFlag = shiledFlag;
            }

            public int getIsExpired() {
                return isExpired;
            }

            public void setIsExpired(int isExpired) {
                this.isExpired = isExpired;
            }

            public String getContactUser() {
                return contactUser;
            }

            public void setContactUser(String contactUser) {
                this.contactUser = contactUser;
            }

            public String getStatusName() {
                return statusName;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public Integer getQuoteAdminId() {
                return quoteAdminId;
            }

            public void setQuoteAdminId(Integer quoteAdminId) {
                this.quoteAdminId = quoteAdminId;
            }

            public String getQuotedPerson() {
                return quotedPerson;
            }

            public void setQuotedPerson(String quotedPerson) {
                this.quotedPerson = quotedPerson;
            }

            public long getExpireSeconds() {
                return expireSeconds;
            }

            public void setExpireSeconds(long expireSeconds) {
                this.expireSeconds = expireSeconds;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public int getNotifyId() {
                return notifyId;
            }

            public void setNotifyId(int notifyId) {
                this.notifyId = notifyId;
            }

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTypeText() {
                return typeText;
            }

            public void setTypeText(String typeText) {
                this.typeText = typeText;
            }

            public int getGarageId() {
                return garageId;
            }

            public void setGarageId(int garageId) {
                this.garageId = garageId;
            }

            public String getGarageName() {
                return garageName;
            }

            public void setGarageName(String garageName) {
                this.garageName = garageName;
            }

            public int getGarageUserId() {
                return garageUserId;
            }

            public void setGarageUserId(int garageUserId) {
                this.garageUserId = garageUserId;
            }

            public String getGarageUserName() {
                return garageUserName;
            }

            public void setGarageUserName(String garageUserName) {
                this.garageUserName = garageUserName;
            }

            public String getGarageTel() {
                return garageTel;
            }

            public void setGarageTel(String garageTel) {
                this.garageTel = garageTel;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getStatusText() {
                return statusText;
            }

            public void setStatusText(String statusText) {
                this.statusText = statusText;
            }

            public int getItemCount() {
                return itemCount;
            }

            public void setItemCount(int itemCount) {
                this.itemCount = itemCount;
            }

            public boolean isQuoted() {
                return isQuoted;
            }

            public void setQuoted(boolean quoted) {
                isQuoted = quoted;
            }

            public String getQuotedDate() {
                return quotedDate;
            }

            public void setQuotedDate(String quotedDate) {
                this.quotedDate = quotedDate;
            }

            public String getVehicleName() {
                return vehicleName;
            }

            public void setVehicleName(String vehicleName) {
                this.vehicleName = vehicleName;
            }

            public boolean isSaw() {
                return saw;
            }

            public void setSaw(boolean saw) {
                this.saw = saw;
            }

            public String getSawDate() {
                return sawDate;
            }

            public void setSawDate(String sawDate) {
                this.sawDate = sawDate;
            }

            public long getExpireDate() {
                return expireDate;
            }

            public void setExpireDate(long expireDate) {
                this.expireDate = expireDate;
            }

            public long getNotifyDate() {
                return notifyDate;
            }

            public void setNotifyDate(long notifyDate) {
                this.notifyDate = notifyDate;
            }
        }

        /**
         * Counts kept apart from the list; nothing here sums them or ties them to totalNum or
         * enquiryList.
         */
        public static class EnquiryCount {

            /**
             * Capitalised field: JavaBeans introspection derives the property name notSeeCount
             * from getNotSeeCount, so tools that read fields directly see NotSeeCount while
             * accessor-based tools see notSeeCount.
             */
            private int NotSeeCount;
            private int notQuoteCount;
            private int quotedCount;

            public int getQuotedCount() {
                return quotedCount;
            }

            public void setQuotedCount(int quotedCount) {
                this.quotedCount = quotedCount;
            }

            public int getNotQuoteCount() {
                return notQuoteCount;
            }

            public void setNotQuoteCount(int notQuoteCount) {
                this.notQuoteCount = notQuoteCount;
            }

            public int getNotSeeCount() {
                return NotSeeCount;
            }

            public void setNotSeeCount(int NotSeeCount) {
                // The this qualifier is required here because the parameter shadows the field of
                // the same name.
                this.NotSeeCount = NotSeeCount;
            }
        }
    }
}
