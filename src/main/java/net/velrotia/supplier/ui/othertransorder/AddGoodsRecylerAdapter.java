/*
 * Binds GoodsBean rows for a RecyclerView with the same row layout: goods picker, quantity with
 * plus and minus, remark and delete. All of these go to ItemBtnCallBack with the bound position.
 * Holders are reused, so each holder keeps its current quantity and remark watchers.
 * onBindViewHolder detaches them before setting the new text and attaches new ones afterward. A
 * cleared quantity is reported as "1".
 */
package net.velrotia.supplier.ui.othertransorder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.velrotia.supplier.R;

public class AddGoodsRecylerAdapter  extends RecyclerView.Adapter<AddGoodsRecylerAdapter.RviewHolder>{

    /**
     * Shared with the caller; getItemCount and binding read it live.
     */
    private List<GoodsBean> mDatas;
    private Context mContext;
    /**
     * Created once from the constructor's context and reused for every row.
     */
    private LayoutInflater inflater;




    /**
     * Every listener calls this directly, so it must be set before rows are used.
     */
    public ItemBtnCallBack mCallBack;
    interface ItemBtnCallBack {
        void toSelect(int position);
        void addNum(int position, String num);
        void subNum(int position, String num);
        void doDelete(int position);
        void doNum(int position, String num);
        void doRemark(int position, String remark);
    }


    public AddGoodsRecylerAdapter(List<GoodsBean> datas, Context context, ItemBtnCallBack callBack) {
        mDatas = datas;
        mContext = context;
        mCallBack = callBack;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with false gives the row the parent's layout params without
        // attaching it; RecyclerView attaches it itself.
        View view = inflater.inflate(R.layout.item_created_othertrans_goods,parent, false);
        RviewHolder rviewHolder = new RviewHolder(view);
        return rviewHolder;
    }

    @Override
    public void onBindViewHolder(final RviewHolder viewHolder, final int position) {
        // Views are recycled here, so the watchers from the previous bind are removed before the
        // new values are set.
        final GoodsBean bean = mDatas.get(position);
        viewHolder.mNum.removeTextChangedListener(viewHolder.mNumWatcher);
        viewHolder.mRemark.removeTextChangedListener(viewHolder.mRemarkWatcher);

        // mSelect has no watcher in this adapter, so setting the name reports nothing back.
        viewHolder.mSelect.setText(bean.getGoodsName());
        viewHolder.mNum.setText(bean.getGoodsNum());
        // TextUtils.isEmpty treats null and "" alike and shows both as an empty field.
        if (TextUtils.isEmpty(bean.getGoodsRemark())) {
            viewHolder.mRemark.setText("");
        } else {
            viewHolder.mRemark.setText(bean.getGoodsRemark());
        }
        //点击选择
        viewHolder.mLayoutSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is fixed at bind time, so the caller must notify changes such as
                // deletes so that moved rows bind again and capture their new index.
                mCallBack.toSelect(position);
            }
        });

        //增加数量
        viewHolder.mAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // Attached after setText so the bound value is not echoed back; a later rebind removes it
        // before its own setText.
        viewHolder.mNum.addTextChangedListener(viewHolder.mNumWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field is stored as "1" while the box itself stays empty.
                if(TextUtils.isEmpty(s)){
                    mCallBack.doNum(position, "1");
                }else {
                    mCallBack.doNum(position, s.toString());
                }
            }
        });

        viewHolder.mRemark.addTextChangedListener(viewHolder.mRemarkWatcher = new TextWatcher() {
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
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    /**
     * Views are found once when the holder is created. The watcher fields hold whatever the last
     * bind attached, so the next bind can detach exactly those.
     */
    class RviewHolder extends  RecyclerView.ViewHolder{

        EditText mNum;
        EditText mRemark;
        Button mAdd;
        Button mSub;
        ImageButton mDelete;
        TextView mSelect;
        LinearLayout mLayoutSelect;
        TextWatcher mNumWatcher;
        TextWatcher mRemarkWatcher;

        public RviewHolder(View view) {
            super(view);
            mNum = (EditText) view.findViewById(R.id.et_number);
            mRemark = (EditText) view.findViewById(R.id.edit_note);
            mAdd = (Button) view.findViewById(R.id.btn_count_add);
            mSub = (Button) view.findViewById(R.id.btn_count_sub);
            mDelete = (ImageButton) view.findViewById(R.id.btn_delete);
            mSelect = (TextView) view.findViewById(R.id.tv_select_goods);
            mLayoutSelect = (LinearLayout) view.findViewById(R.id.ll_select_good_name);
        }
    }
}
