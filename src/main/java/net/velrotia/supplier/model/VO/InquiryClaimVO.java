/*
 * Holds the answer to a claim as a DataBean naming the supplier user who now holds the enquiry; no
 * setters exist, so the fields are only read.
 */
package net.velrotia.supplier.model.VO;

/**
 * The answer to claiming an enquiry: the supplier user who now holds it.
 */
public class InquiryClaimVO extends AbstractVO<InquiryClaimVO.DataBean> {

    public static class DataBean {
        private String supplierUserName;
        /**
         * Boxed Integer, so it stays null, not 0, until filled.
         */
        private Integer supplierUserId;

        public String getSupplierUserName() {
            return supplierUserName;
        }

        public Integer getSupplierUserId() {
            return supplierUserId;
        }
    }
}
