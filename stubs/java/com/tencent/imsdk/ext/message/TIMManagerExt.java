package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import java.util.List;

/**
 * Stand-in for the Tencent IM SDK's message extension (not served): the logged-in user's
 * conversations.
 */
public class TIMManagerExt {
    private static final TIMManagerExt instance = new TIMManagerExt();

    public static TIMManagerExt getInstance() {
        return instance;
    }

    public List<TIMConversation> getConversationList() {
        return TIMManager.getInstance().conversations();
    }

    public boolean deleteConversation(TIMConversationType type, String peer) {
        return TIMManager.getInstance().delete(peer);
    }
}
