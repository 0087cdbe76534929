package com.tencent.imsdk;

import android.content.Context;

/**
 * Stand-in for the Tencent IM SDK (not served): the IM client of this process.
 */
public class TIMManager {
    private static final TIMManager instance = new TIMManager();
    private TIMSdkConfig config;
    private String loginUser;

    public static TIMManager getInstance() {
        return instance;
    }

    public boolean init(Context context, TIMSdkConfig config) {
        this.config = config;
        return true;
    }

    public boolean isInited() {
        return config != null;
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void logout(TIMCallBack callBack) {
        loginUser = null;
        if (callBack != null) {
            callBack.onSuccess();
        }
    }
}
