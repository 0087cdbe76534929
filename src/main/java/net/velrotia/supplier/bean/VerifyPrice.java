/*
 * A plain mutable result holder: verify and msg are set by whatever checks the prices, and they
 * stay false and null until then.
 */
package net.velrotia.supplier.bean;

/**
 * The outcome of checking quoted prices: whether they pass, and the message when they don't.
 */
public class VerifyPrice {

    private boolean verify;
    private String msg;

    public boolean isVerify() {
        return verify;
    }

    public void setVerify(boolean verify) {
        this.verify = verify;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
