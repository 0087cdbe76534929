/*
 * Wraps the logistics levels for a garage in logisticsLevelList. Each entry has a name, a text
 * label, an icon and a description, and isDefault marks the preselected one. All fields are
 * read-only after parsing.
 */
package net.velrotia.supplier.model.VO;

import java.util.List;

/**
 * The logistics levels a garage can be served with; one of them is the default.
 */
public class WuliuLevelVO extends AbstractVO<WuliuLevelVO.DataBean> {

    public static class DataBean {
        private List<LogisticsLevelListBean> logisticsLevelList;

        public List<LogisticsLevelListBean> getLogisticsLevelList() {
            return logisticsLevelList;
        }

        public static class LogisticsLevelListBean {
            private String name;
            private String text;
            private String icon;
            private String description;
            /**
             * False when absent; nothing here ensures exactly one entry is the default, so a list
             * may have none or several.
             */
            private boolean isDefault;

            public String getName() {
                return name;
            }

            public String getText() {
                return text;
            }

            public String getIcon() {
                return icon;
            }

            public String getDescription() {
                return description;
            }

            public boolean isIsDefault() {
                return isDefault;
            }
        }
    }
}
