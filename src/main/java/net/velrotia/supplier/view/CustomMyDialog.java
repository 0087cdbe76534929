/*
 * Wraps AlertDialog.Builder so the message can be given as HTML text, which is parsed into styled
 * text before being set.
 */
package net.velrotia.supplier.view;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;

/**
 * A confirm dialog whose message is HTML (e.g. an amount in colour), with a confirm and a cancel
 * button.
 */
public class CustomMyDialog {

    public static class Builder extends AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        public AlertDialog.Builder setMessage(String html) {
            // Html.fromHtml turns tags into spans; the call goes to the inherited CharSequence
            // overload, so this method does not call itself.
            return setMessage(Html.fromHtml(html));
        }
    }
}
