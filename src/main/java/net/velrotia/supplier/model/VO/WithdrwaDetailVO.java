/*
 * Reuses the withdrawal list row as its payload base, so the detail answer parses the same fields
 * plus applySn, payRemark and pic1, and stays Serializable through the parent.
 */
package net.velrotia.supplier.model.VO;

/**
 * One withdrawal request (as a row of WithdrawCashResultListVO) with its sn, payment remark and
 * voucher picture.
 */
public class WithdrwaDetailVO extends AbstractVO<WithdrwaDetailVO.DataEntity> {

    public static class DataEntity extends WithdrawCashResultListVO.DataBean.ListBean {
        private String applySn;
        private String payRemark;
        private String pic1;

        public String getApplySn() {
            return applySn;
        }

        public String getPayRemark() {
            return payRemark;
        }

        public String getPic1() {
            return pic1;
        }
    }
}
