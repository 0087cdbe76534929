package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tencent IM SDK (not served): one message of a one-to-one conversation, made of
 * elements; the IM server gives it its id and time when it is stored.
 */
public class TIMMessage {
    long id;
    String sender;
    String peer;
    long time = System.currentTimeMillis() / 1000;
    boolean self;
    boolean read;
    TIMMessageStatus status = TIMMessageStatus.Sending;
    private final List<TIMElem> elems = new ArrayList<>();

    public int addElement(TIMElem elem) {
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return elems.get(i);
    }

    public long getElementCount() {
        return elems.size();
    }

    public String getSender() {
        return sender;
    }

    /** Seconds since 1970 at which the server stored the message. */
    public long timestamp() {
        return time;
    }

    public TIMMessageStatus status() {
        return status;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isRead() {
        return read;
    }

    public TIMConversation getConversation() {
        return new TIMConversation(TIMConversationType.C2C, peer);
    }
}
