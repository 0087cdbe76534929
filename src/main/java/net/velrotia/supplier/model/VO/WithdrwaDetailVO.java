package net.velrotia.supplier.model.VO;

/**
 * One withdrawal request with its review and payment steps.
 */
public class WithdrwaDetailVO extends AbstractVO<WithdrwaDetailVO.DataEntity> {

    public static class DataEntity {
        private int state;
        private String applySn;
        private String auditOpinion;
        private String payVoucher;
        private String payRemark;
        private String pic1;
        private long createDate;
        private long auditDate;
        private long payDate;

        public int getState() {
            return state;
        }

        public String getApplySn() {
            return applySn;
        }

        public String getAuditOpinion() {
            return auditOpinion;
        }

        public String getPayVoucher() {
            return payVoucher;
        }

        public String getPayRemark() {
            return payRemark;
        }

        public String getPic1() {
            return pic1;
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
    }
}
