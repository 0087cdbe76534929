package com.tencent.imsdk.ext.message;

/**
 * Stand-in for the Tencent IM SDK's message extension (not served): notice that the peer has read
 * the user's messages.
 */
public class TIMMessageReceipt {
}
