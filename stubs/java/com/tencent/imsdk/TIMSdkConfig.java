package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK (not served): the SDK's start settings.
 */
public class TIMSdkConfig {
    public TIMSdkConfig(int sdkAppId) {
    }

    public TIMSdkConfig enableLogPrint(boolean logPrint) {
        return this;
    }

    public TIMSdkConfig setLogLevel(TIMLogLevel logLevel) {
        return this;
    }
}
