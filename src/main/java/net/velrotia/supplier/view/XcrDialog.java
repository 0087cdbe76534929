package net.velrotia.supplier.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierApplication;

public class XcrDialog extends Dialog {

    //底部显示
    public static final int SHOW_AT_BOTTOM = 0;
    // 顶部显示
    public static final int SHOW_AT_TOP = 1;

    public XcrDialog(Context context, int viewResId) {
        this(context, viewResId, SHOW_AT_BOTTOM);
    }

    public XcrDialog(Context context, View contentView) {
        this(context, contentView, SHOW_AT_BOTTOM);
    }

    public XcrDialog(Context context, int viewResId, int showIn) {
        // Outside taps cancel the dialog, unlike the prompt dialogs in this package.
        super(context, R.style.XcrDialogStyle);

        setCanceledOnTouchOutside(true);

        // The content must be set before init, since init changes the window attributes of the
        // dialog holding it.
        setContentView(viewResId);

        init(showIn);
    }

    public XcrDialog(Context context, View contentView, int showIn) {
        super(context, R.style.XcrDialogStyle);

        setCanceledOnTouchOutside(true);

        setContentView(contentView);

        init(showIn);
    }

    private void init(int showIn) {
        Window window = getWindow();

        // Removing the decor padding lets the content fill the full width that MATCH_PARENT gives
        // the window.
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams params = window.getAttributes();
        int animationResId = R.style.BottomDialogWindowAnim;
        int gravity = Gravity.BOTTOM;
        // Any showIn value other than SHOW_AT_TOP falls back to the bottom position and bottom
        // animation.
        if (showIn == SHOW_AT_TOP) {
            animationResId = R.style.TopDialogWindowAnim;
            gravity = Gravity.TOP;
        }

        params.windowAnimations = animationResId;
        params.gravity = gravity;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(params);
    }

    public static XcrDialog createDialog(int viewResId) {
        // The factories use the current activity as context; with no activity in front, building
        // the window fails.
        Context context = SupplierApplication.getInstance().getCurrentActivity();
        return new XcrDialog(context, viewResId, SHOW_AT_BOTTOM);
    }

    public static XcrDialog createDialog(View contentView) {
        Context context = SupplierApplication.getInstance().getCurrentActivity();
        return new XcrDialog(context, contentView, SHOW_AT_BOTTOM);
    }

    public static XcrDialog createListDialog(List<String> items,
                                             AdapterView.OnItemClickListener listener) {
        Context context = SupplierApplication.getInstance().getCurrentActivity();
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listView.setAdapter(new ArrayAdapter<>(context, R.layout.item_signle_choice, items));
        // Single-choice mode lets the item layout show a checked mark on the tapped row.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        if (listener != null) {
            listView.setOnItemClickListener(listener);
        }

        // An item click does not close the dialog; the listener has to dismiss it.
        return new XcrDialog(context, listView, SHOW_AT_BOTTOM);
    }
}
