/*
 * Shows the supplier orders that match filters passed in the launching Intent, one page at a time.
 * initUI reads the filters, wires the list's refresh and load-more listener, then triggers a
 * refresh. Each load goes through initData, which posts the filters together with the current page
 * number. On success setData2Views replaces or appends rows in the shared data list and advances
 * pageNum, and tapping a row opens the order detail screen with that row's supplier order id.
 */
package net.velrotia.supplier.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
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
import net.velrotia.supplier.callback.OrderCallback;
import net.velrotia.supplier.model.VO.OrderNormalListVO;
import net.velrotia.supplier.ui.BaseActivity;

public class OrderNormalSearchListActivity extends BaseActivity {

    @Bind(R.id.recyclerview)
    XRecyclerView recyclerview;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;


    /**
     * Filters are read once from the Intent in initUI; a null or empty string, or a zero date,
     * means that filter is not applied.
     */
    private String sn;
    private String vin;
    private long beginDate;
    private long endDate;
    private String payType;
    private String status;

    /**
     * The 1-based page to request next; it is reset to 1 on refresh and advanced only after a
     * non-empty page arrives.
     */
    private int pageNum = 1;

    private OrderNormalListAdapter orderNormalListAdapter;
    private View view;

    /**
     * The backing list handed to the adapter; setData2Views changes it in place and then notifies
     * the adapter.
     */
    List<OrderNormalListVO.DataBean.OrderListBean> data = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanteState) {
        super.onCreate(savedInstanteState);
        setContentView(R.layout.activity_order_normal_search_list);
        ButterKnife.bind(this);
        initUI();

        setTitle("查询结果");
    }

    private void initUI() {


        sn=getIntent().getStringExtra("sn");
        vin=getIntent().getStringExtra("vin");
        // A missing date extra defaults to 0, which initData treats as no date bound.
        beginDate=getIntent().getLongExtra("beginDate",0);
        endDate=getIntent().getLongExtra("endDate",0);
        payType=getIntent().getStringExtra("payType");
        status=getIntent().getStringExtra("status");


        final LinearLayoutManager xLinearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(xLinearLayoutManager);
        recyclerview.setRefreshProgressStyle(12);//设置下拉刷新样式
        recyclerview.setLoadingMoreProgressStyle(9);//设置加载样式

        orderNormalListAdapter = new OrderNormalListAdapter(this, data, new OrderCallback() {
            @Override
            public void onitemclick(int postion) {
                Intent intent = new Intent(OrderNormalSearchListActivity.this, OrderNormalDetailActivity.class);
                // postion is used as an index into data, so the adapter's rows must follow the
                // order of data.
                intent.putExtra("orderId", String.valueOf(data.get(postion).getSupplierOrderId()));
                startActivity(intent);
            }
        });
        recyclerview.setAdapter(orderNormalListAdapter);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes setData2Views clear the old rows instead of appending
                // to them.
                pageNum = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                // Load-more reuses the current pageNum, which already points past the last
                // non-empty page received.
                initData();
            }
        });
        // Starts the first load through onRefresh, so the initial request is for page 1.
        recyclerview.refresh();
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        // Every key is always sent; unset filters go as empty strings rather than being left out.
        if (!TextUtils.isEmpty(status)) {
            map.put("status", status);
        } else {
            map.put("status", "");
        }
        if (!TextUtils.isEmpty(sn)) {
            map.put("searchKey", sn);
        } else {
            map.put("searchKey", "");
        }
        if (!TextUtils.isEmpty(vin)) {
            map.put("vehicleSearch", vin);
        } else {
            map.put("vehicleSearch", "");
        }
        if (!TextUtils.isEmpty(payType)) {
            map.put("paymentMethod", payType);
        } else {
            map.put("paymentMethod", "");
        }
        if (beginDate!=0) {
            map.put("startDate", beginDate);
        } else {
            map.put("startDate", "");
        }
        if (endDate!=0) {
            map.put("endDate", endDate);
        } else {
            map.put("endDate", "");
        }

        map.put("pageNumber", pageNum);

        Logger.i(map.toString());


        String url2 = "https://www.partsmall.example/api/suppliers/orders/findSupplierOrderList.jhtml";
        RestRequest rest = new RestRequest.Builder<OrderNormalListVO>()
                .clazz(OrderNormalListVO.class)
                .method(3)
                .url(url2)
                .paramJSON(map)
                .flag(TAG)
                .setContext(this)
                .build();
        rest.request(new SupplierRestCallback<OrderNormalListVO>() {
            @Override
            public void onStart() {
                // Hides the empty-state text before each request so that an earlier empty result
                // does not stay on screen.
                tvEmpty.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(OrderNormalListVO result) {
                if (result.isSuccess()) {
                    setData2Views(result);

                } else {
                    showToast("加载失败");
                }

            }

            @Override
            public void onFailure(String err) {
                if (!TextUtils.isEmpty(err))
                    showToast(err);
            }

            @Override
            public void onFinish(Object... tag) {
                // Both indicators are stopped whichever kind of load ran, and the null check
                // covers views already unbound when the response ends.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
            }
        });
    }

    private void setData2Views(OrderNormalListVO res) {
        // Only a first-page response replaces the list and may show the empty state. For example,
        // a refresh returning 10 orders clears data, adds 10 and moves pageNum to 2; a load-more
        // that then returns 0 orders adds nothing and leaves pageNum at 2, so the next load-more
        // asks for page 2 again.
        if (pageNum == 1) {
            data.clear();
            if (res.getData().getOrderList() == null || res.getData().getOrderList().size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
            }
        }
        if (res.getData().getOrderList() != null) {
            data.addAll(res.getData().getOrderList());
        }
        orderNormalListAdapter.notifyDataSetChanged();
        if (res.getData() != null && res.getData().getOrderList() != null) {
            if (res.getData().getOrderList().size() != 0) {
                pageNum++;
            }
        }
        // Visibility follows all accumulated rows, not just this page, so an empty later page
        // keeps the earlier rows shown.
        if (data.size() != 0) {
            recyclerview.setVisibility(View.VISIBLE);
        } else {
            recyclerview.setVisibility(View.GONE);
        }

    }

}
