/*
 * Shows one order across two swipeable tabs: a detail page and a status timeline. The activity
 * takes the order id from its launch intent, fetches the order's logs from the server, turns the
 * response into nested maps and hands each tab its part through that tab's handler: the detail tab
 * gets the nested order map, the status tab the full map. Completing the order in the detail tab
 * posts an event on the bus, and the activity answers it by fetching again. The status tab's
 * pull-to-refresh calls the same fetch through OrderDetailReloadInterface. Leaving returns the
 * position, status, page number and date extras the screen was opened with.
 */
package net.velrotia.supplier.ui.order;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.velrotia.http.RestRequest;
import net.velrotia.http.vo.BaseVO;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierApplication;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.event.otto.BusProvider;
import net.velrotia.supplier.event.otto.OrderDetailConfrimEvent;
import net.velrotia.supplier.model.VO.OrderDetailVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.util.DateUtil;
import net.velrotia.supplier.util.JsonToMap;
import net.velrotia.supplier.util.PreferenceUtil;

/**
 * Order detail screen with a detail tab and a status tab.
 */
public class OrderDetailActivity extends BaseActivity implements OrderDetailReloadInterface {

    /**
     * Tags the requests made here and the detail tab's completion request.
     */
    private static final String TAG = OrderDetailActivity.class.getSimpleName();

    /**
     * Ids returned by each tab's getViewId, which setView uses to pick the payload; they are not
     * pager positions, since the detail tab sits at index 0.
     */
    private static final int FRAGMENT_DETAIL = 2;
    private static final int FRAGMENT_STATUS = 1;
    /**
     * Tab titles indexed by pager position, so their order and count must match the fragments list
     * built in initView.
     */
    private static List<String> titleList = Arrays.asList("\u8be6\u60c5", "\u72b6\u6001");
    private OrderViewFragmentAdapter fragmentAdapter = null;

    /**
     * Both tabs in pager order; the adapter reads this same list, and setView walks it to deliver
     * data.
     */
    private List<OrderAbstractFragment> fragments = new ArrayList<>();
    @Bind(R.id.ac_order_indicator)
    TabLayout indicator;

    @Bind(R.id.ac_order_pager)
    ViewPager viewPager;

    /**
     * Order id that load puts into the log request URL.
     */
    public long orderItemId;

    /**
     * Extras echoed back to the caller by back; they are set only when the intent carries an order
     * map.
     */
    private String currentDate;
    private int position;
    private String status;
    private int pageNum;
    /**
     * Order map from the launch intent; besides supplying the id, a non-null value is what makes
     * back return a result.
     */
    private HashMap<String, Object> orderInfo = null;

    /**
     * One loader instance shared by all tabs for product images.
     */
    protected static ImageLoader imageLoader = ImageLoader.getInstance();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Two ways in: a full order map, whose 'id' becomes the order id and whose companion
        // extras are kept for the result, or just a non-zero 'orderItemId'; anything else closes
        // the screen.
        Intent intent = getIntent();
        if (intent.getSerializableExtra("orderInfo") != null) {
            orderInfo = (HashMap) intent.getSerializableExtra("orderInfo");
            position = intent.getIntExtra("position", 1);
            pageNum = intent.getIntExtra("pageNum", 1);
            currentDate = intent.getStringExtra("currentDate");
            status = intent.getStringExtra("status");
            // The cast requires the map to hold the id as a Long; any other number type throws
            // ClassCastException.
            orderItemId = (Long) orderInfo.get("id");
        } else if (intent.getLongExtra("orderItemId", 0) != 0) {
            orderItemId = intent.getLongExtra("orderItemId", 0);
        } else {
            finish();
        }


        // The layout must be set before binding, because ButterKnife looks up the pager and tab
        // strip in it.
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);

        // Registered before the first load so that a completion event from the detail tab is
        // heard; onDestroy undoes this.
        BusProvider.getInstance().register(this);
        initView();
        this.setTitle("\u8ba2\u5355\u8be6\u60c5");
        load();
    }

    private void initView() {
        // Each tab receives its layout id as the 'resourceViewId' argument.
        OrderAbstractFragment fragment = new OrderDetailFragment();
        Bundle args = new Bundle();
        args.putInt("resourceViewId", R.layout.fragment_order_detail);
        fragment.setArguments(args);
        fragments.add(fragment);

        fragment = new OrderStatusFragment();
        args = new Bundle();
        args.putInt("resourceViewId", R.layout.fragment_order_status);
        fragment.setArguments(args);
        fragments.add(fragment);

        // The adapter wraps this same list, so the fragments in it are the instances shown in the
        // pager.
        fragmentAdapter = new OrderViewFragmentAdapter(getSupportFragmentManager(), fragments);

        viewPager.setAdapter(fragmentAdapter);
        // Builds the tabs from the adapter's count and page titles.
        indicator.setupWithViewPager(viewPager);

        fragmentAdapter.notifyDataSetChanged();
    }

    public void load() {
        // The response map must hold a nested 'orderInfo' map and, for the status tab, a 'logs'
        // list.
        String url = "https://www.supplier-shop.example/api/suppliers/orders/orderlogs.jhtml?orderItemId=" + orderItemId;

        RestRequest<OrderDetailVO> rest = new RestRequest.Builder<OrderDetailVO>().clazz(OrderDetailVO.class).method(1)
                .url(url).flag(TAG).setContext(this).build();

        rest.request(new SupplierRestCallback<OrderDetailVO>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(OrderDetailVO o) {
                // On success the typed payload is serialized back to JSON and reparsed into nested
                // maps, the generic form both tabs read by key.
                if (o.isSuccess()) {
                    Gson gson = new Gson();
                    String result = gson.toJson(o.getData());

                    Map<String, Object> map = JsonToMap.toMap(JsonToMap.parseJson(result));
                    setView((Map<String, Object>) map.get("orderInfo"), map);
                } else {
                    // A failed response only shows the server message; the tabs keep what they
                    // already show.
                    showToast(o.getMsg());
                }

            }

            @Override
            public void onFinish(Object... tags) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus holds no reference to a destroyed
        // activity.
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Posted by the detail tab after a successful completion. Fetching again shows the new status
     * and hides the confirm button if the new data no longer allows manual completion.
     */
    @Subscribe
    public void onOrderDetailConfrim(OrderDetailConfrimEvent orderDetailConfrimEvent) {
        load();
    }


    public void setView(final Map<String, Object> orderInfo, final Map<String, Object> map) {

        // Posting to the UI thread lets setView be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (OrderAbstractFragment fragment : fragments) {
                    // Each tab gets a request_ok message from its own handler, with the payload
                    // chosen by getViewId; a tab with any other id would get a null obj.
                    Message msg = fragment.handler.obtainMessage(OrderAbstractFragment.request_ok);
                    if (fragment.getViewId() == FRAGMENT_DETAIL) {
                        msg.obj = orderInfo;
                    } else if (fragment.getViewId() == FRAGMENT_STATUS) {
                        msg.obj = map;
                    }
                    // Sent with a 100 ms delay, so each tab receives the data after this runnable
                    // has returned.
                    fragment.handler.sendMessageDelayed(msg, 100);
                }
            }
        });


    }

    /**
     * The view argument is never read, which lets onBackPressed pass null. A result is set only on
     * the order-map path and carries back the extras read in onCreate; otherwise the screen simply
     * closes.
     */
    public void back(View view) {

        if (orderInfo != null) {
            Intent data = new Intent();
            data.putExtra("position", position);
            data.putExtra("status", status);
            data.putExtra("pageNum", pageNum);
            data.putExtra("currentDate", currentDate);

            setResult(RESULT_OK, data);
        }
        finish();
    }


    /**
     * Called by the status tab's pull-to-refresh; it fetches again.
     */
    @Override
    public void reload() {
        load();
    }

    @Override
    public void onBackPressed() {
        // Sends the system back key through back so that it also returns the result.
        back(null);
    }


    /**
     * Serves the fixed fragment list. getItem returns the prebuilt instances instead of creating
     * new ones, and getPageTitle indexes titleList by position, so both lists must stay the same
     * length.
     */
    public static class OrderViewFragmentAdapter extends FragmentPagerAdapter {

        private List<OrderAbstractFragment> fragmentList = null;

        public OrderViewFragmentAdapter(FragmentManager fm, List<OrderAbstractFragment> fragments) {
            super(fm);
            this.fragmentList = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        // Tab titles shown by the TabLayout
        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }


    }


    /**
     * Detail tab: fills the product, price, receiver and shipping views from the nested order map,
     * opens the dialer for the receiver and, when allowed, lets the supplier complete the order.
     */
    public static class OrderDetailFragment extends OrderAbstractFragment {

        /**
         * Progress dialog shown while the completion request runs.
         */
        private ProgressDialog dialog;


        private TextView orderStatus;
        private ImageView callReceiverImg;
        private TextView orderDate;
        private TextView productName;
        private TextView productPrice;
        private TextView productNum;
        private TextView productTotal;
        private ImageView productImage;
        private TextView receiverInfoText;
        private TextView receiverAddressText;
        private TextView paymentMethodNameText;
        private TextView logisticsNameText;
        private TextView orderMemoText;
        private TextView confrimBtn;


        /**
         * Marks this tab as the one that receives the nested order map.
         */
        @Override
        public int getViewId() {
            return FRAGMENT_DETAIL;
        }


        @Override
        public void onActivityCreated(@Nullable Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            // Any failure here, for example getView() returning null, is printed and leaves the
            // later view fields null; most setters in setView check their view for null before
            // using it.
            try {

                dialog = new ProgressDialog(getActivity());
                dialog.setMessage("\u8bf7\u7a0d\u540e..");

                orderStatus = (TextView) getView().findViewById(R.id.order_status_tv);
                orderDate = (TextView) getView().findViewById(R.id.order_date_tv);
                productName = (TextView) getView().findViewById(R.id.product_name);
                productPrice = (TextView) getView().findViewById(R.id.product_price_tv);
                productNum = (TextView) getView().findViewById(R.id.product_num_tv);
                productTotal = (TextView) getView().findViewById(R.id.product_total_tv);
                productImage = (ImageView) getView().findViewById(R.id.product_image);

                receiverInfoText = (TextView) getView().findViewById(R.id.receiverInfoText);
                receiverAddressText = (TextView) getView().findViewById(R.id.receiverAddressText);
                paymentMethodNameText = (TextView) getView().findViewById(R.id.paymentMethodNameText);
                logisticsNameText = (TextView) getView().findViewById(R.id.logisticsNameText);
                orderMemoText = (TextView) getView().findViewById(R.id.orderMemoText);

                confrimBtn = (TextView) getView().findViewById(R.id.confrimBtn);

                callReceiverImg = (ImageView) getView().findViewById(R.id.callReceiverImg);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        @Override
        public void updateViewByData() {

            // Runs only once data is present. A parse error in setView is printed and leaves the
            // remaining fields unfilled; for example, a quantity of 3.0 makes Integer.valueOf
            // fail.
            if (orderInfo != null) {
                try {
                    setView();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        private void setView() {

            if (orderInfo != null) {

                // Values are read through String.valueOf and can keep surrounding double quotes,
                // so each text value is stripped of quote characters; a name stored with quotes
                // around Tea shows as Tea.
                if (orderInfo.containsKey("orderItemStatusName") && orderStatus != null) {
                    orderStatus.setText(String.valueOf(orderInfo.get("orderItemStatusName")).replace("\"", ""));
                }
                if (orderInfo.containsKey("orderItemDate") && orderDate != null) {
                    // The date is parsed to a long after its quotes are stripped, then formatted
                    // by DateUtil without seconds.
                    orderDate.setText(DateUtil.toDateStrNoSecond(Long.valueOf(String.valueOf(orderInfo.get("orderItemDate")).replace("\"", ""))));

                }
                if (orderInfo.containsKey("orderItemName") && productName != null) {
                    productName.setText(String.valueOf(orderInfo.get("orderItemName")).replace("\"", ""));

                }
                if (orderInfo.containsKey("price") && productPrice != null) {
                    // Price and total are not quote-stripped, so they must be plain numbers;
                    // Double.valueOf formats them, so a price of 12 shows as the prefix followed
                    // by 12.0.
                    productPrice.setText("\u00a5" + Double.valueOf(String.valueOf(orderInfo.get("price"))));

                }
                if (orderInfo.containsKey("quantity") && productNum != null) {
                    // Quantity must parse as an int, so 3 shows as x3.
                    productNum.setText("x" + Integer.valueOf(String.valueOf(orderInfo.get("quantity"))));

                }
                if (orderInfo.containsKey("totalAmount") && productTotal != null) {
                    productTotal.setText("\u00a5" + Double.valueOf(String.valueOf(orderInfo.get("totalAmount"))));

                }
                if (orderInfo.containsKey("imageUrl") && productImage != null) {
                    // The click handler reads the URL again at tap time and passes it to
                    // UI.showBigImageWithAnim.
                    imageLoader.displayImage(String.valueOf(orderInfo.get("imageUrl")).replace("\"", ""), productImage, SupplierApplication.options);
                    productImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String imgUrl = String.valueOf(orderInfo.get("imageUrl")).replace("\"", "");
                            UI.showBigImageWithAnim(imgUrl, v);
                        }
                    });

                }


                if (orderInfo.containsKey("receiverInfo") && receiverInfoText != null) {
                    receiverInfoText.setText(String.valueOf(orderInfo.get("receiverInfo")).replace("\"", ""));

                }
                if (orderInfo.containsKey("receiverAddress") && receiverAddressText != null) {
                    receiverAddressText.setText(String.valueOf(orderInfo.get("receiverAddress")).replace("\"", ""));

                }
                if (orderInfo.containsKey("paymentMethodName") && paymentMethodNameText != null) {
                    paymentMethodNameText.setText(String.valueOf(orderInfo.get("paymentMethodName")).replace("\"", ""));

                }
                if (orderInfo.containsKey("logisticsName") && logisticsNameText != null) {
                    logisticsNameText.setText(String.valueOf(orderInfo.get("logisticsName")).replace("\"", ""));

                }
                if (orderInfo.containsKey("orderMemo") && orderMemoText != null) {
                    orderMemoText.setText(String.valueOf(orderInfo.get("orderMemo")).replace("\"", ""));

                }

                // Tapping the phone icon opens the dialer with the receiver's number
                if (orderInfo.containsKey("receiverPhone") && callReceiverImg != null) {
                    callReceiverImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + String.valueOf(orderInfo.get("receiverPhone")).replace("\"", "")));
                            startActivity(i);
                        }
                    });
                } else {
                    // Clears a listener left from an earlier load when the new data has no phone
                    // number.
                    callReceiverImg.setOnClickListener(null);
                }

                // The confirm button is shown only when the order can be completed manually
                if (orderInfo.containsKey("isCanManualComplete") && confrimBtn != null) {

                    // Requires the value to be a Gson JsonPrimitive holding a boolean. When the
                    // key is missing, the button keeps its current visibility and listener.
                    Boolean isCanManualComplete = ((JsonPrimitive) orderInfo.get("isCanManualComplete")).getAsBoolean();
                    if (isCanManualComplete) {
                        confrimBtn.setVisibility(View.VISIBLE);
                        confrimBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Completion goes ahead only after the user accepts the dialog;
                                // the negative button just closes it.
                                new AlertDialog.Builder(getActivity()).setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        confirmData();
                                        dialog.dismiss();
                                    }
                                }).setNegativeButton("\u53d6\u6d88", null).setMessage("\u8bf7\u786e\u8ba4\u5ba2\u6237\u6536\u5230\u8ba2\u5355\u540e\u64cd\u4f5c\u8ba2\u5355\u5b8c\u6210\uff0c\u662f\u5426\u7ee7\u7eed\uff1f").setTitle("\u63d0\u793a").create().show();
                            }
                        });
                    } else {
                        confrimBtn.setVisibility(View.GONE);
                        confrimBtn.setOnClickListener(null);
                    }
                }


            }

        }


        private void confirmData() {
            // The order id comes from the order map's 'id', and the supplier id comes from stored
            // preferences.
            String url = "https://www.supplier-shop.example/api/suppliers/orders/completeOrder.jhtml?supplierUserId=" + PreferenceUtil.getInstance().getUserId() + "&orderItemId=" + orderInfo.get("id");
            RestRequest<BaseVO> rest = new RestRequest.Builder<BaseVO>().clazz(BaseVO.class).method(1).url(url).flag(TAG).setContext(getActivity()).build();
            rest.request(new SupplierRestCallback<BaseVO>() {
                @Override
                public void onStart() {
                    // Progress stays visible for the whole request; onFinish hides it.
                    dialog.show();
                }

                @Override
                public void onSuccess(BaseVO data) {
                    if (data.isSuccess()) {
                        // Success is broadcast on the bus instead of reloading here; the
                        // activity's subscriber fetches again, so both tabs update.
                        BusProvider.getInstance().post(new OrderDetailConfrimEvent());
                    } else {
                        Toast.makeText(getActivity(), data.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFinish(Object... tags) {
                    // Checked so that a dialog already closed is not dismissed again.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
        }

    }


    /**
     * Status tab: a pull-to-refresh scroll view holding a timeline list built from the response's
     * logs, with an order-placed entry on top.
     */
    public static class OrderStatusFragment extends OrderAbstractFragment {

        private ListView listView;
        private SimpleAdapter simpleAdapter;
        /**
         * The list the adapter reads. updateViewByData refills this same instance, so it must not
         * be reassigned.
         */
        private List<Map<String, ?>> dataList = new LinkedList<>();

        /**
         * Host activity, set in onAttach only when it implements the interface; pull-to-refresh
         * calls reload through it.
         */
        private OrderDetailReloadInterface reloadInterface;

        private PullToRefreshScrollView refreshScrollView = null;

        ScrollView scrollView = null;
        private LinearLayout pullChild = null;

        private LinearLayout content = null;
        private FrameLayout container = null;

        /**
         * Line stretched to the content's height in onResume.
         */
        TextView frontLine = null;


        @Override
        public void onResume() {
            super.onResume();

            // Posted so the heights are read after the views have been laid out
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Makes the pull child and the container at least as tall as the visible
                    // scroll area, and the line as tall as the content.
                    pullChild.setMinimumHeight(scrollView.getHeight());
                    container.setMinimumHeight(scrollView.getHeight());

                    frontLine.setMinimumHeight(content.getHeight());
                    frontLine.setHeight(content.getHeight());
                    frontLine.invalidate();
                }
            }, 0);
        }

        @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);
            // Kept as the interface so the tab depends only on reload and not on the activity
            // class.
            if (activity instanceof OrderDetailReloadInterface) {
                this.reloadInterface = (OrderDetailReloadInterface) activity;
            }

        }

        @Override
        public void onActivityCreated(@Nullable Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            refreshScrollView = (PullToRefreshScrollView) fragmentView.findViewById(R.id.pull_refresh_scrollview);
            scrollView = refreshScrollView.getRefreshableView();
            pullChild = (LinearLayout) fragmentView.findViewById(R.id.pull_child);
            container = (FrameLayout) fragmentView.findViewById(R.id.order_status_container);
            content = (LinearLayout) fragmentView.findViewById(R.id.order_status_content);
            frontLine = (TextView) fragmentView.findViewById(R.id.order_status_front_line);
            // Refresh starts only when the user pulls down at the top; the spinner is stopped by
            // onRefreshComplete in updateViewByData once new data arrives.
            refreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            refreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
                @Override
                public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                    reloadInterface.reload();
                }
            });

            listView = (ListView) fragmentView.findViewById(R.id.order_status_list_view);
            // Each row maps the 'title', 'prompt' and 'time' keys to the three text views of the
            // row layout.
            simpleAdapter = new SimpleAdapter(getActivity(), dataList, R.layout.item_order_status, new String[]{"title", "prompt", "time"}, new int[]{R.id.status_title, R.id.status_prompt, R.id.status_time});
            listView.setAdapter(simpleAdapter);
        }

        @Override
        public void updateViewByData() {

            // Skipped until onActivityCreated has built the adapter. Here orderInfo holds the full
            // response map, with the 'logs' list and the nested 'orderInfo'.
            if (simpleAdapter != null) {
                dataList.clear();
                List<Map> logs = (List<Map>) orderInfo.get("logs");
                if (logs == null) {
                    logs = new LinkedList<>();
                }
                // Each log map gets title, prompt and time keys in place and is inserted at the
                // front, which reverses the order: logs A, B, C become C, B, A, and the
                // order-placed entry added below then leads, giving O, C, B, A.
                if (logs.size() > 0) {
                    for (Map log : logs) {
                        log.put("title", String.valueOf(log.get("operate_type")).replace("\"", ""));
                        log.put("prompt", "\u64cd\u4f5c\u4eba\uff1a" + String.valueOf(log.get("operator")).replace("\"", ""));
                        // createDate is parsed without stripping quotes, so it must be a plain
                        // number.
                        log.put("time", DateUtil.toDateStrNoSecond((Long.valueOf(String.valueOf(log.get("createDate"))).longValue())));
                        dataList.add(0, log);
                    }

                }
                // Added entry built from the nested order map's serial number and order date.
                Map orderInfoMap = new HashMap<>();
                orderInfoMap.put("title", "\u4e0b\u8ba2\u5355");
                Map orderInfoMap2 = (Map) orderInfo.get("orderInfo");
                orderInfoMap.put("prompt", "\u8ba2\u5355\u7f16\u53f7:" + String.valueOf(orderInfoMap2.get("sn")).replace("\"", ""));
                orderInfoMap.put("time", DateUtil.toDateStrNoSecond(Long.valueOf(String.valueOf(orderInfoMap2.get("orderItemDate"))).longValue()));
                dataList.add(0, orderInfoMap);
                simpleAdapter.notifyDataSetChanged();
                // Ends any pull-to-refresh the user started, now that the list is current.
                refreshScrollView.onRefreshComplete();

            }
        }

        /**
         * Marks this tab as the one that receives the full response map.
         */
        @Override
        public int getViewId() {
            return FRAGMENT_STATUS;
        }
    }


}
