/*
 * Shows the paged return-order list for the filters passed in by the search screen. initUI reads
 * the extras, sets up the list and its adapter over the shared data list, and triggers a refresh.
 * Refresh resets pageNum to 1 and load-more keeps it; both then call initData, which posts the
 * filters and page number and hands a successful reply to setData2Views. setData2Views replaces
 * data on page 1, appends it otherwise, and advances pageNum only when a page brings items.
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
import net.velrotia.supplier.model.VO.OrderReturnListVO;
import net.velrotia.supplier.ui.BaseActivity;

public class OrderReturnSearchListActivity extends BaseActivity {

    @Bind(R.id.btn_back)
    TextView btnBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_title_sub)
    ImageView ivTitleSub;
    @Bind(R.id.tv_title_sub)
    TextView tvTitleSub;
    @Bind(R.id.layout_title)
    LinearLayout layoutTitle;
    @Bind(R.id.recyclerview)
    XRecyclerView recyclerview;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * The next page to request, starting at 1. Refresh resets it and setData2Views advances it.
     */
    private int pageNum = 1;
    /**
     * Owned here and shared with the adapter, which is built over this same list. It is therefore
     * changed in place and followed by notifyDataSetChanged rather than replaced.
     */
    List<OrderReturnListVO.DataBean.ListBean> data = new ArrayList<>();
    private String sn;
    private String vin;
    private long beginDate;
    private long endDate;
    private String status;
    private OrderReturnListAdapter orderNormalListAdapter;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_return_search_list);
        ButterKnife.bind(this);
        initUI();
        setTitle("查询结果");
    }

    private void initUI() {
        context = this;
        this.sn = getIntent().getStringExtra("sn");
        this.vin = getIntent().getStringExtra("vin");
        // Absent extras default to 0, the same value the search screen uses for an unset date, and
        // initData treats 0 as no bound.
        this.beginDate = getIntent().getLongExtra("beginDate", 0L);
        this.endDate = getIntent().getLongExtra("endDate", 0L);
        this.status = getIntent().getStringExtra("status");

        android.support.v7.widget.LinearLayoutManager xLinearLayoutManager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(xLinearLayoutManager);
        recyclerview.setRefreshProgressStyle(12);
        recyclerview.setLoadingMoreProgressStyle(9);
        // Item positions index into data, so a click opens the detail screen for the order at that
        // position and passes its id as a string.
        orderNormalListAdapter = new OrderReturnListAdapter(context, data, new OrderCallback() {
            @Override
            public void onitemclick(int position) {
                Intent intent = new Intent(context, OrderReturnDetailActivity.class);
                intent.putExtra("orderId", String.valueOf(data.get(position).getId()));
                startActivity(intent);
            }
        });
        recyclerview.setAdapter(orderNormalListAdapter);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts from the first page so that setData2Views clears the old
                // rows. Load-more keeps the current pageNum.
                pageNum = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                initData();
            }
        });
        // Called after the listener is set, because this refresh goes through onRefresh and is the
        // only load call here for the first page.
        recyclerview.refresh();
    }

    private void initData() {
        // Every key is always sent. An absent filter goes as an empty string rather than being
        // left out.
        Map<String, Object> map = new HashMap<String, Object>();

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
            // A VIN is wrapped in percent signs; for example, ABC is sent as %ABC%.
            map.put("vehicleSearch", "%" + vin + "%");
        } else {
            map.put("vehicleSearch", "");
        }
        if (beginDate != 0) {
            map.put("startDate", beginDate);
        } else {
            map.put("startDate", "");
        }
        if (endDate != 0) {
            map.put("endDate", endDate);
        } else {
            map.put("endDate", "");
        }
        // pageNum is read here, at request time, and changes only after the reply arrives.
        map.put("pageNumber", pageNum);
        Logger.i(map.toString());
        String url = "https://www.supplier.example/api/suppliers/orders/returnOrderList.jhtml";

        RestRequest rest = new RestRequest.Builder().clazz(OrderReturnListVO.class)
                .method(3)
                .url(url).paramJSON(map).flag(TAG).setContext(context).build();

        rest.request(new SupplierRestCallback<OrderReturnListVO>() {

            @Override
            public void onStart() {
                // Each request first undoes any empty state left by an earlier page-one reply.
                tvEmpty.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(OrderReturnListVO o) {
                if (o.isSuccess()) {
                    setData2Views(o);
                } else {
                    Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String err) {
                if (!TextUtils.isEmpty(err)) {
                    Toast.makeText(context, err, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFinish(Object... args) {
                // unbind nulls recyclerview, so this check guards a reply that arrives after that.
                // Both completion calls run because the same request serves refresh and load-more.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
            }
        });


    }

    private void setData2Views(OrderReturnListVO o) {
        // Only the first page clears data and can show the empty text. A later empty page leaves
        // the rows already shown.
        if (pageNum == 1) {
            data.clear();
            if (o.getData() == null || o.getData().getList().size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
            }
        }
        if (o.getData() != null) {
            data.addAll(o.getData().getList());
        }
        orderNormalListAdapter.notifyDataSetChanged();
        if (o.getData() != null && o.getData().getList().size() != 0) {
            // Advancing only on a non-empty page means load-more after an empty page asks for the
            // same page again. For example, a page 1 with items moves pageNum to 2, and an empty
            // page 2 leaves it at 2.
            pageNum++;
        }
        // Visibility follows the total rows held, not just this page.
        if (data.size() != 0) {
            recyclerview.setVisibility(View.VISIBLE);
        } else {
            recyclerview.setVisibility(View.GONE);
        }


    }
}
