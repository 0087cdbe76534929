package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK (not served): log levels.
 */
public enum TIMLogLevel {
    /**
     * The IM SDK has further levels such as DEBUG and ERROR.
     */
    OFF
}
