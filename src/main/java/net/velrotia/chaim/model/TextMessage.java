/*
 * Wraps a text TIMMessage and draws its text in the chat bubble. The first constructor wraps a
 * received message, the second builds a new one to send.
 */
package net.velrotia.chaim.model;

import android.content.Context;
import android.widget.TextView;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import net.velrotia.chaim.R;
import net.velrotia.chaim.adapter.ChatAdapter;

/**
 * A text message.
 */
public class TextMessage extends Message {

    public TextMessage(TIMMessage message) {
        this.message = message;
    }

    /** A new message to send with text. */
    public TextMessage(String text) {
        // The new SDK message carries one text element, which getSummary later reads at index 0.
        message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        // The bubble is cleared first, and a revoked message returns before any text or status is
        // drawn.
        clearView(viewHolder);
        if (checkRevoke(viewHolder)) return;
        TextView tv = new TextView(context);
        tv.setText(getSummary());
        tv.setTextColor(context.getResources().getColor(R.color.color333));
        getBubbleView(viewHolder).addView(tv);
        showStatus(viewHolder);
    }

    @Override
    public String getSummary() {
        // Casts the first element to text, which MessageFactory ensures for the messages it maps
        // to this class.
        return ((TIMTextElem) message.getElement(0)).getText();
    }
}
