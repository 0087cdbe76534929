/*
 * Shows a cancelable AlertDialog listing WuliuDengjiVO entries, each row with an icon, name,
 * description and tick. The constructor inflates the shared dialog layout, attaches the adapter
 * and click listener, then builds the dialog. A tap sends the position to the callback and then
 * redraws every row from the beans' checked flags. The caller's list is read in place, so the
 * callback's changes to it appear in that redraw.
 */
package net.velrotia.supplier.ui.othertransorder;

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
import net.velrotia.supplier.model.VO.WuliuDengjiVO;

public class WuliujibieDialog {
    private Context context;
    private AlertDialog dialog;
    private View view;
    private ListView listView;
    private MyListAdapter mMyListAdapter;
    /**
     * Held as given, not copied. Rows read it on every bind, so its size and order must not change
     * while the dialog is open unless the adapter is notified.
     */
    private List<WuliuDengjiVO.DataBean> data;
    OnItemSelectCallback callback;
    /**
     * The view must be inflated before createDialog() hands it to the builder, which is why
     * initialize() comes first.
     */
    public WuliujibieDialog(Context context, List<WuliuDengjiVO.DataBean> data, OnItemSelectCallback callback){
        this.context = context;
        this.data = data;
        this.callback = callback;
        initialize();
        createDialog();
    }
    private void initialize(){
        view = LayoutInflater.from(context).inflate(R.layout.custom_dialog_layout, null);
        listView = (ListView)view.findViewById(R.id.dialog_lv);
        ((TextView)view.findViewById(R.id.dialog_tittle)).setText("选择物流级别");
        mMyListAdapter = new MyListAdapter();
        listView.setAdapter(mMyListAdapter);
        listView.setItemsCanFocus(false);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The callback runs before the redraw, so any checked flag it sets shows at once.
                // The previously ticked row clears only if the callback resets its flag, since the
                // ListView choice mode does not drive the ticks.
                callback.select(position);
                mMyListAdapter.notifyDataSetChanged();
            }
        });
    }
    private void createDialog(){
        dialog = new AlertDialog.Builder(context).setView(view).setCancelable(true).create();
    }
    public void show(){
        dialog.show();
    }
    public void dismiss(){
        dialog.dismiss();
    }

    class ViewHolder {
        ImageView icon;
        TextView tvTitle;
        TextView tvDesc;
        CheckBox checkBox;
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // Inflated without a parent and cached in a ViewHolder tag, so later binds skip
                // the findViewById lookups.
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
            WuliuDengjiVO.DataBean dataBean=data.get(position);
            // The icon is requested through the shared ImageLoader instance on every bind, so a
            // recycled row is given this item's icon rather than keeping the previous one.
            ImageLoader.getInstance().displayImage(dataBean.getIcon(),holder.icon);
            holder.tvTitle.setText(dataBean.getName());
            holder.tvDesc.setText(dataBean.getDescription());
            // The tick is set on every bind from the bean alone, which keeps recycled rows from
            // showing a stale state.
            holder.checkBox.setChecked(dataBean.isChecked());
            return convertView;
        }
    }

    public interface OnItemSelectCallback{
        public void select(int position);
    }

}
