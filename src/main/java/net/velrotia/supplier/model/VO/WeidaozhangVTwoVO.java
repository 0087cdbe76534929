package net.velrotia.supplier.model.VO;

import java.util.List;

/**
 * A page of not-yet-due amounts: flow entries of the goods account with the day they fall due.
 */
public class WeidaozhangVTwoVO extends AbstractVO<WeidaozhangVTwoVO.DataBean> {

    public static class DataBean {
        private boolean hasNext;
        private List<ListBean> list;

        public boolean isHasNext() {
            return hasNext;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * A flow entry as in CanoutListVO, with the day it can be withdrawn.
         */
        public static class ListBean extends CanoutListVO.DataBean.ListBean {
            private String canoutDate;

            public String getCanoutDate() {
                return canoutDate;
            }
        }
    }
}
