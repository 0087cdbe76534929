/*
 * Shows the notes recorded for one garage by the current supplier user. onCreate reads the garage
 * id from the launching intent and calls loadData, which requests the comment list once. On
 * success setData2View copies the comments into the shared data list and attaches a new
 * NotesListAdapter. That adapter renders each comment through a ViewHolder whose TextViews
 * ButterKnife fills. There is no paging or refresh: the list loads once per activity creation.
 */
package net.velrotia.supplier.ui.boutique;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.model.VO.CustomerNotesListVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.ui.common.XcrListViewHandler;
import net.velrotia.supplier.util.PreferenceUtil;
import net.velrotia.supplier.util.RequestUtil;

public class CoutomerNotesListActivity extends BaseActivity {
    XcrListViewHandler xcrListViewHandler;
    ListView listView;

    /**
     * Taken from the intent extra; 0 means the extra was missing, yet loadData still sends it.
     */
    int garageId;

    /**
     * Backing list shared with NotesListAdapter; a non-empty response replaces its whole contents.
     */
    List<CustomerNotesListVO.DataBean.CommentListBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coutomer_notes_list);
        setTitle("备注");

        xcrListViewHandler = new XcrListViewHandler(findViewById(R.id.layout_xcr_listview));
        listView = xcrListViewHandler.getListView();
        listView.setDivider(null);
        // ColorDrawable(0) is fully transparent, so pressed rows show no highlight, and with the
        // divider removed rows carry no separator.
        listView.setSelector(new ColorDrawable(0));

        Intent intent = getIntent();
        garageId = intent.getIntExtra("garageId", 0);
        // A missing id only raises a toast; the request below still runs with garageId 0.
        if (garageId == 0){
            showToast("garageId获取失败");
        }
        loadData();
    }

    private void loadData(){
        // The query carries the stored supplier user id and the garage id.
        String url = RequestUtil.buildUrl("https://api.partshop.example/api/suppliers/client/comment/list.jhtml",
                "supplierUserId", PreferenceUtil.getInstance().getUserId(),
                "garageId", garageId);

        request(url, null, 1,
                CustomerNotesListVO.class, new SupplierRestCallback<CustomerNotesListVO>() {
                    @Override
                    public void onSuccess(CustomerNotesListVO result) {
                        // A response whose isSuccess is false shows its message, and the list
                        // keeps whatever it showed before.
                        if (result.isSuccess()){
                            setData2View(result.getData());
                        }else{
                            showToast(result.getMsg());
                        }
                    }
                });

    }

    private void setData2View(CustomerNotesListVO.DataBean data1){
        // On an empty list the previous data stays in place and only the empty text is shown.
        if (data1.getCommentList().size() > 0){
            data.clear();
            data.addAll(data1.getCommentList());
            xcrListViewHandler.showContent();
            // A fresh adapter is set on each load instead of notifying an existing one, so the
            // list view rebuilds from data.
            listView.setAdapter(new NotesListAdapter());
        }else {
            xcrListViewHandler.showEmptyText("暂无备注");
        }
    }


    class NotesListAdapter extends BaseAdapter{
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
            // The row position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // The parent is passed for layout params, but attachToRoot is false because the
            // ListView attaches the row itself. Recycled rows reuse the holder kept in the tag,
            // which skips the lookups.
            if (convertView == null){
                convertView = LayoutInflater.from(CoutomerNotesListActivity.this).inflate(R.layout.item_customer_notes, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }

            CustomerNotesListVO.DataBean.CommentListBean comment = data.get(position);
            holder.tvCommentContent.setText(comment.getContent());
            // %1$tF and %1$tT both format the single createDate argument, first as year-month-day,
            // then as hour:minute:second.
            holder.tvCommentDate.setText(String.format("%1$tF %1$tT", comment.getCreateDate()));
            holder.tvCommentName.setText(comment.getCommentUserName());

            return convertView;
        }

        /**
         * ButterKnife.bind in the constructor fills these TextViews from the row view by their
         * ids.
         */
        class ViewHolder{
            @Bind(R.id.tv_comment_name)
            TextView tvCommentName;
            @Bind(R.id.tv_comment_content)
            TextView tvCommentContent;
            @Bind(R.id.tv_comment_date)
            TextView tvCommentDate;
            ViewHolder(View view){
                ButterKnife.bind(this, view);
            }
        }
    }
}
