package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tencent IM SDK's message extension (not served): a conversation's messages and
 * read state.
 */
public class TIMConversationExt {
    private final TIMConversation conversation;

    public TIMConversationExt(TIMConversation conversation) {
        this.conversation = conversation;
    }

    /**
     * Up to count messages older than last (null: the newest), the newest first, given on the main
     * thread.
     */
    public void getMessage(int count, TIMMessage last, TIMValueCallBack<List<TIMMessage>> callback) {
        List<TIMMessage> all = TIMManager.getInstance().messages(conversation.getPeer());
        int end = last == null ? all.size() : all.indexOf(last);
        List<TIMMessage> page = new ArrayList<>();
        for (int i = end - 1; i >= 0 && page.size() < count; i--) {
            page.add(all.get(i));
        }
        TIMManager.getInstance().answer(callback, page);
    }

    /** Marks every message of the conversation read (the SDK's form with no message). */
    public void setReadMessage(TIMMessage message, TIMCallBack callback) {
        TIMManager.getInstance().read(conversation.getPeer());
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public long getUnreadMessageNum() {
        long count = 0;
        for (TIMMessage m : TIMManager.getInstance().messages(conversation.getPeer())) {
            if (!m.isSelf() && !m.isRead()) {
                count++;
            }
        }
        return count;
    }
}
