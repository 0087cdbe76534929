/*
 * Holds a paged finance flow response: status, message, success flag and a DataBean with in and
 * out sums, a draw amount, a hasNext flag and a list of FlowListBean rows. The sums and row
 * amounts are boxed Double, so each can be null, as the sample's cin shows. Unboxing a null into a
 * double throws NullPointerException.
 */
package net.velrotia.supplier.model.VO;

import java.util.List;

public class CheckFinanceListVO {
    /**
     * Primitive int and boolean, so both read 0 and false until set.
     */
    private int status;
    private boolean success;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {
        /**
         * cinSum and coutSum are stored as sent; the class never adds up flowList itself, so they
         * need not match the rows in flowList.
         */
        private Double cinSum;
        private Double coutSum;
        private boolean hasNext;
        /**
         * A Double that may be null; test it before arithmetic or unboxing.
         */
        private Double drawMoneyAmount;
        private List<FlowListBean> flowList;

        public Double getCoutSum() {
            return coutSum;
        }

        public void setCoutSum(Double coutSum) {
            this.coutSum = coutSum;
        }

        public Double getDrawMoneyAmount() {
            return drawMoneyAmount;
        }

        public void setDrawMoneyAmount(Double drawMoneyAmount) {
            this.drawMoneyAmount = drawMoneyAmount;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public Double getCinSum() {
            return cinSum;
        }

        public void setCinSum(Double cinSum) {
            this.cinSum = cinSum;
        }

        public List<FlowListBean> getFlowList() {
            return flowList;
        }

        public void setFlowList(List<FlowListBean> flowList) {
            this.flowList = flowList;
        }

        /**
         * Not Serializable, unlike the row types in CanoutListVO and BoutiqueListVO.
         */
        public static class FlowListBean {

            /**
             * id : 47
             * businessSn : CS_L0000000000000004
             * canoutDate : 1483154334022
             * cin : null
             * cout : 80.2313
             * subjectName : 汇款
             */

            private int id;
            private String businessSn;
            /**
             * A long, matching the numeric canoutDate sample; converting it to a date is left to
             * callers.
             */
            private long canoutDate;
            /**
             * In the sample, cout holds a value while cin is null, so code reading a row must
             * check each one for null before using it.
             */
            private Double cout;
            private Double cin;
            private String subjectName;
            /**
             * An int that is not in the sample; the class attaches no meaning to its values, and
             * it reads 0 when unset.
             */
            private int inOutType;

            public int getInOutType() {
                return inOutType;
            }

            public void setInOutType(int inOutType) {
                this.inOutType = inOutType;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getBusinessSn() {
                return businessSn;
            }

            public void setBusinessSn(String businessSn) {
                this.businessSn = businessSn;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public long getCanoutDate() {
                return canoutDate;
            }

            public void setCanoutDate(long canoutDate) {
                this.canoutDate = canoutDate;
            }

            public Double getCout() {
                return cout;
            }

            public void setCout(Double cout) {
                this.cout = cout;
            }

            public Double getCin() {
                return cin;
            }

            public void setCin(Double cin) {
                this.cin = cin;
            }
        }
    }
}
