/*
 * Lists the supplier's withdrawal requests page by page, with pull-to-refresh and load-more, and
 * opens a detail screen for a tapped row. initUI wires the adapter and the loading listener, then
 * starts a refresh. Both refresh and load-more call initData, which posts the page number and user
 * id and hands a successful response to setData2Views. The activity and the adapter share one
 * list, which setData2Views fills in place.
 */
package net.velrotia.supplier.ui.finance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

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
import net.velrotia.supplier.model.VO.WithdrawCashResultListVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.util.PreferenceUtil;

/**
 * 提现结果
 */
public class WithdrawCashResultActivity extends BaseActivity {

    @Bind(R.id.btn_back)
    TextView btnBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_title_sub)
    ImageView ivTitleSub;
    @Bind(R.id.layout_title)
    LinearLayout layoutTitle;
    @Bind(R.id.recyclerview)
    XRecyclerView recyclerview;
    /**
     * Next page to request. It starts at 1, a refresh resets it to 1, and it advances only after a
     * page returns rows.
     */
    private int pageNum = 1;


    private List<WithdrawCashResultListVO.DataBean.ListBean> data = new ArrayList<>();
    private WithdrawCashResultAdapter withdrawCashResultAdapter;

    @Bind(R.id.activity_unexpire)
    LinearLayout activityUnexpire;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_cash_result);
        ButterKnife.bind(this);
        initUI();
        tvTitle.setText("提现结果");
    }



    private void initUI() {
        LinearLayoutManager xLinearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(xLinearLayoutManager);

        recyclerview.setRefreshProgressStyle(12);
        recyclerview.setLoadingMoreProgressStyle(9);
        withdrawCashResultAdapter = new WithdrawCashResultAdapter(this, data, new OrderCallback() {

            // The key "item" is the one WithdrawCashResultDetailActivity reads with
            // getSerializableExtra, so the two must change together.
            @Override
            public void onitemclick(int position) {
                //点击条目跳转到提现结果明细
                UI.startActivity(WithdrawCashResultDetailActivity.class, "item", data.get(position));
            }


        });

        recyclerview.setAdapter(withdrawCashResultAdapter);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                initData();
            }

            @Override
            public void onRefresh() {
                // A refresh restarts from page 1 so that setData2Views clears the old rows instead
                // of appending to them.
                pageNum = 1;
                initData();
            }

        });
        // Called after setLoadingListener so the first load goes through onRefresh, which sets
        // pageNum to 1.
        recyclerview.refresh();
    }

    private void initData() {
        // The request body is the current page number plus the stored user id, sent as JSON. The
        // reply is parsed into WithdrawCashResultListVO.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNumber", pageNum);
        map.put("supplierUserId", PreferenceUtil.getInstance().getUserId());
        Logger.i(map.toString());
        String url = "https://api.supplier.example/api/suppliers/finances/drawMoney/page.jhtml";
        RestRequest rest = new RestRequest.Builder().clazz(WithdrawCashResultListVO.class).method(3).url(url).paramJSON(map).flag(TAG).setContext(this).build();
        rest.request(new SupplierRestCallback<WithdrawCashResultListVO>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(WithdrawCashResultListVO o) {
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
                // One request serves both refresh and load-more, so both indicators are stopped
                // here. recyclerview is null once the binder's unbind has cleared it.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
            }

        });

    }


    private void setData2Views(WithdrawCashResultListVO o) {
        // Example: a refresh with pageNum 1 that returns 10 rows clears the list, adds 10 and
        // moves pageNum to 2. A following load-more that returns 0 rows appends nothing and keeps
        // pageNum at 2.
        if (pageNum == 1) {
            data.clear();
        }
        if (o.getData() != null) {
            data.addAll(o.getData().getList());
        }
        withdrawCashResultAdapter.notifyDataSetChanged();

        if (o.getData() != null && o.getData().getList().size() != 0) {
            pageNum++;
        }
        // The list is hidden when no rows are held at all, for instance after a refresh that
        // returned an empty page.
        if (data.size() != 0) {
            recyclerview.setVisibility(View.VISIBLE);
        } else {
            recyclerview.setVisibility(View.GONE);
        }
    }

}
