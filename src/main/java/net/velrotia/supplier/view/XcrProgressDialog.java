/*
 * A ProgressDialog with no added behaviour, made from a context.
 */
package net.velrotia.supplier.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The application's progress dialog.
 */
public class XcrProgressDialog extends ProgressDialog {

    public XcrProgressDialog(Context context) {
        super(context);
    }
}
