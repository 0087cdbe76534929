/*
 * Shows one status-filtered list of reject orders, loaded in pages from a REST endpoint into a
 * pull-to-refresh list. The status arrives as the first fragment argument and is read in onCreate.
 * onCreateView inflates once, binds the views and wires the list, whose initial refresh calls
 * initData. Each successful response goes through setData2Views, which clears the data on page
 * one, appends the rows, advances pageNum when rows arrived and switches between the list and the
 * empty text. Taps open the detail screen with the tapped row's id.
 */
package net.velrotia.supplier.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * A simple {@link android.support.v4.app.Fragment} subclass.
 * Use the {@link OrderRejectListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OrderRejectListFragment extends Fragment {
    /**
     * Also passed as the request flag, tagging every list request from this class.
     */
    private static final String TAG = OrderRejectListFragment.class.getSimpleName();


    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @Bind(R.id.recyclerview)
    XRecyclerView recyclerview;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Cached root view; onCreateView returns it again instead of inflating when the fragment's
     * view is requested again.
     */
    private View view;
    private String mParam1;
    private String mParam2;


    private OrderRejectListAdapter orderNormalListAdapter;
    /**
     * Next page number to request, starting at 1. A refresh resets it, and a non-empty response
     * increments it.
     */
    private int pageNum = 1;

    OrderRejectListActivity activity;
    //数据
    List<OrderRejectListVO.DataBean.ListBean> data = new ArrayList<>();


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment OrderRejectListFragment.
     */
    public static OrderRejectListFragment newInstance(String param1, String param2) {
        // The arguments go in a Bundle so they survive the fragment being re-created by the
        // system, which uses the empty constructor.
        OrderRejectListFragment fragment = new OrderRejectListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public OrderRejectListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, binding and list setup happen only on the first call; later calls return the
        // same view.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_order_reject_list, container, false);
            ButterKnife.bind(this, view);
            initUI();
        }
        return view;
    }

    private void initUI() {
        LinearLayoutManager xLinearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(xLinearLayoutManager);

        recyclerview.setRefreshProgressStyle(12);
        recyclerview.setLoadingMoreProgressStyle(9);


        // The adapter shares the data list, so the position it reports indexes the same row read
        // here for its id.
        orderNormalListAdapter = new OrderRejectListAdapter(getActivity(), data, new OrderCallback() {
            @Override
            public void onitemclick(int position) {
                Intent intent = new Intent(getActivity(), OrderRejectDetailActivity.class);

                intent.putExtra("orderId", String.valueOf(data.get(position).getId()));
                startActivity(intent);
            }
        });
        recyclerview.setAdapter(orderNormalListAdapter);

        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes setData2Views clear the old rows before adding the new
                // first page.
                pageNum = 1;
                initData();

            }

            @Override
            public void onLoadMore() {
                initData();
            }
        });
        // Starts the first load through onRefresh, so the page is reset to 1.
        recyclerview.refresh();
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        // mParam1 carries the tab's status key, and the other filters are sent as empty strings.
        map.put("status", mParam1);//waitAudit confirmed completed all
        map.put("vehicleSearch", "");
        map.put("sn", "");
        map.put("startDate", "");
        map.put("endDate", "");
        map.put("pageNumber", pageNum);
        Logger.i(map.toString());

        String url = "https://www.supplier-api.example/api/suppliers/orders/rejectOrderList.jhtml";

        RestRequest rest = new RestRequest.Builder<OrderRejectListVO>()
                .clazz(OrderRejectListVO.class)
                .method(3)
                .url(url)
                .paramJSON(map)
                .flag(TAG)
                .setContext(getActivity())
                .build();
        rest.request(new SupplierRestCallback<OrderRejectListVO>() {
            @Override
            public void onStart() {
                // Each request start shows the list and hides the empty text; setData2Views hides
                // the list again if page one comes back empty.
                tvEmpty.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(OrderRejectListVO o) {
                if (o.isSuccess()) {
                    setData2Views(o);
                } else {
                    // A response flagged unsuccessful only shows a toast, and data and pageNum
                    // stay unchanged.
                    Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String err) {
                // An empty error string shows nothing.
                if (!TextUtils.isEmpty(err)) {
                    Toast.makeText(getActivity(), err, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(Object... tags) {
                // The views may already be unbound if the response arrives after onDestroyView, so
                // both loading indicators are stopped only while the list exists.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }

            }
        });
    }

    private void setData2Views(OrderRejectListVO o) {

        if (pageNum == 1) {
            data.clear();
            if (o.getData() == null || o.getData().getList().size() == 0) {
                if (null != tvEmpty) {
                    tvEmpty.setVisibility(View.VISIBLE);
                }
                if (recyclerview != null) {
                    recyclerview.setVisibility(View.GONE);
                }
            }
        }
        if (o.getData() != null) {
            data.addAll(o.getData().getList());
        }
        orderNormalListAdapter.notifyDataSetChanged();
        // The page advances only when rows came back. For example, page 1 with 10 rows sets
        // pageNum to 2, and an empty load-more leaves it at 2, so the next load-more asks for page
        // 2 again.
        if (o.getData() != null && o.getData().getList().size() != 0) {
            pageNum++;
        }
        if (recyclerview != null) {
            // Visibility follows the total row count rather than this page alone, so an empty
            // later page keeps the earlier rows shown.
            if (data.size() != 0) {
                recyclerview.setVisibility(View.VISIBLE);
            } else {
                recyclerview.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which onFinish and setData2Views check before touching them.
        ButterKnife.unbind(this);
    }
}
