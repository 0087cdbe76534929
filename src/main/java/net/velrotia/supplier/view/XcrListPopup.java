package net.velrotia.supplier.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

import net.velrotia.supplier.R;
import net.velrotia.supplier.application.UI;

public class XcrListPopup {

    private ListView listView;
    private PopupWindow popWindow;
    private List<String> items;
    private View anchorView;
    Context context = null;

    public XcrListPopup(Context context, List<String> items) {
        super();
        this.context = context;
        this.items = items;

        listView = (ListView) UI.inflateView(context, R.layout.popup_list_view);
        ArrayAdapter<String> mPopAdapter = new ArrayAdapter<>(context,
                R.layout.popup_list_item, items);
        listView.setAdapter(mPopAdapter);

        popWindow = new PopupWindow(listView,
                (int) (UI.getScreenWidth() / 2.5f), ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);
        // The popup needs a background for outside taps and the back key to dismiss it.
        popWindow.setBackgroundDrawable(context.getResources()
                .getDrawable(R.drawable.abc_menu_dropdown_panel_holo_light));
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        if (listener != null) {
            listView.setOnItemClickListener(listener);
        }
    }

    /**
     * setAnchorView must be called first; showing with no anchor fails.
     */
    public void show() {
        // The showing check stops repeated calls from opening the popup twice.
        if (!popWindow.isShowing()) {
            popWindow.showAsDropDown(anchorView, 0, 0);
        }
    }

    public void dismiss() {
        if (popWindow.isShowing()) {
            popWindow.dismiss();
        }
    }

}
