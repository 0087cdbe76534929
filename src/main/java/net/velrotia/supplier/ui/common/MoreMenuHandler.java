/*
 * Attaches a drop-down menu to a "more" button with two entries: one returns to the main screen's
 * home tab and one to its message tab. init is the only entry point. It inflates the popup once
 * and wires its buttons and the toggle, and the handler lives on only through those click
 * listeners. Each entry starts MainActivity and finishes the current screen.
 */
package net.velrotia.supplier.ui.common;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import net.velrotia.supplier.R;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.ui.MainActivity;

public class MoreMenuHandler {
    private BaseActivity activity;
    private View moreBtn;

    private PopupWindow popupWindow;
    private View noticeImg;

    private MoreMenuHandler(BaseActivity activity, View moreBtn) {
        this.activity = activity;
        this.moreBtn = moreBtn;
    }

    /**
     * Callers keep no reference; the listeners set in initialize hold the instance and its popup.
     */
    public static void init(BaseActivity activity, View moreBtn) {
        new MoreMenuHandler(activity, moreBtn).initialize();
    }

    private void initialize() {
        final View viewPop = activity.getLayoutInflater().inflate(R.layout.layout_product_detail_pop, null);
        View toHomeBtn = viewPop.findViewById(R.id.toHomeBtn);
        View toMessageBtn = viewPop.findViewById(R.id.toMessageBtn);
        noticeImg = viewPop.findViewById(R.id.noticeImg);

        ColorDrawable dw1 = new ColorDrawable(activity.getResources().getColor(R.color.transparent));
        // The last argument makes the popup focusable, so it takes key and touch input while
        // shown.
        popupWindow = new PopupWindow(viewPop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable, here transparent, is set so that touches outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(dw1);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();

        toHomeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Opens MainActivity with the key and index for the home tab, then closes this
               // screen so back does not return to it.
               UI.startActivity(MainActivity.class, "toMainFragment", 0);
                activity.finish();
            }
        });

        toMessageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the notice marker before opening the message tab, index 1, and finishing
                // this screen.
                noticeImg.setVisibility(View.INVISIBLE);
                UI.startActivity(MainActivity.class, "toMessageFragment", 1);
                activity.finish();
            }
        });

        moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button toggles the popup: it dismisses it when it is showing, otherwise
                // it drops it down directly below the button with no offset.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    popupWindow.showAsDropDown(moreBtn,0,0);
                }
            }
        });
    }
}
