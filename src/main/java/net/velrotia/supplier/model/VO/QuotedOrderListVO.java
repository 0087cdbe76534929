/*
 * Data wraps the sheets in quotations. Unlike the order lists, DataBean does not extend ListPage,
 * so no hasNext exists here. Each QuotationsBean is read-only.
 */
package net.velrotia.supplier.model.VO;

import java.util.List;

/**
 * A page of quotation sheets, as the quotation lists show them.
 */
public class QuotedOrderListVO extends AbstractVO<QuotedOrderListVO.DataBean> {

    public static class DataBean {
        private List<QuotationsBean> quotations;

        public List<QuotationsBean> getQuotations() {
            return quotations;
        }

        public static class QuotationsBean {
            /**
             * A long id, like the order list rows.
             */
            private long id;
            private String sn;
            private String statusText;
            private String garageName;
            private String vehicleName;
            /**
             * A long number, so formatting it into a shown date is up to the reader.
             */
            private long createDate;
            /**
             * An int while totalPrice is text, so the total is shown as sent and has to be parsed
             * before any arithmetic.
             */
            private int itemCount;
            private String totalPrice;

            public long getId() {
                return id;
            }

            public String getSn() {
                return sn;
            }

            public String getStatusText() {
                return statusText;
            }

            public String getGarageName() {
                return garageName;
            }

            public String getVehicleName() {
                return vehicleName;
            }

            public long getCreateDate() {
                return createDate;
            }

            public int getItemCount() {
                return itemCount;
            }

            public String getTotalPrice() {
                return totalPrice;
            }
        }
    }
}
