package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK (not served): the listeners of the logged-in user, given to
 * TIMManager.setUserConfig before login.
 */
public class TIMUserConfig {
    TIMUserStatusListener userStatusListener;
    TIMConnListener connectionListener;

    public TIMUserConfig() {
    }

    protected TIMUserConfig(TIMUserConfig config) {
        userStatusListener = config.userStatusListener;
        connectionListener = config.connectionListener;
    }

    public TIMUserConfig setUserStatusListener(TIMUserStatusListener listener) {
        userStatusListener = listener;
        return this;
    }

    public TIMUserConfig setConnectionListener(TIMConnListener listener) {
        connectionListener = listener;
        return this;
    }
}
