/*
 * Shows the supplier's coin balance, passed in by the caller, above a paged list of coin
 * transactions that is loaded from the server. Each request fetches the next page for the stored
 * user id and appends its rows to the shared data list. The adapter renders that list, and the
 * list handler's bottom callback asks for the following page. The page counter is advanced before
 * the request and stepped back when the request fails, so a retry asks for the same page again.
 */
package net.velrotia.supplier.ui.finance;

import android.graphics.Color;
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
import java.util.Locale;

import net.velrotia.http.RestRequest;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.model.VO.CoinInfoListVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.ui.common.XcrListViewHandler;
import net.velrotia.supplier.ui.recharge.BuyXiucheCoinActivity;
import net.velrotia.supplier.util.PreferenceUtil;
import net.velrotia.supplier.util.RequestUtil;

public class CoinDetailActivity extends BaseActivity implements XcrListViewHandler.BottomListener {
    private static final String TAG = "CoinDetailActivity";

    XcrListViewHandler listViewHandler;
    ListView mListView;
    XiuCheBiAdapter mAdapter;

    /**
     * The rows of every page loaded so far, in arrival order. The adapter reads this list
     * directly, and only setData2View appends to it.
     */
    List<CoinInfoListVO.DataBean.CoinDetailListBean.RowsBean> data = new ArrayList<>();

    /**
     * The next page to request. It is 1-based, and loadData post-increments it.
     */
    int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_detail);

        setTitle("修车币明细");
        setRightBtnText("充值");
        findViewById(R.id.right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UI.startActivity(BuyXiucheCoinActivity.class);
            }
        });

        // The balance is taken from the launching intent rather than the response, so it shows 0
        // when the extra is missing.
        int coin = getIntent().getIntExtra("coin", 0);
        ((TextView) findViewById(R.id.textCoinCount)).setText(String.valueOf(coin));

        listViewHandler = new XcrListViewHandler(findViewById(R.id.layout_xcr_listview));
        listViewHandler.getRootView().setBackgroundColor(Color.WHITE);
        // Registers this activity as the BottomListener, so reaching the list end calls onLoadMore
        // and fetches the next page.
        listViewHandler.setLoadMoreListener(this);
        mListView = listViewHandler.getListView();

        mAdapter = new XiuCheBiAdapter();
        mListView.setAdapter(mAdapter);

        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    private void loadData() {
        long userId = PreferenceUtil.getInstance().getUserId();
        // The post-increment sends the current page and then advances the counter: the first call
        // sends page 1 and leaves pageNum at 2.
        String url = RequestUtil.buildUrl("https://www.parts-supplier.example/api/suppliers/finances/coin/list.jhtml", "supplierUserId", userId, "pageNumber", pageNum++);
        RestRequest restRequest = new RestRequest.Builder().setContext(this).url(url).clazz(CoinInfoListVO.class).flag(TAG).build();
        restRequest.request(new SupplierRestCallback<CoinInfoListVO>() {
            @Override
            public void onStart() {
                // only show the loading indicator for the first page
                if (data.isEmpty()) {
                    super.onStart();
                }
            }

            @Override
            public void onSuccess(CoinInfoListVO o) {
                if (o.isSuccess()) {
                    setData2View(o);
                } else {
                    showToast(o.getMsg());
                    // A rejected response rolls the counter back, so the next load repeats this
                    // page instead of skipping it.
                    pageNum--;
                }
            }

            @Override
            public void onFailure(String errMsg) {
                super.onFailure(errMsg);
                pageNum--;
            }

            @Override
            public void onFinish(Object... tags) {
                super.onFinish(tags);
                // Runs after success and after failure alike, so the handler always leaves its
                // loading-more state.
                listViewHandler.onBottomCompleted();
            }

        });
    }

    private void setData2View(CoinInfoListVO data) {
        // hasNext from the response decides whether the handler keeps offering further pages.
        this.listViewHandler.setHasMoreData(data.getData().isHasNext());
        CoinInfoListVO.DataBean.CoinDetailListBean listBean = data.getData().getCoinDetailList();
        // An empty page only shows the empty text while nothing has been loaded yet. Later empty
        // pages leave the existing rows visible.
        if (listBean.getRows() == null || listBean.getRows().isEmpty()) {
            if (this.data.isEmpty()) {
                listViewHandler.showEmptyText("暂无数据");
            }
        } else {
            this.data.addAll(listBean.getRows());
            listViewHandler.showContent();
        }

        // Notified in both branches, so the list always redraws after a response.
        this.mAdapter.notifyDataSetChanged();
    }

    class XiuCheBiAdapter extends BaseAdapter {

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
                // The row is inflated without a parent, so the layout's root layout parameters are
                // not applied from a ViewGroup.
                convertView = LayoutInflater.from(CoinDetailActivity.this).inflate(R.layout.item_xiuchecoin_view, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            CoinInfoListVO.DataBean.CoinDetailListBean.RowsBean item = data.get(position);
            holder.tvName.setText(item.getActionText());
            // %+d always prints a sign. For example, 5 gives "+5个" in green and -3 gives "-3个" in
            // red. An amount of 0 prints "+0个" but takes the red branch.
            holder.tvCount.setText(String.format("%+d个", item.getCoinAmount()));
            if (item.getCoinAmount() > 0) {
                holder.tvCount.setTextColor(getResources().getColor(android.R.color.holo_green_dark));
            } else {
                holder.tvCount.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
            }
            // %1$ makes both conversions read the same argument, printing the ISO date (tF) and
            // then the 24-hour time (tT).
            holder.tvDate.setText(String.format(Locale.CHINA, "%1$tF %1$tT", item.getBillDate()));
            holder.tvRemain.setText(String.format("余额：%d修车币", item.getBalance()));

            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.tv_name)
            TextView tvName;
            @Bind(R.id.tv_count)
            TextView tvCount;
            @Bind(R.id.tv_date)
            TextView tvDate;
            @Bind(R.id.tv_remain)
            TextView tvRemain;

            /**
             * This binding fills the four fields through the matching ViewBinder class.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }
}
