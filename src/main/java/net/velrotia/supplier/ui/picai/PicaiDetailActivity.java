/*
 * Shows one aggregation record and lets the supplier submit a quote for it or mark it as having no
 * stock. onCreate reads the list item and a status string from the intent; initialize fills the
 * views from that item at once, and loadData then fetches the full detail and overwrites them
 * through setData2View, which also decides from the server status which action controls are
 * visible. The set-price button opens a reusable dialog whose confirm handler parses the price and
 * calls submitMyPrice. Each network call changes the views only inside its success callback, and
 * every request needs the item's id, so item must be set first.
 */
package net.velrotia.supplier.ui.picai;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.http.RestRequest;
import net.velrotia.http.vo.BaseVO;
import net.velrotia.supplier.R;
import net.velrotia.supplier.adapter.GoodsDetailPagerAdapter;
import net.velrotia.supplier.application.SupplierApplication;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.model.VO.PicaiDetailVO;
import net.velrotia.supplier.model.VO.PicaiListVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.util.PreferenceUtil;
import net.velrotia.supplier.util.RequestUtil;
import net.velrotia.supplier.view.XcrDialog;
import net.velrotia.wenda.widget.AutoScrollViewPager;

public class PicaiDetailActivity extends BaseActivity {
    @Bind(R.id.autoScrollViewPager)
    AutoScrollViewPager autoScrollViewPager;
    @Bind(R.id.viewpagerindicator)
    CirclePageIndicator viewpagerindicator;
    @Bind(R.id.goods_name)
    TextView goodsName;
    @Bind(R.id.tv_oem_number)
    TextView tvOemNumber;
    @Bind(R.id.tv_baojia_state)
    TextView tvBaojiaState;
    @Bind(R.id.tv_zhuanyingdian_price)
    TextView tvZhuanyingdianPrice;
    @Bind(R.id.tv_zhuanyingdian_min_count)
    TextView tvZhuanyingdianMinCount;
    @Bind(R.id.tv_dakehu_price)
    TextView tvDakehuPrice;
    @Bind(R.id.tv_dakehu_min_count)
    TextView tvDakehuMinCount;
    @Bind(R.id.tv_qixiuzhan_price)
    TextView tvQixiuzhanPrice;
    @Bind(R.id.tv_qixiuzhan_min_count)
    TextView tvQixiuzhanMinCount;
    @Bind(R.id.tv_picai_count)
    TextView tvPicaiCount;
    @Bind(R.id.tv_chengjiao_count)
    TextView tvChengjiaoCount;
    @Bind(R.id.tv_already_baojia)
    TextView tvAlreadyBaojia;
    @Bind(R.id.btn_set_price)
    Button btnSetPrice;
    @Bind(R.id.tv_note)
    TextView tvNote;
    /**
     * Replaced by a new adapter each time setupImages runs.
     */
    GoodsDetailPagerAdapter autoScrollImgPagerAdapter;
    /**
     * Backing list for the pager adapter; setupImages clears and refills it in place before
     * handing it to the new adapter.
     */
    List<CharSequence> imgs = new ArrayList<>();
    /**
     * Taken from the intent in onCreate; initialize, loadData and both submit requests all
     * dereference it.
     */
    PicaiListVO.DataBean.BulkOrderAggregationListBean item;
    String status;//current 或 history用于判断是当前批采还是批采历史
    @Bind(R.id.btn_picai_biaojiquehuo)
    TextView tvBiaoJiQueHuo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picai_detail);
        // Binding must come after setContentView, since the views are only found once the layout
        // is inflated.
        ButterKnife.bind(this);
        setTitle("批采商品详情");
        // The intent must carry this extra, because initialize reads it straight away.
        item = (PicaiListVO.DataBean.BulkOrderAggregationListBean) getIntent().getSerializableExtra("item");
        status = getIntent().getStringExtra("status");
        // initialize runs before loadData so the screen shows the list values while the detail
        // request is still pending.
        initialize();
        loadData();
    }

    private void initialize() {
        // A null status leaves the button visible here.
        if (status !=null && status.equals("history"))
            btnSetPrice.setVisibility(View.GONE);

        // The mark button starts hidden; setData2View is the only place that shows it, and only
        // for the bidding status on a current screen.
        tvBiaoJiQueHuo.setVisibility(View.GONE);
        setText(goodsName, item.getProductName());
        setText(tvOemNumber, item.getProductSn());
        // Formats with two decimals and grouping, so 1234.5 becomes ¥1,234.50 in an English
        // locale; grouping and decimal marks follow the default locale.
        setText(tvZhuanyingdianPrice, String.format("¥%,.2f", item.getPartShopPrice()));
        setText(tvDakehuPrice, String.format("¥%,.2f", item.getChannelPrice()));
        setText(tvQixiuzhanPrice, String.format("¥%,.2f", item.getGaragePrice()));
        setText(tvPicaiCount, item.getBulkQuantity());
        if (status.equals("history"))
            tvBiaoJiQueHuo.setVisibility(View.GONE);

        // This listener is set in code rather than through ButterKnife, so it does not go through
        // the debouncing listener the set-price button uses.
        tvBiaoJiQueHuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setQueHuo();
            }
        });
    }

    /**
     * Sends the logged-in user id and the aggregation id as URL query parameters; on success it
     * relabels the control and disables it so it cannot be pressed again, and a response that is
     * not a success leaves the view unchanged.
     */
    private void setQueHuo() {
        String url = RequestUtil.buildUrl("https://www.supplier-portal.example/api/suppliers/bulkOrder/aggregation/applyOutStock.jhtml",
                "supplierUserId", PreferenceUtil.getInstance().getUserId(),
                "aggregationId", item.getId());
        RestRequest request = new RestRequest.Builder<BaseVO>().setContext(this).clazz(BaseVO.class).url(url).build();
        request.request(new SupplierRestCallback<BaseVO>() {
            @Override
            public void onSuccess(BaseVO o) {
                if (o.isSuccess()) {
                    tvBiaoJiQueHuo.setText("已标记无货");
                    tvBiaoJiQueHuo.setEnabled(false);
                }
            }
        });
    }

    /**
     * Collects each image's source into imgs; when the list is null or yields nothing, one
     * placeholder drawable URI is added so the pager still has a page, and the indicator is hidden
     * since a single page needs no dots.
     */
    private void setupImages(List<PicaiDetailVO.DataBean.ImageListBean> imgList) {
        imgs.clear();
        if (imgList != null)
            for (PicaiDetailVO.DataBean.ImageListBean item : imgList)
                imgs.add(item.getSource());
        if (imgs.isEmpty()) {
            imgs.add("drawable://2130837955");
            viewpagerindicator.setVisibility(View.GONE);
        }
        // Keeps up to four pages on each side of the current one alive instead of recreating them
        // while scrolling.
        autoScrollViewPager.setOffscreenPageLimit(4);
        autoScrollImgPagerAdapter = new GoodsDetailPagerAdapter(this, imgs);
        autoScrollViewPager.setAdapter(autoScrollImgPagerAdapter);
        // The indicator is attached only after the pager has its adapter, because
        // CirclePageIndicator needs the adapter when setViewPager is called.
        viewpagerindicator.setViewPager(autoScrollViewPager);
    }


    /**
     * Requests the full detail by aggregation id; the response replaces what initialize showed
     * from the list item.
     */
    private void loadData() {
        String url = RequestUtil.buildUrl("https://www.supplier-portal.example/api/suppliers/bulkOrder/aggregation/info.jhtml",
                "aggregationId", item.getId());
        RestRequest request = new RestRequest.Builder<PicaiDetailVO>().setContext(this).clazz(PicaiDetailVO.class).url(url).build();
        request.request(new SupplierRestCallback<PicaiDetailVO>() {
            @Override
            public void onSuccess(PicaiDetailVO o) {
                // A response that is not a success only shows the server message, so the list
                // values from initialize stay on screen.
                if (o.isSuccess()) setData2View(o.getData());
                else showToast(o.getMsg());
            }
        });
    }

    /**
     * Fills every view from the detail response and then settles which actions are visible, with
     * the status branches applied after the server's can-quote flag so that they win.
     */
    private void setData2View(PicaiDetailVO.DataBean data) {
        setupImages(data.getImageList());
        setText(goodsName, data.getProductName());
        setText(tvOemNumber, data.getProductSn());
        setText(tvBaojiaState, data.getStatusName());
        setText(tvZhuanyingdianPrice, String.format("¥%,.2f", data.getPartShopPrice()));//专营点价格
        setText(tvDakehuPrice, String.format("¥%,.2f", data.getChannelPrice()));//大客户价格
        setText(tvQixiuzhanPrice, String.format("¥%,.2f", data.getGaragePrice()));//汽修站价格
        setText(tvZhuanyingdianMinCount, data.getMinQuantityPartShop());
        setText(tvDakehuMinCount, data.getMinQuantityChannelShop());
        setText(tvQixiuzhanMinCount, data.getMinQuantityGarage());
        setText(tvPicaiCount, data.getBulkQuantity());//批采数量
        // A deal count of zero shows a placeholder text instead of the number.
        setText(tvChengjiaoCount, data.getDealProductNum() == 0 ? "暂无" : data.getDealProductNum());//成交数量

        // This is only the starting visibility; the outStock branch keeps it, while any status
        // other than bidding or outStock hides it again.
        btnSetPrice.setVisibility((data.isIsCanQuote()) ? View.VISIBLE : View.GONE);
        // The comparison ignores case, so BIDDING also matches; for bidding and outStock no quote
        // is shown, and any other status shows the quote price and hides both actions.
        if (data.getStatus().equalsIgnoreCase("bidding")) {
            setText(tvAlreadyBaojia, "暂无报价");

            // The mark button appears only for the current screen; history or any other status
            // leaves it hidden.
            if (status.equals("current"))
                tvBiaoJiQueHuo.setVisibility(View.VISIBLE);
        } else if (data.getStatus().equalsIgnoreCase("outStock")) {
            setText(tvAlreadyBaojia, "暂无报价");
            tvBiaoJiQueHuo.setVisibility(View.GONE);
        } else {
            setText(tvAlreadyBaojia, data.getQuotePrice());//我的报价
            btnSetPrice.setVisibility(View.GONE);
            tvBiaoJiQueHuo.setVisibility(View.GONE);
        }

        setText(tvNote, data.getRemarks());
        // A note that fits on one line is aligned right, and a longer one is aligned left so the
        // wrapped lines read normally.
        int leneCount = tvNote.getLineCount();
        tvNote.setGravity(leneCount <= 1 ? Gravity.RIGHT : Gravity.LEFT);
    }

    /**
     * Created lazily on the first click and reused, so the two EditText fields stay bound to this
     * one dialog.
     */
    XcrDialog dialog;
    EditText etPicaiPrice, etPicaiNote;

    /**
     * Called by the debouncing listener that the ViewBinder attaches to btnSetPrice.
     */
    @OnClick(R.id.btn_set_price)
    public void onClick() {
        showPriceDialog();
    }

    /**
     * 提交批采报价
     */
    private void submitMyPrice(final double price, final String note) {
        // The supplier id comes from the application and the user id from preferences; price and
        // note are exactly what the dialog parsed.
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("supplierId", SupplierApplication.getInstance().getSupplierID());
        parmas.put("supplierUserId", PreferenceUtil.getInstance().getUserId());
        parmas.put("aggregationId", item.getId());
        parmas.put("basePrice", price);
        parmas.put("remarks", note);
        RestRequest request = new RestRequest.Builder<BaseVO>().url("https://www.supplier-portal.example/api/suppliers/bulkOrder/aggregation/preQuote.jhtml").setContext(this)
                .clazz(BaseVO.class).method(2).params(parmas).build();
        request.request(new SupplierRestCallback<BaseVO>() {
            @Override
            public void onSuccess(final BaseVO o) {
                // On success the Runnable updates the views with the submitted price and note and
                // hides both actions instead of reloading the detail; on failure only the server
                // message is shown.
                if (o.isSuccess())
                    showDialogMessage("提示", "报价成功！", new Runnable() {
                        @Override
                        public void run() {
                            tvBaojiaState.setText("已报价");
                            setText(tvAlreadyBaojia, price);
                            tvNote.setText(note);
                            btnSetPrice.setVisibility(View.GONE);
                            tvBiaoJiQueHuo.setVisibility(View.GONE);
                        }
                    });
                else
                    showDialogMessage("提示", o.getMsg());
            }
        });
    }

    /**
     * Builds the dialog and its button listeners only once, then clears both fields and focuses
     * the price field on every opening.
     */
    private void showPriceDialog() {
        if (dialog == null) {
            dialog = new XcrDialog(this, R.layout.dialog_picai_set_price);
            etPicaiPrice = (EditText) dialog.findViewById(R.id.et_picai_price);
            etPicaiNote = (EditText) dialog.findViewById(R.id.et_picai_note);
            dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UI.hideKeyboard();
                    dialog.dismiss();
                    // The dialog is dismissed before validation, so empty input closes it without
                    // sending a request.
                    if (etPicaiPrice.getText().toString().isEmpty())
                        return;
                    double price;
                    try {
                        // For example, 12.5 parses to 12.5 and is submitted, while abc throws
                        // NumberFormatException and the method returns without a request.
                        price = Double.valueOf(etPicaiPrice.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    String note = etPicaiNote.getText().toString();
                    submitMyPrice(price, note);
                }
            });
        }
        // The fields are cleared because the dialog is reused and would otherwise still show the
        // previous entry.
        etPicaiNote.setText("");
        etPicaiPrice.setText("");
        dialog.show();
        etPicaiPrice.requestFocus();
    }
}
