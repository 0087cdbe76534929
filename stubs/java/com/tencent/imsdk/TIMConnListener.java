package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK (not served): told when the link to the IM server comes and goes.
 */
public interface TIMConnListener {
    void onConnected();

    void onDisconnected(int code, String desc);
}
