/*
 * Shows a paged list of quote products loaded from the server, with a search box that runs keyword
 * queries against the same endpoint. Tapping a row returns that product to the calling screen as a
 * result, and the row's select button opens the product detail screen instead. The unfiltered list
 * and the search results are cached separately in allData and searchData, each with its own page
 * counter. updateDataList copies whichever one is active into dataList, which is the only list the
 * adapter reads. loadData decides the mode from the box text every time it sends, and its callback
 * merges pages, rolls back failed page counters and refreshes the list.
 */
package net.velrotia.supplier.ui.inquire;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierApplication;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.model.VO.SelectQuoteProductVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.ui.common.XcrListViewHandler;
import net.velrotia.supplier.ui.goods.GoodsDetailActivity;
import net.velrotia.supplier.util.RequestUtil;

/**
 * 选择报价商品界面activity
 */

public class SelectQuoteProductActivity extends BaseActivity implements XcrListViewHandler.BottomListener {
    @Bind(R.id.searchEdit)
    EditText searchEdit;
    @Bind(R.id.cleanBtn)
    ImageButton cleanBtn;
    @Bind(R.id.layout_xcr_listview)
    FrameLayout layoutXcrListview;

    /**
     * Wraps the list container. It supplies the ListView, calls onLoadMore when the user reaches
     * the bottom, and shows either the content or an empty message.
     */
    XcrListViewHandler mListHandler;
    ListView listView;
    SelectProductAdapter mAdapter;

    /**
     * Accumulated pages of the unfiltered list. They are kept while searching, so clearing the box
     * restores them without a new request.
     */
    List<SelectQuoteProductVO.DataBean> allData = new ArrayList<SelectQuoteProductVO.DataBean>();
    List<SelectQuoteProductVO.DataBean> searchData = new ArrayList<SelectQuoteProductVO.DataBean>();
    /**
     * Replaced wholesale by updateDataList. Positions from clicks and from the adapter index into
     * this list.
     */
    List<SelectQuoteProductVO.DataBean> dataList = new ArrayList<SelectQuoteProductVO.DataBean>();

    /**
     * Pages start at 1. onLoadMore raises the counter and onFinish lowers it again when that page
     * fails.
     */
    int pageNum = 1;
    int searchPageNum = 1;
    boolean isSearchState;
    /**
     * The last has-more flag of the unfiltered list. It is handed back to the list handler when
     * leaving search, because search responses overwrite the handler's own flag.
     */
    boolean isHasMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_qoute_product);
        // Binding must come before initView, which reads the bound fields.
        ButterKnife.bind(this);
        setTitle("选择报价商品");
        initView();
        loadData();
    }

    private void initView() {
        mListHandler = new XcrListViewHandler(layoutXcrListview);
        mListHandler.setLoadMoreListener(this);
        listView = mListHandler.getListView();
        mAdapter = new SelectProductAdapter();
        listView.setAdapter(mAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("product", dataList.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each non-empty change resets search paging and sends a new request. Typing "ab"
                // therefore sends one query for "a" and another for "ab". Emptying the box
                // restores allData locally instead of querying.
                String keyword = s.toString();
                if (keyword.length() > 0) {
                    cleanBtn.setVisibility(View.VISIBLE);
                    searchPageNum = 1;
                    searchData.clear();
                    loadData();
                } else {
                    isSearchState = false;
                    cleanBtn.setVisibility(View.GONE);
                    updateDataList();
                    listView.setSelection(0);
                    mListHandler.setHasMoreData(isHasMore);
                }
            }
        });

        cleanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSearchState = false;
                cleanBtn.setVisibility(View.GONE);
                searchEdit.setText(null);
                updateDataList();
                listView.setSelection(0);
                mListHandler.setHasMoreData(isHasMore);
            }
        });
    }

    @Override
    public void onLoadMore() {
        if (isSearchState) {
            ++searchPageNum;
        } else {
            ++pageNum;
        }
        loadData();
    }

    private void updateDataList() {
        dataList.clear();
        // Showing the content first hides an earlier empty message. Only an empty search result
        // gets a message; an empty unfiltered list just shows no rows.
        mListHandler.showContent();
        if (isSearchState) {
            dataList.addAll(searchData);
            if (searchData.isEmpty()) {
                mListHandler.showEmptyText("没有搜索到相关商品");
            }
        } else {
            dataList.addAll(allData);
        }
        mAdapter.notifyDataSetChanged();

        // Only the first search page scrolls to the top, so appended pages keep the user's scroll
        // position.
        if (isSearchState && searchPageNum == 1) {
            listView.setSelection(0);
        }
    }

    private void loadData() {
        String key = searchEdit.getText().toString();
        // A null key marks the unfiltered mode both here and in the URL parameters.
        if (key.isEmpty()) {
            key = null;
        }
        isSearchState = key != null;
        // These values are fixed at send time. The callbacks compare them with the live fields,
        // which may have changed while the request was pending.
        final boolean searchRequest = isSearchState;
        final int requestPage = searchRequest ? searchPageNum : pageNum;

        String baseUrl = "https://www.supplier-app.example/api/supplier/quotation/products.jhtml";

        String url = RequestUtil.buildUrl(
                baseUrl,
                "pageNo", isSearchState ? searchPageNum : pageNum,
                "keyword", key);

        request(url, null, 1, SelectQuoteProductVO.class, new SupplierRestCallback<SelectQuoteProductVO>() {
            boolean succeeded;

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(Object... tags) {
                mListHandler.onBottomCompleted();
                // A later page that did not load is requested again on the next load-more.
                if (!succeeded && requestPage > 1) {
                    // Example: a load-more moves pageNum from 2 to 3 and page 3 fails. pageNum
                    // still equals 3, so it drops back to 2. If a new search reset the counter in
                    // the meantime, the values differ and nothing is undone.
                    if (searchRequest && searchPageNum == requestPage) {
                        --searchPageNum;
                    } else if (!searchRequest && pageNum == requestPage) {
                        --pageNum;
                    }
                }
            }

            @Override
            public void onSuccess(SelectQuoteProductVO responseObject) {
                if (responseObject.isSuccess()) {
                    // Only a response whose isSuccess is true sets succeeded. A failed or rejected
                    // request leaves it false for onFinish.
                    succeeded = true;
                    if (searchRequest && !isSearchState) {
                        // The search box was cleared while this search was pending.
                        return;
                    }
                    // Any non-empty page counts as having more. The end of the list is therefore
                    // detected only when a page comes back empty.
                    boolean hasMore = responseObject.getData() != null && responseObject.getData().size() > 0;
                    mListHandler.setHasMoreData(hasMore);
                    if (searchRequest) {
                        // The live counter decides between replacing and appending. For example,
                        // page 1 with 10 items replaces the list, and page 2 with 10 more brings
                        // it to 20.
                        if (searchPageNum == 1) {
                            searchData.clear();
                        }
                        if (responseObject.getData() != null) {
                            searchData.addAll(responseObject.getData());
                        }
                    } else {
                        if (pageNum == 1) {
                            allData.clear();
                        }
                        if (responseObject.getData() != null) {
                            allData.addAll(responseObject.getData());
                        }
                        // Only the unfiltered mode stores the flag, for restoring when the search
                        // is cleared.
                        isHasMore = hasMore;
                    }

                    updateDataList();
                } else {
                    // The list is left unchanged. Because succeeded stays false, onFinish also
                    // undoes a page advance.
                    showToast(responseObject.getMsg());
                }
            }
        });


    }

    /**
     * Reads dataList directly, so changes show only after notifyDataSetChanged. Item ids are just
     * positions.
     */
    class SelectProductAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // New rows get a holder stored in their tag, and recycled rows reuse it. Every field
            // below is set again on each call, because a recycled row still shows another
            // product's values.
            if (convertView == null) {
                convertView = LayoutInflater.from(SelectQuoteProductActivity.this)
                        .inflate(R.layout.item_select_product_list, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            SelectQuoteProductVO.DataBean product = dataList.get(position);

            //设置图片
            ImageLoader.getInstance().displayImage(
                    product.getImage(),
                    viewHolder.ivProduct,
                    SupplierApplication.options);
            viewHolder.tvProductName.setText(product.getProductName());//商品名
            // Brand quality and original part number are joined by two spaces.
            viewHolder.tvXxCode.setText(product.getBrandQuality() + "  " + product.getOriginalPartNoDesc());//品牌

            // Grouping and two decimals: for example 1234.5 shows as ¥1,234.50 in a locale that
            // groups with commas.
            viewHolder.tvGoodsPrice.setText(String.format("¥%,.2f", product.getPrice()));//单价/元 保留两位小数
            viewHolder.tvSanbao.setText(product.getWarrantyName());
            // 暂时没有供应商产品数量
            if (TextUtils.isEmpty(product.getOriginalLocation())) {
                viewHolder.tvChandi.setText(String.format("产地：%s", "无"));//产地
            } else {
                viewHolder.tvChandi.setText(String.format("产地：%s", product.getOriginalLocation()));//产地
            }
            // The tag carries the row position to the shared listener. It is reset on every bind
            // because rows are recycled.
            viewHolder.btnSelect.setTag(position);
            viewHolder.btnSelect.setOnClickListener(mSelectListener);

            // Highlighting applies only in search mode. In normal mode the plain setText calls
            // above have already replaced any span left on a recycled row.
            if (isSearchState) {
                setSearchModeText(viewHolder.tvProductName);
                setSearchModeText(viewHolder.tvXxCode);
            }
            return convertView;
        }

        /**
         * Colours only the first case-sensitive match of the current box text. For example, key
         * "oil" in "Engine oil filter" gives start 7 and end 10. With no match, the text stays
         * plain.
         */
        private void setSearchModeText(TextView textView) {
            String key = searchEdit.getText().toString();
            String text = textView.getText().toString();
            int start = text.indexOf(key);
            if (start > -1) {
                int end = start + key.length();
                SpannableStringBuilder ssb = new SpannableStringBuilder(text);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#55bb58"));
                ssb.setSpan(span, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(ssb);
            }

        }

        /**
         * Holds one row's widgets so getView skips repeated lookups on recycled rows.
         */
        class ViewHolder {
            @Bind(R.id.iv_product)
            ImageView ivProduct; //商品图片
            @Bind(R.id.tv_product_name)
            TextView tvProductName; //商品名称
            @Bind(R.id.tv_xx_code)
            TextView tvXxCode; //修修码 这个是品牌
            @Bind(R.id.tv_goods_price)
            TextView tvGoodsPrice; //商品项目单价
            @Bind(R.id.tv_product_count)
            TextView tvProductCount; //商品数量
            @Bind(R.id.btn_select)
            TextView btnSelect; //选择报价商品按钮
            @Bind(R.id.tv_sanbao)
            TextView tvSanbao; //三包
            @Bind(R.id.tv_chandi)
            TextView tvChandi; //产地


            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        /**
         * A single listener is shared by all rows. It reads the position from the tag, and opens
         * the detail screen for that product's supplier item id without finishing this screen.
         */
        private View.OnClickListener mSelectListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                //跳转到商品详情
                UI.startActivity(GoodsDetailActivity.class,
                        "supplierItemId", dataList.get(position).getSupplierItemId());
            }
        };
    }

}
