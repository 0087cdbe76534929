/*
 * Data wraps the schedules in retList; each RetListBean carries a flag, a display name and an sn,
 * and a default is found by looking for the entry whose flag is "1".
 */
package net.velrotia.supplier.model.VO;

import java.util.List;

/**
 * The vehicle schedules (shifts) of a logistics firm under data.retList; flag "1" marks the default.
 */
public class OrderLogicShiftVO extends AbstractVO<OrderLogicShiftVO.DataBean> {

    public static class DataBean {

        private List<RetListBean> retList;

        public List<RetListBean> getRetList() {
            return retList;
        }

        public static class RetListBean {
            /**
             * A string, not a boolean, so the test is "1".equals(flag), which is also false when
             * flag is null.
             */
            private String flag;
            private String fullName;
            private String sn;

            public String getFlag() {
                return flag;
            }

            public String getFullName() {
                return fullName;
            }

            public String getSn() {
                return sn;
            }
        }
    }
}
