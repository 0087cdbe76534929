/*
 * Groups the supplier's three purchase contacts into one Serializable payload. The assistant and
 * manager types are empty subclasses of the agent type. All three therefore share id, name,
 * mobile, image and hornBizUsername, while staying distinct types for parsing and use.
 */
package net.velrotia.supplier.model.VO;

import java.io.Serializable;

/**
 * The supplier's purchase agent, purchase assistant and purchase manager.
 */
public class XiuxiuKefuVO extends AbstractVO<XiuxiuKefuVO.DataBean> {

    /**
     * Serializable down to each contact, so the whole payload can be kept in a Bundle. Each of the
     * three contacts is null when the answer lacks it.
     */
    public static class DataBean implements Serializable {
        private PurchaseUserInfoBean purchaseUserInfo;
        private PurchaseAssistUserInfoBean purchaseAssistUserInfo;
        private PurchaseManagerInfoBean purchaseManagerInfo;

        public PurchaseUserInfoBean getPurchaseUserInfo() {
            return purchaseUserInfo;
        }

        public PurchaseAssistUserInfoBean getPurchaseAssistUserInfo() {
            return purchaseAssistUserInfo;
        }

        public PurchaseManagerInfoBean getPurchaseManagerInfo() {
            return purchaseManagerInfo;
        }

        public static class PurchaseUserInfoBean implements Serializable {
            private long id;
            private String name;
            private String mobile;
            private String image;
            private String hornBizUsername;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getImage() {
                return image;
            }

            public String getHornBizUsername() {
                return hornBizUsername;
            }
        }

        /** The same fields as the purchase agent's. */
        public static class PurchaseAssistUserInfoBean extends PurchaseUserInfoBean {
        }

        /**
         * Adds nothing to the purchase agent's fields; only its type differs.
         */
        public static class PurchaseManagerInfoBean extends PurchaseUserInfoBean {
        }
    }
}
