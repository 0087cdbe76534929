/*
 * Typed response for creating a customer; both ids are primitive ints, so one the response never
 * sets reads 0.
 */
package net.velrotia.supplier.model.VO;

/**
 * The answer to creating a garage customer: the new customer's user id and garage id.
 */
public class AddCustomerResponseVO extends AbstractVO<AddCustomerResponseVO.DataBean> {

    public static class DataBean {
        private int userId;
        private int garageId;

        public int getUserId() {
            return userId;
        }

        public int getGarageId() {
            return garageId;
        }
    }
}
