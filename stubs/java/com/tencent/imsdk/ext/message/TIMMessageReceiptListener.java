package com.tencent.imsdk.ext.message;

import java.util.List;

/**
 * Stand-in for the Tencent IM SDK's message extension (not served): receives read receipts.
 */
public interface TIMMessageReceiptListener {
    void onRecvReceipt(List<TIMMessageReceipt> receipts);
}
