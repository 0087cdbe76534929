/*
 * Pages withdrawal requests through ListPage. Each row implements Serializable, and the detail
 * answer in WithdrwaDetailVO extends the same row with more fields, so changes to this row reach
 * both answers.
 */
package net.velrotia.supplier.model.VO;

import java.io.Serializable;

/**
 * A page of the supplier's withdrawal requests with their review state (0 待审核, 1 审核通过,
 * 2 审核驳回, 3 已打款); dates are epoch milliseconds, 0 when not reached yet.
 */
public class WithdrawCashResultListVO extends AbstractVO<WithdrawCashResultListVO.DataBean> {

    public static class DataBean extends ListPage<DataBean.ListBean> {
        /**
         * Serializable lets a row be put in a Bundle whole. Every field is a primitive or a
         * String, and subclasses must keep any fields they add serializable too.
         */
        public static class ListBean implements Serializable {
            private long id;
            private long createDate;
            private long auditDate;
            private long payDate;
            /**
             * Review state 0 to 3 as listed on the class; nothing here maps any other number.
             */
            private int state;
            /**
             * applyMoney and fee are separate doubles; no net amount is derived in this class.
             */
            private double applyMoney;
            private double fee;
            private String applyMan;
            private String payVoucher;
            private String auditOpinion;
            private String remark;

            public long getId() {
                return id;
            }

            public long getCreateDate() {
                return createDate;
            }

            public long getAuditDate() {
                return auditDate;
            }

            public long getPayDate() {
                return payDate;
            }

            public int getState() {
                return state;
            }

            public double getApplyMoney() {
                return applyMoney;
            }

            public double getFee() {
                return fee;
            }

            public String getApplyMan() {
                return applyMan;
            }

            public String getPayVoucher() {
                return payVoucher;
            }

            public String getAuditOpinion() {
                return auditOpinion;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
