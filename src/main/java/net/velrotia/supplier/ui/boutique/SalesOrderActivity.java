/*
 * Shows a paged list of order items for one member under the current supplier, and opens the order
 * detail for a tapped row. initView wires the list view, the load-more listener and one long-lived
 * adapter over items. loadData builds the URL from supplierId, pageNum and memberId and sends a
 * RestRequest whose callback passes results to setData2View. pageNum is the shared state: page 1
 * clears items and picks between content and empty text, while higher pages append. onFinish ends
 * the bottom loading indicator and steps pageNum back when a later page did not load.
 */
package net.velrotia.supplier.ui.boutique;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.http.RestRequest;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.model.VO.SalesOrderVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.ui.common.XcrListViewHandler;
import net.velrotia.supplier.ui.order.OrderDetailActivity;
import net.velrotia.supplier.util.PreferenceUtil;
import net.velrotia.supplier.util.RequestUtil;

public class SalesOrderActivity extends BaseActivity {
    /**
     * Used as the request flag in loadData.
     */
    public static final String TAG = SalesOrderActivity.class.getSimpleName();

    XcrListViewHandler xcrListViewHandler;

    ListView listView;

    /**
     * 1-based page number sent as pageNumber; the first page also governs clearing and the
     * progress dialog.
     */
    private int pageNum = 1;
    /**
     * 0 when the intent lacks the extra; the request is still sent with it.
     */
    private int memberId;

    /**
     * Accumulates every loaded page in order; the adapter renders it and the click handler indexes
     * it by position.
     */
    List<SalesOrderVO.DataBean> items = new ArrayList<>();
    SalesOrderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_order);
        setTitle("采购订单列表");

        initView();

        Intent intent = getIntent();
        memberId = intent.getIntExtra("memberId", 0);
        if (memberId == 0){
            showToast("未获取到id");
        }
        loadData();
    }

    private void initView(){
        xcrListViewHandler = new XcrListViewHandler(findViewById(R.id.layout_xcr_listview));
        listView = xcrListViewHandler.getListView();
        listView.setDivider(new ColorDrawable(getResources().getColor(R.color.layout_background_bottom)));
        // UI.dip2px turns 12dp into pixels, so the coloured divider leaves a fixed gap between
        // order cards at any screen density.
        listView.setDividerHeight(UI.dip2px(12));
        xcrListViewHandler.setLoadMoreListener(new XcrListViewHandler.BottomListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request; a failed request steps it back in
                // onFinish, so the next scroll asks for the same page again.
                pageNum ++;
                loadData();
            }
        });

        // This single adapter lives as long as the activity; setData2View only notifies it after
        // changing items.
        adapter = new SalesOrderAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes items directly, so items and the adapter's rows must
                // stay in step.
                UI.startActivity(OrderDetailActivity.class, "orderItemId", items.get(position).getId());
            }
        });
    }

    private void loadData(){
        // supplierId comes from preferences as a long with default 0. pageNum is read at call
        // time, so a load-more sends the already incremented page.
        long supplierId = PreferenceUtil.getInstance().get().getLong("supplierId", 0);
        String mallUrl = "https://api.partshop.example/api/suppliers/client/orderItemList.jhtml";
        // For example, supplierId 5, pageNum 2 and memberId 9 add supplierId 5, pageNumber 2 and
        // memberId 9 as query parameters.
        String url = RequestUtil.buildUrl(mallUrl, "supplierId", supplierId, "pageNumber", pageNum, "memberId", memberId);

        RestRequest request = new RestRequest.Builder<SalesOrderVO>()
                .clazz(SalesOrderVO.class)
                .method(1)
                .url(url)
                .flag(TAG)
                .setContext(this)
                .build();

        request.request(new SupplierRestCallback<SalesOrderVO>() {
            // Set only by a successful response and read in onFinish. Each loadData call builds a
            // new callback, so it starts false for every request.
            private boolean loaded;

            @Override
            public void onStart() {
                //只在加载第一页时显示进度对话框
                if (pageNum == 1) {
                    super.onStart();
                }
            }

            @Override
            public void onSuccess(SalesOrderVO result) {
                if (result.isSuccess()) {
                    loaded = true;
                    setData2View(result);
                } else {
                    // A rejected response leaves loaded false, so onFinish rolls the page counter
                    // back.
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onFinish(Object... tags) {
                super.onFinish(tags);
                // The bottom loading indicator is reset whatever the outcome, letting the next
                // scroll trigger another load.
                xcrListViewHandler.onBottomCompleted();
                // For example, a scroll to page 3 sets pageNum to 3, and a load that fails puts it
                // back to 2. Page 1 is never decremented, so pageNum stays at least 1.
                if (!loaded && pageNum > 1) {
                    pageNum --;
                }
            }
        });

    }

    private void setData2View(SalesOrderVO data){
        // Only page 1 clears items and chooses between empty text and content, so a later empty
        // page never replaces shown rows with the empty text.
        if (pageNum == 1){
            items.clear();
            if (data.getData().isEmpty()){
                xcrListViewHandler.showEmptyText("暂无数据");
            }else{
                xcrListViewHandler.showContent();
            }
        }
        // A page with rows keeps load-more on, and any empty page turns it off. Paging therefore
        // stops at the first page that returns nothing.
        if (data.getData().size() > 0){
            items.addAll(data.getData());
            xcrListViewHandler.setHasMoreData(true);
        }else {
            xcrListViewHandler.setHasMoreData(false);
        }
        // Notifying after both branches also refreshes the view when a first page cleared items
        // and added none.
        adapter.notifyDataSetChanged();
    }

    class SalesOrderAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the id; order ids are read from items in the click
            // handler instead.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Recycled rows reuse the holder kept in the tag, so the seven view lookups happen
            // once per inflated row.
            if (convertView == null){
                convertView = LayoutInflater.from(SalesOrderActivity.this).inflate(R.layout.item_sales_order, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }

            SalesOrderVO.DataBean item = items.get(position);
            holder.itemSaleOrderCode.setText("订单号：" + item.getSn());
            holder.itemSaleOrderStatus.setText(item.getStatus());
            holder.itemSaleOrderName.setText(item.getProductName());
            // Values are joined as returned, so a quantity of 2 shows as x2 and the price gets a ¥
            // prefix.
            holder.itemSaleOrderQuantity.setText("x" + item.getQuantity());
            holder.itemSaleOrderPrice.setText("¥" + item.getPrice());
            holder.itemSaleOrderTotal.setText("合计：" + item.getSubTotal());
            // %1$tF and %1$tR both use createDate: year-month-day, then hour:minute, with no
            // seconds.
            holder.itemSaleOrderDate.setText(String.format("%1$tF %1$tR", item.getCreateDate()));

            return convertView;
        }

        /**
         * ButterKnife.bind in the constructor fills these seven TextViews from the row view by
         * their ids.
         */
        class ViewHolder{
            @Bind(R.id.item_sale_order_code)
            TextView itemSaleOrderCode;
            @Bind(R.id.item_sale_order_status)
            TextView itemSaleOrderStatus;
            @Bind(R.id.item_sale_order_name)
            TextView itemSaleOrderName;
            @Bind(R.id.item_sale_order_quantity)
            TextView itemSaleOrderQuantity;
            @Bind(R.id.item_sale_order_price)
            TextView itemSaleOrderPrice;
            @Bind(R.id.item_sale_order_total)
            TextView itemSaleOrderTotal;
            @Bind(R.id.item_sale_order_date)
            TextView itemSaleOrderDate;
            ViewHolder(View view){
                ButterKnife.bind(this, view);
            }
        }
    }
}
