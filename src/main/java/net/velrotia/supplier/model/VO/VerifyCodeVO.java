/*
 * Holds the SMS code check result, with its own success flag and message inside the payload.
 */
package net.velrotia.supplier.model.VO;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of the SMS code check: whether the code matched, and the reason when it did not.
 */
public class VerifyCodeVO extends AbstractVO<VerifyCodeVO.DataBean> {

    public static class DataBean {
        /**
         * Gson reads the JSON key success into successX.
         */
        @SerializedName("success")
        private boolean successX;
        private String resultMsg;

        public boolean isSuccessX() {
            return successX;
        }

        public String getResultMsg() {
            return resultMsg;
        }
    }
}
