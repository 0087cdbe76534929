/*
 * Holds the JSON object carried in a custom message's ext bytes, which Gson fills by field name;
 * CustomMessage chooses its layout from custMsgTag.
 */
package net.velrotia.chaim.model;

/**
 * 自定义消息的Ext
 */

public class CustomExtVO {

    /**
     * custMsgType : 1
     * custMsgTag : 1
     */

    private String custMsgType;
    private String custMsgTag;

    public String getCustMsgType() {
        return custMsgType;
    }

    public void setCustMsgType(String custMsgType) {
        this.custMsgType = custMsgType;
    }

    public String getCustMsgTag() {
        return custMsgTag;
    }

    public void setCustMsgTag(String custMsgTag) {
        this.custMsgTag = custMsgTag;
    }
}
