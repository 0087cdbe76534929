/*
 * Unlike the list responses, data here is one object whose comboList holds the choices; each
 * ComboListBean pairs a shown label with the value to send, and no setters exist, so both are only
 * read.
 */
package net.velrotia.supplier.model.VO;

import java.util.List;

/**
 * The interest-free terms a supplier can grant a customer: shown text and the value to send.
 */
public class InterestFreeVO extends AbstractVO<InterestFreeVO.DataBean> {

    public static class DataBean {
        private List<ComboListBean> comboList;

        public List<ComboListBean> getComboList() {
            return comboList;
        }

        public static class ComboListBean {
            private String text;
            private String value;

            public String getText() {
                return text;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
