/*
 * Holds one detail record in a wrapper: a status code, message and success flag surround a
 * DataBean, which in turn carries one nested ExtendBean. Every member is a plain getter or setter
 * over its own field except getCin and getCout, which turn a null amount into 0. Nothing is
 * computed across fields and no state is shared between instances, so setters can be called in any
 * order. Amount fields mix boxed Double and primitive types, which decides whether an unset value
 * reads back as null or as 0.
 */
package net.velrotia.supplier.model.VO;

public class FinanceDetailVO {

    /**
     * Primitive, so it reads 0 until setStatus is called; nothing here checks it against success.
     */
    private int status;
    /**
     * getData returns whatever was last set, which is null until setData runs; no default instance
     * is created.
     */
    private DataBean data;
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

    /**
     * Static nested, so it can be built without an outer FinanceDetailVO; the two objects are
     * linked only through setData.
     */
    public static class DataBean {
        /**
         * Primitive long values default to 0 when unset; the class neither interprets the number
         * nor converts it to a date type.
         */
        private long createDate;
        private long modifyDate;
        private String account;
        private String tradeSn;
        private String tradeAccount;
        private String subjectCode;
        private String subjectName;
        /**
         * Boxed so an absent amount can be told apart from zero. The getter returns 0 when it is
         * null.
         */
        private Double cin;
        /**
         * Has the same pair of setCout overloads as cin; only the Double overload can leave it
         * null.
         */
        private Double cout;
        private int inoutType;
        private String voucher;
        /**
         * Unlike cin and cout, these four boxed amounts are returned as Double, so an unset value
         * reaches the caller as null, and assigning a null getAfterSum() to a double throws
         * NullPointerException.
         */
        private Double afterSum;
        private Double beforeSum;
        private Double canout;
        private Double unexpire;
        private int accountPeriod;
        /**
         * A long, while ExtendBean keeps a String field of the same name; the two are stored
         * separately and never converted into one another here.
         */
        private long canoutDate;
        private String orderItemSn;
        /**
         * The accessor pair isIsValid/setIsValid gives the JavaBeans property the name isValid,
         * matching the field, whereas a getter named isValid would have produced the property name
         * valid.
         */
        private boolean isValid;
        private boolean isMoneyReceived;
        /**
         * Null until setExtend is called, so callers must check it before reading ExtendBean
         * values.
         */
        private ExtendBean extend;
        /**
         * ExtendBean has its own moneyReceivedSn; setting one never updates the other.
         */
        private String moneyReceivedSn;
        private int id;
        private String summary;
        private String optName;
        private int optId;
        private String canOutDateInfo;

        public ExtendBean getExtend() {
            return extend;
        }

        public void setExtend(ExtendBean extend) {
            this.extend = extend;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public long getModifyDate() {
            return modifyDate;
        }

        public void setModifyDate(long modifyDate) {
            this.modifyDate = modifyDate;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getTradeSn() {
            return tradeSn;
        }

        public void setTradeSn(String tradeSn) {
            this.tradeSn = tradeSn;
        }

        public String getTradeAccount() {
            return tradeAccount;
        }

        public void setTradeAccount(String tradeAccount) {
            this.tradeAccount = tradeAccount;
        }

        public String getSubjectCode() {
            return subjectCode;
        }

        public void setSubjectCode(String subjectCode) {
            this.subjectCode = subjectCode;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        /**
         * Returns a primitive by unboxing the Double field. If the field is null, this returns 0.
         */
        public double getCin() {
            // The conditional mixes int 0 with Double, so the result is promoted to double, and
            // the null branch never unboxes cin, which avoids a NullPointerException; a null field
            // returns 0.0 and a field of 12.5 returns 12.5.
            return cin == null ? 0 : cin;
        }

        /**
         * Autoboxes the argument, so after this overload the field is never null; a primitive
         * argument such as setCin(3.0) resolves here because it matches without boxing.
         */
        public void setCin(double cin) {
            this.cin = cin;
        }

        /**
         * Unboxes like getCin, so a null cout returns 0 here.
         */
        public double getCout() {
            return cout == null ? 0 : cout;
        }

        public void setCout(double cout) {
            this.cout = cout;
        }

        public int getInoutType() {
            return inoutType;
        }

        public void setInoutType(int inoutType) {
            this.inoutType = inoutType;
        }

        public String getVoucher() {
            return voucher;
        }

        public void setVoucher(String voucher) {
            this.voucher = voucher;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getOptName() {
            return optName;
        }

        public void setOptName(String optName) {
            this.optName = optName;
        }

        public int getOptId() {
            return optId;
        }

        public void setOptId(int optId) {
            this.optId = optId;
        }

        /**
         * A Double argument, including a literal null, resolves to this overload because null
         * cannot convert to double; the field can then be null and getCin reports 0.
         */
        public void setCin(Double cin) {
            this.cin = cin;
        }

        /**
         * setCout(null) lands here for the same reason as the Double setCin, and later reads back
         * as 0 from getCout.
         */
        public void setCout(Double cout) {
            this.cout = cout;
        }

        public Double getBeforeSum() {
            return beforeSum;
        }

        public void setBeforeSum(Double beforeSum) {
            this.beforeSum = beforeSum;
        }

        public Double getAfterSum() {
            return afterSum;
        }

        public void setAfterSum(Double afterSum) {
            this.afterSum = afterSum;
        }

        public Double getCanout() {
            return canout;
        }

        public void setCanout(Double canout) {
            this.canout = canout;
        }

        public Double getUnexpire() {
            return unexpire;
        }

        public void setUnexpire(Double unexpire) {
            this.unexpire = unexpire;
        }

        public int getAccountPeriod() {
            return accountPeriod;
        }

        public void setAccountPeriod(int accountPeriod) {
            this.accountPeriod = accountPeriod;
        }

        public long getCanoutDate() {
            return canoutDate;
        }

        public void setCanoutDate(long canoutDate) {
            this.canoutDate = canoutDate;
        }

        public String getOrderItemSn() {
            return orderItemSn;
        }

        public void setOrderItemSn(String orderItemSn) {
            this.orderItemSn = orderItemSn;
        }

        public boolean isIsValid() {
            return isValid;
        }

        public void setIsValid(boolean isValid) {
            this.isValid = isValid;
        }

        /**
         * Named like isIsValid, so the bean property is isMoneyReceived.
         */
        public boolean isIsMoneyReceived() {
            return isMoneyReceived;
        }

        public void setIsMoneyReceived(boolean isMoneyReceived) {
            this.isMoneyReceived = isMoneyReceived;
        }

        public String getMoneyReceivedSn() {
            return moneyReceivedSn;
        }

        public void setMoneyReceivedSn(String moneyReceivedSn) {
            this.moneyReceivedSn = moneyReceivedSn;
        }

        public String getCanOutDateInfo() {
            return canOutDateInfo;
        }

        public void setCanOutDateInfo(String canOutDateInfo) {
            this.canOutDateInfo = canOutDateInfo;
        }

        /**
         * Static nested inside DataBean and reached in this code only through getExtend; its
         * fields are independent of the DataBean fields with matching names.
         */
        public static class ExtendBean {
            /**
             * Stored as text, unlike DataBean's long canoutDate; no parsing or formatting happens
             * here.
             */
            private String canoutDate;
            /**
             * Both display flags are primitive and read false until set; nothing here ties them to
             * whether canoutDate or moneyReceivedSn is filled.
             */
            private boolean isDisplayCanoutDate;
            private boolean isDisplayMoneyReceivedSn;
            private String moneyReceivedSn;
            private String cinStatus;

            public String getMoneyReceivedSn() {
                return moneyReceivedSn;
            }

            public void setMoneyReceivedSn(String moneyReceivedSn) {
                this.moneyReceivedSn = moneyReceivedSn;
            }

            public boolean isIsDisplayMoneyReceivedSn() {
                return isDisplayMoneyReceivedSn;
            }

            public void setIsDisplayMoneyReceivedSn(boolean isDisplayMoneyReceivedSn) {
                this.isDisplayMoneyReceivedSn = isDisplayMoneyReceivedSn;
            }

            public String getCanoutDate() {
                return canoutDate;
            }

            public void setCanoutDate(String canoutDate) {
                this.canoutDate = canoutDate;
            }

            public boolean isIsDisplayCanoutDate() {
                return isDisplayCanoutDate;
            }

            public void setIsDisplayCanoutDate(boolean isDisplayCanoutDate) {
                this.isDisplayCanoutDate = isDisplayCanoutDate;
            }

            public String getCinStatus() {
                return cinStatus;
            }

            public void setCinStatus(String cinStatus) {
                this.cinStatus = cinStatus;
            }
        }
    }
}
