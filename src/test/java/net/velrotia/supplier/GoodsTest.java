/*
 * Exercises the shop goods screens under Robolectric against a backend seeded from /goods.json:
 * listing by sale state, filtering, adding, editing, quoting, requoting and a mall product detail.
 * Screens started for a result go through pick, which acts on the picker, waits for it to finish,
 * delivers its result to the caller, then pauses and resumes the caller as on return. After each
 * submit the tests read the stored product back with backend.find and compare fields as strings
 * via s, so both the form and what it sent are checked. Tabs are found by their fragment's
 * isOnSale argument, not by position.
 */
package net.velrotia.supplier;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.squareup.okhttp.Dispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import net.velrotia.http.HttpProvider;
import net.velrotia.supplier.model.VO.ShopGoodsListVO;
import net.velrotia.supplier.ui.MainActivity;
import net.velrotia.supplier.ui.common.UploadImageActivity;
import net.velrotia.supplier.ui.goods.AfterSalesListActivity;
import net.velrotia.supplier.ui.goods.AttributeListActivity;
import net.velrotia.supplier.ui.goods.BrandListActivity;
import net.velrotia.supplier.ui.goods.CategoryActivity;
import net.velrotia.supplier.ui.goods.FilterActivity;
import net.velrotia.supplier.ui.goods.GoodsDetailActivity;
import net.velrotia.supplier.ui.goods.ReOfferActivity;
import net.velrotia.supplier.ui.goods.ShopGoodsEditActivity;
import net.velrotia.supplier.ui.goods.ShopGoodsOfferActivity;
import net.velrotia.supplier.ui.goods.StatusActivity;
import net.velrotia.supplier.ui.goods.SupplyTypeActivity;
import net.velrotia.supplier.ui.goods.UnitListActivity;
import net.velrotia.supplier.ui.merchandise.MerchandiseDetailActivity;
import net.velrotia.supplier.ui.shop.AddShopGoodsActivity;
import net.velrotia.supplier.ui.shop.SelectBrandActivity;
import net.velrotia.supplier.ui.shop.ShopGoodsListActivity;

import static backend.Backend.s;
import static net.velrotia.supplier.AppDriver.click;
import static net.velrotia.supplier.AppDriver.clickInDialog;
import static net.velrotia.supplier.AppDriver.texts;
import static net.velrotia.supplier.AppDriver.waitFor;
import static net.velrotia.supplier.Screens.clickRow;
import static net.velrotia.supplier.Screens.returnResult;
import static net.velrotia.supplier.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // A fresh driver and backend per test, so products added or edited here never leak into
        // another test.
        app = new AppDriver("/goods.json");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void listsOwnGoodsOnSaleAndNotOnSale() {
        ShopGoodsListActivity list = openList();
        View onSale = tab(list, true);
        assertTrue(texts(onSale).containsAll(Arrays.asList("前刹车片", "SP-001", "¥120.50", "库存50", "产地：上海", "机油滤清器")));
        assertFalse(texts(onSale).contains("后刹车盘"));
        // Two seeded products are on sale and one is not.
        assertEquals(2, rows(onSale));
        assertTrue(texts(tab(list, false)).contains("后刹车盘"));
        assertEquals(1, rows(tab(list, false)));
    }

    @Test
    public void filtersByCategoryBrandSupplyTypeStatusAndName() {
        ShopGoodsListActivity list = openList();
        filter(list, f -> {
            f.findViewById(R.id.ll_category).performClick();
            pick(f, CategoryActivity.class, c -> {
                clickRow(c.findViewById(R.id.elv_category), "制动系统");
                // The first click expands the group, the second picks the child category in it.
                clickRow(c.findViewById(R.id.elv_category), "刹车片");
            });
            f.findViewById(R.id.ll_brand).performClick();
            pick(f, BrandListActivity.class, b -> clickRow(b.findViewById(R.id.lv_brand), "博世 BOSCH"));
            f.findViewById(R.id.ll_supply_type).performClick();
            pick(f, SupplyTypeActivity.class, s -> click(s.getWindow().getDecorView(), "现货"));
            // Sets status last so the checks below see all four choices shown on the filter
            // screen.
            status(f, "信息已完善");
            ((EditText) f.findViewById(R.id.et_goods_name)).setText("刹车");
            assertTrue(texts(f).containsAll(Arrays.asList("刹车片", "博世 BOSCH", "现货", "信息已完善")));
        });
        // Only one product matches every criterion and it is on sale, so the other tab shows its
        // empty text.
        waitFor(() -> texts(tab(list, false)).contains("暂无数据") && rows(tab(list, true)) > 0);
        assertEquals(Arrays.asList("前刹车片"), names(tab(list, true)));
        // 全部 drops the status filter and keeps the others
        filter(list, f -> status(f, "全部"));
        waitFor(() -> rows(tab(list, false)) > 0 && rows(tab(list, true)) > 0);
        assertEquals(Arrays.asList("后刹车盘"), names(tab(list, false)));
        assertEquals(Arrays.asList("前刹车片"), names(tab(list, true)));
    }

    @Test
    public void addsAProductWithPhotoThatTheListThenShows() throws Exception {
        ShopGoodsListActivity list = openList();
        // The list's right button starts the add screen.
        list.findViewById(R.id.right_btn).performClick();
        AddShopGoodsActivity add = app.next(AddShopGoodsActivity.class);
        click(add.getWindow().getDecorView(), "提交");
        // Submitting an empty form reports the category first, before any other missing field.
        assertEquals("商品分类不能为空", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.layout_goods_category).performClick();
        pick(add, CategoryActivity.class, c -> {
            clickRow(c.findViewById(R.id.elv_category), "制动系统");
            clickRow(c.findViewById(R.id.elv_category), "刹车片");
        });
        add.findViewById(R.id.layout_brand).performClick();
        pick(add, SelectBrandActivity.class, b -> {
            ((EditText) b.findViewById(R.id.searchEdit)).setText("博");
            clickRow(b.findViewById(R.id.lv_brand), "博世 BOSCH");
        });
        // the pick is kept as history, offered when the picker opens again
        add.findViewById(R.id.layout_brand).performClick();
        // Picks from the history list this time instead of the search results.
        pick(add, SelectBrandActivity.class, b -> clickRow(b.findViewById(R.id.listview_history), "博世 BOSCH"));
        add.findViewById(R.id.layout_sanbao).performClick();
        selectItem(add, "一年质保");
        add.findViewById(R.id.layout_sale_unit).performClick();
        selectItem(add, "箱");
        // Arguments alternate view id and text.
        fill(add, R.id.et_goods_name, "刹车片套装", R.id.et_supplier_goods_sn, "SP-009", R.id.et_tiji_length, "30",
                R.id.et_tiji_width, "20", R.id.et_tiji_height, "10", R.id.et_weight, "2.5", R.id.et_inner_count, "10");
        addPhoto(add, 0);
        // Picking the brand also fills its maker; the inner unit shows its default.
        assertEquals(Arrays.asList("刹车片", "博世", "博世汽车部件有限公司", "一年质保", "箱", "个"), Arrays.asList(
                text(add, R.id.tv_goods_category), text(add, R.id.tv_pinpai), text(add, R.id.tv_product_firm),
                text(add, R.id.tv_sanbao), text(add, R.id.tv_sale_unit), text(add, R.id.tv_unit)));
        click(add.getWindow().getDecorView(), "提交");
        // Submit answers asynchronously with a dialog, so the test waits for its message before
        // confirming.
        waitFor(() -> AppDriver.dialog() != null && texts(AppDriver.dialog().getWindow().getDecorView()).contains("新增商铺商品提交成功!"));
        clickInDialog("确定");

        JsonObject added = app.backend.find("shopProducts", "spProductNo", "SP-009");
        assertEquals("刹车片套装", s(added, "name"));
        // The 2.5 entered as weight is stored as 2500; a new product starts unaudited and not on
        // sale.
        assertEquals(Arrays.asList("11", "1", "2", "箱", "个", "10", "2500", "unaudit", "false"), Arrays.asList(
                s(added, "categoryId"), s(added, "brandId"), s(added, "warrantyId"), s(added, "unit"), s(added, "innerUnit"),
                s(added, "innerCount"), s(added, "weight"), s(added, "status"), s(added, "isOnSale")));
        assertEquals(1, added.getAsJsonArray("images").size());
        // back on the list, the tab of goods not on sale reloads with it
        returnTo(list);
        // Only a pause and resume of the list makes the not-on-sale tab reload and include the new
        // product.
        waitFor(() -> names(tab(list, false)).contains("刹车片套装"));
    }

    @Test
    public void editsInfoAttributesWarrantyUnitsAndPhotos() throws Exception {
        GoodsDetailActivity detail = openDetail("前刹车片", true);
        detail.findViewById(R.id.right_btn).performClick();
        ShopGoodsEditActivity edit = app.next(ShopGoodsEditActivity.class);
        // Waits until the form is loaded with the product before reading its fields.
        waitFor(() -> text(edit, R.id.productName).equals("前刹车片"));
        assertEquals(Arrays.asList("三个月包换", "片", "套", "1.2"), Arrays.asList(text(edit, R.id.tv_after_sales_value),
                text(edit, R.id.tv_min_unit_value), text(edit, R.id.tv_sales_unit_value), text(edit, R.id.et_weight)));
        ListView attributes = edit.findViewById(R.id.lv_attribute);
        // Clicking an attribute row starts the attribute picker for that attribute.
        clickRow(attributes, "材质");
        pick(edit, AttributeListActivity.class, a -> {
            ((EditText) a.findViewById(R.id.searchEdit)).setText("半");
            // The search text narrows the values to one before picking.
            waitFor(() -> ((ListView) a.findViewById(R.id.lv_attribute)).getCount() == 1);
            clickRow(a.findViewById(R.id.lv_attribute), "半金属");
        });
        ((EditText) attributes.getChildAt(1).findViewById(R.id.et_attribute_value)).setText("加厚");
        edit.findViewById(R.id.rl_after_sales).performClick();
        pick(edit, AfterSalesListActivity.class, a -> clickRow(a.findViewById(R.id.lv_after_sales), "一年质保"));
        edit.findViewById(R.id.rl_sales).performClick();
        pick(edit, UnitListActivity.class, u -> clickRow(u.findViewById(R.id.listview), "箱"));
        addPhoto(edit, 2);
        // Clearing the weight makes commit stop on the empty-weight check, with no request sent.
        fill(edit, R.id.et_oem_num, "04465-99999", R.id.et_weight, "");
        edit.findViewById(R.id.btn_commit).performClick();
        assertEquals("毛重不能为空", ShadowToast.getTextOfLatestToast());
        fill(edit, R.id.et_weight, "1.5");
        edit.findViewById(R.id.btn_commit).performClick();
        // Finishing means the save went through.
        waitFor(edit::isFinishing);

        JsonObject p = app.backend.find("shopProducts", "id", 1);
        assertEquals(Arrays.asList("04465-99999", "2", "箱", "片", "1500", "completed"), Arrays.asList(s(p, "oemInfo"),
                s(p, "warrantyId"), s(p, "unit"), s(p, "innerUnit"), s(p, "weight"), s(p, "status")));
        // A picked value keeps its id (2); a typed one is stored with valueId 0.
        assertEquals("{\"1\":{\"valueId\":2,\"value\":\"半金属\"},\"2\":{\"valueId\":0,\"value\":\"加厚\"}}",
                p.get("attributes").toString());
        // The existing pictures plus the one added in slot 2 make three.
        assertEquals(3, p.getAsJsonArray("images").size());
        // the detail shows the saved product when the user is back
        returnTo(detail);
        waitFor(() -> texts(detail).contains("材质：半金属"));
        assertTrue(text(detail, R.id.tv_goods_info).contains("三包：一年质保"));
    }

    @Test
    public void quotesAProductNotYetQuoted() {
        GoodsDetailActivity detail = openDetail("后刹车盘", false);
        click(detail.getWindow().getDecorView(), "报价");
        ShopGoodsOfferActivity offer = app.next(ShopGoodsOfferActivity.class);
        waitFor(() -> text(offer, R.id.tv_name).equals("后刹车盘"));
        fill(offer, R.id.et_product_num, "20", R.id.et_first_price_xx, "99.5", R.id.et_give_coin_num, "1");
        click(offer.getWindow().getDecorView(), "提交");
        // One coin is below the minimum of 2; the message is set as the field's error, not shown
        // as a toast.
        assertEquals("最少2个修车币", String.valueOf(((EditText) offer.findViewById(R.id.et_give_coin_num)).getError()));
        fill(offer, R.id.et_give_coin_num, "3");
        click(offer.getWindow().getDecorView(), "提交");
        waitFor(() -> AppDriver.dialog() != null && texts(AppDriver.dialog().getWindow().getDecorView()).contains("保存成功！"));
        clickInDialog("确定");

        // Record id 3 is the product quoted here, found by id since quoting keeps its name.
        JsonObject p = app.backend.find("shopProducts", "id", 3);
        assertEquals(Arrays.asList("20", "99.5", "3", "false"),
                Arrays.asList(s(p, "supplyNum"), s(p, "priceForXX"), s(p, "xiuxiuCoin"), s(p, "isReserve")));
        returnTo(detail);
        // Once quoted, the detail offers a requote instead of a quote.
        waitFor(() -> texts(detail).contains("重新报价"));
    }

    @Test
    public void requotesThreePriceTiersOnTheBidStep() {
        GoodsDetailActivity detail = openDetail("前刹车片", true);
        click(detail.getWindow().getDecorView(), "重新报价");
        ReOfferActivity offer = app.next(ReOfferActivity.class);
        waitFor(() -> text(offer, R.id.tv_name).equals("前刹车片"));
        // The form opens with the current price.
        assertEquals("120.5", text(offer, R.id.et_first_price_xx));
        // the bid step is 0.5: a price with more decimals is refused here, one off the step by the backend
        fill(offer, R.id.et_first_price_xx, "120.25");
        click(offer.getWindow().getDecorView(), "提交");
        assertEquals("一级专营店价必须为报价调幅的整数倍", ShadowToast.getTextOfLatestToast());
        fill(offer, R.id.et_first_price_xx, "120.3");
        click(offer.getWindow().getDecorView(), "提交");
        waitFor(() -> "价格必须为报价调幅的整数倍".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the second tier price triggers its required-field check.
        fill(offer, R.id.et_sencond_channel_price, "");
        click(offer.getWindow().getDecorView(), "提交");
        assertEquals("二级大客户价不能为空", ShadowToast.getTextOfLatestToast());
        fill(offer, R.id.et_first_price_xx, "121", R.id.et_first_xx_min_num, "2", R.id.et_sencond_channel_price, "126.5",
                R.id.et_sencond_channel_min_num, "5", R.id.et_third_price_market, "131", R.id.et_third_market_min_num, "1");
        click(offer.getWindow().getDecorView(), "提交");
        waitFor(offer::isFinishing);

        JsonObject p = app.backend.find("shopProducts", "id", 1);
        // Prices are stored as doubles (121 reads back as 121.0) and quantities as integers.
        assertEquals(Arrays.asList("121.0", "126.5", "131.0", "2", "5", "1", "false"), Arrays.asList(s(p, "priceForXX"),
                s(p, "priceForChannel"), s(p, "priceForMarket"), s(p, "minFittedQuantity"), s(p, "minChannelQuantity"),
                s(p, "minGarageQuantity"), s(p, "isReserve")));
    }

    @Test
    public void showsAMallProductAsQuestionsAndChatOpenIt() throws Exception {
        MainActivity main = app.login("13900000009", "abc123");
        // The class is resolved by name and started with the extras the screen reads.
        Intent intent = new Intent(main, Class.forName("net.velrotia.supplier.ui.merchandise.MerchandiseDetailActivity"));
        main.startActivity(intent.putExtra("productId", 1).putExtra("isShowInsertGoods", false));
        MerchandiseDetailActivity detail = app.next(MerchandiseDetailActivity.class);
        waitFor(() -> text(detail, R.id.productName).equals("前刹车片"));
        assertTrue(texts(detail).containsAll(Arrays.asList("已售 12件", "XX000001", "博世汽车部件有限公司", "博世 BOSCH",
                "暂无", "套", "三个月包换", "每套4片", "材质", "陶瓷", "规格：", "标准")));
        // The dot group has two children.
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.dotRadioGroup)).getChildCount());
        // the picture shown for a product without any, which the screen names by its number
        assertEquals("img_default_large", detail.getResources().getResourceEntryName(2130837955));
        // The description loads as a page for this product id.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.productDetailWebView)).getLastLoadedUrl()
                .endsWith("/productDetail.html?productId=1"));
        // With isShowInsertGoods false, the add-to-questions action stays hidden.
        assertFalse(texts(detail).contains("添加到问题"));
        detail.findViewById(R.id.carModelLayout).performClick();
        // The car model row starts a web screen whose url carries the product id.
        assertTrue(shadowOf(detail).getNextStartedActivity().getStringExtra("url").endsWith("/carModels.html?productId=1"));
    }

    // ---- helpers

    /** From a tab of the list, the detail of the product of that name, loaded. */
    private GoodsDetailActivity openDetail(String name, boolean onSale) {
        ShopGoodsListActivity list = openList();
        clickRow(tab(list, onSale).findViewById(R.id.xcr_listview), name);
        GoodsDetailActivity detail = app.next(GoodsDetailActivity.class);
        // The info text starts with the product name only once the detail has loaded.
        waitFor(() -> text(detail, R.id.tv_goods_info).startsWith(name));
        return detail;
    }

    /** Opens the filter from the list, sets it and confirms it. */
    private void filter(ShopGoodsListActivity list, Consumer<FilterActivity> set) {
        list.findViewById(R.id.tv_filter).performClick();
        pick(list, FilterActivity.class, f -> {
            set.accept(f);
            // Confirming closes the filter, which pick waits for before handing its result to the
            // list.
            click(f.getWindow().getDecorView(), "确定");
        });
    }

    private void status(FilterActivity f, String status) {
        f.findViewById(R.id.ll_status).performClick();
        // Clicks the status by its label in the status picker.
        pick(f, StatusActivity.class, s -> click(s.getWindow().getDecorView(), status));
    }

    /**
     * Launches the screen the caller started for a result, lets choose act on it until it
     * finishes, and hands its result back to the caller.
     */
    private <T extends Activity> void pick(Activity caller, Class<T> cls, Consumer<T> choose) {
        T picker = app.next(cls);
        choose.accept(picker);
        waitFor(picker::isFinishing);
        // returnResult passes the finished picker's result to the caller; the pause and resume
        // that follow let the caller refresh as on a real return.
        returnResult(caller, picker);
        returnTo(caller);
    }

    /** Picks an item in the add screen's list picker, which hands it over and closes. */
    private void selectItem(AddShopGoodsActivity add, String item) {
        AddShopGoodsActivity.SelectItemActivity picker = app.next(AddShopGoodsActivity.SelectItemActivity.class);
        clickRow(picker.findViewById(R.id.listview), item);
        // The picker hands the item over and then finishes on the main looper; idling 100 ms lets
        // that run before checking it is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(picker.isFinishing());
        returnTo(add);
    }

    private static void fill(Activity a, Object... idsAndTexts) {
        // Expects an even count: each id is followed by its text, and an empty text clears the
        // field.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) a.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    /** Picks a picture for the first empty slot from the album, and waits until it is uploaded. */
    private void addPhoto(UploadImageActivity screen, int slot) throws Exception {
        // The upload count before this photo both names the file uniquely and gives the baseline
        // to wait past.
        int uploads = app.backend.list("uploads").size();
        File png = new File(screen.getCacheDir(), "photo" + uploads + ".png");
        // A plain 64 × 48 image written to the cache dir serves as the album picture.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", png);
        ((ViewGroup) screen.findViewById(R.id.layout_imgs)).getChildAt(slot).findViewById(R.id.pic).performClick();
        // One-element array so the lambda can store the view it finds.
        View[] album = new View[1];
        waitFor(() -> (album[0] = AppDriver.find(AppDriver.dialog().getWindow().getDecorView(), "相册")) != null);
        // The album entry is a row of the chooser dialog, clicked through its parent list.
        clickRow((View) album[0].getParent(), "相册");
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Robolectric starts no album; the result is delivered by hand with the file's uri.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // uploaded, and no call left whose answer is still to be taken
        Dispatcher calls = HttpProvider.getInstance().getOkHttpClient().getDispatcher();
        waitFor(() -> app.backend.list("uploads").size() > uploads && calls.getRunningCallCount() == 0);
        // Idles so the screen handles the upload's answer before the caller continues.
        AppDriver.idle();
    }

    /** The user comes back to a screen: it pauses and resumes. */
    private static void returnTo(Activity a) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        // Idling runs whatever the resume posted, such as list reloads.
        AppDriver.idle();
    }

    /** The product names a tab lists. */
    private static List<String> names(View tab) {
        AdapterView<?> lv = tab.findViewById(R.id.xcr_listview);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lv.getCount(); i++) {
            // Items are cast to the list's bean type to read their names.
            out.add(((ShopGoodsListVO.DataBean.ProductListBean) lv.getItemAtPosition(i)).getProductName());
        }
        return out;
    }

    /** From the app's start through the home tile 产品 to the shop goods list, loaded. */
    private ShopGoodsListActivity openList() {
        app.login("13900000009", "abc123").findViewById(R.id.layout_main_product).performClick();
        ShopGoodsListActivity list = app.next(ShopGoodsListActivity.class);
        // Waits until both tab fragments exist and have rows; tab returns null before its fragment
        // is attached.
        waitFor(() -> tab(list, false) != null && rows(tab(list, true)) > 0 && rows(tab(list, false)) > 0);
        return list;
    }

    /** The list of the tab of that sale state. */
    private static View tab(ShopGoodsListActivity list, boolean onSale) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getBoolean("isOnSale") == onSale) {
                // A fragment is matched by its isOnSale argument, so tab order does not matter.
                return f.getView();
            }
        }
        // No fragment of that state is attached yet.
        return null;
    }

    private static int rows(View tab) {
        // Counts items in the adapter, not views on screen.
        return ((AdapterView<?>) tab.findViewById(R.id.xcr_listview)).getCount();
    }
}
