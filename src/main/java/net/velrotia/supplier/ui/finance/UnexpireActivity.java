/*
 * Lists amounts not yet due for payout, one page per request, with load-more paging through
 * XcrListViewHandler. onCreate wraps the included list layout in the handler before initView,
 * which attaches the adapter and the load-more and item-click listeners, then requests the first
 * page. Each successful response goes to setData2View. That method appends rows, tells the handler
 * whether more pages exist, switches between content and empty text, and advances pageNumber. The
 * data list is shared by the inner adapter and the click handler, and pageNumber only grows during
 * the screen's life.
 */
package net.velrotia.supplier.ui.finance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.http.RestRequest;
import net.velrotia.http.logger.Logger;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.model.VO.WeidaozhangVTwoVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.ui.common.XcrListViewHandler;
import net.velrotia.supplier.util.PreferenceUtil;

public class UnexpireActivity extends BaseActivity {

    WeiDaoZhangListAdapter mAdapter;
    /**
     * Rows are only ever appended to this list; no code path here clears it, so they accumulate
     * across pages.
     */
    List<WeidaozhangVTwoVO.DataBean.ListBean> data = new ArrayList<>();
    /**
     * Holds the page to request next. It starts at 1 and rises by one after each successful
     * response.
     */
    int pageNumber = 1;
    XcrListViewHandler xcrListViewHandler;
    ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unexpire);
        setTitle("未到账期金额明细");
        View layoutList = findViewById(R.id.layout_xcr_listview);
        // The handler must exist before initView, which takes the ListView from it.
        xcrListViewHandler = new XcrListViewHandler(layoutList);
        initView();
    }

    void initView() {
        mListView = xcrListViewHandler.getListView();
        mAdapter = new WeiDaoZhangListAdapter();
        mListView.setAdapter(mAdapter);

        xcrListViewHandler.setLoadMoreListener(new XcrListViewHandler.BottomListener() {
            @Override
            public void onLoadMore() {
                loadData();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes the shared data list.
                UI.startActivity(UnexpireDetailActivity.class, "item", data.get(position));
            }
        });
        // Loads the first page; later pages come only from the handler's load-more callback.
        loadData();
    }

    void loadData() {
        String Id = PreferenceUtil.getInstance().getUserId() + "";
        Map<String, Object> map = new HashMap<>();
        map.put("pageNumber", pageNumber);
        Logger.i(map.toString());
        RestRequest restRequest = new RestRequest.Builder<WeidaozhangVTwoVO>()
                .url("https://www.supplier-api.example/api/suppliers/finances/unexpired/page.jhtml")
                .method(3)
                .paramJSON(map)
                .clazz(WeidaozhangVTwoVO.class)
                .setContext(this)
                .build();
        restRequest.request(new SupplierRestCallback<WeidaozhangVTwoVO>() {
            @Override
            public void onSuccess(WeidaozhangVTwoVO o) {
                if (o.isSuccess()) {
                    setData2View(o);
                } else {
                    showToast(o.getMsg());
                }
            }

            @Override
            public void onFailure(String errMsg) {
                // Error handling is left to the base callback.
                super.onFailure(errMsg);
            }
        });
    }

    void setData2View(WeidaozhangVTwoVO vo) {
        // hasNext tells the handler whether to keep offering load more.
        xcrListViewHandler.setHasMoreData(vo.getData().isHasNext());
        if (vo.getData().getList() != null) {
            data.addAll(vo.getData().getList());
            mAdapter.notifyDataSetChanged();
        }
        if (data.isEmpty()) {
            xcrListViewHandler.showEmptyText("暂无数据");
        } else {
            xcrListViewHandler.showContent();
        }
        // Trace: a first response with 20 rows and hasNext true leaves data with 20 rows, shows
        // the content and moves pageNumber to 2. An empty first page shows the empty text and
        // still moves pageNumber to 2.
        pageNumber++;
    }

    class WeiDaoZhangListAdapter extends BaseAdapter {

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

        /**
         * Rows are recycled. A new row is inflated and its holder stored as the view tag, while a
         * reused row gets its holder back from the tag, so view lookup happens once per row view.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(UnexpireActivity.this).inflate(R.layout.item_weidaozhang_list, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            WeidaozhangVTwoVO.DataBean.ListBean item = data.get(position);
            viewHolder.weidaozhangName.setText(item.getGarageName());
            // Only the incoming amount is shown here, unlike RechageListAdapter, which chooses
            // between the outgoing and incoming amounts.
            String moneyDesc = String.valueOf(item.getCinAmount());
            viewHolder.weidaozhangMoneny.setText(moneyDesc);
            viewHolder.weidaozhangDate.setText(item.getSubjectName());
            viewHolder.weidaozhangDateDesc.setText(item.getCanoutDate());

            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.weidaozhang_name)
            TextView weidaozhangName;
            @Bind(R.id.weidaozhang_moneny)
            TextView weidaozhangMoneny;
            @Bind(R.id.weidaozhang_date_desc)
            TextView weidaozhangDateDesc;
            @Bind(R.id.weidaozhang_date)
            TextView weidaozhangDate;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
