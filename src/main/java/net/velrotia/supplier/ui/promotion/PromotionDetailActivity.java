/*
 * Shows one promotion and the goods in it, and lets the user open an editor for four of its
 * fields. onCreate binds the views, fills name and title from the list item passed in the intent,
 * then requests the full detail by promotion id. A successful reply fills every field and the
 * goods list and stores promotionInfo, which the row taps need before they do anything. Edits come
 * back as PromotionModifyEvent objects on the shared Otto bus, and onUpdate writes each one into
 * both promotionInfo and its text view. The activity registers with the bus in onCreate and
 * unregisters in onDestroy.
 */
package net.velrotia.supplier.ui.promotion;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import java.util.List;

import net.velrotia.http.RestRequest;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.event.otto.BusProvider;
import net.velrotia.supplier.model.VO.PromotionDetailVO;
import net.velrotia.supplier.model.VO.PromotionListVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.util.RequestUtil;

public class PromotionDetailActivity extends BaseActivity {

    public static final String TAG = PromotionDetailActivity.class.getSimpleName();
    @Bind(R.id.btn_back)
    TextView btnBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_promotion_name)
    TextView tvPromotionName;
    @Bind(R.id.view_promotion_name)
    LinearLayout viewPromotionName;
    @Bind(R.id.tv_promotion_title)
    TextView tvPromotionTitle;
    @Bind(R.id.view_promotion_title)
    LinearLayout viewPromotionTitle;
    @Bind(R.id.tv_promotion_min_buy_count)
    TextView tvPromotionMinBuyCount;
    @Bind(R.id.view_promotion_min_buy_count)
    LinearLayout viewPromotionMinBuyCount;
    @Bind(R.id.tv_promotion_max_buy_count)
    TextView tvPromotionMaxBuyCount;
    @Bind(R.id.view_promotion_max_buy_count)
    LinearLayout viewPromotionMaxBuyCount;
    @Bind(R.id.tv_promotion_start_date)
    TextView tvPromotionStartDate;
    @Bind(R.id.tv_promotion_end_date)
    TextView tvPromotionEndDate;
    @Bind(R.id.tv_promotion_plan)
    TextView tvPromotionPlan;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.scrollView)
    ScrollView scrollView;

    /**
     * List entry taken from the intent extra "item". It supplies the initial name and title and
     * the id used for the detail request.
     */
    PromotionListVO.DataBean itemData;
    /**
     * Null until the detail request succeeds. After that it is the object handed to the editor and
     * changed in place by onUpdate.
     */
    PromotionDetailVO.DataBean.PromotionInfoBean promotionInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_detail);
        ButterKnife.bind(this);
        setTitle("促销详情");
        // Requires the starting intent to carry extras holding a serializable "item" of this type.
        // A missing bundle or another type throws here, before any view is filled.
        itemData = (PromotionListVO.DataBean) getIntent().getExtras().getSerializable("item");
        // initView runs before loadData so the list item's name and title show while the request
        // is in flight; the reply later overwrites them.
        initView();
        loadData();
        // Registered last, once the views and itemData are set, so a delivered event finds them
        // ready.
        BusProvider.getInstance().register(this);
    }

    // 初始化ui数据
    private void initView() {
        tvPromotionName.setText(itemData.getName());
        tvPromotionTitle.setText(itemData.getTitle());
        // Each layout pass of the list, such as the one after the adapter is set, scrolls the
        // outer scroll view back to the top. The listener stays registered, so every later layout
        // resets the scroll position too.
        listview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollView.scrollTo(0, 0);
            }
        });
    }

    @OnClick({R.id.btn_back})
    public void onClick() {
        onBackPressed();
    }

    private void loadData() {
        int promotionId = itemData.getId();
        // Builds the detail URL with promotionId, taken from itemData, as its query parameter.
        String url = RequestUtil.buildUrl("https://www.shop.example/api/supplier/promotion/detail.jhtml", "promotionId", promotionId);
        // The flag is the class tag, and the reply is parsed into PromotionDetailVO.
        RestRequest request = new RestRequest.Builder<>().method(1).url(url).flag(TAG).setContext(this).clazz(PromotionDetailVO.class).build();
        request.request(new SupplierRestCallback<PromotionDetailVO>() {
            @Override
            public void onSuccess(PromotionDetailVO promotionDetailVO) {
                // Only a reply that reports success reaches the views. Otherwise the server's
                // message is shown as a toast and promotionInfo stays null, so the rows stay
                // inert.
                if (promotionDetailVO.isSuccess()) {
                    setData2View(promotionDetailVO);
                }
                else{
                    showToast(promotionDetailVO.getMsg());
                }
            }
        });
    }

    // 填充数据
    private void setData2View(PromotionDetailVO promotionDetailVO) {
        // Assigning promotionInfo here is what enables the row taps in onClick(View).
        promotionInfo = promotionDetailVO.getData().getPromotionInfo();
        tvPromotionName.setText(promotionInfo.getName());
        tvPromotionTitle.setText(promotionInfo.getTitle());
        // Appending an empty string turns the quantity into its decimal text, so 5 becomes "5".
        tvPromotionMinBuyCount.setText(promotionInfo.getMinQuantity() + "");
        tvPromotionMaxBuyCount.setText(promotionInfo.getMaxQuantity() + "");
        // %tF gives year-month-day and %tR gives 24-hour hour:minute. The same date is passed
        // twice, once for each conversion, producing the date followed by hh:mm.
        String startDateTime = String.format("%tF %tR", promotionInfo.getStartDate(), promotionInfo.getStartDate());
        tvPromotionStartDate.setText(startDateTime);
        String endDateTime = String.format("%tF %tR", promotionInfo.getEndDate(), promotionInfo.getEndDate());
        tvPromotionEndDate.setText(endDateTime);
        tvPromotionPlan.setText(promotionInfo.getIntroduction());
        // A new adapter is made for each successful reply, holding the product list as given.
        listview.setAdapter(new GoodsAdapter(promotionDetailVO.getData().getProductList()));
    }

    /**
     * Tapping any row before the detail has loaded does nothing, since the edit screen needs promotionInfo.
     */
    @OnClick({R.id.view_promotion_name, R.id.view_promotion_title, R.id.view_promotion_min_buy_count, R.id.view_promotion_max_buy_count})
    public void onClick(View view) {
        if (promotionInfo == null) {
            return;
        }
        // Each row opens the editor with the same promotionInfo and a "which" key naming the
        // field. onUpdate later switches on these same four keys.
        switch (view.getId()) {
            case R.id.view_promotion_name:
                UI.startActivity(PromotionModifyActivity.class, "promotionInfo", promotionInfo, "which", "name");
                break;
            case R.id.view_promotion_title:
                UI.startActivity(PromotionModifyActivity.class, "promotionInfo", promotionInfo, "which", "title");
                break;
            case R.id.view_promotion_min_buy_count:
                UI.startActivity(PromotionModifyActivity.class, "promotionInfo", promotionInfo, "which", "minQuantity");
                break;
            case R.id.view_promotion_max_buy_count:
                UI.startActivity(PromotionModifyActivity.class, "promotionInfo", promotionInfo, "which", "maxQuantity");
                break;
            default:
                break;
        }
    }

    /**
     * Called by the bus for each posted PromotionModifyEvent while this activity is registered.
     */
    @Subscribe
    public void onUpdate(PromotionModifyEvent event) {
        String which = event.which;
        Object value = event.value;
        // which must be non-null, since switching on a null String throws. Keys other than the
        // four known ones are ignored.
        switch (which) {
            case "name":
                // value must be a String for name and title; any other type throws
                // ClassCastException.
                String name = (String) value;
                promotionInfo.setName(name);
                tvPromotionName.setText(name);
                break;
            case "title":
                String title = (String) value;
                promotionInfo.setTitle(title);
                tvPromotionTitle.setText(title);
                break;
            case "minQuantity":
                // For the quantity keys, value must be an Integer; unboxing a null throws
                // NullPointerException.
                int minQua = (Integer) value;
                promotionInfo.setMinQuantity(minQua);
                tvPromotionMinBuyCount.setText(minQua + "");
                break;
            case "maxQuantity":
                int maxQua = (Integer) value;
                promotionInfo.setMaxQuantity(maxQua);
                tvPromotionMaxBuyCount.setText(maxQua + "");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from calling onUpdate on a destroyed activity.
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Adapts the product list into rows. items must be non-null, since every count and lookup goes
     * straight to it.
     */
    class GoodsAdapter extends BaseAdapter {
        List<PromotionDetailVO.DataBean.ProductListBean> items;

        public GoodsAdapter(List<PromotionDetailVO.DataBean.ProductListBean> items) {
            this.items = items;
        }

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
            // The position doubles as the row id, so ids stay stable only while the list is
            // unchanged.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled row already carries its holder as its tag, so inflation and view lookup
            // run only for new rows.
            if (convertView == null) {
                convertView = LayoutInflater.from(PromotionDetailActivity.this).inflate(R.layout.item_promotion_detail_goods, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            PromotionDetailVO.DataBean.ProductListBean item = items.get(position);
            SpannableStringBuilder builder = new SpannableStringBuilder(item.getName());
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#0066cc"));
            // indexOf finds the first space, and the text before it is colored; for example "Tea
            // Cup" gives 3 and colors "Tea".
            int nameLength = item.getName().indexOf(" ");
            // A result of 0 means the name starts with a space, so nothing is colored; -1 means
            // there is no space, which the next branch handles.
            if(nameLength>0){
                builder.setSpan(redSpan, 0, nameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            else if(nameLength==-1 && item.getName().length()>0){
                // With no space the whole name is colored, unless the name is empty, in which case
                // no span is set.
                builder.setSpan(redSpan, 0, item.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            viewHolder.itemPromotionTitle.setText(builder);
            viewHolder.itemPromotionSn.setText(item.getSn());
            viewHolder.itemPromotionCategory.setText(item.getCategoryName());
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.item_promotion_title)
            TextView itemPromotionTitle;
            @Bind(R.id.item_promotion_sn)
            TextView itemPromotionSn;
            @Bind(R.id.item_promotion_category)
            TextView itemPromotionCategory;

            /**
             * Binds the three row text views from itemView through the matching ViewBinder.
             */
            ViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
