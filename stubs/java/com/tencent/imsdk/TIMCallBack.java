package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK (not served): the outcome of a call.
 */
public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
