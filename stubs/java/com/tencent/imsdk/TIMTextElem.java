package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK (not served): a text part of a message.
 */
public class TIMTextElem extends TIMElem {
    private String text = "";

    @Override
    public TIMElemType getType() {
        return TIMElemType.Text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
