/*
 * Holds the logistics firms offered for settlement shipping. Each entry pairs a numeric ID with a
 * TEXT label. The outer class passes DataBean to AbstractVO as its payload type.
 */
package net.velrotia.supplier.model.VO;

import java.util.List;

/**
 * The logistics firms an order can be shipped with, under data.logisticsList (ID, TEXT); also the
 * plain success/msg answer of the shipping calls.
 */
public class SettlementLogisticsSelect extends AbstractVO<SettlementLogisticsSelect.DataBean> {

    public static class DataBean {

        private List<LogisticsListBean> logisticsList;

        public List<LogisticsListBean> getLogisticsList() {
            return logisticsList;
        }

        public static class LogisticsListBean {
            private long ID;
            private String TEXT;
            /**
             * False when the answer leaves this key out, because an unset boolean field stays
             * false.
             */
            private boolean isXiuxiuLogistics;

            public long getID() {
                return ID;
            }

            public String getTEXT() {
                return TEXT;
            }

            public boolean isXiuxiuLogistics() {
                return isXiuxiuLogistics;
            }
        }
    }
}
