/*
 * Base type for conversation list entries. Subclasses supply the last message time, the unread
 * count and the summary, while the nickname, avatar and status are set from outside. compareTo
 * puts larger last-message times first. equals and hashCode depend only on the peer and the
 * conversation type, so the same conversation found twice is equal even when its display fields
 * differ.
 */
package net.velrotia.chaim.model;

import android.support.annotation.NonNull;

import com.tencent.imsdk.TIMConversationType;

/**
 * A conversation in a conversation list: the peer (its IM name), the name and avatar shown for
 * it and its online state; the latest conversation sorts first.
 */
public abstract class Conversation implements Comparable<Conversation> {

    /** The peer's IM user name. */
    protected String identify;
    /**
     * Set by the subclass constructor. equals and hashCode read it together with identify, so both
     * must be set before the object goes into a hash collection.
     */
    protected TIMConversationType type;
    /** The name the conversation is known by: the peer's IM user name. */
    protected String name;
    private String nickName;
    private String avatarHead;
    private String userStatus;

    public String getIdentify() {
        return identify;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarHead() {
        return avatarHead;
    }

    public void setAvatarHead(String avatarHead) {
        this.avatarHead = avatarHead;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    /** Seconds since 1970 of the last message, 0 without one. */
    public abstract long getLastMessageTime();

    public abstract long getUnreadNum();

    public abstract String getLastMessageSummary();

    @Override
    public int compareTo(@NonNull Conversation another) {
        // The arguments are swapped to sort in descending order: time 200 sorts before time 100,
        // and a conversation without messages (0) sorts last.
        return Long.compare(another.getLastMessageTime(), getLastMessageTime());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Conversation)) {
            return false;
        }
        Conversation that = (Conversation) o;
        return identify.equals(that.identify) && type == that.type;
    }

    @Override
    public int hashCode() {
        return identify.hashCode() * 31 + type.hashCode();
    }
}
