/*
 * Lists logistics levels as a bare list payload. Each entry carries its level code, name,
 * description and icon. checked is the only field the app sets, to mark the selection on screen.
 */
package net.velrotia.supplier.model.VO;

import java.util.List;

/**
 * The logistics levels an order can be sent with, each with its icon and description; checked
 * marks the one picked on screen.
 */
public class WuliuDengjiVO extends AbstractVO<List<WuliuDengjiVO.DataBean>> {

    public static class DataBean {
        private String logisticsLevel;
        private String name;
        private String description;
        private String icon;
        private boolean checked;

        public String getLogisticsLevel() {
            return logisticsLevel;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getIcon() {
            return icon;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * Nothing here clears the other entries when one is set, so keeping a single pick is up to
         * the caller.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
