/*
 * Shows a cancelable AlertDialog holding a single-choice list of start-station entries, each row
 * showing a name and a tick. The constructor inflates the shared dialog layout, wires the adapter
 * and click listener, and then builds the dialog, in that order. The adapter reads the caller's
 * list directly. A tap only reports the row position to the callback, so the caller must update
 * the beans' checked flags and call refresh() to redraw.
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
import net.velrotia.supplier.model.VO.StartStationVO;

public class StartStationDialog {
    private Context context;
    private AlertDialog dialog;
    private View view;
    private ListView listView;
    public OnItemSelectCallback callback;
    private MyListAdapter mMyListAdapter;
    /**
     * The constructor replaces this empty list with the caller's list. The adapter works on that
     * same object, so the caller's later edits show after refresh().
     */
    private List<StartStationVO.DataBean> data=new ArrayList<StartStationVO.DataBean>();
    /**
     * initialize() must run before createDialog(), because the builder takes the view inflated
     * there; if they were swapped, the dialog would be built with a null view.
     */
    public StartStationDialog(Context context, List<StartStationVO.DataBean> data, OnItemSelectCallback callback){
        this.context = context;
        this.data = data;
        this.callback = callback;
        initialize();
        createDialog();
    }
    private void initialize(){
        view = LayoutInflater.from(context).inflate(R.layout.custom_dialog_layout, null);
        listView = (ListView)view.findViewById(R.id.dialog_lv);
        ((TextView)view.findViewById(R.id.dialog_tittle)).setText("选择起运站");
        mMyListAdapter = new MyListAdapter();
        listView.setAdapter(mMyListAdapter);
        listView.setItemsCanFocus(false);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This dialog does not change any checked flag or redraw on its own. If the
                // callback is null, this line throws on the first tap.
                callback.select(position);
            }
        });
    }
    public void refresh(){
        mMyListAdapter.notifyDataSetChanged();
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
            // The row position serves as the id, so an id names a different item once the list
            // changes.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated and its child views cached in a ViewHolder tag only when no
            // recycled row is offered; otherwise the cached views are reused.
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
            // The tick comes from the bean's flag rather than the ListView's choice state. It is
            // set on every bind, so a recycled row never keeps an earlier item's tick.
            holder.checkBox.setChecked(data.get(position).isChecked());
            return convertView;
        }
    }
    public interface OnItemSelectCallback{
        public void select(int position);
    }
}
