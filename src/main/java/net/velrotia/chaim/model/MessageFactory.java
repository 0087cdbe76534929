/*
 * Turns an SDK message into the app's Message by the type of its first element alone; later
 * elements never choose the class.
 */
package net.velrotia.chaim.model;

import com.tencent.imsdk.TIMMessage;

/**
 * Makes the chat message for an IM message by the kind of its first element.
 */
public class MessageFactory {

    /** The message for msg, or null for an empty message or an unknown kind. */
    public static Message getMessage(TIMMessage msg) {
        // Empty messages give null, as do element types other than text and custom, and callers
        // such as the chat screen skip null.
        if (msg.getElementCount() == 0) {
            return null;
        }
        switch (msg.getElement(0).getType()) {
            case Text:
                return new TextMessage(msg);
            case Custom:
                return new CustomMessage(msg);
            default:
                return null;
        }
    }
}
