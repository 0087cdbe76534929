/*
 * Shows a cancelable AlertDialog listing YunfeiPayTypeVO entries as name-and-tick rows. The
 * constructor inflates the shared dialog layout, attaches the adapter and click handler, and then
 * builds the dialog from that view. A tap reports the position to the callback and redraws all
 * rows. Ticks are drawn from each bean's checked flag, so the callback decides which row appears
 * selected.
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
import net.velrotia.supplier.model.VO.YunfeiPayTypeVO;

public class YunfeiPaywaysDialog {
    private Context context;
    private AlertDialog dialog;
    private View view;
    private ListView listView;
    private MyListAdapter mMyListAdapter;
    /**
     * The initial empty list is replaced by the caller's list in the constructor. The adapter
     * reads that list in place rather than a copy.
     */
    private List<YunfeiPayTypeVO.DataBean> data=new ArrayList<YunfeiPayTypeVO.DataBean>();
    OnItemSelectCallback callback;
    /**
     * initialize() runs first so that createDialog() has the inflated view to pass to the builder.
     */
    public YunfeiPaywaysDialog(Context context, List<YunfeiPayTypeVO.DataBean> data, OnItemSelectCallback callback){
        this.context = context;
        this.data = data;
        this.callback = callback;
        initialize();
        createDialog();
    }
    private void initialize(){
        view = LayoutInflater.from(context).inflate(R.layout.custom_dialog_layout, null);
        listView = (ListView)view.findViewById(R.id.dialog_lv);
        ((TextView)view.findViewById(R.id.dialog_tittle)).setText("选择运费支付方式");
        mMyListAdapter = new MyListAdapter();
        listView.setAdapter(mMyListAdapter);
        listView.setItemsCanFocus(false);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Calling back before notifyDataSetChanged lets the callback change checked flags
                // that this redraw then shows. If the callback is null, the tap throws here.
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
        TextView tvTitle;
        CheckBox checkBox;
    }

    private class MyListAdapter extends BaseAdapter{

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
            // The row position doubles as the id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated only when no recycled one is offered, and its views are kept in a
            // ViewHolder tag for reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_yunfei_payway_list, null);
                holder = new ViewHolder();
                holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_yunfei_tittle);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.typeCheckBox);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvTitle.setText(data.get(position).getName());
            // Rebinding the tick from the bean every time stops a recycled row from carrying
            // another payment type's state.
            holder.checkBox.setChecked(data.get(position).isChecked());
            return convertView;
        }
    }
    public interface OnItemSelectCallback{
        public void select(int position);
    }
}
