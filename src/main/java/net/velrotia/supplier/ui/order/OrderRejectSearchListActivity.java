/*
 * Shows the rejected orders that match the criteria passed in by the search screen, one page at a
 * time, in a pull-to-refresh list. initUI reads the criteria from the intent once, wires the
 * adapter and the loading listener, and starts the first refresh. Each refresh or load-more then
 * calls initData, which posts the criteria with the current pageNum, and setData2Views merges each
 * successful page into the shared data list. A refresh resets pageNum to 1 so that the next result
 * replaces the list, and each non-empty page advances pageNum for the following load-more.
 */
package net.velrotia.supplier.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import net.velrotia.supplier.model.VO.OrderRejectListVO;
import net.velrotia.supplier.ui.BaseActivity;

public class OrderRejectSearchListActivity extends BaseActivity {

    @Bind(R.id.layout_title)
    LinearLayout layoutTitle;
    @Bind(R.id.btn_back)
    TextView btnBack;
    @Bind(R.id.iv_title_sub)
    ImageView ivTitleSub;
    @Bind(R.id.tv_title_sub)
    TextView tvTitleSub;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recyclerview)
    XRecyclerView recyclerview;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    private Context context;
    private OrderRejectListAdapter orderNormalListAdapter;

    /**
     * Page to request next. It starts at 1, is reset by refresh, and only grows in setData2Views
     * after a non-empty page.
     */
    private int pageNum = 1;
    /**
     * The same list object the adapter holds, so changes here appear after notifyDataSetChanged.
     * Item clicks index into it by position.
     */
    List<OrderRejectListVO.DataBean.ListBean> data = new ArrayList<>();

    private String sn;
    private String vin;
    private long beginDate;
    private long endDate;
    private String status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_reject_search_list);
        ButterKnife.bind(this);

        initUI();
        setTitle("查询结果");


    }

    private void initUI() {
        this.context = this;

        sn = getIntent().getStringExtra("sn");
        vin = getIntent().getStringExtra("vin");
        // The default of 0 matches the search screen, which omits a date extra when that date is
        // unset.
        beginDate = getIntent().getLongExtra("beginDate", 0);
        endDate = getIntent().getLongExtra("endDate", 0);
        status = getIntent().getStringExtra("status");

        LinearLayoutManager xLinearLayoutManager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(xLinearLayoutManager);
        recyclerview.setRefreshProgressStyle(12);
        recyclerview.setLoadingMoreProgressStyle(9);

        orderNormalListAdapter = new OrderRejectListAdapter(context, data, new OrderCallback() {
            @Override
            public void onitemclick(int position) {
                Intent intent = new Intent(context, OrderRejectDetailActivity.class);
                // The detail screen receives the row's id as a string, taken from the entry at the
                // clicked position.
                intent.putExtra("orderId", String.valueOf(data.get(position).getId()));
                startActivity(intent);
            }
        });
        recyclerview.setAdapter(orderNormalListAdapter);

        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // pageNum must be reset before initData reads it, so a pull-to-refresh always asks
                // for the first page.
                pageNum = 1;
                initData();

            }

            @Override
            public void onLoadMore() {
                // Sends whatever pageNum the last non-empty page left, without resetting it.
                initData();
            }
        });
        // Called after the listener is set, so the refresh it starts reaches onRefresh and loads
        // page 1.
        recyclerview.refresh();
    }

    /**
     * Unset filters are sent as empty strings rather than dropped, so every request carries the
     * same keys. Dates go out as epoch milliseconds when set.
     */
    private void initData() {
        Map<String, Object> map = new HashMap<>();

        //状态
        if (!TextUtils.isEmpty(status)) {
            map.put("status", status);
        } else {
            map.put("status", "");
        }


        //sn
        if (!TextUtils.isEmpty(sn)) {
            map.put("searchKey", sn);
        } else {
            map.put("searchKey", "");
        }

        //车辆
        if (!TextUtils.isEmpty(vin)) {
            map.put("vehicleSearch", vin);
        } else {
            map.put("vehicleSearch", "");
        }

        //开始日期和结束日期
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

        // For example, after one refresh that returned rows, pageNum is 2 here on the next
        // load-more.
        map.put("pageNumber", pageNum);

        Logger.i(map.toString());

        String url = "https://www.supplier-shop.example/api/suppliers/orders/rejectOrderList.jhtml";
        RestRequest rest = new RestRequest.Builder<OrderRejectListVO>().clazz(OrderRejectListVO.class)
                .method(3).url(url).paramJSON(map)
                .flag(TAG).setContext(context).build();
        rest.request(new SupplierRestCallback<OrderRejectListVO>() {
            @Override
            public void onStart() {
                // Hides the empty message before each request, so it reappears only if
                // setData2Views finds page 1 empty.
                tvEmpty.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(OrderRejectListVO vo) {
                // If the server reports failure, data and pageNum stay as they were, so the next
                // load-more asks for the same page again.
                if (vo.isSuccess()) {
                    setData2Views(vo);
                } else {
                    Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String err) {
                // An empty error text shows no toast at all.
                if (!TextUtils.isEmpty(err)) {
                    Toast.makeText(context, err, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(Object... tags) {
                // Both completion calls are made whatever started the request, because one
                // callback serves refresh and load-more alike.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
            }
        });
    }

    private void setData2Views(OrderRejectListVO vo) {
        // Clearing only on page 1 means a refresh replaces the list while later pages append to
        // it.
        if (pageNum == 1) {
            data.clear();

            if (vo.getData()==null || vo.getData().getList().size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
            }
        }
        if (vo.getData() != null) {
            data.addAll(vo.getData().getList());
        }

        orderNormalListAdapter.notifyDataSetChanged();

        // Worked case: a refresh returns 10 rows, so data holds 10 and pageNum becomes 2. A
        // load-more returning 0 rows leaves both unchanged, so the next load-more requests page 2
        // again.
        if (vo.getData()!=null && vo.getData().getList().size()!=0) {
            pageNum++;
        }

        // Visibility follows the whole list, not just this page, so an empty later page keeps
        // earlier rows visible.
        if (data.size() != 0) {
            recyclerview.setVisibility(View.VISIBLE);
        } else {
            recyclerview.setVisibility(View.GONE);
        }
    }

}
