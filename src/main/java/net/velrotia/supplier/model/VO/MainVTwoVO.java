/*
 * Holds a snapshot of counters, money amounts, flags and text fields, plus nested beans for
 * monthly and daily statistics, items still open, a draw-application summary with its entries,
 * finance balances and bank account lists. Data enters only through setters and leaves only
 * through getters. No method reads one field to compute another, validates input or needs calls in
 * a set order. Fields never set keep Java defaults (0, 0.0, false or null), so a getter cannot
 * tell an unset value from a real zero or false.
 */
package net.velrotia.supplier.model.VO;

import java.io.Serializable;
import java.util.List;

import net.velrotia.wenda.vo.BaseVO;

/**
 * Inherits whatever BaseVO declares. With no constructor written here, Java's implicit no-argument
 * constructor creates it, and every field below starts at its default until a setter runs. The
 * nested types are static, so they hold no reference back to an instance of this class and can be
 * created on their own.
 */
public class MainVTwoVO extends BaseVO {

    /**
     * Defaults to false, so an object whose setter was never called reads the same as one
     * explicitly set to false.
     */
    private boolean isBlockGarage;
    /**
     * The three nested stat objects start as null and stay null until set, so callers must check
     * before reading their counters.
     */
    private MonthBusiStatBean monthBusiStat;
    private TodayBusiStatBean todayBusiStat;
    private UnResolvingBean unResolving;
    /**
     * Plain int counters with no bound checks: negative values are stored as given, and the
     * largest storable count is 2147483647.
     */
    private int todayAfterSaleNum;
    private int todayQuotationNum;
    /**
     * Amounts in this class are doubles, which carry binary rounding; for example 0.1 + 0.2 gives
     * 0.30000000000000004, so sums of these fields should be compared with a tolerance rather than
     * with ==.
     */
    private double todayOut;
    private String supplierName;
    private String supplierUserName;
    private boolean isBindWx;
    private String masterUserMobile;
    private int todayOrderNum;
    private int winBidCount;
    private int todayEnquiryNum;
    private int bidAbnormalCount;
    private String userIcon;
    private int saleCount;
    private double todayMoney;
    private double canoutAmount;
    private double sy;
    /**
     * The actual and the should-pay amounts are stored side by side, but nothing here derives one
     * from the other or checks that one does not exceed the other; any gap between them is for the
     * caller to work out.
     */
    private double actualPayQaAmount;
    private double shouldPayQaAmount;
    /**
     * Also a primitive boolean, so its unset state is false.
     */
    private boolean isAutoTransferMoney;
    /**
     * Declared int, unlike the double amounts around it, so it holds whole values only; a
     * fractional value must be converted before the setter can accept it.
     */
    private int balance;
    /**
     * Both nested groups start as null; a caller reading, say, a balance through financeInfo must
     * first check that the group was set.
     */
    private DrawApplyInfoBean drawApplyInfo;
    private FinanceInfoBean financeInfo;
    /**
     * Kept separately from the unexpireBalance inside FinanceInfoBean; no code keeps the two
     * values in step, so they can differ if filled from different sources.
     */
    private double unexpireAmount;
    private boolean isUpdate;
    private int totalPrdNum;
    /**
     * Declared int like balance, so only whole values fit here.
     */
    private int frozenAmount;
    private double sum;
    /**
     * Starts as null rather than an empty list, so callers must handle null and empty as separate
     * cases.
     */
    private List<DrawBankListBean> drawBankList;
    /**
     * Independent of the totalAmount fields in the stat beans; setting one has no effect on the
     * others.
     */
    private double totalAmount;
    private double todayIn;

    /**
     * Named isBlockGarage with setter setBlockGarage, so JavaBeans introspection strips the "is"
     * and sees a property named blockGarage, unlike the isIs... accessors further down.
     */
    public boolean isBlockGarage() {
        return isBlockGarage;
    }

    /**
     * Takes the parameter name blockGarage but writes the field isBlockGarage; the value is stored
     * unchanged.
     */
    public void setBlockGarage(boolean blockGarage) {
        isBlockGarage = blockGarage;
    }

    public MonthBusiStatBean getMonthBusiStat() {
        return monthBusiStat;
    }

    public void setMonthBusiStat(MonthBusiStatBean monthBusiStat) {
        this.monthBusiStat = monthBusiStat;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getMasterUserMobile() {
        return masterUserMobile;
    }

    public void setMasterUserMobile(String masterUserMobile) {
        this.masterUserMobile = masterUserMobile;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public double getActualPayQaAmount() {
        return actualPayQaAmount;
    }

    public void setActualPayQaAmount(double actualPayQaAmount) {
        this.actualPayQaAmount = actualPayQaAmount;
    }

    public double getSum() {
        return sum;
    }

    public void setSum(double sum) {
        this.sum = sum;
    }

    /**
     * The doubled prefix makes JavaBeans introspection strip only the first "is", so the property
     * it reports is isAutoTransferMoney, matching both the field name and the setter name.
     */
    public boolean isIsAutoTransferMoney() {
        return isAutoTransferMoney;
    }

    public void setIsAutoTransferMoney(boolean isAutoTransferMoney) {
        this.isAutoTransferMoney = isAutoTransferMoney;
    }

    /**
     * Returns the stored double as is, with no rounding to any number of decimal places; rounding
     * for display is left to the caller.
     */
    public double getTodayMoney() {
        return todayMoney;
    }

    public void setTodayMoney(double todayMoney) {
        this.todayMoney = todayMoney;
    }

    /**
     * Returns 0 both when a zero balance was set and when the setter never ran.
     */
    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getTodayOrderNum() {
        return todayOrderNum;
    }

    public void setTodayOrderNum(int todayOrderNum) {
        this.todayOrderNum = todayOrderNum;
    }

    public int getTotalPrdNum() {
        return totalPrdNum;
    }

    public void setTotalPrdNum(int totalPrdNum) {
        this.totalPrdNum = totalPrdNum;
    }

    public int getBidAbnormalCount() {
        return bidAbnormalCount;
    }

    public void setBidAbnormalCount(int bidAbnormalCount) {
        this.bidAbnormalCount = bidAbnormalCount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getShouldPayQaAmount() {
        return shouldPayQaAmount;
    }

    public void setShouldPayQaAmount(double shouldPayQaAmount) {
        this.shouldPayQaAmount = shouldPayQaAmount;
    }

    public double getTodayIn() {
        return todayIn;
    }

    public void setTodayIn(double todayIn) {
        this.todayIn = todayIn;
    }

    public int getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(int saleCount) {
        this.saleCount = saleCount;
    }

    public double getSy() {
        return sy;
    }

    public void setSy(double sy) {
        this.sy = sy;
    }

    public DrawApplyInfoBean getDrawApplyInfo() {
        return drawApplyInfo;
    }

    public void setDrawApplyInfo(DrawApplyInfoBean drawApplyInfo) {
        this.drawApplyInfo = drawApplyInfo;
    }

    /**
     * Follows the same doubled-prefix pattern as isIsAutoTransferMoney, so the bean property name
     * is isUpdate.
     */
    public boolean isIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public FinanceInfoBean getFinanceInfo() {
        return financeInfo;
    }

    public void setFinanceInfo(FinanceInfoBean financeInfo) {
        this.financeInfo = financeInfo;
    }

    public double getUnexpireAmount() {
        return unexpireAmount;
    }

    public void setUnexpireAmount(double unexpireAmount) {
        this.unexpireAmount = unexpireAmount;
    }

    public int getWinBidCount() {
        return winBidCount;
    }

    public void setWinBidCount(int winBidCount) {
        this.winBidCount = winBidCount;
    }

    /**
     * Returns an int, so any fractional part was already dropped before it reached the setter.
     */
    public int getFrozenAmount() {
        return frozenAmount;
    }

    public void setFrozenAmount(int frozenAmount) {
        this.frozenAmount = frozenAmount;
    }

    public UnResolvingBean getUnResolving() {
        return unResolving;
    }

    public void setUnResolving(UnResolvingBean unResolving) {
        this.unResolving = unResolving;
    }

    public int getTodayEnquiryNum() {
        return todayEnquiryNum;
    }

    public void setTodayEnquiryNum(int todayEnquiryNum) {
        this.todayEnquiryNum = todayEnquiryNum;
    }

    public double getCanoutAmount() {
        return canoutAmount;
    }

    public void setCanoutAmount(double canoutAmount) {
        this.canoutAmount = canoutAmount;
    }

    public TodayBusiStatBean getTodayBusiStat() {
        return todayBusiStat;
    }

    public void setTodayBusiStat(TodayBusiStatBean todayBusiStat) {
        this.todayBusiStat = todayBusiStat;
    }

    public int getTodayAfterSaleNum() {
        return todayAfterSaleNum;
    }

    public void setTodayAfterSaleNum(int todayAfterSaleNum) {
        this.todayAfterSaleNum = todayAfterSaleNum;
    }

    public int getTodayQuotationNum() {
        return todayQuotationNum;
    }

    public void setTodayQuotationNum(int todayQuotationNum) {
        this.todayQuotationNum = todayQuotationNum;
    }

    public double getTodayOut() {
        return todayOut;
    }

    public void setTodayOut(double todayOut) {
        this.todayOut = todayOut;
    }

    public String getSupplierUserName() {
        return supplierUserName;
    }

    public void setSupplierUserName(String supplierUserName) {
        this.supplierUserName = supplierUserName;
    }

    /**
     * Another doubled-prefix accessor: the bean property seen by introspection is isBindWx.
     */
    public boolean isIsBindWx() {
        return isBindWx;
    }

    public void setIsBindWx(boolean isBindWx) {
        this.isBindWx = isBindWx;
    }

    /**
     * Returns the very list object that was stored, not a copy, so changes a caller makes to it
     * also change what this object holds; returns null if the setter never ran.
     */
    public List<DrawBankListBean> getDrawBankList() {
        return drawBankList;
    }

    /**
     * Keeps a reference to the caller's list, so later additions or removals made through that
     * list show up here too.
     */
    public void setDrawBankList(List<DrawBankListBean> drawBankList) {
        this.drawBankList = drawBankList;
    }

    /**
     * Same four fields as BankInfoBean, but the two are separate types with no conversion between
     * them, so a value of one cannot be assigned where the other is expected.
     */
    public static class DrawBankListBean implements Serializable {

        private String accountName;
        /**
         * Typed Object, so it holds whatever value was set; code reading it has to check the
         * runtime type before casting, or it risks a ClassCastException.
         */
        private Object bankPhone;
        private String bankName;
        private String bankAccount;

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public Object getBankPhone() {
            return bankPhone;
        }

        public void setBankPhone(Object bankPhone) {
            this.bankPhone = bankPhone;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }
    }

    /**
     * Groups a single amount, a flag and a list of entries; none of the three is computed from the
     * others.
     */
    public static class DrawApplyInfoBean implements Serializable {

        /**
         * Not summed from drawMoneyList; if the list holds entries with applyMoney 100.0 and 50.0,
         * this field still holds only what its setter was given, not 150.0.
         */
        private double drawMoneyAmount;
        /**
         * Not derived from whether drawMoneyList is null or empty, so the flag and the list can
         * disagree unless whoever fills them keeps them aligned.
         */
        private boolean isHasDrawApply;
        private List<DrawMoneyListBean> drawMoneyList;

        public double getDrawMoneyAmount() {
            return drawMoneyAmount;
        }

        public void setDrawMoneyAmount(double drawMoneyAmount) {
            this.drawMoneyAmount = drawMoneyAmount;
        }

        /**
         * Doubled-prefix accessor, so the bean property name is isHasDrawApply.
         */
        public boolean isIsHasDrawApply() {
            return isHasDrawApply;
        }

        public void setIsHasDrawApply(boolean isHasDrawApply) {
            this.isHasDrawApply = isHasDrawApply;
        }

        /**
         * Returns the stored list itself, which may be null, and shares it with whoever set it.
         */
        public List<DrawMoneyListBean> getDrawMoneyList() {
            return drawMoneyList;
        }

        public void setDrawMoneyList(List<DrawMoneyListBean> drawMoneyList) {
            this.drawMoneyList = drawMoneyList;
        }

        /**
         * One entry of the draw list, mixing typed fields (String, int, long, double) with many
         * Object fields whose runtime type depends on whatever value was set.
         */
        public static class DrawMoneyListBean implements Serializable {

            /**
             * Null until set; reading masterName requires checking this reference first.
             */
            private ExtendBean extend;
            private String accountType;
            /**
             * Typed Object, unlike createDate and modifyDate, which are long, so no date
             * conversion applies here and callers must inspect the value's type.
             */
            private Object startCanoutDate;
            private String account;
            /**
             * Typed Object here, while the enclosing class's sum is a double; the two are
             * unrelated fields and are not copied into each other.
             */
            private Object sum;
            private String applyMan;
            /**
             * A long, so values past the int range fit; it defaults to 0 when unset.
             */
            private long batchId;
            private Object canout;
            private String applyManTel;
            /**
             * Stored as a bare int with no constants or checks attached, so any value is accepted,
             * and 0 is also what an unset entry reports.
             */
            private int state;
            private Object pic1;
            private Object payVoucher;
            private String accountName;
            private String bankName;
            private int applyManId;
            private int supplierId;
            private String bankAccount;
            private Object auditResult;
            private String supplierAccount;
            private Object remark;
            /**
             * A double kept apart from applyMoney; nothing here subtracts or adds the fee to any
             * other amount.
             */
            private double fee;
            private String supplierBank;
            private String applySn;
            /**
             * Long values; an unset entry reports 0 for both this and createDate.
             */
            private long modifyDate;
            /**
             * Defaults to 0, so an entry whose id was never set cannot be told apart from one with
             * id 0.
             */
            private int id;
            private Object openDate;
            private Object applyReason;
            private String bankAccountMobile;
            /**
             * A plain double, apart from the Object-typed sum and canout fields in the same entry.
             */
            private double applyMoney;
            private Object payMan;
            private String supplierAccountName;
            private Object auditMan;
            private String bankAccountName;
            private Object payDate;
            private Object endCanoutDate;
            private String supplierName;
            private long createDate;
            private Object auditManId;
            private Object auditOpinion;
            private Object payManId;
            private Object auditDate;
            private Object tradeSn;
            private Object payRemark;

            public ExtendBean getExtend() {
                return extend;
            }

            public void setExtend(ExtendBean extend) {
                this.extend = extend;
            }

            public String getAccountType() {
                return accountType;
            }

            public void setAccountType(String accountType) {
                this.accountType = accountType;
            }

            public Object getStartCanoutDate() {
                return startCanoutDate;
            }

            public void setStartCanoutDate(Object startCanoutDate) {
                this.startCanoutDate = startCanoutDate;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            /**
             * Returns an Object, so reading a number requires an instanceof check and a cast by
             * the caller.
             */
            public Object getSum() {
                return sum;
            }

            public void setSum(Object sum) {
                this.sum = sum;
            }

            public String getApplyMan() {
                return applyMan;
            }

            public void setApplyMan(String applyMan) {
                this.applyMan = applyMan;
            }

            public long getBatchId() {
                return batchId;
            }

            public void setBatchId(long batchId) {
                this.batchId = batchId;
            }

            public Object getCanout() {
                return canout;
            }

            public void setCanout(Object canout) {
                this.canout = canout;
            }

            public String getApplyManTel() {
                return applyManTel;
            }

            public void setApplyManTel(String applyManTel) {
                this.applyManTel = applyManTel;
            }

            /**
             * Returns the raw int; whatever meaning a particular value carries is defined outside
             * this class.
             */
            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public Object getPic1() {
                return pic1;
            }

            public void setPic1(Object pic1) {
                this.pic1 = pic1;
            }

            public Object getPayVoucher() {
                return payVoucher;
            }

            public void setPayVoucher(Object payVoucher) {
                this.payVoucher = payVoucher;
            }

            public String getAccountName() {
                return accountName;
            }

            public void setAccountName(String accountName) {
                this.accountName = accountName;
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public int getApplyManId() {
                return applyManId;
            }

            public void setApplyManId(int applyManId) {
                this.applyManId = applyManId;
            }

            public int getSupplierId() {
                return supplierId;
            }

            public void setSupplierId(int supplierId) {
                this.supplierId = supplierId;
            }

            public String getBankAccount() {
                return bankAccount;
            }

            public void setBankAccount(String bankAccount) {
                this.bankAccount = bankAccount;
            }

            public Object getAuditResult() {
                return auditResult;
            }

            public void setAuditResult(Object auditResult) {
                this.auditResult = auditResult;
            }

            public String getSupplierAccount() {
                return supplierAccount;
            }

            public void setSupplierAccount(String supplierAccount) {
                this.supplierAccount = supplierAccount;
            }

            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public double getFee() {
                return fee;
            }

            public void setFee(double fee) {
                this.fee = fee;
            }

            public String getSupplierBank() {
                return supplierBank;
            }

            public void setSupplierBank(String supplierBank) {
                this.supplierBank = supplierBank;
            }

            public String getApplySn() {
                return applySn;
            }

            public void setApplySn(String applySn) {
                this.applySn = applySn;
            }

            public long getModifyDate() {
                return modifyDate;
            }

            public void setModifyDate(long modifyDate) {
                this.modifyDate = modifyDate;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public Object getOpenDate() {
                return openDate;
            }

            public void setOpenDate(Object openDate) {
                this.openDate = openDate;
            }

            public Object getApplyReason() {
                return applyReason;
            }

            public void setApplyReason(Object applyReason) {
                this.applyReason = applyReason;
            }

            public String getBankAccountMobile() {
                return bankAccountMobile;
            }

            public void setBankAccountMobile(String bankAccountMobile) {
                this.bankAccountMobile = bankAccountMobile;
            }

            public double getApplyMoney() {
                return applyMoney;
            }

            public void setApplyMoney(double applyMoney) {
                this.applyMoney = applyMoney;
            }

            public Object getPayMan() {
                return payMan;
            }

            public void setPayMan(Object payMan) {
                this.payMan = payMan;
            }

            public String getSupplierAccountName() {
                return supplierAccountName;
            }

            public void setSupplierAccountName(String supplierAccountName) {
                this.supplierAccountName = supplierAccountName;
            }

            public Object getAuditMan() {
                return auditMan;
            }

            public void setAuditMan(Object auditMan) {
                this.auditMan = auditMan;
            }

            public String getBankAccountName() {
                return bankAccountName;
            }

            public void setBankAccountName(String bankAccountName) {
                this.bankAccountName = bankAccountName;
            }

            public Object getPayDate() {
                return payDate;
            }

            public void setPayDate(Object payDate) {
                this.payDate = payDate;
            }

            public Object getEndCanoutDate() {
                return endCanoutDate;
            }

            public void setEndCanoutDate(Object endCanoutDate) {
                this.endCanoutDate = endCanoutDate;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public Object getAuditManId() {
                return auditManId;
            }

            public void setAuditManId(Object auditManId) {
                this.auditManId = auditManId;
            }

            public Object getAuditOpinion() {
                return auditOpinion;
            }

            public void setAuditOpinion(Object auditOpinion) {
                this.auditOpinion = auditOpinion;
            }

            public Object getPayManId() {
                return payManId;
            }

            public void setPayManId(Object payManId) {
                this.payManId = payManId;
            }

            public Object getAuditDate() {
                return auditDate;
            }

            public void setAuditDate(Object auditDate) {
                this.auditDate = auditDate;
            }

            public Object getTradeSn() {
                return tradeSn;
            }

            public void setTradeSn(Object tradeSn) {
                this.tradeSn = tradeSn;
            }

            public Object getPayRemark() {
                return payRemark;
            }

            public void setPayRemark(Object payRemark) {
                this.payRemark = payRemark;
            }

            /**
             * Holds one string and nothing else; its only link to the draw entry is the extend
             * reference.
             */
            public static class ExtendBean implements Serializable {

                private String masterName;

                public String getMasterName() {
                    return masterName;
                }

                public void setMasterName(String masterName) {
                    this.masterName = masterName;
                }
            }
        }
    }

    /**
     * Groups several balances with bank details; totalAccountBalance is stored as given and is not
     * checked against the sum of the other balances.
     */
    public static class FinanceInfoBean implements Serializable {

        private String supplierSn;
        private double totalAccountBalance;
        private double rechargeAccountBalance;
        private double goodsAccountBalance;
        private double unexpireBalance;
        private double canoutBalance;
        /**
         * The only int balance in this group; the other balances are doubles.
         */
        private int coinBalance;
        private double qaTotalBalance;
        /**
         * Both nested references start as null until their setters run.
         */
        private ExtraInfoBean extraInfo;
        private BankInfoBean bankInfo;

        public String getSupplierSn() {
            return supplierSn;
        }

        public void setSupplierSn(String supplierSn) {
            this.supplierSn = supplierSn;
        }

        public double getTotalAccountBalance() {
            return totalAccountBalance;
        }

        public void setTotalAccountBalance(double totalAccountBalance) {
            this.totalAccountBalance = totalAccountBalance;
        }

        public double getRechargeAccountBalance() {
            return rechargeAccountBalance;
        }

        public void setRechargeAccountBalance(double rechargeAccountBalance) {
            this.rechargeAccountBalance = rechargeAccountBalance;
        }

        public double getGoodsAccountBalance() {
            return goodsAccountBalance;
        }

        public void setGoodsAccountBalance(double goodsAccountBalance) {
            this.goodsAccountBalance = goodsAccountBalance;
        }

        public double getUnexpireBalance() {
            return unexpireBalance;
        }

        public void setUnexpireBalance(double unexpireBalance) {
            this.unexpireBalance = unexpireBalance;
        }

        public double getCanoutBalance() {
            return canoutBalance;
        }

        public void setCanoutBalance(double canoutBalance) {
            this.canoutBalance = canoutBalance;
        }

        public int getCoinBalance() {
            return coinBalance;
        }

        public void setCoinBalance(int coinBalance) {
            this.coinBalance = coinBalance;
        }

        public double getQaTotalBalance() {
            return qaTotalBalance;
        }

        public void setQaTotalBalance(double qaTotalBalance) {
            this.qaTotalBalance = qaTotalBalance;
        }

        public ExtraInfoBean getExtraInfo() {
            return extraInfo;
        }

        public void setExtraInfo(ExtraInfoBean extraInfo) {
            this.extraInfo = extraInfo;
        }

        public BankInfoBean getBankInfo() {
            return bankInfo;
        }

        public void setBankInfo(BankInfoBean bankInfo) {
            this.bankInfo = bankInfo;
        }

        /**
         * Declares no fields or methods, so an instance carries no data of its own; it exists only
         * as a typed placeholder that extraInfo can point to.
         */
        public static class ExtraInfoBean implements Serializable {
        }

        /**
         * Field-for-field the same as DrawBankListBean, but a separate type, so values must be
         * copied across one by one.
         */
        public static class BankInfoBean implements Serializable {

            private String accountName;
            /**
             * Object-typed, so a caller has to check its type before using it as text or a number.
             */
            private Object bankPhone;
            private String bankName;
            private String bankAccount;

            public String getAccountName() {
                return accountName;
            }

            public void setAccountName(String accountName) {
                this.accountName = accountName;
            }

            public Object getBankPhone() {
                return bankPhone;
            }

            public void setBankPhone(Object bankPhone) {
                this.bankPhone = bankPhone;
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getBankAccount() {
                return bankAccount;
            }

            public void setBankAccount(String bankAccount) {
                this.bankAccount = bankAccount;
            }
        }
    }

    /**
     * Has the same field set as MonthBusiStatBean, so code that fills or reads one can be applied
     * to the other field by field, but the two types cannot be assigned to each other.
     */
    public static class TodayBusiStatBean implements Serializable {

        private int spGoNum;
        private int spReturnOrderNum;
        private int spRejectOrderNum;
        private int goNum;
        private int spCancelOrderNum;
        private int cancelOrderNum;
        private int spTodayEnquiryNum;
        private int returnOrderNum;
        private int todayEnquiryNum;
        /**
         * Typed Object while its counterpart totalAmount is a double, so the two are read
         * differently: one needs a type check, the other defaults to 0.0.
         */
        private Object spTotalAmount;
        private double totalAmount;
        private int rejectOrderNum;
        /**
         * Plain int with default 0; no code here relates it to goNum or the other order counters.
         */
        private int orderItemNum;

        public int getSpReturnOrderNum() {
            return spReturnOrderNum;
        }

        public void setSpReturnOrderNum(int spReturnOrderNum) {
            this.spReturnOrderNum = spReturnOrderNum;
        }

        public Object getSpTotalAmount() {
            return spTotalAmount;
        }

        public void setSpTotalAmount(Object spTotalAmount) {
            this.spTotalAmount = spTotalAmount;
        }

        public int getReturnOrderNum() {
            return returnOrderNum;
        }

        public void setReturnOrderNum(int returnOrderNum) {
            this.returnOrderNum = returnOrderNum;
        }

        public int getTodayEnquiryNum() {
            return todayEnquiryNum;
        }

        public void setTodayEnquiryNum(int todayEnquiryNum) {
            this.todayEnquiryNum = todayEnquiryNum;
        }

        public int getSpGoNum() {
            return spGoNum;
        }

        public void setSpGoNum(int spGoNum) {
            this.spGoNum = spGoNum;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public int getSpCancelOrderNum() {
            return spCancelOrderNum;
        }

        public void setSpCancelOrderNum(int spCancelOrderNum) {
            this.spCancelOrderNum = spCancelOrderNum;
        }

        public int getRejectOrderNum() {
            return rejectOrderNum;
        }

        public void setRejectOrderNum(int rejectOrderNum) {
            this.rejectOrderNum = rejectOrderNum;
        }

        public int getOrderItemNum() {
            return orderItemNum;
        }

        public void setOrderItemNum(int orderItemNum) {
            this.orderItemNum = orderItemNum;
        }

        public int getSpRejectOrderNum() {
            return spRejectOrderNum;
        }

        public void setSpRejectOrderNum(int spRejectOrderNum) {
            this.spRejectOrderNum = spRejectOrderNum;
        }

        public int getCancelOrderNum() {
            return cancelOrderNum;
        }

        public void setCancelOrderNum(int cancelOrderNum) {
            this.cancelOrderNum = cancelOrderNum;
        }

        public int getGoNum() {
            return goNum;
        }

        public void setGoNum(int goNum) {
            this.goNum = goNum;
        }

        public int getSpTodayEnquiryNum() {
            return spTodayEnquiryNum;
        }

        public void setSpTodayEnquiryNum(int spTodayEnquiryNum) {
            this.spTodayEnquiryNum = spTodayEnquiryNum;
        }
    }

    /**
     * Holds counters only, with no cancel counts and no amounts, unlike the two stat beans.
     */
    public static class UnResolvingBean implements Serializable {

        private int spGoNum;
        private int spReturnOrderNum;
        private int spRejectOrderNum;
        private int goNum;
        private int spUnQuoteEnquiryNum;
        private int unQuoteEnquiryNum;
        private int returnOrderNum;
        private int rejectOrderNum;
        private int orderItemNum;

        public int getSpReturnOrderNum() {
            return spReturnOrderNum;
        }

        public void setSpReturnOrderNum(int spReturnOrderNum) {
            this.spReturnOrderNum = spReturnOrderNum;
        }

        public int getUnQuoteEnquiryNum() {
            return unQuoteEnquiryNum;
        }

        public void setUnQuoteEnquiryNum(int unQuoteEnquiryNum) {
            this.unQuoteEnquiryNum = unQuoteEnquiryNum;
        }

        public int getReturnOrderNum() {
            return returnOrderNum;
        }

        public void setReturnOrderNum(int returnOrderNum) {
            this.returnOrderNum = returnOrderNum;
        }

        public int getSpGoNum() {
            return spGoNum;
        }

        public void setSpGoNum(int spGoNum) {
            this.spGoNum = spGoNum;
        }

        /**
         * Reads spOrderItemNum, which is declared at the bottom of this class; Java resolves a
         * field by name anywhere in the class body, so its position does not matter here.
         */
        public int getSpOrderItemNum() {
            return spOrderItemNum;
        }

        public void setSpOrderItemNum(int spOrderItemNum) {
            this.spOrderItemNum = spOrderItemNum;
        }

        public int getSpUnQuoteEnquiryNum() {
            return spUnQuoteEnquiryNum;
        }

        public void setSpUnQuoteEnquiryNum(int spUnQuoteEnquiryNum) {
            this.spUnQuoteEnquiryNum = spUnQuoteEnquiryNum;
        }

        public int getRejectOrderNum() {
            return rejectOrderNum;
        }

        public void setRejectOrderNum(int rejectOrderNum) {
            this.rejectOrderNum = rejectOrderNum;
        }

        public int getOrderItemNum() {
            return orderItemNum;
        }

        public void setOrderItemNum(int orderItemNum) {
            this.orderItemNum = orderItemNum;
        }

        public int getSpRejectOrderNum() {
            return spRejectOrderNum;
        }

        public void setSpRejectOrderNum(int spRejectOrderNum) {
            this.spRejectOrderNum = spRejectOrderNum;
        }

        public int getGoNum() {
            return goNum;
        }

        public void setGoNum(int goNum) {
            this.goNum = goNum;
        }

        /**
         * Declared after the methods that use it; it still defaults to 0 and behaves like the
         * other fields, and moving it up beside them would not change anything.
         */
        private int spOrderItemNum;
    }

    /**
     * Same shape as TodayBusiStatBean; filling one has no effect on the other, so both must be set
     * separately.
     */
    public static class MonthBusiStatBean implements Serializable {

        private int spGoNum;
        private int spReturnOrderNum;
        private int spRejectOrderNum;
        private int goNum;
        private int spCancelOrderNum;
        private int cancelOrderNum;
        private int spTodayEnquiryNum;
        private int returnOrderNum;
        /**
         * Carries the same name as the field in TodayBusiStatBean, but the value lives only in
         * this object.
         */
        private int todayEnquiryNum;
        /**
         * Object-typed like its counterpart in TodayBusiStatBean, so it needs a runtime type check
         * before any arithmetic.
         */
        private Object spTotalAmount;
        private double totalAmount;
        private int rejectOrderNum;
        private int orderItemNum;

        public int getSpReturnOrderNum() {
            return spReturnOrderNum;
        }

        public void setSpReturnOrderNum(int spReturnOrderNum) {
            this.spReturnOrderNum = spReturnOrderNum;
        }

        public Object getSpTotalAmount() {
            return spTotalAmount;
        }

        public void setSpTotalAmount(Object spTotalAmount) {
            this.spTotalAmount = spTotalAmount;
        }

        public int getReturnOrderNum() {
            return returnOrderNum;
        }

        public void setReturnOrderNum(int returnOrderNum) {
            this.returnOrderNum = returnOrderNum;
        }

        public int getTodayEnquiryNum() {
            return todayEnquiryNum;
        }

        public void setTodayEnquiryNum(int todayEnquiryNum) {
            this.todayEnquiryNum = todayEnquiryNum;
        }

        public int getSpGoNum() {
            return spGoNum;
        }

        public void setSpGoNum(int spGoNum) {
            this.spGoNum = spGoNum;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public int getSpCancelOrderNum() {
            return spCancelOrderNum;
        }

        public void setSpCancelOrderNum(int spCancelOrderNum) {
            this.spCancelOrderNum = spCancelOrderNum;
        }

        public int getRejectOrderNum() {
            return rejectOrderNum;
        }

        public void setRejectOrderNum(int rejectOrderNum) {
            this.rejectOrderNum = rejectOrderNum;
        }

        public int getOrderItemNum() {
            return orderItemNum;
        }

        public void setOrderItemNum(int orderItemNum) {
            this.orderItemNum = orderItemNum;
        }

        public int getSpRejectOrderNum() {
            return spRejectOrderNum;
        }

        public void setSpRejectOrderNum(int spRejectOrderNum) {
            this.spRejectOrderNum = spRejectOrderNum;
        }

        public int getCancelOrderNum() {
            return cancelOrderNum;
        }

        public void setCancelOrderNum(int cancelOrderNum) {
            this.cancelOrderNum = cancelOrderNum;
        }

        public int getGoNum() {
            return goNum;
        }

        public void setGoNum(int goNum) {
            this.goNum = goNum;
        }

        /**
         * Returns 0 when unset, like every int counter in this bean.
         */
        public int getSpTodayEnquiryNum() {
            return spTodayEnquiryNum;
        }

        public void setSpTodayEnquiryNum(int spTodayEnquiryNum) {
            this.spTodayEnquiryNum = spTodayEnquiryNum;
        }
    }
}
