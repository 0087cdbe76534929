package net.velrotia.supplier.model.VO;

import java.util.List;

import net.velrotia.wenda.vo.BaseVO;

/**
 * The logistics firms an order can be shipped with, under data.logisticsList (ID, TEXT); also the
 * plain success/msg answer of the shipping calls.
 */
public class SettlementLogisticsSelect extends BaseVO {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<LogisticsListBean> logisticsList;

        public List<LogisticsListBean> getLogisticsList() {
            return logisticsList;
        }

        public void setLogisticsList(List<LogisticsListBean> logisticsList) {
            this.logisticsList = logisticsList;
        }

        public static class LogisticsListBean {
            private long ID;
            private String TEXT;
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
