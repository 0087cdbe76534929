/*
 * Turns a list of GoodsBean into editable rows with a goods picker, a quantity field with plus and
 * minus buttons, a remark field and a delete button. The adapter changes no data itself. Each
 * click and text change goes to ItemBtnCallBack with the row's position, and the callback updates
 * the shared list. getView inflates a new row on every call and attaches new listeners to it, so a
 * row's watchers never fire for a different position.
 */
package net.velrotia.supplier.ui.othertransorder;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.velrotia.supplier.R;

public class AddGoodsListAdapter extends BaseAdapter {

    /**
     * The same list instance the caller passes in, read live by getCount and getItem, so the
     * caller's edits show once it refreshes the adapter.
     */
    private List<GoodsBean> mList;
    private Context mContext;


    /**
     * Every listener calls this directly, so it must be set before any row is clicked or edited.
     */
    public ItemBtnCallBack mCallBack;

    /**
     * Each method gets the position captured when its row was built. Quantities and text arrive as
     * the strings shown or stored on the bean.
     */
    interface ItemBtnCallBack {
        void doTittle(int position, String title);

        void toSelect(int position);

        void addNum(int position, String num);

        void subNum(int position, String num);

        void doDelete(int position);

        void doNum(int position, String num);

        void doRemark(int position, String remark);
    }


    public AddGoodsListAdapter(List<GoodsBean> list, Context context, ItemBtnCallBack callBack) {
        mList = list;
        mContext = context;
        mCallBack = callBack;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public GoodsBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // A row's id is simply its position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // 始终新建视图，不复用convertView
        if (true) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_created_othertrans_goods, null);
            viewHolder.mNum = (EditText) convertView.findViewById(R.id.et_number);
            viewHolder.mRemark = (EditText) convertView.findViewById(R.id.edit_note);
            viewHolder.mAdd = (Button) convertView.findViewById(R.id.btn_count_add);
            viewHolder.mSub = (Button) convertView.findViewById(R.id.btn_count_sub);
            viewHolder.mDelete = (ImageButton) convertView.findViewById(R.id.btn_delete);
            viewHolder.mSelect = (TextView) convertView.findViewById(R.id.tv_select_goods);
            viewHolder.mLayoutSelect = (LinearLayout) convertView.findViewById(R.id.ll_select_good_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The bean is captured for the click handlers, which read its quantity at click time, so
        // they pass the current value and not the bound one.
        final GoodsBean bean = mList.get(position);

        viewHolder.mSelect.setText(bean.getGoodsName());
        // Text is set before any watcher is added to this new view, so filling the row does not
        // call doNum or doRemark.
        viewHolder.mNum.setText(bean.getGoodsNum());
        // A null remark and the literal text "null" both show as an empty field.
        if (bean.getGoodsRemark() == null || "null".equals(bean.getGoodsRemark())) {
            viewHolder.mRemark.setText("");
        } else {
            viewHolder.mRemark.setText(bean.getGoodsRemark());
        }
        // Minus is disabled only when the shown quantity is exactly "1": "1" disables it and "2"
        // enables it.
        if (viewHolder.mNum.getText().toString().equals("1")) {
            viewHolder.mSub.setEnabled(false);
        } else {
            viewHolder.mSub.setEnabled(true);
        }

        //点击选择
        viewHolder.mLayoutSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.toSelect(position);
            }
        });

        //增加数量
        viewHolder.mAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current quantity; the callback works out and stores the new value.
                mCallBack.addNum(position, bean.getGoodsNum());
            }
        });

        //减少数量
        viewHolder.mSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.subNum(position, bean.getGoodsNum());
            }
        });

        //删除列表
        viewHolder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.doDelete(position);
            }
        });

        // Sends the shown goods name to doTittle whenever this text changes after binding.
        viewHolder.mSelect.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mCallBack.doTittle(position, s.toString());
            }
        });

        viewHolder.mNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passes the raw text, so an emptied field reaches doNum as "".
                mCallBack.doNum(position, s.toString());
            }
        });

        viewHolder.mRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mCallBack.doRemark(position, s.toString());
            }
        });


        return convertView;
    }


    /**
     * Holds the row views found once for each inflated row.
     */
    class ViewHolder {
        EditText mNum;
        EditText mRemark;
        Button mAdd;
        Button mSub;
        ImageButton mDelete;
        TextView mSelect;
        LinearLayout mLayoutSelect;
    }
}
