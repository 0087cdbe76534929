/*
 * Shows one supplier order's details and lets the user pick items to ship. onCreate binds the
 * views, adds an inflated header and footer around the list, and then initData fetches the order
 * using the orderId intent extra. On success, setData2Views fills the header and footer holders
 * and refills the shared data list that backs the adapter. Tapping a deliverable row toggles its
 * select flag in that list. The send button totals the selected rows and opens
 * OrderNormalDetailSendActivity with them. The activity stays registered on the event bus from
 * onCreate to onDestroy, and an OrderSendSuccessEvent reloads the order.
 */
package net.velrotia.supplier.ui.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.velrotia.chaim.MyChatActivity;
import net.velrotia.http.RestRequest;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.event.otto.BusProvider;
import net.velrotia.supplier.event.otto.OrderSendSuccessEvent;
import net.velrotia.supplier.model.VO.OrderNormalDetailVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.util.DateUtil;

public class OrderNormalDetailActivity extends BaseActivity {
    /**
     * TAG is passed as the request flag in initData.
     */
    private static final String TAG = OrderNormalDetailActivity.class.getSimpleName();
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.layout_title)
    LinearLayout layoutTitle;
    @Bind(R.id.lv_order_detal)
    ListView lvOrderDetal;
    @Bind(R.id.activity_order_normal_detail)
    LinearLayout activityOrderNormalDetail;
    @Bind(R.id.tv_send_goods)
    TextView tvSendGoods;
    /**
     * orderId is read from the launching intent and becomes the supplierOrderId query value.
     * priceStr is a string resource used as a format string, with each formatted amount as its
     * argument.
     */
    private String orderId, priceStr;
    /**
     * Always gives exactly two decimals: 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    private DecimalFormat twoformat = new DecimalFormat("0.00");
    private OrderNormalDetailAdapter adapter;
    /**
     * The adapter holds this same list instance. For that reason it is cleared and refilled in
     * place rather than replaced, since a new list would never reach the adapter. Each element's
     * select flag is the row selection state.
     */
    private List<OrderNormalDetailVO.DataBean.OrderItemListBean> data = new ArrayList<>();
    private ViewHolderHeader viewHolderHeader;
    private ViewHolderFooter viewHolderFooter;
    /**
     * Null until the first successful load. onViewClicked reads it only when some row is selected,
     * and rows exist only after setData2Views has stored it.
     */
    private OrderNormalDetailVO dataAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_normal_detail);
        BusProvider.getInstance().register(this);
        // Must run before initUI, which uses lvOrderDetal and would otherwise hit a null field.
        ButterKnife.bind(this);
        initUI();
        // Runs after initUI because the request callback writes into the holders and the adapter
        // that initUI creates.
        initData();
        setTitle("订单详情");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so that send-success events stop reaching a
        // destroyed activity.
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onOrderSendSuccess(OrderSendSuccessEvent orderSendSuccessEvent) {
        // Re-fetching the whole order refills data from the server, so any previous row selection
        // is dropped.
        initData();
    }

    private void initUI() {
        priceStr = getResources().getString(R.string.price);
        orderId = getIntent().getStringExtra("orderId");
        View headView = getLayoutInflater().inflate(R.layout.layout_order_normal_detail_header, null);
        viewHolderHeader = new ViewHolderHeader(headView);
        View footView = getLayoutInflater().inflate(R.layout.layout_order_normal_detail_footer, null);
        viewHolderFooter = new ViewHolderFooter(footView);
        // The header and footer are added before setAdapter, which older Android versions require.
        // Passing false for isSelectable keeps taps on them from reaching the item listener, so
        // only item rows produce clicks.
        lvOrderDetal.addHeaderView(headView, null, false);
        lvOrderDetal.addFooterView(footView, null, false);
        adapter = new OrderNormalDetailAdapter(this, data);
        lvOrderDetal.setAdapter(adapter);

        lvOrderDetal.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view
                if (data.get(position - 1).isCanDelivery()) {
                    // Rows whose isCanDelivery is false ignore taps. For other rows the flag
                    // flips, so tapping the first item twice selects and then deselects
                    // data.get(0). notifyDataSetChanged then redraws the rows from data.
                    data.get(position - 1).setSelect(!data.get(position - 1).isSelect());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initData() {
        // The orderId from the intent is substituted for %1$s as the supplierOrderId parameter.
        String url = String.format("https://www.supplier-shop.example/api/suppliers/orders/supplierOrderDetail.jhtml?supplierOrderId=%1$s", orderId);
        RestRequest rest = new RestRequest.Builder().clazz(OrderNormalDetailVO.class).method(1).url(url).flag(TAG).setContext(this).build();
        rest.request(new SupplierRestCallback<OrderNormalDetailVO>() {
            @Override
            public void onStart() {
                // The wait box shown here is removed in onFinish.
                UI.showWaitBox("加载中...");
            }

            @Override
            public void onSuccess(OrderNormalDetailVO o) {
                // A response can arrive but still report failure through isSuccess. In that case
                // only its message is shown, and the views keep whatever they showed before.
                if (o.isSuccess()) {
                    setData2Views(o);
                } else {
                    showToast("加载失败：" + o.getMsg());
                }
            }

            @Override
            public void onFailure(String err) {
                // On failure the views also stay unchanged.
                showToast("加载失败");
            }

            @Override
            public void onFinish(Object... tags) {
                UI.removeWaitBox();
            }
        });
    }

    private void setData2Views(final OrderNormalDetailVO o) {
        // Stored first so that onViewClicked can later copy the order fields into the send
        // screen's intent.
        dataAll = o;
        viewHolderHeader.tvOrderSn.setText(o.getData().getSn());
        // TextUtils.isEmpty treats null and "" alike, so a missing invoice title shows fixed text.
        // Either way the text is wrapped in brackets, so a title ABC shows as [ABC].
        viewHolderHeader.tvOrderFapiao.setText("[" + (TextUtils.isEmpty(o.getData().getInvoiceTitle()) ? "不要发票" : o.getData().getInvoiceTitle()) + "]");
        // The order date is passed to new Date, which reads it as epoch milliseconds, and is then
        // formatted with DateUtil's shared format.
        viewHolderHeader.tvOrderDate.setText(DateUtil.ALL_SIMPLE_DATE_FORMAT.format(new Date(o.getData().getOrderDate())));
        viewHolderHeader.tvGarageName.setText(o.getData().getMemberName());
        viewHolderHeader.tvGarageUserName.setText(o.getData().getOrderUserName());
        viewHolderHeader.tvOrderUser.setText(o.getData().getGarageConsignee());
        // The area name and street address are joined with a single space.
        viewHolderHeader.tvOrderAddress.setText(o.getData().getGarageAreaName() + " " + o.getData().getGarageAddress());
        viewHolderHeader.tvOrderNote.setText(o.getData().getMemo());

        viewHolderFooter.tvOrderPayType.setText(o.getData().getPaymentMethodName());
        // Each amount is first fixed to two decimals and then placed into priceStr. A total of
        // 99.9 reaches the format as "99.90".
        viewHolderFooter.tvOrderTotalPrice.setText(String.format(priceStr, twoformat.format(o.getData().getTotalAmount())));
        viewHolderFooter.tvOrderPromotionDiscount.setText(String.format(priceStr, twoformat.format(o.getData().getPromotionDiscount())));
        viewHolderFooter.tvOrderCoupon.setText(String.format(priceStr, twoformat.format(o.getData().getCouponDiscount())));
        viewHolderFooter.tvOrderBalance.setText(String.format(priceStr, twoformat.format(o.getData().getBalanceDiscount())));
        viewHolderFooter.tvOrderOnline.setText(String.format(priceStr, twoformat.format(o.getData().getOnlinePayDiscount())));
        viewHolderFooter.tvOrderAcPrice.setText(String.format(priceStr, twoformat.format(o.getData().getActualPayAmount())));
        // The kind count is the size of the item list and the piece count comes from
        // getTotalPrdNum. Three entries totaling seven pieces give 共3种  7个.
        viewHolderFooter.tvNum.setText("共" + o.getData().getOrderItemList().size() + "种" + "  " + o.getData().getTotalPrdNum() + "个");

        // The listeners are set again on every load, replacing the old ones, so they capture the
        // latest response and its phone number and chat user.
        viewHolderHeader.ivGarageCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(o.getData().getGaragePhone());
            }
        });
        viewHolderHeader.ivGarageChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyChatActivity.navToChat(OrderNormalDetailActivity.this, o.getData().getHornImUsername());
            }
        });

        // data.clear runs before addAll so a reload does not append to the old rows.
        data.clear();
        data.addAll(o.getData().getOrderItemList());
        adapter.notifyDataSetChanged();
        // Status strings are compared exactly. Any value not matched in this chain falls through
        // to the last image.
        if (o.getData().getStatusX().equals("completed")) {
            viewHolderHeader.ivOrderStatus.setImageResource(R.drawable.icon_dingdan_pic_yiwancheng);
        } else if (o.getData().getStatusX().equals("confirmed")) {
            viewHolderHeader.ivOrderStatus.setImageResource(R.drawable.icon_dingdan_pic_daifahuo);
        } else if (o.getData().getStatusX().equals("deliveried")) {
            viewHolderHeader.ivOrderStatus.setImageResource(R.drawable.dingdan_pic_yifahuo);
        } else if (o.getData().getStatusX().equals("cancelled")) {
            viewHolderHeader.ivOrderStatus.setImageResource(R.drawable.dingdan_pic_yiquxiao);
        } else if (o.getData().getStatusX().equals("rejected")) {
            viewHolderHeader.ivOrderStatus.setImageResource(R.drawable.dingdan_pic_yijushou);
        } else {
            viewHolderHeader.ivOrderStatus.setImageResource(R.drawable.dingdan_pic_qixiuzhan_yiqueren);
        }
        // The send button is shown only for confirmed orders, so shipping can only be started from
        // that state. A reload after shipping hides it again once the status changes.
        if (o.getData().getStatusX().equals("confirmed")) {
            tvSendGoods.setVisibility(View.VISIBLE);
        } else {
            tvSendGoods.setVisibility(View.GONE);
        }
    }

    void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is involved.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    @OnClick(R.id.tv_send_goods)
    public void onViewClicked() {
        // Collects the selected rows: their ids joined with commas, their quantities summed, and
        // their actualPayAmount summed only when the row's order uses CashOnDelivery. For example,
        // selected rows with id 5, quantity 2, amount 10.0 and id 9, quantity 1, amount 4.5, both
        // cash on delivery, give ids "5,9,", num 3 and priceTotal 14.5. If neither is cash on
        // delivery, priceTotal stays 0.
        String ids = "";
        int num = 0;
        double priceTotal = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect()) {
                ids += data.get(i).getId() + ",";
                num += data.get(i).getQuantity();
                if (TextUtils.equals(data.get(i).getOrderInfo().getPaymentMethod(), "CashOnDelivery")) {
                    priceTotal += data.get(i).getActualPayAmount();
                }
            }
        }
        // An empty ids string means no row is selected, so only a toast is shown and no screen
        // opens.
        if (TextUtils.isEmpty(ids)) {
            showToast("请选择发货的商品");
        } else {
            // Drops the trailing comma, turning "5,9," into "5,9".
            ids = ids.substring(0, ids.length() - 1);
            // The send screen receives the order's display fields from dataAll plus the selection
            // totals, so it does not need to fetch the order again.
            Intent intent = new Intent(this, OrderNormalDetailSendActivity.class);
            intent.putExtra("sn", dataAll.getData().getSn());
            intent.putExtra("invoiceType", dataAll.getData().getInvoiceTitle());
            intent.putExtra("date", dataAll.getData().getOrderDate());
            intent.putExtra("membername", dataAll.getData().getMemberName());
            intent.putExtra("username", dataAll.getData().getOrderUserName());
            intent.putExtra("cosignee", dataAll.getData().getGarageConsignee());
            intent.putExtra("areaname", dataAll.getData().getGarageAreaName());
            intent.putExtra("address", dataAll.getData().getGarageAddress());
            intent.putExtra("memo", dataAll.getData().getMemo());
            intent.putExtra("garagephone", dataAll.getData().getGaragePhone());
            intent.putExtra("imusername", dataAll.getData().getHornImUsername());
            intent.putExtra("imusername", dataAll.getData().getHornImUsername());
            intent.putExtra("supplierOrderId", orderId);
            intent.putExtra("ids", ids);
            intent.putExtra("acprice", priceTotal);
            intent.putExtra("num", num);
            intent.putExtra("isXiuxiuLogistics", dataAll.getData().isXiuxiuLogistics());
            intent.putExtra("logisticsFirmName", dataAll.getData().getLogisticsFirmName());
            // The logistics firm id is sent as a String extra, not a number.
            intent.putExtra("logisticsFirmId", String.valueOf(dataAll.getData().getLogisticsFirmId()));
            startActivity(intent);

        }
    }


    /**
     * Holds the footer's views. Its constructor binds them from the footer view that initUI
     * inflates, and setData2Views writes the amounts into them.
     */
    static class ViewHolderFooter {
        @Bind(R.id.tv_order_pay_type)
        TextView tvOrderPayType;
        @Bind(R.id.tv_order_total_price)
        TextView tvOrderTotalPrice;
        @Bind(R.id.tv_order_promotion_discount)
        TextView tvOrderPromotionDiscount;
        @Bind(R.id.tv_order_coupon)
        TextView tvOrderCoupon;
        @Bind(R.id.tv_order_balance)
        TextView tvOrderBalance;
        @Bind(R.id.tv_order_online)
        TextView tvOrderOnline;
        @Bind(R.id.tv_order_yunfei_show)
        TextView tvOrderYunfeiShow;
        @Bind(R.id.tv_order_ac_price)
        TextView tvOrderAcPrice;
        @Bind(R.id.tv_order_show_price)
        TextView tvOrderShowPrice;
        @Bind(R.id.tv_num)
        TextView tvNum;

        ViewHolderFooter(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the header's views. Its constructor binds them from the header view that initUI
     * inflates. setData2Views fills the text, sets the status image and attaches the call and chat
     * handlers.
     */
    static class ViewHolderHeader {
        @Bind(R.id.iv_order_status)
        ImageView ivOrderStatus;
        @Bind(R.id.tv_order_sn)
        TextView tvOrderSn;
        @Bind(R.id.tv_order_fapiao)
        TextView tvOrderFapiao;
        @Bind(R.id.ll_order_sn)
        LinearLayout llOrderSn;
        @Bind(R.id.tv_order_date)
        TextView tvOrderDate;
        @Bind(R.id.ll_order_date)
        LinearLayout llOrderDate;
        @Bind(R.id.tv_garage_name)
        TextView tvGarageName;
        @Bind(R.id.tv_garage_user_name)
        TextView tvGarageUserName;
        @Bind(R.id.iv_garage_call)
        ImageView ivGarageCall;
        @Bind(R.id.iv_garage_chat)
        ImageView ivGarageChat;
        @Bind(R.id.ll_garage_info)
        RelativeLayout llGarageInfo;
        @Bind(R.id.view_line)
        View viewLine;
        @Bind(R.id.tv_order_user)
        TextView tvOrderUser;
        @Bind(R.id.tv_order_address)
        TextView tvOrderAddress;
        @Bind(R.id.tv_order_note)
        TextView tvOrderNote;

        ViewHolderHeader(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
