/*
 * Shows a paged list of return orders, fetched from a remote endpoint and filtered by the status
 * string given in the fragment's arguments. onCreateView inflates the layout once, binds the views
 * and runs initUI, which sets up the adapter and ends by starting a refresh. A refresh resets
 * pageNum to 1 and loads the first page, while load-more requests the next page. setData2Views
 * writes into the list shared with the adapter, and pageNum advances only after a non-empty page.
 * Tapping a row opens OrderReturnDetailActivity with that order's id.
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
import net.velrotia.supplier.model.VO.OrderReturnListVO;

/**
 * Use the {@link OrderReturnListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OrderReturnListFragment extends Fragment {
    /**
     * Passed as the request flag in initData; it holds OrderNormalListFragment's simple name.
     */
    private static final String TAG = OrderNormalListFragment.class.getSimpleName();

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * mParam1 is sent as the status filter on every request.
     */
    private String mParam1;
    private String mParam2;

    OrderReturnActivity activity;

    @Bind(R.id.recyclerview)
    XRecyclerView recyclerview;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Cached, so the layout is inflated and initUI runs only on the first onCreateView call of
     * this instance.
     */
    private View view;

    /**
     * The next page to request. It starts at 1, is reset by onRefresh and is incremented after
     * each non-empty page.
     */
    private int pageNum = 1;

    /**
     * The same list object is given to the adapter, so clearing or appending here changes the rows
     * it shows.
     */
    List<OrderReturnListVO.DataBean.ListBean> data = new ArrayList<OrderReturnListVO.DataBean.ListBean>();

    private OrderReturnListAdapter orderNormalListAdapter;


    public OrderReturnListFragment() {
        // Required empty public constructor
    }


    /**
     * Both strings are stored in the arguments bundle so they survive re-creation of the fragment;
     * onCreate reads them back.
     */
    public static OrderReturnListFragment newInstance(String param1, String param2) {
        OrderReturnListFragment fragment = new OrderReturnListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_order_return_list, container, false);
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

        orderNormalListAdapter = new OrderReturnListAdapter(getActivity(), data, new OrderCallback() {
            @Override
            public void onitemclick(int position) {
                Intent intent = new Intent(getActivity(), OrderReturnDetailActivity.class);
                // The order id is read from the tapped row's entry and sent as a string extra
                // named "orderId".
                intent.putExtra("orderId", String.valueOf(data.get(position).getId()));
                startActivity(intent);
            }
        });
        recyclerview.setAdapter(orderNormalListAdapter);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // With pageNum back at 1, setData2Views clears the list before adding the first
                // page.
                pageNum = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                // pageNum was already advanced after the last non-empty page, so this call asks
                // for the next page.
                initData();
            }
        });
        recyclerview.refresh();
    }

    private void initData() {
        // The request body holds the status, an empty vehicle search, empty start and end dates,
        // and the page number. For example, the second load gives pageNumber 2.
        Map<String, Object> map = new HashMap<>();
        map.put("status", mParam1);
        map.put("vehicleSearch", "");
        map.put("startDate", "");
        map.put("endDate", "");
        map.put("pageNumber", pageNum);
        Logger.i(map.toString());
        String url = "https://api.supplier.example/api/suppliers/orders/returnOrderList.jhtml";

        // The response is parsed into OrderReturnListVO, and the map is sent as a JSON body.
        RestRequest rest = new RestRequest.Builder().clazz(OrderReturnListVO.class).method(3).url(url).paramJSON(map).flag(TAG).setContext(getActivity()).build();
        rest.request(new SupplierRestCallback<OrderReturnListVO>() {
            @Override
            public void onStart() {
                // The empty text is hidden before every request; setData2Views shows it again if
                // page one comes back empty.
                tvEmpty.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(OrderReturnListVO o) {
                // A response can arrive and still report failure. In that case only a toast
                // appears, and neither the list nor pageNum changes.
                if (o.isSuccess()) {
                    setData2Views(o);
                } else {
                    Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String err) {
                // The toast is skipped for an empty message or when the fragment is no longer
                // added to its activity.
                if (!TextUtils.isEmpty(err) && isAdded()) {
                    Toast.makeText(getActivity(), err, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFinish(Object... tags) {
                // recyclerview is null once onDestroyView has unbound it, so a late response does
                // not touch it. Both completion calls are made, so whichever indicator is running
                // stops.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
            }
        });

    }


    //绑定数据
    private void setData2Views(OrderReturnListVO o) {
        // Page one replaces the list, and an empty first page switches to the empty text. getList
        // is assumed non-null whenever getData is.
        if (pageNum == 1) {
            data.clear();
            if (null == o.getData() || o.getData().getList().size() == 0) {
                if (null != tvEmpty) {
                    tvEmpty.setVisibility(View.VISIBLE);
                }
                if (null != recyclerview) {
                    recyclerview.setVisibility(View.GONE);
                }
            }
        }
        // Each later page is appended to the existing rows.
        if (null != o.getData()) {
            data.addAll(o.getData().getList());
        }
        orderNormalListAdapter.notifyDataSetChanged();
        // Example: a first page of 10 items moves pageNum to 2, and an empty second page leaves it
        // at 2, so the next load-more asks for page 2 again.
        if (null != o.getData() && o.getData().getList().size() != 0) {
            pageNum++;
        }
        // Visibility follows the total number of rows. An empty load-more page leaves the list
        // visible, while an empty first page hides it.
        if (null != recyclerview) {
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
        // unbind nulls recyclerview and tvEmpty, which is why the request callbacks and
        // setData2Views check for null.
        ButterKnife.unbind(this);
    }
}
