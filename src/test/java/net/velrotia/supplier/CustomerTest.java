/*
 * Tests the shop-order list and its price change, and the customer screens: the list and its
 * search, adding by phone or by creating a garage, the detail with call and chat, the
 * interest-free term, notes and purchase history. setUp only builds the driver on /customer.json;
 * login happens inside the open helpers, so a test can change backend data first and the first
 * screen loads that data. Seed rows go in through Screens.add, and backend values come back
 * through Screens.read. A finished child screen's result is handed to its caller with returnResult
 * before the caller's refresh is checked.
 */
package net.velrotia.supplier;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

import net.velrotia.chaim.MyChatActivity;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.ui.MainActivity;
import net.velrotia.supplier.ui.baojiadan.CreateGarageCustomerActivity;
import net.velrotia.supplier.ui.boutique.AddCustomerActivity;
import net.velrotia.supplier.ui.boutique.AddNotesActivity;
import net.velrotia.supplier.ui.boutique.BoutiqueDetailActivity;
import net.velrotia.supplier.ui.boutique.BoutiqueListActivity;
import net.velrotia.supplier.ui.boutique.CoutomerNotesListActivity;
import net.velrotia.supplier.ui.boutique.SalesOrderActivity;
import net.velrotia.supplier.ui.order.OrderDetailActivity;
import net.velrotia.supplier.ui.saleorder.SaleOrderDetailActivity;
import net.velrotia.supplier.ui.saleorder.SaleOrderListActivity;

import static net.velrotia.supplier.AppDriver.clickInDialog;
import static net.velrotia.supplier.AppDriver.texts;
import static net.velrotia.supplier.AppDriver.waitFor;
import static net.velrotia.supplier.Screens.add;
import static net.velrotia.supplier.Screens.read;
import static net.velrotia.supplier.Screens.record;
import static net.velrotia.supplier.Screens.scrollToEnd;
import static net.velrotia.supplier.Screens.tabList;
import static net.velrotia.supplier.Screens.tap;
import static net.velrotia.supplier.Screens.clickRow;
import static net.velrotia.supplier.Screens.returnResult;
import static net.velrotia.supplier.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs under Robolectric, so activities, dialogs and toasts are shadows that AppDriver and Screens
 * can read.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerTest {

    /**
     * The driver for this test, with the backend and the launched screens.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // Login is left to each open helper, so a test can remove or add backend records before
        // the first screen loads them.
        app = new AppDriver("/customer.json");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * From the app's start, the shop orders as the "my" tab's entry opens them (that tab joins the
     * build only with every screen it opens).
     */
    private SaleOrderListActivity openShopOrders() {
        app.login("13900000009", "abc123");
        // Started directly instead of through the my tab, and then picked up with app.next.
        UI.startActivity(SaleOrderListActivity.class);
        return app.next(SaleOrderListActivity.class);
    }

    @Test
    public void shopOrdersByStatusPaged() {
        // Adds ten completed orders of supplier 1; each has an empty item list.
        add(app, "shopOrders", 10, i -> record("supplierId", 1, "sn", "SPX" + i, "status", "completed", "garageName", "闵行汽修",
                "items", new JsonArray()));
        SaleOrderListActivity orders = openShopOrders();
        ViewPager pager = orders.findViewById(R.id.viewpager);
        // The first page holds ten orders.
        waitFor(() -> tabList(pager, 0).getCount() == 10);
        scrollToEnd(tabList(pager, 0));
        // Scrolling to the end loads the next page: the ten added orders plus the two in the data
        // (SP1 and SP2) make 12.
        waitFor(() -> tabList(pager, 0).getCount() == 12);
        // Tab 1 holds the unpaid SP1, tab 3 holds the shipped SP2, and tab 4 holds the ten
        // completed orders added above.
        waitFor(() -> tabList(pager, 1).getCount() == 1 && tabList(pager, 3).getCount() == 1 && tabList(pager, 4).getCount() == 10);
        assertTrue(texts(tabList(pager, 1)).containsAll(Arrays.asList("SP1", "浦东快修", "张师傅 13700000001", "共5件 合计:¥320.00", "待付款")));
        assertTrue(texts(tabList(pager, 3)).containsAll(Arrays.asList("SP2", "已发货")));
        // The empty-state text lies outside the list, so the test reads it from the root view.
        waitFor(() -> texts(tabList(pager, 5).getRootView()).contains("暂无相关订单"));
    }

    @Test
    public void changeTheShopOrderPrices() {
        SaleOrderListActivity orders = openShopOrders();
        // Tab 1 is the unpaid tab, whose only order is SP1.
        ListView unpaid = tabList(orders.findViewById(R.id.viewpager), 1);
        waitFor(() -> unpaid.getCount() == 1);
        unpaid.performItemClick(null, 0, 0);
        SaleOrderDetailActivity detail = app.next(SaleOrderDetailActivity.class);
        waitFor(() -> texts(detail).contains("SP1"));
        // Item 0 costs 35 × 4 = 140, so the other item holds the remaining 180 as one part (5
        // parts minus 4).
        assertTrue(texts(detail).containsAll(Arrays.asList("待付款", "¥320.00", "共2项5个配件", "机油滤清器", "¥35.00", "x4")));

        tap(detail, R.id.btn_modify_price);
        ViewGroup items = detail.findViewById(R.id.inquireContainer);
        // Minus takes item 1 from 1 to 0, so submitting is refused with the toast below.
        items.getChildAt(1).findViewById(R.id.btn_count_sub).performClick();
        tap(detail, R.id.btn_submit);
        waitFor(() -> "价格和数量必须大于0".equals(toast()));
        ((EditText) items.getChildAt(0).findViewById(R.id.edit_price)).setText("30");
        items.getChildAt(1).findViewById(R.id.btn_count_add).performClick();
        items.getChildAt(1).findViewById(R.id.btn_count_add).performClick();
        assertTrue(texts(detail).containsAll(Arrays.asList("¥480.00", "共2项6个配件")));
        tap(detail, R.id.btn_submit);
        waitFor(() -> AppDriver.dialog() != null && texts(AppDriver.dialog().getWindow().getDecorView()).contains("改价成功"));
        // Confirming the success dialog makes the detail reload from the backend.
        clickInDialog("确定");

        // deepCopy takes a snapshot inside read, so the assertions below do not touch the
        // backend's live array.
        JsonArray stored = read(app, () -> app.backend.find("shopOrders", "id", 1).getAsJsonArray("items").deepCopy());
        assertEquals(30, stored.get(0).getAsJsonObject().get("price").getAsDouble(), 0.001);
        assertEquals(2, stored.get(1).getAsJsonObject().get("quantity").getAsInt());
        waitFor(() -> texts(detail).contains("¥30.00"));
        assertTrue(texts(detail).containsAll(Arrays.asList("¥480.00", "共2项6个配件", "x2")));
    }

    /** From the app's start: the home customers tile opens my customers (their first page loaded). */
    private BoutiqueListActivity openCustomers() {
        MainActivity main = app.login("13900000009", "abc123");
        tap(main, R.id.layout_main_customer);
        BoutiqueListActivity list = app.next(BoutiqueListActivity.class);
        // The wait ends on either a row or the empty tip, so it also works when the supplier has
        // no customers.
        waitFor(() -> ((ListView) list.findViewById(R.id.listview)).getCount() > 0
                || list.findViewById(R.id.text_tip).getVisibility() == View.VISIBLE);
        return list;
    }

    private BoutiqueDetailActivity openCustomer() {
        BoutiqueListActivity list = openCustomers();
        ListView rows = list.findViewById(R.id.listview);
        rows.performItemClick(null, 0, 0);
        BoutiqueDetailActivity detail = app.next(BoutiqueDetailActivity.class);
        // The customer in the data has one note, and the wait on that count means the detail has
        // loaded.
        waitFor(() -> texts(detail).contains("共1条备注"));
        return detail;
    }

    @Test
    public void findMyCustomersPagedAndBySearch() {
        // Adds eleven garages with indexed names, and links them to supplier 1 as clients.
        add(app, "garages", 11, i -> record("garageName", "新客户" + i, "users", new JsonArray()));
        add(app, "clients", 11, i -> record("supplierId", 1, "garageId", 3 + i));
        BoutiqueListActivity list = openCustomers();
        ListView rows = list.findViewById(R.id.listview);
        // openCustomers has loaded only the first page of 10.
        assertEquals(10, rows.getCount());
        scrollToEnd(rows);
        // The eleven added clients and the one in the data make 12 once the next page loads.
        waitFor(() -> rows.getCount() == 12);

        EditText search = list.findViewById(R.id.searchEdit);
        ListView found = list.findViewById(R.id.listview_search);
        search.setText("1370000000");
        AppDriver.idle();
        // Ten digits start no search, so the search list still has no adapter after the posted
        // work has run.
        assertEquals(null, found.getAdapter());
        search.setText("13700000001");
        waitFor(() -> found.getAdapter() != null && found.getCount() == 1);
        assertTrue(texts(found).containsAll(Arrays.asList("浦东快修", "张师傅 13700000001", "单数 1 | ¥ 200", "上海市")));
        search.setText("新客户1");
        // Two garages among those added have names containing the searched text.
        waitFor(() -> found.getCount() == 2);
    }

    @Test
    public void addACustomerByTelephone() {
        // Removing every client before login makes the first load empty.
        read(app, () -> app.backend.data.remove("clients"));
        BoutiqueListActivity list = openCustomers();
        assertTrue(texts(list).contains("暂无客户信息"));
        tap(list, R.id.right_btn);
        AddCustomerActivity add = app.next(AddCustomerActivity.class);
        EditText phone = add.findViewById(R.id.searchEdit);
        phone.setText("1370000000");
        tap(add, R.id.searchText);
        // A number of ten digits is rejected locally with a toast.
        assertEquals("手机号码长度不够", toast());
        phone.setText("13700000002");
        tap(add, R.id.searchText);
        ListView found = add.findViewById(R.id.xcr_listview);
        waitFor(() -> found.getCount() == 1);
        assertTrue(texts(found).containsAll(Arrays.asList("闵行汽修", "李师傅 13700000002", "老板")));
        clickRow(found, "闵行汽修");
        // Confirming adds the garage as a customer and closes the screen.
        clickInDialog("是");
        waitFor(add::isFinishing);
        // Passing the result to the list makes it reload, and the empty tip disappears.
        returnResult(list, add);
        ListView rows = list.findViewById(R.id.listview);
        waitFor(() -> rows.getCount() == 1);
        assertTrue(texts(rows).contains("闵行汽修"));
        assertFalse(texts(list).contains("暂无客户信息"));
    }

    @Test
    public void createAGarageCustomerWhenNoneMatches() {
        BoutiqueListActivity list = openCustomers();
        tap(list, R.id.right_btn);
        AddCustomerActivity add = app.next(AddCustomerActivity.class);
        ((EditText) add.findViewById(R.id.searchEdit)).setText("13700000099");
        tap(add, R.id.searchText);
        clickInDialog("是");
        CreateGarageCustomerActivity create = app.next(CreateGarageCustomerActivity.class);
        ((EditText) create.findViewById(R.id.et_garage_name)).setText("新安汽修");
        ((EditText) create.findViewById(R.id.et_username)).setText("王五");
        ((EditText) create.findViewById(R.id.et_detail_address)).setText("中山大道9号");
        create.findViewById(R.id.tv_address).performClick();
        // the picker opens on its 7th province (广东省 here) with that province's cities
        for (String[] level : new String[][]{{"广州市", "listView_2"}, {"天河区", "listView_3"}}) {
            // The picker's list ids are looked up by name at runtime, one list per level: the city
            // first, then the district.
            ListView areas = AppDriver.dialog().findViewById(create.getResources().getIdentifier(level[1], "id", create.getPackageName()));
            waitFor(() -> texts(areas).contains(level[0]));
            clickRow(areas, level[0]);
        }
        tap(create, R.id.btn_commit);
        waitFor(create::isFinishing);
        // the app links the new garage to the supplier itself, and closes only once that is done
        synchronized (app.backend) {
            // The result reaches the add screen while the test still holds the backend's monitor,
            // so the link request cannot be answered yet and the screen must still be open.
            returnResult(add, create);
            assertFalse(add.isFinishing());
        }
        waitFor(add::isFinishing);
        waitFor(() -> "已添加".equals(toast()));
        // The new garage makes two rows, together with the customer in the data.
        returnResult(list, add);
        ListView rows = list.findViewById(R.id.listview);
        waitFor(() -> rows.getCount() == 2);
        assertTrue(texts(rows).containsAll(Arrays.asList("新安汽修", "王五 13700000099", "广州市")));
    }

    @Test
    public void customerDetailCallAndChat() {
        BoutiqueDetailActivity detail = openCustomer();
        assertTrue(texts(detail).containsAll(Arrays.asList("G1", "浦东快修", "张师傅  13700000001", "上海市浦东新区", "无免息",
                "是否收藏我：是", "采购数量：1", "采购金额：200.00", "张师傅  老板  13700000001", "王前台  前台  13700000003")));
        ViewGroup contacts = detail.findViewById(R.id.LayoutContainer);
        // Contact rows keep their shown order: child 1 is the second contact, whose call needs a
        // confirmation.
        contacts.getChildAt(1).findViewById(R.id.ib_call).performClick();
        clickInDialog("呼叫");
        // app.started lists the actions of started activities, so it shows that a dial was
        // started.
        assertTrue(app.started().contains(Intent.ACTION_DIAL));
        // Child 0 is the first contact, whose chat goes to the customer's IM peer im_g1.
        contacts.getChildAt(0).findViewById(R.id.ib_chat).performClick();
        MyChatActivity chat = app.next(MyChatActivity.class);
        assertEquals("im_g1", chat.getIntent().getStringExtra("identify"));
    }

    @Test
    public void setTheInterestFreeTerm() {
        BoutiqueDetailActivity detail = openCustomer();
        tap(detail, R.id.tv_free_interest);
        waitFor(() -> AppDriver.dialog() != null && texts(AppDriver.dialog().getWindow().getDecorView()).contains("免息60天"));
        View term = AppDriver.find(AppDriver.dialog().getWindow().getDecorView(), "免息60天");
        // The term's parent is the dialog's ListView, and performItemClick is given the term's
        // real position so the item listener runs as it would on a tap.
        ListView terms = (ListView) term.getParent();
        terms.performItemClick(term, terms.getPositionForView(term), 0);
        clickInDialog("确定");
        waitFor(() -> texts(detail).contains("免息60天"));
        // The chosen term is stored on client 1 as the string 60.
        assertEquals("60", read(app, () -> app.backend.find("clients", "id", 1).get("interest").getAsString()));
    }

    @Test
    public void addANoteAndReadTheNotes() {
        BoutiqueDetailActivity detail = openCustomer();
        tap(detail, R.id.right_btn);
        AddNotesActivity add = app.next(AddNotesActivity.class);
        tap(add, R.id.btn_submit);
        // Empty content is not submitted, so the screen stays open.
        assertFalse(add.isFinishing());
        ((EditText) add.findViewById(R.id.et_content)).setText("周五送货");
        tap(add, R.id.btn_submit);
        waitFor(add::isFinishing);
        // The result makes the detail reload, which raises the note count to two.
        returnResult(detail, add);
        waitFor(() -> texts(detail).contains("共2条备注"));
        tap(detail, R.id.btn_notes);
        CoutomerNotesListActivity notes = app.next(CoutomerNotesListActivity.class);
        ListView rows = notes.findViewById(R.id.xcr_listview);
        waitFor(() -> rows.getCount() == 2);
        assertTrue(texts(rows).containsAll(Arrays.asList("周五送货", "李四", "每月初对账")));
    }

    @Test
    public void whatACustomerBoughtPaged() {
        // Adds ten items to supplier order 1, each quantity 1 at 50, so each row totals 50.0.
        add(app, "orderItems", 10, i -> record("supplierOrderId", 1, "name", "机油" + i, "orderItemStatus", "confirmed",
                "quantity", 1, "price", 50));
        BoutiqueDetailActivity detail = openCustomer();
        tap(detail, R.id.btn_sale_order);
        SalesOrderActivity bought = app.next(SalesOrderActivity.class);
        ListView rows = bought.findViewById(R.id.xcr_listview);
        waitFor(() -> rows.getCount() == 10);
        assertTrue(texts(rows).containsAll(Arrays.asList("订单号：SO1", "待发货", "机油9", "¥50.0", "合计：50.0")));
        scrollToEnd(rows);
        // The next page adds the one item from the data.
        waitFor(() -> rows.getCount() == 11);
        // Position 10 is the eleventh row, whose item has id 1, as the extra checked below shows.
        rows.performItemClick(null, 10, 10);
        OrderDetailActivity item = app.next(OrderDetailActivity.class);
        assertEquals(1, item.getIntent().getLongExtra("orderItemId", 0));
        waitFor(() -> {
            // the detail fills its tabs from a delayed message
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return texts(item).contains("刹车片");
        });
    }
}
