/*
 * Shows one product's detail screen and lets the user either browse its compatible car models or
 * hand the product back to the question flow. The product id, name and display flag come from the
 * launching intent. From them the activity builds the image pager, the specification list, the
 * attribute list, an embedded web page and a REST request. `onCreate` runs the steps in a fixed
 * order: intent extras are read first, then adapters and listeners are set up, and only then does
 * the request go out. The response fills the text views and both lists through adapters that
 * already exist. Scrolling the top view fades the toolbar, status-bar background and floating back
 * button, and the image pager auto-scrolls only while the activity is resumed.
 */
package net.velrotia.supplier.ui.merchandise;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.velrotia.http.RestRequest;
import net.velrotia.supplier.R;
import net.velrotia.supplier.adapter.CommonAdapter;
import net.velrotia.supplier.adapter.GoodsDetailPagerAdapter;
import net.velrotia.supplier.adapter.ViewHolder;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.bean.GoodsPropertyEntity;
import net.velrotia.supplier.model.VO.MerchandiseDetailVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.ui.HtmlActivity;
import net.velrotia.supplier.view.CommonListView;
import net.velrotia.supplier.view.CommonScrollView;
import net.velrotia.supplier.view.ScrollViewTool;
import net.velrotia.wenda.widget.AutoScrollViewPager;

public class MerchandiseDetailActivity extends BaseActivity {

    @Bind(R.id.autoScrollViewPager)
    AutoScrollViewPager autoScrollViewPager;
    @Bind(R.id.dotRadioGroup)
    RadioGroup dotRadioGroup;
    @Bind(R.id.imgLayout)
    RelativeLayout imgLayout;
    @Bind(R.id.productName)
    TextView productName;
    @Bind(R.id.tv_supply_num)
    TextView sales;
    @Bind(R.id.xxCode)
    TextView xxCode;
    @Bind(R.id.productFirmName)
    TextView productFirmName;
    @Bind(R.id.brandName)
    TextView brandName;
    @Bind(R.id.productPn)
    TextView productPn;
    @Bind(R.id.unit)
    TextView unit;
    @Bind(R.id.warranty)
    TextView warranty;
    @Bind(R.id.packInfo)
    TextView packInfo;
    @Bind(R.id.carModelLayout)
    RelativeLayout carModelLayout;
    @Bind(R.id.slideText)
    TextView slideText;
    @Bind(R.id.topScrollView)
    CommonScrollView topScrollView;
    @Bind(R.id.productDetailWebView)
    WebView productDetailWebView;
    @Bind(R.id.productDetailScroll)
    ScrollViewTool productDetailScroll;
    @Bind(R.id.addQuestionBtn)
    Button addQuestionBtn;
    @Bind(R.id.questionLayout)
    RelativeLayout questionLayout;
    @Bind(R.id.layout_title)
    ViewGroup toolbar;
    @Bind(R.id.lv_goods_standard)
    CommonListView lvGoodsStandard;
    @Bind(R.id.lv_goods_property)
    CommonListView lvGoodsProperty;
    @Bind(R.id.ll_product_property)
    LinearLayout llProductProperty;
    @Bind(R.id.v_product_property)
    View vProductProperty;
    @Bind(R.id.state_bar_bg)
    View stateBarBg;
    @Bind(R.id.btn_back)
    TextView btnBack;
    @Bind(R.id.btn_back_float)
    TextView btnBackFloat;
    private int productId;
    private String productNameStr;
    private GoodsDetailPagerAdapter imgPagerAdapter;
    private boolean isShowInsertGoods = false;
    private static final String TAG = MerchandiseDetailActivity.class.getSimpleName();
    /**
     * Static, so it is shared by all instances and set again on each `onCreate`. It gates every
     * touch of `stateBarBg`, which is shown only on KitKat and later.
     */
    static boolean isKITKAT;
    private List<MerchandiseDetailVO.DataEntity.SpecificationsEntity> goodsStandartList;
    private CommonAdapter<MerchandiseDetailVO.DataEntity.SpecificationsEntity> goodsStandardAdapter;
    /**
     * Created eagerly because `initViews` hands this same list instance to the property adapter.
     * `setGoodsProperty` later appends to it and reloads the adapter.
     */
    private List<GoodsPropertyEntity> goodsPropertyList = new ArrayList<>();
    private CommonAdapter<GoodsPropertyEntity> goodsPropertyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be computed before `stateBarBg` is used below and in `initViews`, both of which
        // branch on it.
        isKITKAT = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        setContentViewWithTransparentStatusBar(R.layout.activity_merchandise_detail);
        // Binding has to follow `setContentViewWithTransparentStatusBar`, because the views are
        // looked up in the layout set there.
        ButterKnife.bind(this);
        if (isKITKAT) {
            stateBarBg.setVisibility(View.VISIBLE);
            stateBarBg.setAlpha(0);
        }
        setTitle("商品详情");
        // Order matters: the extras give `productId` and `isShowInsertGoods`, which `initViews`,
        // `loadData` and `initWebView` read. `initViews` creates both adapters before `loadData`'s
        // callback calls `loadDataList` on them.
        getParams_2();
        initViews();
        loadData();
        initWebView();
    }

    private void initWebView() {
        // The page URL ends with `productId`; a missing extra makes that id 0.
        productDetailWebView.loadUrl("http://www.parts-mall.example/mobile/xmall/productDetail.html?productId=" + productId);
        WebSettings settings = productDetailWebView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        productDetailWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link the page follows is loaded back into this same WebView instead of
                // being handed to another app. Returning true marks the navigation as handled
                // here.
                view.loadUrl(url);
                return true;
            }
        });

        productDetailWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
    }

    private void loadData() {
        // The same `productId` is appended as a query parameter; `TAG` is passed as the request
        // flag.
        String url = "https://www.supplier-api.example/api/products/simpleProductDetail.jhtml?productId=" + productId;
        RestRequest restRequest = new RestRequest.Builder().url(url)
                .method(1)
                .clazz(MerchandiseDetailVO.class)
                .flag(TAG)
                .setContext(this)
                .build();
        restRequest.request(new SupplierRestCallback<MerchandiseDetailVO>() {
            @Override
            public void onSuccess(MerchandiseDetailVO merchandiseDetailVO) {
                // A response whose `isSuccess()` is false only shows its message in a toast,
                // leaving the views with their layout defaults.
                if (merchandiseDetailVO.isSuccess())
                    setData2Views(merchandiseDetailVO);
                else {
                    Toast.makeText(MerchandiseDetailActivity.this, merchandiseDetailVO.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Fills the screen from the response's `productDetail` and `specifications`. Images and
     * specifications go in first, then the plain text fields, then the attribute list.
     */
    private void setData2Views(MerchandiseDetailVO merchandiseDetailVO) {
        addImgListToView(merchandiseDetailVO.getData().getProductDetail().getProductImageData());
        productName.setText(merchandiseDetailVO.getData().getProductDetail().getName());
        // The sales count is placed between a fixed prefix and a fixed unit suffix, so a count of
        // 12 appears as the prefix, a space, 12, then the suffix.
        sales.setText("已售 " + merchandiseDetailVO.getData().getProductDetail().getSales() + "件");
        setGoodsStandard(merchandiseDetailVO);
        xxCode.setText(merchandiseDetailVO.getData().getProductDetail().getSn());
        productFirmName.setText(merchandiseDetailVO.getData().getProductDetail().getProductFirmName());
        brandName.setText(merchandiseDetailVO.getData().getProductDetail().getBrandName());
        // An empty or null part number is replaced by fixed placeholder text, the same placeholder
        // `setGoodsProperty` uses for empty attribute values.
        if (TextUtils.isEmpty(merchandiseDetailVO.getData().getProductDetail().getPn())) {
            productPn.setText("暂无");
        } else {
            productPn.setText(merchandiseDetailVO.getData().getProductDetail().getPn());
        }
        unit.setText(merchandiseDetailVO.getData().getProductDetail().getUnit());
        warranty.setText(merchandiseDetailVO.getData().getProductDetail().getWarranty());
        packInfo.setText(merchandiseDetailVO.getData().getProductDetail().getPackInfo());
        setGoodsProperty(merchandiseDetailVO);
    }

    /**
     * 设置商品属性
     */
    private void setGoodsProperty(MerchandiseDetailVO merchandiseDetailVO) {
        List<Map<String, String>> temList = merchandiseDetailVO.getData().getProductDetail().getAttributeInfo();
        // An empty or missing attribute list shows no attributes, as an empty first map does.
        Set<Map.Entry<String, String>> sets = temList == null || temList.isEmpty() ? Collections.<String, String>emptyMap().entrySet() : temList.get(0).entrySet();
        // The property header, divider and list are hidden together when there are no entries and
        // shown together otherwise, so they always share one visibility.
        if (sets.size() == 0) {
            llProductProperty.setVisibility(View.GONE);
            vProductProperty.setVisibility(View.GONE);
            lvGoodsProperty.setVisibility(View.GONE);
        } else {
            llProductProperty.setVisibility(View.VISIBLE);
            vProductProperty.setVisibility(View.VISIBLE);
            lvGoodsProperty.setVisibility(View.VISIBLE);
        }
        // Only the first map of the attribute list is read. Each key gets a full-width colon
        // appended and becomes one `GoodsPropertyEntity` row.
        for (Iterator<Map.Entry<String, String>> iter = sets.iterator(); iter.hasNext(); ) {
            Map.Entry elem = iter.next();
            // `elem` is a raw entry, so a null value goes through `String.valueOf(Object)` and
            // becomes the text "null", which is not empty. Only empty strings get the placeholder.
            if (TextUtils.isEmpty(String.valueOf(elem.getValue()))) {
                goodsPropertyList.add(new GoodsPropertyEntity(elem.getKey() + "：", "暂无"));
            } else {
                goodsPropertyList.add(new GoodsPropertyEntity(elem.getKey() + "：", String.valueOf(elem.getValue())));
            }
        }
        goodsPropertyAdapter.loadDataList(goodsPropertyList);
    }

    private void setGoodsStandard(MerchandiseDetailVO merchandiseDetailVO) {
        // The field is replaced by the response list, and that list is passed to the adapter
        // explicitly, since the adapter was built in `initViews` while this field was still null.
        goodsStandartList = merchandiseDetailVO.getData().getSpecifications();
        goodsStandardAdapter.loadDataList(goodsStandartList);
    }

    /**
     * Fades the floating back button opposite to the toolbar: a toolbar alpha of 0.3 gives the
     * button 0.7.
     */
    private void setBackImage(float alpha) {
        btnBackFloat.setAlpha(1 - alpha);
    }


    private void initViews() {
        if (isKITKAT) {
            stateBarBg.setAlpha(0);
        }
        toolbar.setAlpha(0);
        topScrollView.setOnScrollListener(new CommonScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // The fade distance is the pager height minus the toolbar height. With a 600px
                // pager and a 100px toolbar it is 500px, so scrollY 250 gives alpha 0.5 for the
                // toolbar and status-bar background and 0.5 for the back button. Past 500px, only
                // the toolbar and background are set to fully opaque; the back button keeps the
                // last alpha set inside the range.
                int height = autoScrollViewPager.getHeight() - toolbar.getHeight();
                if (scrollY <= height) {
                    float alpha = (float) ((double) scrollY / height);
                    toolbar.setAlpha(alpha);
                    if (isKITKAT) {
                        stateBarBg.setAlpha(alpha);
                    }
                    setBackImage(alpha);
                } else {
                    toolbar.setAlpha(1);
                    if (isKITKAT) {
                        stateBarBg.setAlpha(1);
                    }
                }
            }
        });
        // Each row shows the specification name, then scans every map in `attributeValList` for
        // the key equal to `selectId` as a string and shows that key's value. With several matches
        // the last one wins; with none, `attrStrText` is left unchanged.
        goodsStandardAdapter = new CommonAdapter<MerchandiseDetailVO.DataEntity.SpecificationsEntity>(this, goodsStandartList, R.layout.item_goods_standard) {
            @Override
            public void convert(ViewHolder holder, MerchandiseDetailVO.DataEntity.SpecificationsEntity specificationsEntity) {
                holder.setText(R.id.tv_standart_text, specificationsEntity.getAttributeName());
                for (int i = 0; i < specificationsEntity.getAttributeValList().size(); i++) {
                    Map<String, String> temMap = specificationsEntity.getAttributeValList().get(i);
                    Set<String> keys = temMap.keySet();
                    for (String key : keys) {
                        if (key.equals(String.valueOf(specificationsEntity.getSelectId()))) {
                            holder.setText(R.id.attrStrText, temMap.get(key));
                        }
                    }
                }
            }
        };
        lvGoodsStandard.setAdapter(goodsStandardAdapter);
        goodsPropertyAdapter = new CommonAdapter<GoodsPropertyEntity>(this, goodsPropertyList, R.layout.item_goods_property) {
            @Override
            public void convert(ViewHolder holder, GoodsPropertyEntity goodsPropertyEntity) {
                holder.setText(R.id.tv_property_name_text, goodsPropertyEntity.getPropertyName());
                holder.setText(R.id.tv_property_name, goodsPropertyEntity.getPropertyValue());
            }
        };
        lvGoodsProperty.setAdapter(goodsPropertyAdapter);

        // Read from the intent extra in `getParams_2`, which is why that call must precede
        // `initViews`.
        if (isShowInsertGoods) {
            questionLayout.setVisibility(View.VISIBLE);
        } else {
            questionLayout.setVisibility(View.GONE);
        }
        carModelLayout.setOnClickListener(clickListener);
        addQuestionBtn.setOnClickListener(clickListener);
    }

    /**
     * A field initializer, so it exists before `onCreate` runs and `initViews` can attach it to
     * both views.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.carModelLayout) {
                Intent intent = new Intent(MerchandiseDetailActivity.this, HtmlActivity.class);
                intent.putExtra("url", "http://www.parts-mall.example/mobile/xmall/carModels.html?productId=" + productId);
                startActivity(intent);
            }
            // Sends two broadcasts, the second carrying the product id and the intent-supplied
            // name as strings, then closes the screen. A missing name extra is sent as the text
            // "null".
            if (v.getId() == R.id.addQuestionBtn) {
                Intent intentBroad = new Intent();
                intentBroad.setAction("velrotia.xmall.wenda.add.product");
                sendBroadcast(intentBroad);
                Intent intentResultBroad = new Intent();
                intentResultBroad.setAction("velrotia.xmall.wenda.create.product");
                intentResultBroad.putExtra("productQuestionId", String.valueOf(productId));
                intentResultBroad.putExtra("productQuestionName", String.valueOf(productNameStr));
                sendBroadcast(intentResultBroad);
                finish();
            }
        }
    };


    private void addImgListToView(List<MerchandiseDetailVO.DataEntity.ProductDetailEntity.ProductImageDataEntity> productImageDataList) {

        // Clears old dots so a repeated call does not stack a second set.
        dotRadioGroup.removeAllViews();
        List<CharSequence> imgList = new ArrayList<>();
        // With no images, one local drawable is shown, so there is always at least one page and
        // one dot.
        if (productImageDataList == null || productImageDataList.isEmpty()) {
            imgList.add("drawable://2130837955");
        } else {
            for (MerchandiseDetailVO.DataEntity.ProductDetailEntity.ProductImageDataEntity productImageData : productImageDataList)
                imgList.add(productImageData.getLarge());
        }

        // dot size depends on screen density
        int densityDpi = (int) getResources().getDisplayMetrics().densityDpi;
        // Dot size in pixels: 12 at 240 dpi, 15 at 320 dpi, and 25 for any other density.
        int w = 25;
        if (densityDpi == 240) {
            w = 12;
        } else if (densityDpi == 320) {
            w = 15;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        int size = imgList.size();

        for (int i = 0; i < size; i++) {
            final RadioButton dotRadioBtn = (RadioButton) layoutInflater.inflate(R.layout.layout_dot_detail_product, null);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(w, w);
            params.leftMargin = 5;
            params.rightMargin = 5;
            // Each dot's id is its page index, from 0 to size-1, which is what `check(0)` here and
            // `check(pos)` in the page listener rely on.
            dotRadioBtn.setId(i);
            dotRadioGroup.addView(dotRadioBtn, params);
        }
        dotRadioGroup.check(0);
        // Keeps all image pages alive offscreen, one per entry in `imgList`.
        autoScrollViewPager.setOffscreenPageLimit(size);

        imgPagerAdapter = new GoodsDetailPagerAdapter(MerchandiseDetailActivity.this, imgList);
        // Looping and auto-scrolling every 4000 ms happen only with two or more images; a single
        // image stays static.
        if (size > 1) {
            imgPagerAdapter.setInfiniteLoop(true);
            autoScrollViewPager.setInterval(4000);
            autoScrollViewPager.startAutoScroll();
        } else {
            imgPagerAdapter.setInfiniteLoop(false);
        }
        autoScrollViewPager.setAdapter(imgPagerAdapter);
        autoScrollViewPager.setOnPageChangeListener(new ImgPageChangeListener());
    }

    private void getParams_2() {
        productId = getIntent().getIntExtra("productId", 0);
        productNameStr = getIntent().getStringExtra("productName");
        isShowInsertGoods = getIntent().getBooleanExtra("isShowInsertGoods", false);
    }


    private class ImgPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (imgPagerAdapter != null) {
                // The adapter's `getPosition` turns the pager position into the index passed to
                // `check`, which has to be one of the dot ids 0 to size-1.
                int pos = imgPagerAdapter.getPosition(position);
                dotRadioGroup.check(pos);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Auto-scroll stops while paused and restarts in `onResume`.
        autoScrollViewPager.stopAutoScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        autoScrollViewPager.startAutoScroll();
    }
}
