/*
 * Pages not-yet-due entries by reusing ListPage for paging and CanoutListVO's row fields, adding
 * only canoutDate to each row.
 */
package net.velrotia.supplier.model.VO;

/**
 * A page of not-yet-due amounts: flow entries of the goods account with the day they fall due.
 */
public class WeidaozhangVTwoVO extends AbstractVO<WeidaozhangVTwoVO.DataBean> {

    public static class DataBean extends ListPage<DataBean.ListBean> {
        /**
         * A flow entry as in CanoutListVO, with the day it can be withdrawn.
         */
        public static class ListBean extends CanoutListVO.DataBean.ListBean {
            /**
             * Kept as a String, unlike the long epoch-millisecond dates used elsewhere in this
             * package.
             */
            private String canoutDate;

            public String getCanoutDate() {
                return canoutDate;
            }
        }
    }
}
