package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK (not served): the logged-in user's conversation with one peer.
 */
public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    /** Sends msg to the peer: the IM server stores it and the callback gets it back, stored. */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        TIMManager.getInstance().send(peer, msg, callback);
    }
}
