package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMUserConfig;

/**
 * Stand-in for the Tencent IM SDK's message extension (not served): the user settings with the
 * message options. The stand-in always keeps messages (in memory, for the login) and sends no
 * read receipts, so the options change nothing.
 */
public class TIMUserConfigMsgExt extends TIMUserConfig {
    public TIMUserConfigMsgExt(TIMUserConfig config) {
        super(config);
    }

    public TIMUserConfigMsgExt enableStorage(boolean storage) {
        return this;
    }

    public TIMUserConfigMsgExt enableReadReceipt(boolean readReceipt) {
        return this;
    }

    public TIMUserConfigMsgExt setMessageReceiptListener(TIMMessageReceiptListener listener) {
        return this;
    }
}
