/*
 * Describes the latest version on offer. Every field is a String, including versionNum.
 */
package net.velrotia.supplier.model.VO;

/**
 * The newest version the server offers.
 */
public class UpdateVO extends AbstractVO<UpdateVO.DataBean> {

    public static class DataBean {
        private String versionNum;
        private String versionName;
        /**
         * A String rather than a boolean, so testing it means comparing against the server's
         * values.
         */
        private String forcedUpdate;
        private String remark;
        private String downUrl;

        public String getVersionNum() {
            return versionNum;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getForcedUpdate() {
            return forcedUpdate;
        }

        public String getRemark() {
            return remark;
        }

        public String getDownUrl() {
            return downUrl;
        }
    }
}
