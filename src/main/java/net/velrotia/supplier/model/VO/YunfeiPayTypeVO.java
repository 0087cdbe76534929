/*
 * Lists freight pay types as a bare list payload of code, label and checked. checked is the only
 * field set after parsing, and it holds the choice made on screen.
 */
package net.velrotia.supplier.model.VO;

import java.util.List;

/**
 * The freight pay types (e.g. 现付, 到付); checked marks the one picked on screen.
 */
public class YunfeiPayTypeVO extends AbstractVO<List<YunfeiPayTypeVO.DataBean>> {

    public static class DataBean {
        private String payType;
        private String name;
        private boolean checked;

        public String getPayType() {
            return payType;
        }

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
