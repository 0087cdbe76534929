/*
 * Typed response for one page of finance flows. hasNext says whether more pages follow, and each
 * entry carries a date, an id, a subject, an amount, the isCanout flag and a status string.
 */
package net.velrotia.supplier.model.VO;

import java.util.List;

/**
 * A page of finance flows of one type (all, in, out) and period.
 */
public class FinanceListVO extends AbstractVO<FinanceListVO.DataEntity> {

    public static class DataEntity {
        /**
         * A primitive, so a response without the flag reads false and paging stops.
         */
        private boolean hasNext;
        private List<FcListEntity> fcList;

        public boolean isHasNext() {
            return hasNext;
        }

        public List<FcListEntity> getFcList() {
            return fcList;
        }

        public static class FcListEntity {
            /**
             * fcDate is a long timestamp, but canoutDate is a String, so the two need different
             * handling when shown or compared.
             */
            private long fcDate;
            private String canoutDate;
            private long financeId;
            private String subjectName;
            /**
             * A double, so sums over many entries can pick up binary rounding; for example, 0.1 +
             * 0.2 gives 0.30000000000000004.
             */
            private double amount;
            /**
             * Because the field is named isCanout, its getter is isIsCanout; renaming either
             * changes what callers see.
             */
            private boolean isCanout;
            /**
             * A raw String whose possible values are not listed here.
             */
            private String cinStatus;

            public long getFcDate() {
                return fcDate;
            }

            public String getCanoutDate() {
                return canoutDate;
            }

            public long getFinanceId() {
                return financeId;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public double getAmount() {
                return amount;
            }

            public boolean isIsCanout() {
                return isCanout;
            }

            public String getCinStatus() {
                return cinStatus;
            }
        }
    }
}
