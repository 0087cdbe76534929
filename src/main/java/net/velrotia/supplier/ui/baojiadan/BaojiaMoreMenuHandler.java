/*
 * Drives a dropdown popup menu, anchored to a given view, that offers delete, go-home and
 * go-to-messages actions. The constructor inflates the popup and wires the anchor to toggle it.
 * Callers then supply the delete action through setOnDeleteClickListener and can hide that entry
 * with showDelete. The home and message entries each start MainActivity with a different extra and
 * finish the host activity.
 */
package net.velrotia.supplier.ui.baojiadan;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import net.velrotia.supplier.R;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.ui.MainActivity;

public class BaojiaMoreMenuHandler {
	private PopupWindow popupWindow;
	private BaseActivity activity;
	private View moreBtn;
	private View btnDelete;
	private View noticeImg;

	View.OnClickListener deteteClick;

	BaojiaMoreMenuHandler(BaseActivity activity, View anchorView) {
		this.activity = activity;
		this.moreBtn = anchorView;
		initialize();
	}

	public void setOnDeleteClickListener(View.OnClickListener onClickListener) {
		deteteClick = onClickListener;
		// Wraps the caller's listener so the popup closes after the delete action runs. btnDelete
		// exists only after initialize has run, which the constructor ensures.
		btnDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				deteteClick.onClick(view);
				if (popupWindow.isShowing()){
					popupWindow.dismiss();
				}
			}
		});
	}

	public void showDelete(boolean visiable){
		btnDelete.setVisibility(visiable ? View.VISIBLE : View.GONE);
	}

	private void initialize(){
		View viewPop = activity.getLayoutInflater().inflate(R.layout.layout_baojia_detail_pop, null);
		btnDelete = viewPop.findViewById(R.id.btn_delete);
		View toHomeBtn = viewPop.findViewById(R.id.toHomeBtn);
		View toMessageBtn = viewPop.findViewById(R.id.toMessageBtn);
		noticeImg = viewPop.findViewById(R.id.noticeImg);

		ColorDrawable transparentDrawable = new ColorDrawable(activity.getResources().getColor(R.color.transparent));

		// Focusable true, together with the transparent background and the outside-touchable flag,
		// lets a tap outside the popup or the back key dismiss it.
		popupWindow = new PopupWindow(viewPop,  ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(transparentDrawable);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();

		toHomeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				UI.startActivity(MainActivity.class, "toMainFragment", 0);
				activity.finish();
			}
		});

		toMessageBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				noticeImg.setVisibility(View.INVISIBLE);
				UI.startActivity(MainActivity.class, "toMessageFragment", 1);
				activity.finish();
			}
		});

		moreBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Acts as a toggle: a second tap on the anchor closes the open popup.
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
				} else {
					popupWindow.showAsDropDown(moreBtn, 0,0);
				}

			}
		});
	}
}
