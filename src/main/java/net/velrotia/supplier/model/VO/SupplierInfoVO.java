/*
 * Carries the supplier user's saved transport defaults as pairs of a value and a label.
 * startStation, logisticsLevel and payType are the values, the Name fields are their labels, and
 * logisticsLevelIcon is a picture for the level. Every field is read-only after parsing.
 */
package net.velrotia.supplier.model.VO;

/**
 * A supplier user's transport defaults: start station, logistics level and freight pay type.
 */
public class SupplierInfoVO extends AbstractVO<SupplierInfoVO.DataBean> {

    public static class DataBean {
        /**
         * Every field is a String and is null when the answer leaves it out, so check before
         * comparing with list entries.
         */
        private String startStation;
        private String startStationName;
        private String logisticsLevel;
        private String logisticsLevelName;
        private String logisticsLevelIcon;
        private String payType;
        private String payTypeName;

        public String getStartStation() {
            return startStation;
        }

        public String getStartStationName() {
            return startStationName;
        }

        public String getLogisticsLevel() {
            return logisticsLevel;
        }

        public String getLogisticsLevelName() {
            return logisticsLevelName;
        }

        public String getLogisticsLevelIcon() {
            return logisticsLevelIcon;
        }

        public String getPayType() {
            return payType;
        }

        public String getPayTypeName() {
            return payTypeName;
        }
    }
}
