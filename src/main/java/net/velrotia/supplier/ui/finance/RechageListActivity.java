/*
 * Shows a paged list of recharge account records with the recharge balance above it, and links to
 * a transfer screen. onCreate binds the views, then initUI reads two amounts from the intent,
 * wires up the list and starts a refresh. Each refresh or load-more gesture calls initData, whose
 * successful response reaches setData2Views; that method fills the shared data list and advances
 * pageNum. pageNum and data are shared by the gestures, the request callback and the item click
 * handler. When a WithdrawCashSuccessVO is posted on the bus, the screen finishes.
 */
package net.velrotia.supplier.ui.finance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.http.RestRequest;
import net.velrotia.http.logger.Logger;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.callback.OrderCallback;
import net.velrotia.supplier.event.otto.BusProvider;
import net.velrotia.supplier.event.otto.WithdrawCashSuccessVO;
import net.velrotia.supplier.model.VO.CanoutListVO;
import net.velrotia.supplier.ui.BaseActivity;

public class RechageListActivity extends BaseActivity {

    @Bind(R.id.btn_back)
    TextView btnBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.layout_title)
    LinearLayout layoutTitle;

    @Bind(R.id.recyclerview)
    XRecyclerView recyclerview;

    @Bind(R.id.activity_unexpire)
    LinearLayout activityUnexpire;
    @Bind(R.id.tv_ketixian_price)
    TextView tvKetixianPrice;

    @Bind(R.id.tv_title_sub)
    TextView tv_title_sub;
    private CanOutMoneyListAdapter canOutMoneyListAdapter;
    /**
     * Holds the next page to request. It is reset to 1 on refresh and advanced only when a page
     * comes back with rows.
     */
    private int pageNum = 1;
    /**
     * Backs both the adapter and the item click handler, so positions reported by the adapter
     * index into this list.
     */
    private List<CanoutListVO.DataBean.ListBean> data = new ArrayList<>();
    private double canoutMoney;
    private double rechargeAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rechage_list);
        // Registered here and unregistered in onDestroy, so withdrawal events reach this screen
        // for its whole lifetime.
        BusProvider.getInstance().register(this);
        // Must come before initUI, which reads the bound views straight away.
        ButterKnife.bind(this);
        initUI();
        tvTitle.setText("充值账户余额");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onWithdrawCashSuccess(WithdrawCashSuccessVO withdrawCashSuccessVO) {
        finish();
    }

    private void initUI() {
        // Both amounts default to 0 when the extra is missing. canoutMoney is only passed on to
        // the transfer screen, while rechargeAccount is displayed.
        canoutMoney = getIntent().getDoubleExtra("canoutMoney", 0);
        rechargeAccount = getIntent().getDoubleExtra("rechargeAccount", 0);
        tvKetixianPrice.setText(String.valueOf(rechargeAccount));
        tv_title_sub.setVisibility(View.VISIBLE);
        tv_title_sub.setText("货款转充值");
        tv_title_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UI.startActivity(PaymentGoodsTransferActivity.class, "canoutMoney", canoutMoney);
            }
        });
        LinearLayoutManager xLinearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(xLinearLayoutManager);
        recyclerview.setRefreshProgressStyle(12); //设置下拉刷新Progress的样式
        recyclerview.setLoadingMoreProgressStyle(9); //设置上拉刷新Progress的样式

        // The adapter is handed the same data list that setData2Views later fills, and its item
        // callback looks up the clicked position in that list.
        canOutMoneyListAdapter = new CanOutMoneyListAdapter(RechageListActivity.this, data, new OrderCallback() {
            @Override
            public void onitemclick(int position) {
                UI.startActivity(RechageDetailActivity.class, "item", data.get(position));
            }
        });
        recyclerview.setAdapter(canOutMoneyListAdapter);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh starts over at page 1 so that setData2Views clears the old rows; load
                // more keeps the current pageNum.
                pageNum = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                initData();
            }
        });
        // Triggers the listener's onRefresh, which performs the first load.
        recyclerview.refresh();
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNumber", pageNum);
        Logger.i(map.toString());
        String url = "https://www.supplier-api.example/api/suppliers/finances/rechargeAccount/group/page.jhtml";
        RestRequest rest = new RestRequest.Builder<CanoutListVO>()
                .clazz(CanoutListVO.class)
                .method(3)
                .url(url)
                .paramJSON(map)
                .flag(TAG)
                .setContext(this)
                .build();
        rest.request(new SupplierRestCallback<CanoutListVO>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(CanoutListVO o) {
                if (o.isSuccess()) {
                    setData2Views(o);
                } else {
                    showToast("加载失败：" + o.getMsg());
                }
            }

            @Override
            public void onFailure(String err) {
                showToast(err);
            }

            @Override
            public void onFinish(Object... tags) {
                // Both indicators are stopped because the request does not record which gesture
                // started it.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
            }
        });
    }

    /**
     * Page 1 replaces the list, later pages append. A null data or list is treated as an empty
     * page.
     */
    private void setData2Views(CanoutListVO o) {
        // Trace: at pageNum 1 a response with 10 rows leaves data with 10 rows and moves pageNum
        // to 2. A later load that returns 0 rows leaves pageNum at 2, so the next load more asks
        // for page 2 again.
        if (pageNum == 1) {
            data.clear();
        }
        List<CanoutListVO.DataBean.ListBean> list = o.getData() != null ? o.getData().getList() : null;
        if (list != null) {
            data.addAll(list);
        }
        canOutMoneyListAdapter.notifyDataSetChanged();
        if (list != null && list.size() != 0) {
            pageNum++;
        }
        // An empty result hides the list entirely; no separate empty view is shown.
        if (data.size() != 0) {
            recyclerview.setVisibility(View.VISIBLE);
        } else {
            recyclerview.setVisibility(View.GONE);
        }
    }
}
