/*
 * Typed response whose payload wraps a list of customers. Each CustomersBean is Serializable and
 * has setters for every field except userType, so a bean can also be built or edited in the app
 * and then passed on.
 */
package net.velrotia.supplier.model.VO;

import java.io.Serializable;
import java.util.List;

/**
 * Garage users found for a telephone number or a name: the customers a supplier can add or
 * quote for.
 */
public class GarageUserListVO extends AbstractVO<GarageUserListVO.DataBean> {

    public static class DataBean {
        private List<CustomersBean> customers;

        public List<CustomersBean> getCustomers() {
            return customers;
        }

        /**
         * Serializable so a single customer can be passed on through Java serialization; all of
         * its fields are ints and Strings.
         */
        public static class CustomersBean implements Serializable {
            /**
             * garageId and userId are ints, just as in AddCustomerResponseVO, so the ids returned
             * for a new customer can be set here directly.
             */
            private int garageId;
            private String garageName;
            private int userId;
            private String userName;
            private String telephone;
            /**
             * userType has no setter, so a bean built in the app keeps it null.
             */
            private String userType;
            private String city;

            public int getGarageId() {
                return garageId;
            }

            public String getGarageName() {
                return garageName;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getTelephone() {
                return telephone;
            }

            public String getUserType() {
                return userType;
            }

            public String getCity() {
                return city;
            }

            public void setGarageId(int garageId) {
                this.garageId = garageId;
            }

            public void setGarageName(String garageName) {
                this.garageName = garageName;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            /**
             * Stores the number as given, with no format check.
             */
            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public void setCity(String city) {
                this.city = city;
            }
        }
    }
}
