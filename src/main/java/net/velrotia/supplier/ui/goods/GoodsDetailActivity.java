/*
 * Shows one shop product, named by the supplierItemId extra, and links out to editing and quoting.
 * onCreate only finds the views and wires the edit button. The data is fetched in onResume on
 * every return, and setData2Views fills the pager, the info text, the attribute rows and the quote
 * button from a single reply. The quote button's target depends on the fetched price, so it is
 * rebound on each load.
 */
package net.velrotia.supplier.ui.goods;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.supplier.R;
import net.velrotia.supplier.adapter.GoodsDetailPagerAdapter;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.application.Url;
import net.velrotia.supplier.model.VO.GoodsEditVO;
import net.velrotia.supplier.ui.BaseActivity;

/**
 * A shop product's detail (extra supplierItemId): its pictures, facts, sales and attributes. From
 * here the product is edited, quoted when it has no price yet, or re-quoted with its price tiers.
 */
public class GoodsDetailActivity extends BaseActivity {

    /**
     * Read once in onCreate and passed to the detail request, the edit screen and both quote
     * screens.
     */
    private String supplierItemId;
    private ViewPager vpImages;
    private TextView tvInfo;
    private LinearLayout llAttributes;
    private Button btnQuote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        setTitle("商品详情");
        setRightBtnText("编辑");
        supplierItemId = getIntent().getStringExtra("supplierItemId");
        vpImages = (ViewPager) findViewById(R.id.vp_goods_images);
        tvInfo = (TextView) findViewById(R.id.tv_goods_info);
        llAttributes = (LinearLayout) findViewById(R.id.ll_attributes);
        btnQuote = (Button) findViewById(R.id.btn_quote);
        // The edit action is the title bar's right button, labelled by setRightBtnText above.
        findViewById(R.id.right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UI.startActivity(ShopGoodsEditActivity.class, "supplierItemId", supplierItemId);
            }
        });
    }

    /**
     * Loads on every return, so an edit or a quote made meanwhile shows at once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The id is sent in the query string, with no params map.
        request(Url.Supplier.GOODS_LIST_DETAIL + "?supplierItemId=" + supplierItemId,
                null, 1, GoodsEditVO.class, new SupplierRestCallback<GoodsEditVO>() {
                    @Override
                    public void onSuccess(GoodsEditVO vo) {
                        // An unsuccessful reply shows its message and leaves the views as they
                        // were.
                        if (vo.isSuccess()) {
                            setData2Views(vo.getData());
                        } else {
                            showToast(vo.getMsg());
                        }
                    }
                });
    }

    private void setData2Views(GoodsEditVO.DataEntity data) {
        GoodsEditVO.DataEntity.ProductDetailEntity product = data.getProductDetail();
        GoodsEditVO.DataEntity.SalesDetailEntity sales = data.getSalesDetail();
        List<CharSequence> images = new ArrayList<>();
        // Each picture's source address becomes one pager page, in the order given.
        for (GoodsEditVO.DataEntity.ProductDetailEntity.ProductImageDataEntity image : product.getProductImageData()) {
            images.add(image.getSource());
        }
        // The pager is hidden when there are no pictures but still gets an empty adapter.
        vpImages.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
        vpImages.setAdapter(new GoodsDetailPagerAdapter(this, images));
        // The price is grouped and kept to two decimals, so 1234.5 reads ¥1,234.50.
        tvInfo.setText(product.getName()
                + "\n商品编号：" + product.getSpProductNo()
                + "\n价格：" + String.format("¥%,.2f", sales.getPriceForXX())
                + "\n" + (sales.isReserve() ? "预定" : "现货") + "  供货数量：" + sales.getSupplyNum()
                + "\n三包：" + product.getWarranty()
                + "\n单位：" + product.getSaleUnit() + "（内含" + product.getInnerCount() + product.getInnerUnit() + "）"
                + "\n产地：" + product.getOriginalLocation());
        // Cleared first, because every resume adds the attribute rows again.
        llAttributes.removeAllViews();
        for (GoodsEditVO.DataEntity.AttributeListEntity attribute : data.getAttributeList()) {
            TextView row = new TextView(this);
            row.setText(attribute.getAttributeName() + "：" + attribute.getAttributeValue());
            llAttributes.addView(row);
        }
        // A price of 0 means the product was never quoted: it gets its first quote, else a re-quote.
        final boolean quoted = sales.getPriceForXX() != 0;
        // The listener captures quoted from this load, so a quote made elsewhere changes the
        // target only after the next onResume.
        btnQuote.setText(quoted ? "重新报价" : "报价");
        btnQuote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UI.startActivity(quoted ? ReOfferActivity.class : ShopGoodsOfferActivity.class,
                        "supplierItemId", supplierItemId);
            }
        });
    }
}
