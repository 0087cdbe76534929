/*
 * Holds a summary wrapper: a status code, message and success flag around a DataEntity, which
 * nests one TodayinEntity. Every method is a plain getter or setter that stores or returns its own
 * field, with no validation, defaulting or computation, so values can be filled in any order. All
 * numeric fields of DataEntity and TodayinEntity are primitives, so a value that was never set
 * reads as 0 or 0.0 and cannot be told apart from a real zero. The nested objects are linked only
 * by reference, so data and todayin stay null until they are set.
 */
package net.velrotia.supplier.model.VO;

public class FinanceVO {

    /**
     * Defaults to 0; neither this field nor success is checked against the other here.
     */
    private int status;
    private DataEntity data;
    private String msg;
    private boolean success;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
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
     * Static nested, so instances exist apart from any FinanceVO and are attached only through
     * setData.
     */
    public static class DataEntity {
        /**
         * Amounts are binary floating-point doubles, so arithmetic on them carries rounding: 0.1 +
         * 0.2 evaluates to 0.30000000000000004.
         */
        private double shouldPayQaAmount;
        private double actualPayQaAmount;
        /**
         * synAllow and synNum are ints; the class gives them no meaning or range and accepts any
         * int.
         */
        private int synAllow;
        private double unexpireAmount;
        private double frozenAmount;
        /**
         * The only reference field in DataEntity; getTodayin returns null until setTodayin is
         * called, so callers must check it before reading its values.
         */
        private TodayinEntity todayin;
        private double goodWill;
        private int synNum;
        /**
         * An int, unlike the double amounts beside it, so it holds whole numbers only, and
         * assigning a double needs an explicit cast that truncates: (int) 9.9 becomes 9.
         */
        private int coinBalance;
        private double totalAmount;
        private double canoutAmount;

        public double getShouldPayQaAmount() {
            return shouldPayQaAmount;
        }

        public void setShouldPayQaAmount(double shouldPayQaAmount) {
            this.shouldPayQaAmount = shouldPayQaAmount;
        }

        public double getActualPayQaAmount() {
            return actualPayQaAmount;
        }

        public void setActualPayQaAmount(double actualPayQaAmount) {
            this.actualPayQaAmount = actualPayQaAmount;
        }

        public int getSynAllow() {
            return synAllow;
        }

        public void setSynAllow(int synAllow) {
            this.synAllow = synAllow;
        }

        public double getUnexpireAmount() {
            return unexpireAmount;
        }

        public void setUnexpireAmount(double unexpireAmount) {
            this.unexpireAmount = unexpireAmount;
        }

        public double getFrozenAmount() {
            return frozenAmount;
        }

        public void setFrozenAmount(double frozenAmount) {
            this.frozenAmount = frozenAmount;
        }

        public TodayinEntity getTodayin() {
            return todayin;
        }

        public void setTodayin(TodayinEntity todayin) {
            this.todayin = todayin;
        }

        public double getGoodWill() {
            return goodWill;
        }

        public void setGoodWill(double goodWill) {
            this.goodWill = goodWill;
        }

        public int getSynNum() {
            return synNum;
        }

        public void setSynNum(int synNum) {
            this.synNum = synNum;
        }

        public int getCoinBalance() {
            return coinBalance;
        }

        public void setCoinBalance(int coinBalance) {
            this.coinBalance = coinBalance;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public double getCanoutAmount() {
            return canoutAmount;
        }

        public void setCanoutAmount(double canoutAmount) {
            this.canoutAmount = canoutAmount;
        }

        /**
         * Static nested in DataEntity and held by reference, so two DataEntity instances given the
         * same TodayinEntity see each other's changes through it.
         */
        public static class TodayinEntity {
            /**
             * Raw long values that default to 0; no conversion to a date type is done here.
             */
            private long createDate;
            private long modifyDate;
            private String account;
            /**
             * A long, unlike the double amounts, so it holds whole numbers only.
             */
            private long sumday;
            private double sum;
            /**
             * The today, yesterday and running totals are stored independently; no field is
             * derived from another, and each setter changes only its own value.
             */
            private double todayIn;
            private double todayOut;
            private double yesterdaySum;
            private String summary;
            private double canout;
            private double unexpire;
            private double todayExpire;
            private double todayUnexpire;
            private double yesterdayCanout;
            private double yesterdayUnexpire;
            /**
             * An int, while the enquiry id in InquireListVO is a long; it defaults to 0 when
             * unset.
             */
            private int id;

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

            public long getSumday() {
                return sumday;
            }

            public void setSumday(long sumday) {
                this.sumday = sumday;
            }

            public double getSum() {
                return sum;
            }

            public void setSum(double sum) {
                this.sum = sum;
            }

            public double getTodayIn() {
                return todayIn;
            }

            public void setTodayIn(double todayIn) {
                this.todayIn = todayIn;
            }

            public double getTodayOut() {
                return todayOut;
            }

            public void setTodayOut(double todayOut) {
                this.todayOut = todayOut;
            }

            public double getYesterdaySum() {
                return yesterdaySum;
            }

            public void setYesterdaySum(double yesterdaySum) {
                this.yesterdaySum = yesterdaySum;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public double getCanout() {
                return canout;
            }

            public void setCanout(double canout) {
                this.canout = canout;
            }

            public double getUnexpire() {
                return unexpire;
            }

            public void setUnexpire(double unexpire) {
                this.unexpire = unexpire;
            }

            public double getTodayExpire() {
                return todayExpire;
            }

            public void setTodayExpire(double todayExpire) {
                this.todayExpire = todayExpire;
            }

            public double getTodayUnexpire() {
                return todayUnexpire;
            }

            public void setTodayUnexpire(double todayUnexpire) {
                this.todayUnexpire = todayUnexpire;
            }

            public double getYesterdayCanout() {
                return yesterdayCanout;
            }

            public void setYesterdayCanout(double yesterdayCanout) {
                this.yesterdayCanout = yesterdayCanout;
            }

            public double getYesterdayUnexpire() {
                return yesterdayUnexpire;
            }

            public void setYesterdayUnexpire(double yesterdayUnexpire) {
                this.yesterdayUnexpire = yesterdayUnexpire;
            }
        }
    }
}
