/*
 * Covers the enquiry screens opened from the home tile: lists by tab, claiming, the detail with
 * paid customer info, the pictures and the voice note, offers of own or quick-created products,
 * and the search form with its history. Every test that opens a screen goes through list, which
 * signs in, selects a TabLayout tab and waits until the shown page has text; detail then opens a
 * row from tab 3 and waits for its number. Helpers find the shown page by fragment index, climb
 * from a text to its list row and collect the XH numbers shown. The tests seed and inspect the
 * backend through find and insert, and saw marks an enquiry as paid before it is opened.
 */
package net.velrotia.supplier;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.InputType;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;
import java.util.List;

import net.velrotia.supplier.ui.MainActivity;
import net.velrotia.supplier.ui.common.ImagePagerActivity;
import net.velrotia.supplier.ui.goods.AfterSalesListActivity;
import net.velrotia.supplier.ui.inquire.InquireBaojiadanActivity;
import net.velrotia.supplier.ui.inquire.InquireListActivity;
import net.velrotia.supplier.ui.inquire.InquireOfferActivity;
import net.velrotia.supplier.ui.inquire.InquireSearchActivity;
import net.velrotia.supplier.ui.inquire.InquireSearchHistoryActivity;
import net.velrotia.supplier.ui.inquire.InquireSelectBrandActivity;
import net.velrotia.supplier.ui.inquire.QuickCreateProductActivity;
import net.velrotia.supplier.ui.inquire.SelectQuoteProductActivity;
import net.velrotia.supplier.ui.inquire.InquireOrderDetailActivity;
import net.velrotia.supplier.ui.inquire.InquiryAssemblyImageActivity;
import net.velrotia.supplier.ui.inquire.InquireListFragment;

import static net.velrotia.supplier.AppDriver.click;
import static net.velrotia.supplier.AppDriver.texts;
import static net.velrotia.supplier.AppDriver.waitFor;
import static net.velrotia.supplier.Screens.clickRow;
import static net.velrotia.supplier.Screens.pick;
import static net.velrotia.supplier.Screens.returnResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Enquiries: lists by status, claims, the detail with paid customer info, part pictures and the
 * voice note, offers with own or quick-created products, and the search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class EnquiryTest {

    /**
     * The driver for this test, with the backend and the launched screens.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // a spinner reports its selection after layout, as on a device
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // The enquiry data is loaded fresh for each test.
        app = new AppDriver("/enquiry.json");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** The enquiry list, opened from the home tile, on its tab. */
    private InquireListActivity list(int tab) {
        MainActivity main = app.login("13900000009", "abc123");
        main.findViewById(R.id.layout_main_enquiry).performClick();
        InquireListActivity list = app.next(InquireListActivity.class);
        ((TabLayout) list.findViewById(R.id.tablayout)).getTabAt(tab).select();
        waitFor(() -> texts(page(list)).size() > 0);
        return list;
    }

    /** The shown page of the list's pager. */
    static View page(InquireListActivity list) {
        ViewPager pager = (ViewPager) list.findViewById(R.id.viewpager);
        // Indexes the fragment manager's list by the pager position, which requires that the list
        // holds the pager's fragments in page order with none before them.
        return ((android.support.v4.app.FragmentActivity) list).getSupportFragmentManager().getFragments()
                .get(pager.getCurrentItem()).getView();
    }

    /** The row of a list under root that shows text. */
    static View row(View root, String text) {
        View v = AppDriver.find(root, text);
        // The text must sit inside a row of an AdapterView; otherwise the climb goes past the
        // window root and the cast fails.
        while (!(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void listsEnquiriesByStatusWithCounts() {
        InquireListActivity list = list(0);
        List<String> shown = texts(page(list));
        // The visible texts serve as the failure message, so a failing run shows what the page
        // held.
        assertTrue(shown.toString(), shown.contains("XH0001"));
        assertFalse(shown.contains("XH0002"));
        // Tab 1's custom view has a badge text holding that tab's count, 1 here.
        assertEquals("1", ((android.widget.TextView) ((TabLayout) list.findViewById(R.id.tablayout)).getTabAt(1)
                .getCustomView().findViewById(R.id.badgeview_target)).getText().toString());
        ((TabLayout) list.findViewById(R.id.tablayout)).getTabAt(3).select();
        waitFor(() -> texts(page(list)).contains("XH0004"));
        // Tab 3 also lists enquiries that have passed their time, shown with the expired label.
        assertTrue(texts(page(list)).contains("已过期"));
    }

    @Test
    public void claimsTheTappedRowWhichMovesToUnquoted() {
        InquireListActivity list = list(0);
        // The unclaimed tab lists these two, in this order.
        assertEquals(Arrays.asList("XH0001", "XH0005"), sns(page(list)));
        // Only the claim label inside XH0005's row is tapped, so XH0001 stays unclaimed.
        click(row(page(list), "XH0005"), "认领");
        waitFor(() -> texts(row(page(list), "XH0005")).contains("认领人：李四"));
        JsonObject claim = app.backend.find("enquiryClaims", "enquiryId", 5);
        // The claim is stored under the signed-in user's id, 5.
        assertEquals(5, claim.get("supplierUserId").getAsInt());
        assertNull(app.backend.find("enquiryClaims", "enquiryId", 1));
        ((TabLayout) list.findViewById(R.id.tablayout)).getTabAt(1).select();
        ((InquireListFragment) list.getSupportFragmentManager().getFragments().get(1)).onRefresh();
        waitFor(() -> sns(page(list)).contains("XH0005"));
        // The claimed enquiry now comes before XH0002 in the unquoted tab.
        assertEquals(Arrays.asList("XH0005", "XH0002"), sns(page(list)));
    }

    @Test
    public void viewsEnquiryAndPaysCoinsToSeeTheCustomerAndHearTheVoice() {
        // Every voice source reports 3000 ms, which the detail shows as 3" (3000 / 1000).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        InquireOrderDetailActivity detail = detail("XH0001");
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("XH0001", "宝马 3系", "LBV3A1100EMA00001", "沪A12345",
                "普通发票", "机油滤清器", "刹车片", "共2项", "浦东快修", "张师傅 ", "查看客户信息后可报价，立即查看", "(需支付5个修车币)")));
        waitFor(() -> texts(detail).contains("3\""));

        detail.findViewById(R.id.btn_yuyin).performClick();
        click(AppDriver.dialog().getWindow().getDecorView(), "是");
        // The voice also needs the customer info, and with the current coins the purchase fails
        // with a toast.
        waitFor(() -> "修车币余额不足，请先充值".equals(Screens.toast()));
        // A failed purchase adds no bill, so only the one in the data remains.
        assertEquals(1, app.backend.list("coinBills").size());
        assertFalse(texts(detail).contains("张师傅 13700000001"));

        JsonObject bought = app.backend.find("coinBills", "id", 1).deepCopy();
        // A second copy of the existing bill is inserted, and after it the same purchase goes
        // through.
        app.backend.insert("coinBills", bought);
        detail.findViewById(R.id.layout_offer_tip).performClick();
        click(AppDriver.dialog().getWindow().getDecorView(), "是");
        waitFor(() -> texts(detail).contains("张师傅 13700000001"));
        // The purchase writes a bill of -5 coins and a seen record for enquiry 1, and the offer
        // controls appear.
        assertEquals(-5, app.backend.find("coinBills", "actionText", "查看询价").get("coinAmount").getAsInt());
        assertNotNull(app.backend.find("enquirySaws", "enquiryId", 1));
        assertTrue(texts(detail).containsAll(Arrays.asList("已报价(0)", "我要报价")));

        waitFor(() -> texts(detail).contains("3\""));
        detail.findViewById(R.id.btn_yuyin).performClick();
        AnimationDrawable playing = (AnimationDrawable) detail.findViewById(R.id.img_yuyin).getBackground();
        // Once paid, tapping the voice starts its playing animation.
        assertTrue(playing.isRunning());
    }

    @Test
    public void opensThePartPhotoAndTheAssemblyDiagram() {
        // Points the diagram for position 3 at a packaged drawable, so the image loads without a
        // network fetch.
        app.backend.find("assemblyImages", "potsNumber", 3).addProperty("imageUrl", "drawable://" + R.drawable.img_default_large);
        InquireOrderDetailActivity detail = detail("XH0001");
        detail.findViewById(R.id.iv_peijian).performClick();
        // The photo viewer is only started as an intent, so the test waits until one is queued and
        // then takes it.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent photos = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals("[http://media.example/files/p1.jpg]", photos.getCharSequenceArrayListExtra("image_urls").toString());

        detail.findViewById(R.id.iv_zhuangpei).performClick();
        InquiryAssemblyImageActivity diagram = app.next(InquiryAssemblyImageActivity.class);
        waitFor(() -> texts(diagram).contains("车架号：LBV3A1100EMA00001"));
        // The model, the part number and the position are one text, joined by a line break.
        assertTrue(texts(diagram).contains("车型：宝马 3系\n零件号：11427566327 位置：3"));

        // opened again, the diagram comes from the memory cache and the outline stays in place
        diagram.finish();
        detail.findViewById(R.id.iv_zhuangpei).performClick();
        InquiryAssemblyImageActivity again = app.next(InquiryAssemblyImageActivity.class);
        waitFor(() -> texts(again).contains("车架号：LBV3A1100EMA00001"));
        // The margins are compared as one string, left, top, right and bottom, so any shift fails.
        assertEquals(outline(diagram), outline(again));
    }

    /** The margins of the diagram's outline. */
    private static String outline(InquiryAssemblyImageActivity diagram) {
        // The outline's layout params must be margin params for this cast.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) diagram.findViewById(R.id.lineView).getLayoutParams();
        return lp.leftMargin + " " + lp.topMargin + " " + lp.rightMargin + " " + lp.bottomMargin;
    }

    @Test
    public void offersAnOwnProductForAnItemThenSeesItsQuotation() {
        // Marks enquiry 1 as paid, so the detail offers to quote right away.
        saw(1);
        InquireOrderDetailActivity detail = detail("XH0001");
        click(detail.getWindow().getDecorView(), "报价");
        InquireOfferActivity offer = app.next(InquireOfferActivity.class);
        click(offer.getWindow().getDecorView(), "添加商品");
        SelectQuoteProductActivity pick = app.next(SelectQuoteProductActivity.class);
        waitFor(() -> texts(pick).contains("博世刹车片"));
        ((EditText) pick.findViewById(R.id.searchEdit)).setText("曼牌");
        // The filter has applied once the other brand's product is gone.
        waitFor(() -> !texts(pick).contains("博世刹车片"));
        clickRow(pick.getWindow().getDecorView(), "曼牌机油滤清器");
        // The picked product is delivered to the offer as the result.
        returnResult(offer, pick);
        // the count takes no typing: only + and - change it
        EditText count = offer.findViewById(R.id.et_number);
        // TYPE_MASK_CLASS keeps only the class bits, and the TYPE_NULL class means the field takes
        // no typed input.
        assertEquals(InputType.TYPE_NULL, count.getInputType() & InputType.TYPE_MASK_CLASS);
        // a pasted count that is not a number is left alone by +
        count.setText("1个");
        click(offer.getWindow().getDecorView(), "+");
        assertEquals("1个", count.getText().toString());
        count.setText("1");
        ((EditText) offer.findViewById(R.id.et_price)).setText("50");
        click(offer.getWindow().getDecorView(), "+");
        // + takes the count from 1 to 2, so 2 × 50 = 100 and the summary reads 1 item with 2
        // parts.
        assertTrue(texts(offer).toString(), texts(offer).containsAll(Arrays.asList("曼牌机油滤清器", "100.0", "¥100.00", "1项2个配件")));
        click(offer.getWindow().getDecorView(), "提交报价");
        waitFor(() -> AppDriver.dialog() != null && texts(AppDriver.dialog().getWindow().getDecorView()).contains("报价成功"));
        click(AppDriver.dialog().getWindow().getDecorView(), "确定");
        // Handing the offer's result to the detail makes it reload, and the quoted count becomes
        // 1.
        returnResult(detail, offer);
        waitFor(() -> texts(detail).contains("已报价(1)"));
        JsonObject bid = app.backend.find("enquiryBids", "enquiryItemId", 11);
        // The bid stores the unit price of 50, while the quotation stores the count of 2.
        assertEquals(50, bid.get("price").getAsInt());
        JsonObject quotation = app.backend.find("quotations", "enquiryId", 1);
        assertEquals(2, quotation.getAsJsonArray("items").get(0).getAsJsonObject().get("quantity").getAsInt());
        assertTrue(texts(detail).contains("曼牌机油滤清器"));

        click(detail.getWindow().getDecorView(), "已报价(1)");
        // Tapping the quoted count opens the quotation list with its number and total.
        InquireBaojiadanActivity quotations = app.next(InquireBaojiadanActivity.class);
        waitFor(() -> texts(quotations).contains("BJ00000001"));
        assertTrue(texts(quotations).contains("¥100.00"));
    }

    @Test
    public void quickCreatesAProductOfAPickedBrandForTheOffer() {
        saw(1);
        InquireOrderDetailActivity detail = detail("XH0001");
        click(detail.getWindow().getDecorView(), "报价");
        InquireOfferActivity offer = app.next(InquireOfferActivity.class);
        click(offer.getWindow().getDecorView(), "快捷创建商品");
        QuickCreateProductActivity create = app.next(QuickCreateProductActivity.class);
        ((EditText) create.findViewById(R.id.et_goods_name)).setText("曼牌空气滤清器");
        create.findViewById(R.id.rl_brand_show).performClick();
        InquireSelectBrandActivity brand = app.next(InquireSelectBrandActivity.class);
        ((EditText) brand.findViewById(R.id.searchEdit)).setText("曼");
        // Searching by the first character is enough to list the brand.
        waitFor(() -> texts(brand).contains("曼牌滤清器"));
        clickRow(brand.getWindow().getDecorView(), "曼牌滤清器");
        returnResult(create, brand);
        create.findViewById(R.id.rl_warranty_show).performClick();
        AfterSalesListActivity warranty = app.next(AfterSalesListActivity.class);
        waitFor(() -> texts(warranty).contains("三个月"));
        clickRow(warranty.getWindow().getDecorView(), "三个月");
        returnResult(create, warranty);
        ((EditText) create.findViewById(R.id.et_product_num)).setText("6");
        ((EditText) create.findViewById(R.id.et_first_price_xx)).setText("88");
        click(create.getWindow().getDecorView(), "提交");
        waitFor(() -> AppDriver.dialog() != null && texts(AppDriver.dialog().getWindow().getDecorView()).contains("商品创建成功"));
        click(AppDriver.dialog().getWindow().getDecorView(), "确定");
        returnResult(offer, create);
        assertTrue(texts(offer).containsAll(Arrays.asList("曼牌空气滤清器", "曼牌", "三个月")));
        JsonObject product = app.backend.find("shopProducts", "name", "曼牌空气滤清器");
        // The picked brand has id 7; the quality value is stored as brand, and the stock comes
        // from the number typed in.
        assertEquals(7, product.get("brandId").getAsInt());
        assertEquals("brand", product.get("quality").getAsString());
        assertEquals(6, product.get("supplyNum").getAsInt());
    }

    @Test
    public void searchesByNumberAndStatusAndReusesTheKeysSearched() {
        InquireListActivity list = list(0);
        click(list.getWindow().getDecorView(), "查询");
        InquireSearchActivity form = app.next(InquireSearchActivity.class);
        ((EditText) form.findViewById(R.id.tv_search_sn)).setText("XH000");
        form.findViewById(R.id.rl_search_status).performClick();
        // The status picker is a support AlertDialog, and its ListView holds the status labels.
        pick(((android.support.v7.app.AlertDialog) AppDriver.dialog()).getListView(), "未认领");
        click(form.getWindow().getDecorView(), "查询");
        InquireSearchHistoryActivity results = app.next(InquireSearchHistoryActivity.class);
        View found = results.findViewById(R.id.listview);
        waitFor(() -> sns(found).size() > 0);
        // The results match the unclaimed tab.
        assertEquals(Arrays.asList("XH0001", "XH0005"), sns(found));

        EditText box = (EditText) results.findViewById(R.id.searchEdit);
        box.setText("XH0005");
        click(results.getWindow().getDecorView(), "搜索");
        // The box narrows the results to the typed number.
        waitFor(() -> sns(found).equals(Arrays.asList("XH0005")));
        box.setText("");
        assertFalse(found.isShown());
        // Clearing the box hides the results and shows the search history instead.
        assertTrue(results.findViewById(R.id.layout_history).isShown());
        pick((ListView) results.findViewById(R.id.listview_history), "XH0005");
        waitFor(() -> found.isShown() && sns(found).equals(Arrays.asList("XH0005")));
        // Picking a history entry puts it back in the box and runs the search again.
        assertEquals("XH0005", box.getText().toString());
    }

    /** The supplier has paid for the customer info of that enquiry. */
    private void saw(long enquiryId) {
        // The record ties enquiryId to supplier 1, the supplier these tests sign in as.
        app.backend.insert("enquirySaws", Screens.record("enquiryId", enquiryId, "supplierId", 1));
    }

    /** The detail of the enquiry with that number, opened from its row in the "all" tab. */
    private InquireOrderDetailActivity detail(String sn) {
        InquireListActivity list = list(3);
        // Tab 3 lists every enquiry, so any number in the data can be opened from it.
        clickRow(page(list), sn);
        InquireOrderDetailActivity detail = app.next(InquireOrderDetailActivity.class);
        waitFor(() -> texts(detail).contains(sn));
        return detail;
    }

    /** The enquiry numbers shown under root. */
    private static List<String> sns(View root) {
        // Collects only the shown texts that start with XH, in on-screen order.
        return Screens.sns(root, "XH");
    }
}
