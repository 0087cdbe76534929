/*
 * Shows a paged list of bulk-order aggregation rows for one status, "current" or "history", read
 * from the fragment arguments. It supports pull-to-refresh, loading more at the bottom, and a
 * filter. XcrListViewHandler supplies the list view and calls back into onRefresh and onLoadMore.
 * Those two methods and onFilter adjust pageNum or the query fields, then call loadData, which
 * builds the request URL from those fields and passes a successful page to setData2View to merge
 * into mDatas and redraw. In "current" mode a summary header occupies list position 0, so click
 * positions are shifted by one.
 */
package net.velrotia.supplier.ui.picai;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.http.RestRequest;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.model.VO.PicaiListVO;
import net.velrotia.supplier.ui.BaseFragment;
import net.velrotia.supplier.ui.common.XcrListViewHandler;
import net.velrotia.supplier.util.RequestUtil;

@SuppressWarnings("ALL")
public class PicaiListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, XcrListViewHandler.BottomListener {

    /**
     * Argument key whose value becomes statusParams. That value is compared with Status_Current
     * and is also sent as the queryType parameter.
     */
    public static final String Status_Key = "picaiStatus";
    public static final String Status_History = "history";
    public static final String Status_Current = "current";
    ListView listview;

    /**
     * Shared by the adapter, which indexes it directly by position, and by the request callbacks,
     * which clear and append to it.
     */
    List<PicaiListVO.DataBean.BulkOrderAggregationListBean> mDatas = new ArrayList<>();
    PicaiListAdapter mAdapter;
    private String statusParams;

    /**
     * One-based page sent as pageNumber. A refresh or a changed filter resets it to 1, and
     * load-more raises it.
     */
    int pageNum = 1;
    private String productSearch;
    private String categoryType;
    private String quoteStatus;
    /**
     * Set by onRefresh so the next successful response clears mDatas before appending. It is
     * cleared again on success or failure.
     */
    boolean isRefresh;

    /**
     * Pending filter values stored by setFilter and applied at the next onResume when
     * needCheckFilter is set.
     */
    String _searchName;
    String _quoteStatus;
    String _categoryType;
    String _categoryName;
    boolean needCheckFilter;

    /**
     * True when the last onFilter call changed any query value. It stays set until the next
     * onFilter call, so later refreshes and pages also take the filtered branches in setData2View.
     */
    private boolean updateFilter;
    private String filterKey;
    private boolean isResetFilter;

    View listHeader;
    XcrListViewHandler mListHander;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // statusParams is dereferenced with equals in several places, so this argument has to be
        // present.
        statusParams = getArguments().getString(PicaiListFragment.Status_Key);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mListHander = new XcrListViewHandler(getActivity());
        listview = mListHander.getListView();
        mListHander.setRefreshListener(PicaiListFragment.this);
        mListHander.setLoadMoreListener(PicaiListFragment.this);
        ButterKnife.bind(this, mListHander.getRootView());
        return mListHander.getRootView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // initView must run first, because setData2View uses mAdapter and listHeader.
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before applying, so a stored filter is applied at most once per
        // setFilter call.
        if (needCheckFilter) {
            needCheckFilter = false;
            onFilter(_searchName, _quoteStatus, _categoryType, _categoryName);
        }
    }

    private void initView() {
        listview.setHeaderDividersEnabled(true);
        listHeader = UI.inflateView(getContext(), R.layout.item_picai_layout_header);
        if (statusParams.equals(Status_Current)) {
            listview.addHeaderView(listHeader);
        }
        mAdapter = new PicaiListAdapter();
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PicaiListVO.DataBean.BulkOrderAggregationListBean itemData;
                // With the header at position 0, data index n sits at position n+1. For example,
                // position 3 reads mDatas.get(2), and a click on the header itself does nothing.
                if (statusParams.equals(Status_Current)) {
                    if (position == 0) return;
                    itemData = mDatas.get(position - 1);
                } else {
                    itemData = mDatas.get(position);
                }
                UI.startActivity(PicaiDetailActivity.class, "item", itemData, "status", statusParams);
            }
        });

    }

    @Override
    public void onRefresh() {
        // isRefresh makes the response replace the rows instead of appending to them.
        isRefresh = true;
        pageNum = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // The page number rises before the request and is rolled back if the request fails.
        pageNum++;
        loadData();
    }


    /**
     * Null-safe equality: two nulls match, exactly one null does not, and otherwise String.equals
     * decides. Changing from null to "" therefore counts as a change and triggers a reload.
     */
    private boolean checkEquals(String query, String searchName) {
        boolean isSame = false;
        if (query == null && searchName == null) {
            isSame = true;
        } else if (query == null && searchName != null || query != null && searchName == null) {
            isSame = false;
        } else {
            isSame = query.equals(searchName);
        }
        return isSame;
    }

    /**
     * Only stores the values. The request happens in onResume through onFilter.
     */
    public void setFilter(String searchName, String quoteStatus, String categoryType, String categoryName) {
        needCheckFilter = true;
        _searchName = searchName;
        _quoteStatus = quoteStatus;
        _categoryType = categoryType;
        _categoryName = categoryName;
    }

    /**
     * Any difference between a new value and the current query value sets updateFilter. The new
     * values are stored either way, and with no difference no request is made. Category is
     * compared by categoryType, while categoryName appears only in the summary text.
     */
    private void onFilter(String searchName, String quoteStatus, String categoryType, String categoryName) {
        updateFilter = false;
        isResetFilter = TextUtils.isEmpty(searchName) && TextUtils.isEmpty(quoteStatus) && TextUtils.isEmpty(categoryType);//如果三个都为空，则为重置筛选
        if (!checkEquals(productSearch, searchName))
            updateFilter = true;
        if (!checkEquals(this.quoteStatus, quoteStatus))
            updateFilter = true;
        if (!checkEquals(this.categoryType, categoryType))
            updateFilter = true;
        productSearch = searchName;
        this.quoteStatus = quoteStatus;
        this.categoryType = categoryType;

        if (updateFilter) {
            // Joins the non-empty parts with "|". For example, search "abc", a non-empty
            // categoryType with name "X", and status "bidding" give "abc|X|待报价". Any status other
            // than "bidding" is shown as 已报价.
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(searchName)) sb.append(searchName);
            if (!TextUtils.isEmpty(categoryType)) {
                if (sb.length() > 0) sb.append("|");
                sb.append(categoryName);
            }
            if (!TextUtils.isEmpty(quoteStatus)) {
                if (sb.length() > 0) sb.append("|");
                String status = "";
                if (quoteStatus.equals("bidding")) status = "待报价";
                else status = "已报价";
                sb.append(status);
            }
            filterKey = sb.toString();

            // Returning to page 1 lets setData2View drop the old rows, since it clears mDatas when
            // updateFilter is set and pageNum is 1.
            pageNum = 1;
            loadData();
        }


    }

    private void loadData() {
        String url = RequestUtil.buildUrl("https://www.58ccp.com/api/suppliers/bulkOrder/aggregation/page.jhtml",
                "queryType", statusParams,
                "pageNumber", pageNum,
                "productSearch", productSearch,
                "categoryType", categoryType,
                "quoteStatus", quoteStatus);
        RestRequest restRequest = new RestRequest.Builder<PicaiListVO>()
                .clazz(PicaiListVO.class)
                .setContext(getActivity())
                .url(url)
                .build();
        restRequest.request(new SupplierRestCallback<PicaiListVO>() {

            // A new callback is made per loadData call, so this flag covers just one request. It
            // is set only when the server reports success.
            private boolean succeeded;

            @Override
            public void onStart() {
                // The base onStart runs only while the list is empty, so refreshes and later pages
                // skip it.
                if (mDatas.isEmpty()) {
                    super.onStart();
                }
            }

            @Override
            public void onSuccess(PicaiListVO picaiListVO) {
                if (picaiListVO.isSuccess()) {
                    succeeded = true;
                    if (isRefresh) {//如果是刷新
                        showToast("刷新成功");
                        mDatas.clear();
                        isRefresh = false;
                    }
                    setData2View(picaiListVO.getData());


                } else {
                    // A server-side failure leaves succeeded false, so onFinish rolls back the
                    // page as it does for other failures.
                    showToast(picaiListVO.getMsg());
                }

            }

            @Override
            public void onFinish(Object... finishEvents) {
                super.onFinish(finishEvents);
                // Rolls back a failed load-more. For example, pageNum raised from 2 to 3 drops
                // back to 2, so the next load-more asks for page 3 again; page 1 is never lowered.
                // Both the bottom and swipe indicators are stopped in every case.
                if (!succeeded) {
                    isRefresh = false;
                    if (pageNum > 1) pageNum--;
                }
                mListHander.onBottomCompleted();
                mListHander.onSwipeRefreshCompleted();
            }
        });

    }

    private void setData2View(PicaiListVO.DataBean data) {
        // hasNext decides whether the handler keeps offering more pages.
        mListHander.setHasMoreData(data.isHasNext());
        if (updateFilter && pageNum == 1) mDatas.clear();//如果是过滤器的结果，则列表要更新，包括列表头
        if (data.getBulkOrderAggregationList() != null)
            mDatas.addAll(data.getBulkOrderAggregationList());
        // The empty text depends on whether the empty result came from a filter and whether that
        // filter has a summary.
        if (mDatas.isEmpty()) {
            if (updateFilter) {
                if (TextUtils.isEmpty(filterKey)) {
                    mListHander.showEmptyText("没有筛选到相关结果");
                } else {
                    String content = String.format("没有筛选到%s的相关结果", filterKey);
                    SpannableStringBuilder ssb = new SpannableStringBuilder(content);
                    ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
                    // The prefix 没有筛选到 is five characters, so the span starts at 5 and covers
                    // exactly filterKey. For example, "abc" is coloured from 5 to 8.
                    ssb.setSpan(span, 5, filterKey.length() + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mListHander.showEmptyText(ssb);
                }
            } else {
                mListHander.showEmptyText("暂无批采订单");
            }
        } else {
            mListHander.showContent();
            if (statusParams.equals(Status_Current)) {
                // The header is hidden for an active filter and shown for no filter or a reset.
                // The batch number falls back to the first row's batch when the summary has none;
                // mDatas is non-empty here, so get(0) exists. The summary object itself has to be
                // present.
                if (updateFilter && !isResetFilter) {//如果是筛选，则去掉列表头
                    listHeader.findViewById(R.id.list_header_view).setVisibility(View.GONE);
                } else {
                    listHeader.findViewById(R.id.list_header_view).setVisibility(View.VISIBLE);
                    PicaiListVO.DataBean.AggregationSummaryInfo aggregationSummaryInfo = data.getAggregationSummaryInfo();
                    setHeaderText(
                            aggregationSummaryInfo.getBatchNo() == null ? mDatas.get(0).getBatchNo() : aggregationSummaryInfo.getBatchNo(),
                            aggregationSummaryInfo.getItemNum(),
                            aggregationSummaryInfo.getProductNum());
                }
            }
        }

        mAdapter.notifyDataSetChanged();
    }


    /**
     * Span bounds follow the digit counts, with "共" at index 0 and "种" one character after the
     * first number. For example, category 12 and allCount 345 give "共12种345件商品", coloured at 1–3
     * and 4–7. The title is the batch text followed by a full-width space, then the coloured
     * counts.
     */
    private void setHeaderText(String picinum, int category, int allCount) {
        String s = "";
        int start1 = 0, end1 = 0, start2 = 0, end2 = 0;
        s = String.format("共%d种%d件商品", category, allCount);
        start1 = 1;
        end1 = start1 + String.valueOf(category).length();
        start2 = end1 + 1;
        end2 = start2 + String.valueOf(allCount).length();

        SpannableStringBuilder ssb = new SpannableStringBuilder(s);
        ForegroundColorSpan span1 = new ForegroundColorSpan(getResources().getColor(android.R.color.holo_red_light));
        ForegroundColorSpan span2 = new ForegroundColorSpan(getResources().getColor(android.R.color.holo_red_light));
        ssb.setSpan(span1, start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(span2, start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tv = ((TextView) listHeader.findViewById(R.id.tv_picai_title));
        tv.setText("批次" + picinum + "　");
        tv.append(ssb);
    }

    /**
     * Covers only mDatas; the header added with addHeaderView is not counted here, and row ids are
     * plain positions.
     */
    class PicaiListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_picai_goods, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            PicaiListVO.DataBean.BulkOrderAggregationListBean item = mDatas.get(position);

            //图片
            holder.image.setImageResource(R.drawable.img_default_normal);
            // The default image is set first, so a recycled row whose item has no image does not
            // keep the previous row's picture.
            if (item.getProductImage() != null)
                Glide.with(PicaiListFragment.this)
                        .load(item.getProductImage())
                        .placeholder(R.drawable.img_default_normal)
                        .crossFade()
                        .into(holder.image);

            //名称
            holder.tvName.setText(item.getProductName());
            //oem号
            holder.tvOemNumber.setText(item.getProductSn());
            //采购数量
            holder.tvPicaiCount.setText("" + item.getBulkQuantity());
            //采购价
            holder.tvPrice.setText(String.format("¥%,.2f", item.getPartShopPrice()));
            // Only the "bidding" branch sets the status visible; history rows hide it further
            // down. Any status outside the three listed values leaves the recycled text as it was.
            if ("quoted".equals(item.getQuoteStatus())) {
                holder.tvPriceStatus.setText("已报价");
                holder.tvPriceStatus.setTextColor(Color.parseColor("#333333"));
            } else if ("bidding".equals(item.getQuoteStatus())) {
                holder.tvPriceStatus.setVisibility(View.VISIBLE);
                holder.tvPriceStatus.setText("待报价");
                holder.tvPriceStatus.setTextColor(getResources().getColor(android.R.color.holo_red_light));
            } else if (item.getQuoteStatus().equals("outStock")) {
                holder.tvPriceStatus.setText(item.getQuoteStatusText());
                holder.tvPriceStatus.setTextColor(Color.parseColor("#333333"));
            }
            // Current rows hide the base-price label and value and reuse tvPiciNum for the quote.
            // The span from 3 covers "¥" and the number, so basePrice 12.5 gives "报价：¥12.5"
            // coloured from 3 to 8. The number is not formatted, and a price of 0 or below shows
            // an empty text.
            if (statusParams.equals(Status_Current)) {
                holder.tvLabelPicaiPrice.setVisibility(View.GONE);
                holder.tvPicaiPrice.setVisibility(View.GONE);
                if (item.getBasePrice() > 0.00) {
                    String price = "报价：¥" + item.getBasePrice();
                    SpannableStringBuilder ssb = new SpannableStringBuilder(price);
                    ForegroundColorSpan span1 = new ForegroundColorSpan(getResources().getColor(android.R.color.holo_red_light));
                    ssb.setSpan(span1, 3, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tvPiciNum.setText(ssb);
                } else {
                    holder.tvPiciNum.setText("");
                }
            } else {
                // History rows show the batch number and hide the quote status. The base price
                // shows "无" only when it is exactly 0.
                holder.tvPiciNum.setText("批次：" + item.getBatchNo());
                holder.tvPriceStatus.setVisibility(View.GONE);
                //基准价
                holder.tvPicaiPrice.setText(item.getBasePrice() == 0.00 ? "无" : String.format("¥%,.2f", item.getBasePrice()));
            }


            return convertView;
        }


        /**
         * Its fields are filled by its ViewBinder when the constructor calls ButterKnife.bind on
         * the inflated row.
         */
        class ViewHolder {
            @Bind(R.id.image)
            ImageView image;
            @Bind(R.id.tv_name)
            TextView tvName;
            @Bind(R.id.tv_oem_number)
            TextView tvOemNumber;
            @Bind(R.id.tv_price)
            TextView tvPrice;
            @Bind(R.id.tv_picai_price)
            TextView tvPicaiPrice;
            @Bind(R.id.ll_price)
            LinearLayout llPrice;
            @Bind(R.id.tv_picai_count)
            TextView tvPicaiCount;
            @Bind(R.id.tv_pici_num)
            TextView tvPiciNum;
            @Bind(R.id.tv_price_status)
            TextView tvPriceStatus;
            @Bind(R.id.label_picai_price)
            TextView tvLabelPicaiPrice;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);

            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the ButterKnife.bind call in onCreateView and releases the fragment's
        // bindings when its view is destroyed.
        ButterKnife.unbind(this);
    }
}
