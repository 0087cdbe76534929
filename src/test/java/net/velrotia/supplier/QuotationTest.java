/*
 * Drives the quotation screens under Robolectric against the /quotation.json fixture backend, with
 * the same login and navigation style the order tests use. The helpers list, page and detail open
 * the quotation list on a tab, reach a tab's fragment view, and open a quotation from the all tab.
 * Tests create, edit, send, confirm, void and order quotations through taps and dialogs, then read
 * the quotations, garages and shopOrders records back from the backend. Dialogs are polled with
 * shows, because most results appear in a dialog only after loading.
 */
package net.velrotia.supplier;

import android.app.Instrumentation;
import android.support.design.widget.TabLayout;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import net.velrotia.supplier.ui.MainActivity;
import net.velrotia.supplier.ui.baojiadan.BaojiaListActivity;
import net.velrotia.supplier.ui.baojiadan.BaojiadanDetailActivity;
import net.velrotia.supplier.ui.baojiadan.BaojiadanHistoryActivity;
import net.velrotia.supplier.ui.baojiadan.CreateBaojiadanActivity;
import net.velrotia.supplier.ui.baojiadan.CreateGarageCustomerActivity;
import net.velrotia.supplier.ui.baojiadan.SelectQuoteCustomerActivity;
import net.velrotia.supplier.ui.inquire.SelectQuoteProductActivity;
import net.velrotia.wenda.QuestionVehicleActivity;

import static net.velrotia.supplier.AppDriver.click;
import static net.velrotia.supplier.AppDriver.texts;
import static net.velrotia.supplier.AppDriver.waitFor;
import static net.velrotia.supplier.Screens.clickRow;
import static net.velrotia.supplier.Screens.listIn;
import static net.velrotia.supplier.Screens.pick;
import static net.velrotia.supplier.Screens.returnResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Quotation sheets: lists by status, creating one for a found or new garage customer, editing,
 * sending, confirming, voiding, ordering on the customer's behalf, and the history search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class QuotationTest {

    /**
     * setUp makes a new driver for every test and tearDown stops it.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // a spinner reports its selection after layout, as on a device
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // The spinner property is already set when the driver starts its screens.
        app = new AppDriver("/quotation.json");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** The quotation list, opened from the home tile, on its tab. */
    private BaojiaListActivity list(int tab) {
        MainActivity main = app.login("13900000009", "abc123");
        main.findViewById(R.id.layout_main_baojia).performClick();
        BaojiaListActivity list = app.next(BaojiaListActivity.class);
        ((TabLayout) list.findViewById(R.id.tablayout)).getTabAt(tab).select();
        // A tab counts as loaded once its page shows at least one BJ number, so a tab with no
        // quotations never satisfies this wait.
        waitFor(() -> !sns(page(list, tab)).isEmpty());
        return list;
    }

    private static View page(BaojiaListActivity list, int tab) {
        // Fragments are taken by their position in the fragment manager, which these tests treat
        // as the tab index.
        return list.getSupportFragmentManager().getFragments().get(tab).getView();
    }

    /** The detail of the quotation with that number, opened from its row in the "all" tab. */
    private BaojiadanDetailActivity detail(String sn) {
        BaojiaListActivity list = list(0);
        clickRow(page(list, 0), sn);
        BaojiadanDetailActivity detail = app.next(BaojiadanDetailActivity.class);
        waitFor(() -> texts(detail).contains(sn));
        return detail;
    }

    private JsonObject quotation(long id) {
        return app.backend.find("quotations", "id", id);
    }

    @Test
    public void listsQuotationsByStatus() {
        // The all tab lists the four quotations, highest number first. Tabs 1 to 3 hold
        // BJ00000001, BJ00000002 and BJ00000003, and BJ00000004 appears only in the all tab.
        BaojiaListActivity list = list(0);
        // The other tabs fill separately, so all three are awaited before their numbers are read.
        waitFor(() -> !sns(page(list, 1)).isEmpty() && !sns(page(list, 2)).isEmpty() && !sns(page(list, 3)).isEmpty());
        assertEquals(Arrays.asList("BJ00000004", "BJ00000003", "BJ00000002", "BJ00000001"), sns(page(list, 0)));
        assertEquals(Arrays.asList("BJ00000001"), sns(page(list, 1)));
        assertEquals(Arrays.asList("BJ00000002"), sns(page(list, 2)));
        assertEquals(Arrays.asList("BJ00000003"), sns(page(list, 3)));
        assertTrue(texts(page(list, 3)).containsAll(Arrays.asList("已作废", "浦东快修", "0项配件")));
    }

    @Test
    public void createsAndSendsAQuotationForAFoundCustomerAndVehicle() {
        BaojiaListActivity list = list(0);
        list.findViewById(R.id.fab_create).performClick();
        CreateBaojiadanActivity create = app.next(CreateBaojiadanActivity.class);
        create.findViewById(R.id.layout_select_customer).performClick();
        SelectQuoteCustomerActivity customers = app.next(SelectQuoteCustomerActivity.class);
        ((EditText) customers.findViewById(R.id.searchEdit)).setText("13700000001");
        // Typing a known phone finds that customer's garage.
        waitFor(() -> texts(customers).contains("浦东快修"));
        clickRow(customers.getWindow().getDecorView(), "浦东快修");
        // The chosen customer comes back to the create screen through returnResult, which fills
        // the contact line.
        returnResult(create, customers);
        assertTrue(texts(create).contains("张师傅 13700000001 上海市"));

        create.findViewById(R.id.tv_select_vehicle).performClick();
        // The vehicle picker drills down from brand to series to model, and each level loads after
        // the previous tap.
        QuestionVehicleActivity vehicle = app.next(QuestionVehicleActivity.class);
        waitFor(() -> texts(vehicle).contains("宝马"));
        clickRow(vehicle.getWindow().getDecorView(), "宝马");
        waitFor(() -> texts(vehicle).contains("3系"));
        clickRow(vehicle.getWindow().getDecorView(), "3系");
        waitFor(() -> texts(vehicle).contains("2015款 320Li"));
        clickRow(vehicle.getWindow().getDecorView(), "2015款 320Li");
        returnResult(create, vehicle);
        assertTrue(texts(create).contains("宝马 3系 2015款 320Li"));
        ((EditText) create.findViewById(R.id.tv_order_vin)).setText("LBV3A1100EMA00001");

        click(create.getWindow().getDecorView(), "添加商品");
        SelectQuoteProductActivity products = app.next(SelectQuoteProductActivity.class);
        waitFor(() -> texts(products).contains("博世刹车片"));
        clickRow(products.getWindow().getDecorView(), "博世刹车片");
        returnResult(create, products);
        assertTrue(texts(create).containsAll(Arrays.asList("博世刹车片", "¥120.00", "1项1个配件")));

        // Sending without a validity period is refused with a toast and stores nothing, so the
        // count stays at 4.
        click(create.getWindow().getDecorView(), "发送");
        assertEquals("请输入报价有效期", Screens.toast());
        assertEquals(4, app.backend.list("quotations").size());
        ((EditText) create.findViewById(R.id.et_quote_valid_days)).setText("7");
        click(create.getWindow().getDecorView(), "发送");
        // Once the days are set, sending stores quotation 5 as quoted for garage user 101. The
        // chosen model and VIN are stored with it, and the price is stored as the string 120.00.
        waitFor(() -> shows(AppDriver.dialog(), "报价单已发送给客户"));
        JsonObject sent = quotation(5);
        assertEquals("quoted", sent.get("status").getAsString());
        assertEquals(101, sent.get("garageUserId").getAsInt());
        assertEquals("2015款 320Li", sent.get("vehicleName").getAsString());
        assertEquals("LBV3A1100EMA00001", sent.get("vin").getAsString());
        assertEquals("120.00", sent.getAsJsonArray("items").get(0).getAsJsonObject().get("quotationPrice").getAsString());
        // Dismissing the sent dialog with 确定 closes the create screen.
        click(AppDriver.dialog().getWindow().getDecorView(), "确定");
        assertTrue(create.isFinishing());
    }

    @Test
    public void createsANewGarageCustomerWithAreaPickedLevelByLevel() {
        BaojiaListActivity list = list(0);
        list.findViewById(R.id.fab_create).performClick();
        CreateBaojiadanActivity create = app.next(CreateBaojiadanActivity.class);
        create.findViewById(R.id.layout_select_customer).performClick();
        SelectQuoteCustomerActivity customers = app.next(SelectQuoteCustomerActivity.class);
        ((EditText) customers.findViewById(R.id.searchEdit)).setText("13700000009");
        // An unknown phone brings up a yes/no dialog. 是 opens the new-customer form with the typed
        // phone already filled in.
        waitFor(() -> shows(AppDriver.dialog(), "是"));
        click(AppDriver.dialog().getWindow().getDecorView(), "是");
        CreateGarageCustomerActivity form = app.next(CreateGarageCustomerActivity.class);
        assertEquals("13700000009", Screens.text(form, R.id.et_phone_number));
        ((EditText) form.findViewById(R.id.et_garage_name)).setText("松江汽修");
        ((EditText) form.findViewById(R.id.et_username)).setText("赵师傅");
        ((EditText) form.findViewById(R.id.et_detail_address)).setText("新松江路8号");
        form.findViewById(R.id.tv_address).performClick();
        View areas = AppDriver.dialog().getWindow().getDecorView();
        ListView cities = (ListView) areas.findViewById(R.id.listView_2);
        // Cities load with one entry, and counties load with two only after a city is picked.
        waitFor(() -> cities.getAdapter().getCount() == 1);
        pick(cities, "上海市");
        ListView counties = (ListView) areas.findViewById(R.id.listView_3);
        waitFor(() -> counties.getAdapter().getCount() == 2);
        pick(counties, "闵行区");
        // The address text joins the levels with no separators: 上海, 上海市 and 闵行区.
        assertEquals("上海上海市闵行区", Screens.text(form, R.id.tv_address));
        click(form.getWindow().getDecorView(), "保存");
        waitFor(form::isFinishing);
        // Saving adds a second garage record.
        assertEquals(2, app.backend.list("garages").size());
        // Results go back in reverse order: first the form to the customer search, then the
        // customer search to the create screen.
        returnResult(customers, form);
        returnResult(create, customers);
        assertTrue(texts(create).toString(), texts(create).containsAll(Arrays.asList("松江汽修", "赵师傅 13700000009 上海上海市闵行区")));
    }

    @Test
    public void editsSavesAndSendsACreatedQuotation() {
        BaojiadanDetailActivity detail = detail("BJ00000001");
        assertTrue(texts(detail).containsAll(Arrays.asList("已创建", "编辑报价单", "发送报价给客户")));
        click(detail.getWindow().getDecorView(), "编辑报价单");
        // The quantity field's input class is TYPE_NULL, so it can't be typed into and the +
        // button is used instead.
        assertEquals(InputType.TYPE_NULL, ((EditText) detail.findViewById(R.id.et_number)).getInputType() & InputType.TYPE_MASK_CLASS);
        ((EditText) detail.findViewById(R.id.et_price)).setText("40");
        // The tap on + takes the quantity to 2, so this line costs 2 × 40 = 80. Adding the ¥120
        // product then gives ¥200.00 over 2 lines and 3 units.
        click(detail.getWindow().getDecorView(), "+");
        click(detail.getWindow().getDecorView(), "添加商品");
        SelectQuoteProductActivity products = app.next(SelectQuoteProductActivity.class);
        waitFor(() -> texts(products).contains("博世刹车片"));
        clickRow(products.getWindow().getDecorView(), "博世刹车片");
        returnResult(detail, products);
        assertTrue(texts(detail).containsAll(Arrays.asList("¥200.00", "2项3个配件")));
        click(detail.getWindow().getDecorView(), "保存");
        waitFor(() -> shows(AppDriver.dialog(), "报价单已修改"));
        // Saving keeps the status created and stores the price as the string 40.00.
        assertEquals(2, quotation(1).getAsJsonArray("items").size());
        JsonObject edited = quotation(1).getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals("40.00", edited.get("quotationPrice").getAsString());
        assertEquals(2, edited.get("quantity").getAsInt());
        assertEquals("created", quotation(1).get("status").getAsString());
        click(AppDriver.dialog().getWindow().getDecorView(), "确定");

        // The send button shows again after the saved dialog is dismissed. Sending moves the
        // status to quoted and removes the button.
        waitFor(() -> texts(detail).contains("发送报价给客户"));
        click(detail.getWindow().getDecorView(), "发送报价给客户");
        waitFor(() -> texts(detail).contains("已报价"));
        assertFalse(texts(detail).contains("发送报价给客户"));
        assertEquals("quoted", quotation(1).get("status").getAsString());
    }

    @Test
    public void confirmsAnUnconfirmedQuotation() {
        BaojiadanDetailActivity detail = detail("BJ00000004");
        assertTrue(texts(detail).contains("待确认"));
        // 确认 on an unconfirmed quotation sets its status to quoted.
        click(detail.getWindow().getDecorView(), "确认");
        waitFor(() -> texts(detail).contains("已报价"));
        assertEquals("quoted", quotation(4).get("status").getAsString());
    }

    @Test
    public void voidsAQuotationAndTheListsRefresh() {
        BaojiaListActivity list = list(0);
        clickRow(page(list, 0), "BJ00000002");
        BaojiadanDetailActivity detail = app.next(BaojiadanDetailActivity.class);
        waitFor(() -> texts(detail).contains("BJ00000002"));
        // The 更多 menu is a PopupWindow, taken from the application shadow rather than from a
        // dialog.
        click(detail.getWindow().getDecorView(), "更多");
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.btn_delete).performClick();
        // 是 confirms the void, and the status becomes canceled.
        click(AppDriver.dialog().getWindow().getDecorView(), "是");
        waitFor(() -> shows(AppDriver.dialog(), "报价单已作废"));
        assertEquals("canceled", quotation(2).get("status").getAsString());
        click(AppDriver.dialog().getWindow().getDecorView(), "确定");
        waitFor(() -> texts(detail).contains("已作废"));
        assertFalse(texts(detail).contains("编辑报价单"));

        // Finishing the detail, then pausing and resuming the list runs the list's resume path.
        // After that the voided tab holds BJ00000003 and BJ00000002, and the created tab is
        // unchanged.
        detail.finish();
        Instrumentation screens = InstrumentationRegistry.getInstrumentation();
        screens.callActivityOnPause(list);
        screens.callActivityOnResume(list);
        waitFor(() -> sns(page(list, 3)).equals(Arrays.asList("BJ00000003", "BJ00000002")));
        assertEquals(Arrays.asList("BJ00000001"), sns(page(list, 1)));
    }

    @Test
    public void ordersOnTheCustomersBehalf() {
        BaojiadanDetailActivity detail = detail("BJ00000002");
        click(detail.getWindow().getDecorView(), "替客户下单");
        // The confirm dialog loads its default logistics level and address asynchronously.
        waitFor(() -> shows(AppDriver.dialog(), "普通快运") && shows(AppDriver.dialog(), "上海市浦东新区张江路1号"));
        // This dialog's decor view is kept because the level and address lists open later dialogs
        // on top of it.
        View confirm = AppDriver.dialog().getWindow().getDecorView();
        confirm.findViewById(R.id.layout_wuliu).performClick();
        ListView levels = listIn(AppDriver.dialog().getWindow().getDecorView());
        // Picks the level at position 1 without a row view, which gives 次日达.
        levels.performItemClick(null, 1, 1);
        confirm.findViewById(R.id.tv_address).performClick();
        pick(listIn(AppDriver.dialog().getWindow().getDecorView()), "上海市浦东新区世纪大道2号");
        assertTrue(texts(confirm).containsAll(Arrays.asList("次日达", "上海市浦东新区世纪大道2号")));
        click(confirm, "确认下单");
        waitFor(() -> shows(AppDriver.dialog(), "下单成功"));
        // The first shopOrders record holds the chosen level and address and the quotation item's
        // quantity of 2. The quotation becomes ordered, and its detail then shows the order's sn.
        JsonObject order = app.backend.list("shopOrders").get(0).getAsJsonObject();
        assertEquals("次日达", order.get("logisticsLevelName").getAsString());
        assertEquals("上海市浦东新区世纪大道2号", order.get("address").getAsString());
        assertEquals(2, order.getAsJsonArray("items").get(0).getAsJsonObject().get("quantity").getAsInt());
        assertEquals("ordered", quotation(2).get("status").getAsString());
        waitFor(() -> texts(detail).contains(order.get("sn").getAsString()));
    }

    @Test
    public void searchesQuotationsByKeywordKeepingTheLastKeywords() {
        BaojiaListActivity list = list(0);
        click(list.getWindow().getDecorView(), "搜索");
        BaojiadanHistoryActivity search = app.next(BaojiadanHistoryActivity.class);
        ((EditText) search.findViewById(R.id.searchEdit)).setText("BJ00000002");
        click(search.getWindow().getDecorView(), "搜索");
        View found = search.findViewById(R.id.listview);
        waitFor(() -> sns(found).equals(Arrays.asList("BJ00000002")));
        // Reopening the search screen shows the history layout with the last keyword, and picking
        // that keyword runs the search again.
        search.finish();

        click(list.getWindow().getDecorView(), "搜索");
        BaojiadanHistoryActivity again = app.next(BaojiadanHistoryActivity.class);
        assertTrue(again.findViewById(R.id.layout_history).isShown());
        pick((ListView) again.findViewById(R.id.listview_history), "BJ00000002");
        View foundAgain = again.findViewById(R.id.listview);
        waitFor(() -> foundAgain.isShown() && sns(foundAgain).equals(Arrays.asList("BJ00000002")));
    }

    /** Whether the dialog shows and shows text. */
    static boolean shows(android.app.Dialog dialog, String text) {
        // Returns false while there is no dialog or it is dismissed, so it can be polled in
        // waitFor before a dialog appears.
        return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text);
    }

    /** The quotation numbers shown under root. */
    private static List<String> sns(View root) {
        // Passes the BJ prefix that all quotation numbers share.
        return Screens.sns(root, "BJ");
    }
}
