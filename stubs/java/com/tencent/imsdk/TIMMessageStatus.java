package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK (not served): the state of a message.
 */
public enum TIMMessageStatus {
    Sending, SendSucc, SendFail, HasDeleted, HasRevoked
}
