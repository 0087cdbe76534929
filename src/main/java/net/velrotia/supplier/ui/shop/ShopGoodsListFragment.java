/*
 * Shows one paged list of shop goods, on sale or not according to its isOnSale argument, inside a
 * list handler that provides swipe refresh and load-more at the bottom. Refresh, load-more and
 * filter changes all end in loadData, which builds the request from pageNum, the search key and
 * the filter fields; setData2View then replaces or extends the shared data list the adapter draws
 * from. pageNum is moved before each request and rolled back in onFinish when a later page fails.
 * The host activity calls onRefresh and onFilter directly on both tabs.
 */
package net.velrotia.supplier.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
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
import net.velrotia.supplier.model.VO.ShopGoodsListVO;
import net.velrotia.supplier.ui.BaseFragment;
import net.velrotia.supplier.ui.common.XcrListViewHandler;
import net.velrotia.supplier.ui.goods.GoodsDetailActivity;
import net.velrotia.supplier.util.RequestUtil;

public class ShopGoodsListFragment extends BaseFragment implements XcrListViewHandler.BottomListener, SwipeRefreshLayout.OnRefreshListener {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The arguments must carry isOnSale; without a bundle this line throws.
        isOnSale = getArguments().getBoolean("isOnSale");
        mListHander = new XcrListViewHandler(getActivity());
        listView = mListHander.getListView();
        mListHander.setRefreshListener(this);
        mListHander.setLoadMoreListener(this);
        return mListHander.getRootView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before loadData, since the response handler notifies mAdapter.
        initView();
        loadData();
    }

    XcrListViewHandler mListHander;
    ListView listView;
    GoodsListAdapter mAdapter;

    /**
     * Shared by the adapter, the item click listener and setData2View.
     */
    List<ShopGoodsListVO.DataBean.ProductListBean> data = new ArrayList<>();
    int pageNum = 1;
    private boolean isOnSale;
    /**
     * Empty string means the parameter is left out of the request by getFilterUrl.
     */
    private String categoryPath = "";
    private String brandId = "";
    private String isReserve = "";
    private String status = "";
    private String searchKey;

    @Override
    public void onRefresh() {
        // The old rows stay on screen until page 1 arrives, because setData2View clears the list
        // only then.
        pageNum = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Advances the page before the request. If the request fails, loadData steps it back.
        pageNum = pageNum + 1;
        loadData();
    }

    private void initView() {
        mAdapter = new GoodsListAdapter();
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes straight into data, so the list must show exactly
                // these rows in this order.
                UI.startActivity(GoodsDetailActivity.class, "supplierItemId", data.get(position).getSupplierItemId());
            }
        });
    }

    private void loadData() {
        String url = RequestUtil.buildUrl("https://www.supplier-shop.example/api/suppliers/products/findShopProductPage.jhtml", "pageNo", pageNum,
                "isOnSale", isOnSale, "keyword", searchKey);
        url = url + getFilterUrl();
        // Captures the page this request is for, since pageNum can change again before the
        // response returns.
        final int requestPage = pageNum;
        request(url, null, 1, ShopGoodsListVO.class, new SupplierRestCallback<ShopGoodsListVO>() {
            boolean loaded;

            @Override
            public void onStart() {
                // Runs the base start behaviour only for a first load into an empty list, not for
                // refreshes or later pages.
                if (pageNum == 1 && data.isEmpty()) {
                    super.onStart();
                }
            }

            @Override
            public void onSuccess(ShopGoodsListVO o) {
                if (o.isSuccess()) {
                    loaded = true;
                    setData2View(o);
                } else {
                    showToast(o.getMsg());
                }
            }

            @Override
            public void onFinish(Object... tags) {
                super.onFinish(tags);
                // Rolls back only when no successful page arrived, it was past page 1, and pageNum
                // was not moved since; e.g. page 3 fails, pageNum 3 becomes 2, but if a refresh
                // set it to 1 meanwhile it stays 1.
                if (!loaded && requestPage > 1 && pageNum == requestPage) {
                    pageNum = requestPage - 1;
                }
                // Both completions are signalled on every outcome, so the spinner and footer never
                // stay stuck.
                mListHander.onBottomCompleted();
                mListHander.onSwipeRefreshCompleted();
            }
        });
    }

    private void setData2View(ShopGoodsListVO o) {
        mListHander.setHasMoreData(o.getData().isHasNext());
        // Page 1 replaces the list; later pages append to it.
        if (pageNum == 1) data.clear();
        data.addAll(o.getData().getProductList());
        // The empty text appears only when the whole list is empty after this page, not when a
        // later page adds nothing.
        if (o.getData().getProductList().isEmpty() && data.isEmpty()) {
            mListHander.showEmptyText("暂无数据");
        } else {
            mListHander.showContent();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the rows right away and restarts at page 1; each missing or empty extra resets its
     * filter to empty, and searchKey takes goodsName as given.
     */
    void onFilter(Intent data) {
        this.data.clear();
        mAdapter.notifyDataSetChanged();
        pageNum = 1;
        if (!TextUtils.isEmpty(data.getStringExtra("categoryPath"))) {
            categoryPath = data.getStringExtra("categoryPath");
        } else {
            categoryPath = "";
        }

        if (!TextUtils.isEmpty(data.getStringExtra("brandId"))) {
            brandId = data.getStringExtra("brandId");
        } else {
            brandId = "";
        }

        if (!TextUtils.isEmpty(data.getStringExtra("isReserve"))) {
            isReserve = data.getStringExtra("isReserve");
        } else {
            isReserve = "";
        }

        if (!TextUtils.isEmpty(data.getStringExtra("status"))) {
            status = data.getStringExtra("status");
        } else {
            status = "";
        }

        searchKey = data.getStringExtra("goodsName");

        loadData();
    }

    /**
     * E.g. categoryPath "a" and status "1" with the rest empty give "&categoryPath=a&status=1".
     */
    private String getFilterUrl() {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(categoryPath)) {
            sb.append("&categoryPath=").append(categoryPath);
        }
        if (!TextUtils.isEmpty(brandId)) {
            sb.append("&brandId=").append(brandId);
        }
        if (!TextUtils.isEmpty(isReserve)) {
            sb.append("&isReserve=").append(isReserve);
        }
        if (!TextUtils.isEmpty(status)) {
            sb.append("&status=").append(status);
        }
        return sb.toString();
    }

    class GoodsListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused: a holder is made only for freshly inflated views and read back from
            // the tag otherwise.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(ShopGoodsListFragment.this.getContext()).inflate(R.layout.item_select_product_list, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The row layout is shared with a selection list, so the select button and the extra
            // label are hidden here.
            holder.btnSelect.setVisibility(View.GONE);

            ShopGoodsListVO.DataBean.ProductListBean item = data.get(position);
            ImageLoader.getInstance().displayImage(item.getImage(), holder.ivProduct, SupplierApplication.options);

            holder.tvProductName.setText(item.getProductName());
            holder.tvXxCode.setText(item.getSupplierProductSn());
            // 1234.5 becomes "¥1,234.50" where the default locale groups with commas.
            holder.tvGoodsPrice.setText(String.format("¥%,.2f", item.getPrice()));
            holder.tvProductCount.setVisibility(View.VISIBLE);
            holder.tvProductCount.setText(String.format("库存%d", item.getLeftSupplyNum()));

            holder.tvSanbao.setVisibility(View.GONE);


            if (TextUtils.isEmpty(item.getOriginalLocation())) {
                holder.tvChandi.setText("产地：无");
            } else {
                holder.tvChandi.setVisibility(View.VISIBLE);
                holder.tvChandi.setText(String.format("产地：%s", item.getOriginalLocation()));
            }
            return convertView;
        }
    }

    class ViewHolder {
        @Bind(R.id.iv_product)
        ImageView ivProduct;
        @Bind(R.id.tv_product_name)
        TextView tvProductName;
        @Bind(R.id.tv_xx_code)
        TextView tvXxCode;
        @Bind(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @Bind(R.id.tv_product_count)
        TextView tvProductCount;
        @Bind(R.id.btn_select)
        TextView btnSelect;
        @Bind(R.id.tv_sanbao)
        TextView tvSanbao;
        @Bind(R.id.tv_chandi)
        TextView tvChandi;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
