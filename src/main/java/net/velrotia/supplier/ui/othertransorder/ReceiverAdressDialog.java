/*
 * Shows a cancelable dialog listing receiver addresses, each row with its address text and a check
 * box that mirrors the bean's checked flag. The constructor inflates the layout, wires the list
 * and builds the AlertDialog, so show and dismiss work right after construction. A row click
 * passes the position to the caller's OnItemSelectCallback and then redraws the list, so the check
 * boxes show whatever flags the callback set on the shared data. The dialog does not close on
 * selection; the caller decides when to dismiss it.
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
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.supplier.R;
import net.velrotia.supplier.model.VO.GarageAdressListVO;

public class ReceiverAdressDialog {
    /**
     * The empty list is only a default; the constructor replaces it with the caller's list, which
     * the adapter then reads directly.
     */
    private List<GarageAdressListVO.DataBean> data = new ArrayList<>();
    private Context context;
    private View view;
    private ListView listView;
    private AlertDialog dialog;
    private MyListAdapter mMyListAdapter;
    public OnItemSelectCallback callback;

    public ReceiverAdressDialog(Context context, List<GarageAdressListVO.DataBean> data, OnItemSelectCallback callback) {
        this.context = context;
        this.data = data;
        this.callback = callback;
        // initialize must run before createDialog because the dialog is built around the view it
        // inflates.
        initialize();
        createDialog();
    }

    private void initialize() {
        view = LayoutInflater.from(context).inflate(R.layout.custom_dialog_layout, null);
        listView = (ListView) view.findViewById(R.id.dialog_lv);
        TextView tvTittle = (TextView) view.findViewById(R.id.dialog_tittle);
        tvTittle.setText("选择收货地址");
        mMyListAdapter = new MyListAdapter();
        listView.setAdapter(mMyListAdapter);
        listView.setItemsCanFocus(false);
        // Single choice mode is set on the list, but each check box shows the bean's isChecked
        // value bound in getView, not the list's checked position.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog never changes the checked flags itself; refreshing after the callback
                // makes any changes the callback made to the beans visible.
                callback.select(position);
                mMyListAdapter.notifyDataSetChanged();
            }
        });
    }

    private void createDialog() {
        dialog = new AlertDialog.Builder(context)
                .setView(view)
                .setCancelable(true)
                .create();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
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
            // A row is inflated only when none is recycled, and its views are cached in a
            // ViewHolder tag; every call rebinds both views from data.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_yunfei_payway_list, null);
                holder = new ViewHolder();
                holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_yunfei_tittle);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.typeCheckBox);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvTitle.setText(data.get(position).getAddress());
            // Set on every bind so a recycled row never keeps the previous row's check state.
            holder.checkBox.setChecked(data.get(position).isChecked());
            return convertView;
        }
    }

    class ViewHolder {
        TextView tvTitle;
        CheckBox checkBox;
    }

    /**
     * Implemented by whoever opens the dialog; select receives the zero-based position of the
     * clicked row in data.
     */
    public interface OnItemSelectCallback {
        void select(int position);
    }
}
