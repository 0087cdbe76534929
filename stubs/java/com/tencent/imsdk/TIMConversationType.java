package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK (not served): kinds of conversation.
 */
public enum TIMConversationType {
    /**
     * The IM SDK also has Group conversations, absent here.
     */
    C2C, System
}
