/*
 * Holds one quick reply as Gson reads it from the server's JSON: its id, text and flag, exposed
 * through getters only.
 */
package net.velrotia.chaim.model;

/**
 * A quick reply (常用语); flag "1" marks the user's own, which may be edited and deleted.
 */
public class ChangyongyuModel {
    private String id;
    private String content;
    private String flag;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getFlag() {
        return flag;
    }
}
