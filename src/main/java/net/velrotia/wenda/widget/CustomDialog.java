/*
 * Offers a Builder that is a plain AlertDialog.Builder with one extra method, setBigMessage. It
 * sets the message and returns this Builder so calls can be chained.
 */
package net.velrotia.wenda.widget;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A confirm dialog with one message and two buttons.
 */
public class CustomDialog {

    public static class Builder extends AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        public Builder setBigMessage(String message) {
            setMessage(message);
            return this;
        }
    }
}
