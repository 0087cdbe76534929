/*
 * The base of answer objects: the success flag and message that every server answer carries, read
 * through getters only.
 */
package net.velrotia.http.vo;

import java.io.Serializable;

/**
 * The envelope of every answer: whether the call succeeded, and the server's message.
 */
public class BaseVO implements Serializable {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
