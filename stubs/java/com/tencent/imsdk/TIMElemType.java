package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK (not served): kinds of message element.
 */
public enum TIMElemType {
    /**
     * The IM SDK has more element kinds, such as Image and Sound.
     */
    Text, Custom
}
