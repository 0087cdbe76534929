/*
 * Shows a paged list of supplier orders filtered by the status string passed as the first
 * argument. It fetches each page from a REST endpoint and appends the orders to a list that it
 * also hands to the adapter. Pull-to-refresh, the first display and an order-sent bus event all
 * reset pageNum to 1 and call initData, while load-more calls initData with the current page.
 * setData2Views merges each reply, advances the page and switches between the list and the empty
 * image. Tapping a row opens the detail screen for that order.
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
import android.widget.ImageView;
import android.widget.Toast;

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
import net.velrotia.supplier.application.SupplierApplication;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.callback.OrderCallback;
import net.velrotia.supplier.event.otto.BusProvider;
import net.velrotia.supplier.event.otto.OrderSendSuccessEvent;
import net.velrotia.supplier.model.VO.OrderNormalListVO;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link OrderNormalListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OrderNormalListFragment extends Fragment {
    /**
     * Also passed as the flag on every request built in initData.
     */
    private static final String TAG = OrderNormalListFragment.class.getSimpleName();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    @Bind(R.id.recyclerview)
    XRecyclerView recyclerview;
    @Bind(R.id.iv_empty)
    ImageView ivEmpty;
    private View view;
    private OrderNormalListAdapter orderNormalListAdapter;
    /**
     * Next page to request. The value 1 means the rows are rebuilt from scratch, and it grows by
     * one after each non-empty page.
     */
    private int pageNum = 1;
    /**
     * Handed to the adapter in initUI; the row click handler also reads orders from it by
     * position.
     */
    List<OrderNormalListVO.DataBean.OrderListBean> data = new ArrayList<>();
    OrderNormalActivity activity;

    public OrderNormalListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment OrderNormalListFragment.
     */
    public static OrderNormalListFragment newInstance(String param1, String param2) {
        OrderNormalListFragment fragment = new OrderNormalListFragment();
        Bundle args = new Bundle();
        // The arguments go in a Bundle so they survive the fragment being recreated; onCreate
        // reads them back.
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so order-sent events reach the fragment
        // for its whole life, even while its view is torn down.
        BusProvider.getInstance().register(this);
        // Assumes the application's current activity is an OrderNormalActivity; the cast throws
        // otherwise.
        activity = (OrderNormalActivity) SupplierApplication.getInstance().getCurrentActivity();
        if (getArguments() != null) {
            // The first argument becomes the status filter sent with every request.
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Subscribe
    public void onOrderSendSuccess(OrderSendSuccessEvent orderSendSuccessEvent) {
        // A sent order changes the list, so loading restarts at page 1, which also clears the old
        // rows.
        pageNum = 1;
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (view == null) {
            // The inflated view is kept and returned again later, so binding and initUI run only
            // on the first onCreateView of this instance.
            view = inflater.inflate(R.layout.fragment_order_normal_list, container, false);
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
        orderNormalListAdapter = new OrderNormalListAdapter(getActivity(), data, new OrderCallback() {
            @Override
            public void onitemclick(int position) {
                Intent intent = new Intent(getActivity(),OrderNormalDetailActivity.class);
                // position indexes data directly, and the order id travels as a string extra named
                // orderId.
                intent.putExtra("orderId",String.valueOf(data.get(position).getSupplierOrderId()));
                startActivity(intent);
            }
        });
        recyclerview.setAdapter(orderNormalListAdapter);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1. Load-more keeps pageNum, which setData2Views has
                // already moved past the last non-empty page received.
                pageNum = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                initData();
            }
        });

        // Triggers the refresh so that the first page is loaded as soon as the list is set up.
        recyclerview.refresh();
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();

        // Only status and pageNumber vary between requests; the other filters are always sent as
        // empty strings.
        map.put("status", mParam1);
        map.put("searchKey", "");
        map.put("vehicleSearch", "");
        map.put("paymentMethod", "");
        map.put("startDate", "");
        map.put("endDate", "");
        map.put("pageNumber", pageNum);

        Logger.i(map.toString());
        String url = "https://www.parts-supply.example/api/suppliers/orders/findSupplierOrderList.jhtml";

        // The map is sent as the JSON body, and the reply is parsed into OrderNormalListVO.
        RestRequest rest = new RestRequest.Builder<OrderNormalListVO>().clazz(OrderNormalListVO.class)
                .method(3)
                .url(url)
                .paramJSON(map)
                .flag(TAG)
                .setContext(getActivity())
                .build();

        rest.request(new SupplierRestCallback<OrderNormalListVO>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(OrderNormalListVO o) {
                // A reply can arrive yet report failure. In that case a short load-failure toast
                // is shown and the list is left unchanged.
                if (o.isSuccess()) {
                    setData2Views(o);
                } else {
                    Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String err) {
                // An empty error text produces no toast.
                if (!TextUtils.isEmpty(err))
                    Toast.makeText(getActivity(), err, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish(Object... tags) {
                // Ends both spinners, because either the refresh path or the load-more path may
                // have started this request. recyclerview is null once onDestroyView has unbound
                // the views.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
            }
        });
    }

    private void setData2Views(OrderNormalListVO o) {
        // The clear must come before pageNum is advanced below, since only page 1 replaces the
        // rows. Example: a refresh returning 10 orders leaves 10 rows and pageNum 2; a load-more
        // that then returns 0 orders adds nothing and pageNum stays 2.
        if (pageNum == 1) {
            data.clear();
        }
        if (o.getData() != null) {
            data.addAll(o.getData().getOrderList());
        }
        orderNormalListAdapter.notifyDataSetChanged();
        // An empty page does not advance pageNum, so the next load-more asks for the same page
        // again.
        if (o.getData() != null && o.getData().getOrderList().size() != 0) {
            pageNum++;
        }
        if (recyclerview != null) {
            // Visibility follows the whole accumulated list, not just the latest page.
            if (data.size() != 0) {
                recyclerview.setVisibility(View.VISIBLE);
                ivEmpty.setVisibility(View.GONE);
            } else {
                recyclerview.setVisibility(View.GONE);
                ivEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls recyclerview and ivEmpty while the cached view is kept, which is why the
        // request callbacks check recyclerview for null.
        ButterKnife.unbind(this);

    }
}
