/*
 * Adapts an SDK conversation to Conversation. The peer and type are copied from it at
 * construction, the unread count is asked of the SDK on every call, and the last message is
 * whatever setLastMessage was given.
 */
package net.velrotia.chaim.model;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.ext.message.TIMConversationExt;

/**
 * A one-to-one conversation of the IM; its name shows the peer's IM name until a profile gives
 * the nickname.
 */
public class NomalConversation extends Conversation {

    private final TIMConversation conversation;
    private Message lastMessage;

    public NomalConversation(TIMConversation conversation) {
        this.conversation = conversation;
        type = conversation.getType();
        identify = conversation.getPeer();
        // Both the name and the starting nickname are the peer's IM name until setNickName is
        // called.
        name = identify;
        setNickName(identify);
    }

    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;
    }

    @Override
    public long getLastMessageTime() {
        // Zero without a last message, which sorts such conversations last.
        return lastMessage == null ? 0 : lastMessage.getMessage().timestamp();
    }

    @Override
    public long getUnreadNum() {
        return new TIMConversationExt(conversation).getUnreadMessageNum();
    }

    /** The last message's text, or the description of a notice. */
    @Override
    public String getLastMessageSummary() {
        if (lastMessage == null) {
            return "";
        }
        // For a TextMessage, getSummary reads the first element each time it is called.
        return lastMessage.getSummary() != null ? lastMessage.getSummary() : lastMessage.getDesc();
    }
}
