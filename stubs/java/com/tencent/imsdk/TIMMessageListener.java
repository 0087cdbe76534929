package com.tencent.imsdk;

import java.util.List;

/**
 * Stand-in for the Tencent IM SDK (not served): receives the messages that reach the logged-in user.
 */
public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
