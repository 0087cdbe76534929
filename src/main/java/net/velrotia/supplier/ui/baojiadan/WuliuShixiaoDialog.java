/*
 * Shows a dialog that lists logistics time-limit levels, each row with an icon, title, description
 * and check box, and reports the tapped index to the callback. The constructor builds the ListView
 * and then the AlertDialog around it, so show and dismiss can be called right after construction.
 * The default level is found during setup, and its box is ticked the first time its row is bound.
 * After that, each tap reticks the boxes on the visible rows directly through setSelectPosition.
 * Nothing in the shown code closes the dialog on a tap; callers use dismiss.
 */
package net.velrotia.supplier.ui.baojiadan;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import net.velrotia.supplier.R;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.model.VO.WuliuLevelVO;

public class WuliuShixiaoDialog {
    private Context context;
    OnItemSelectCallback callback;
    private ListView listView;
    private AlertDialog dialog;

    private List<WuliuLevelVO.DataBean.LogisticsLevelListBean> data;
    /**
     * Set from the first default level at setup and overwritten on every tap; it stays 0 if no
     * level is marked default.
     */
    private int mCheckedPosition;

    public WuliuShixiaoDialog(Context context, List<WuliuLevelVO.DataBean.LogisticsLevelListBean> data, OnItemSelectCallback callback) {
        this.context = context;
        this.data = data;
        this.callback = callback;
        initialize();
        createDialog();
    }

    private void initialize() {
        listView = new ListView(context);
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listView.setAdapter(new MyListAdapter());
        listView.setItemsCanFocus(false);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelectPosition(position);
                // The tick is drawn before the callback runs, so it shows even if the callback
                // closes the dialog.
                callback.select(position);
            }
        });
        // The first default entry wins; break skips any later ones.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isIsDefault()) {
                mCheckedPosition = i;
                break;
            }
        }
    }

    /**
     * Ticks the row at position among the rows on screen now.
     */
    private void setSelectPosition(int position) {
        mCheckedPosition = position;
        // Only rows on screen are touched: child i holds adapter position firstVisible + i, so
        // with first visible 3, child 2 is position 5.
        for (int i = 0; i < listView.getChildCount(); i++) {
            CheckBox checkBox = (CheckBox) listView.getChildAt(i).findViewById(R.id.typeCheckBox);
            checkBox.setChecked(listView.getFirstVisiblePosition() + i == position);
        }
    }

    private void createDialog() {
        // The list gets 4dp of space above and below, converted to pixels.
        dialog = new AlertDialog.Builder(context)
                .setTitle("选择快运时效")
                .setView(listView, 0, UI.dip2px(4.0F), 0, UI.dip2px(4.0F))
                .setCancelable(true)
                .create();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface OnItemSelectCallback {
        void select(int position);
    }

    private class MyListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // The row is inflated without a parent, so its root layout params come only from
                // the ListView.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_wuliu_shixiao_list, null);
                holder = new ViewHolder();
                holder.icon = (ImageView) convertView.findViewById(R.id.iconImg);
                holder.tvTitle = (TextView) convertView.findViewById(R.id.depositTypeText);
                holder.tvDesc = (TextView) convertView.findViewById(R.id.poundageText);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.typeCheckBox);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            WuliuLevelVO.DataBean.LogisticsLevelListBean item = data.get(position);
            // ImageLoader fetches the icon from the string returned by getIcon and fills the view
            // when it arrives.
            ImageLoader.getInstance().displayImage(item.getIcon(), holder.icon);
            holder.tvTitle.setText(item.getText());
            holder.tvDesc.setText(item.getDescription());

            // the default item is checked only on the first bind
            if (item.isIsDefault() && isFirst) {
                isFirst = false;
                holder.checkBox.setChecked(item.isIsDefault());
            }
            return convertView;
        }
    }

    /**
     * The flag belongs to the dialog rather than to a row, so it flips once for the dialog's whole
     * life.
     */
    private boolean isFirst = true;

    /**
     * Holds one inflated row's lookups, filled once when the row is created and reused through the
     * view tag.
     */
    class ViewHolder {
        ImageView icon;
        TextView tvTitle;
        TextView tvDesc;
        CheckBox checkBox;
    }
}
