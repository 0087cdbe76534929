/*
 * Wraps one TIMMessage and gives subclasses the shared steps for drawing it into a ChatAdapter
 * row. TextMessage runs them in order: clearView, then checkRevoke (stopping if revoked), then
 * filling getBubbleView, then showStatus. The ViewHolder is recycled, so every step sets
 * visibility explicitly instead of relying on what the row showed before.
 */
package net.velrotia.chaim.model;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;

import net.velrotia.chaim.adapter.ChatAdapter;

/**
 * A chat message as the chat screen shows it: the IM message and how its bubble is drawn.
 */
public abstract class Message {

    /**
     * Set by the subclass constructor; every method here reads it.
     */
    protected TIMMessage message;

    /**
     * Text a conversation list uses when getSummary gives null; it is set from outside.
     */
    private String desc;

    public TIMMessage getMessage() {
        return message;
    }

    /** Draws the message into the row of viewHolder. */
    public abstract void showMessage(ChatAdapter.ViewHolder viewHolder, Context context);

    /** One line for the conversation list. */
    public abstract String getSummary();

    /** Saves the message's content on the device; nothing to save by default. */
    public void save(Context context) {
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /** Shows the side of the row the message belongs to and returns its bubble. */
    public RelativeLayout getBubbleView(ChatAdapter.ViewHolder viewHolder) {
        // Hides the revoke notice a recycled row may still show, and shows only the sender's side:
        // right for the user, left for the peer.
        viewHolder.systemMessage.setVisibility(View.GONE);
        viewHolder.leftPanel.setVisibility(message.isSelf() ? View.GONE : View.VISIBLE);
        viewHolder.rightPanel.setVisibility(message.isSelf() ? View.VISIBLE : View.GONE);
        return message.isSelf() ? viewHolder.rightMessage : viewHolder.leftMessage;
    }

    /**
     * Empties only the bubble this message uses; the other side stays hidden rather than cleared.
     * Calling getBubbleView twice is harmless, since it only sets visibility.
     */
    public void clearView(ChatAdapter.ViewHolder viewHolder) {
        getBubbleView(viewHolder).removeAllViews();
        getBubbleView(viewHolder).setOnClickListener(null);
    }

    /** A revoked message shows only a notice in place of the bubble; returns whether it was. */
    public boolean checkRevoke(ChatAdapter.ViewHolder viewHolder) {
        if (message.status() != TIMMessageStatus.HasRevoked) {
            return false;
        }
        // Both sides are hidden so only the notice line shows; its text depends on whether the
        // user or the peer revoked.
        viewHolder.leftPanel.setVisibility(View.GONE);
        viewHolder.rightPanel.setVisibility(View.GONE);
        viewHolder.systemMessage.setVisibility(View.VISIBLE);
        viewHolder.systemMessage.setText(message.isSelf() ? "你撤回了一条消息" : "对方撤回了一条消息");
        return true;
    }

    /** Shows whether the user's message is still being sent or failed. */
    public void showStatus(ChatAdapter.ViewHolder viewHolder) {
        // Both marks follow the current status, so a redraw after sending is enough to update
        // them; any other status shows neither mark.
        TIMMessageStatus status = message.status();
        viewHolder.sending.setVisibility(status == TIMMessageStatus.Sending ? View.VISIBLE : View.GONE);
        viewHolder.error.setVisibility(status == TIMMessageStatus.SendFail ? View.VISIBLE : View.GONE);
    }
}
