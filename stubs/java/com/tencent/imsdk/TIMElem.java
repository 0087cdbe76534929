package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK (not served): one part of a message.
 */
public abstract class TIMElem {

    public abstract TIMElemType getType();
}
