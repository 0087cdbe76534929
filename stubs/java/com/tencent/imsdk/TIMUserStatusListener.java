package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK (not served): told when another login takes the account.
 */
public interface TIMUserStatusListener {
    void onForceOffline();
}
