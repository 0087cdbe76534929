package net.velrotia.supplier.model.VO;

import java.util.List;

import net.velrotia.wenda.vo.BaseVO;

/**
 * The vehicle schedules (shifts) of a logistics firm under data.retList; flag "1" marks the default.
 */
public class OrderLogicShiftVO extends BaseVO {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<RetListBean> retList;

        public List<RetListBean> getRetList() {
            return retList;
        }

        public void setRetList(List<RetListBean> retList) {
            this.retList = retList;
        }

        public static class RetListBean {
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
