/*
 * Drives the order screens under Robolectric against the fixture backend loaded from /order.json.
 * Each test logs in, opens a screen through taps and then checks two things: what the screen
 * shows, and what the screen wrote back into the backend's JSON records. Screens that start other
 * screens are followed with app.next. Results of child screens are handed back with returnResult.
 * Data that loads asynchronously is awaited with waitFor. The helpers at the bottom share the
 * small steps the tests use: finding tabs, clicking rows, picking from dialogs, choosing a
 * logistics firm and supplying a picked image.
 */
package net.velrotia.supplier;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.velrotia.chaim.MyChatActivity;
import net.velrotia.supplier.adapter.TabAdapter;
import net.velrotia.supplier.ui.MainActivity;
import net.velrotia.supplier.ui.order.OrderActivity;
import net.velrotia.supplier.ui.order.OrderDetailActivity;
import net.velrotia.supplier.ui.order.OrderFilterActivity;
import net.velrotia.supplier.ui.order.OrderListFragmentAdapter;
import net.velrotia.supplier.ui.order.OrderNormalActivity;
import net.velrotia.supplier.ui.order.OrderNormalDetailActivity;
import net.velrotia.supplier.ui.order.OrderNormalDetailSendActivity;
import net.velrotia.supplier.ui.order.OrderNormalSearchActivity;
import net.velrotia.supplier.ui.order.OrderNormalSearchListActivity;
import net.velrotia.supplier.ui.order.OrderNormalSendDetailActivity;
import net.velrotia.supplier.ui.order.OrderRejectDetailActivity;
import net.velrotia.supplier.ui.order.OrderRejectListActivity;
import net.velrotia.supplier.ui.order.OrderRejectSearchActivity;
import net.velrotia.supplier.ui.order.OrderRejectSearchListActivity;
import net.velrotia.supplier.ui.order.OrderReturnActivity;
import net.velrotia.supplier.ui.order.OrderReturnDetailActivity;
import net.velrotia.supplier.ui.order.OrderReturnSearchActivity;
import net.velrotia.supplier.ui.order.OrderReturnSearchListActivity;
import net.velrotia.supplier.ui.order.OrderSendLogisticsSelectActivity;
import net.velrotia.supplier.ui.order.OrderSendLogisticsSelectAdapter;

import static net.velrotia.supplier.AppDriver.find;
import static net.velrotia.supplier.AppDriver.idle;
import static net.velrotia.supplier.AppDriver.texts;
import static net.velrotia.supplier.AppDriver.waitFor;
import static net.velrotia.supplier.Screens.listIn;
import static net.velrotia.supplier.Screens.returnResult;
import static net.velrotia.supplier.Screens.scrollToEnd;
import static net.velrotia.supplier.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test runs on Robolectric with one fixed tall screen, so list and detail layouts are
 * measured at the same size on every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class OrderTest {

    /**
     * setUp builds a new driver for every test and tearDown stops it, so no driver is shared
     * between tests. Its backend holds the fixture lists that tests seed, edit and read back.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // The tests below rely on this fixture's records, such as order 1 (SO1001) with two items,
        // order 2 (SO1002) with shipment FHSO10021, and shipment 1 with its label groups.
        app = new AppDriver("/order.json");
    }

    @After
    public void tearDown() {
        // Stopping here means the next test starts from its own driver.
        app.stop();
    }

    @Test
    public void listsOrdersByStatusAndLoadsToTheLastPage() {
        // Adds 11 copies of order 1 with ids 100 to 110 and sns SO200 to SO2010. The first tab
        // then holds 13 orders: the first load shows 10 and scrolling to the end loads the other
        // 3.
        for (int i = 0; i < 11; i++) {
            JsonObject copy = record("supplierOrders", 1).deepCopy();
            copy.addProperty("id", 100 + i);
            copy.addProperty("sn", "SO20" + i);
            app.backend.list("supplierOrders").add(copy);
        }
        OrderNormalActivity orders = openOrders();
        RecyclerView list = tabList(orders, 0, R.id.recyclerview);
        waitFor(() -> count(list) == 10);
        assertTrue(texts(list).containsAll(Arrays.asList("城东汽修厂", "SO1001", "物流代收", "共2种", "¥300.00")));
        scrollToEnd(list);
        waitFor(() -> count(list) == 13);
        // A second scroll to the end must not add rows, because all 13 are already loaded.
        scrollToEnd(list);
        assertEquals(13, count(list));
        // Row 12 is the last one, and it has to be bound on screen before its text can be read.
        list.scrollToPosition(12);
        idle();
        assertTrue(texts(list).contains("SO1004"));
        ((com.jcodecraeer.xrecyclerview.XRecyclerView) list).refresh();
        // Refreshing the XRecyclerView drops the list back to a first page of 10 rows.
        waitFor(() -> count(list) == 10);

        // Tab 2 is selected only now, and it holds the single order SO1003.
        RecyclerView done = tabList(orders, 2, R.id.recyclerview);
        waitFor(() -> count(done) == 1);
        assertTrue(texts(done).contains("SO1003"));
    }

    @Test
    public void searchesOrdersByVinStatusPaymentAndDates() {
        OrderNormalActivity orders = openOrders();
        tap(orders.findViewById(R.id.iv_title_sub));
        OrderNormalSearchActivity search = app.next(OrderNormalSearchActivity.class);
        ((EditText) search.findViewById(R.id.tv_search_vin)).setText("lfv3a");
        // Each search row opens a list dialog, and pick taps the entry showing the given text.
        tap(search.findViewById(R.id.rl_search_status));
        pick("待发货");
        tap(search.findViewById(R.id.rl_search_pay));
        pick("物流代收");
        // The VIN fragment, typed in lower case, combined with the status and payment filters
        // matches only SO1001.
        assertEquals(Arrays.asList("SO1001"), searchResult(search));

        ((EditText) search.findViewById(R.id.tv_search_vin)).setText("");
        // Clearing the VIN and setting status and payment back to 全部 leaves the date range as the
        // only filter.
        tap(search.findViewById(R.id.rl_search_status));
        pick("全部");
        tap(search.findViewById(R.id.rl_search_pay));
        pick("全部");
        // The same day is given for begin and end, and it matches only SO1002. The month is passed
        // as 1-12, and pickDate shifts it to the picker's 0-based month.
        pickDate(search, R.id.rl_search_begin_date, 2025, 12, 5);
        pickDate(search, R.id.rl_search_end_date, 2025, 12, 5);
        assertEquals(Arrays.asList("SO1002"), searchResult(search));

        ((EditText) search.findViewById(R.id.tv_search_sn)).setText("SO9");
        // An sn that matches nothing still opens the result screen, which shows its empty view
        // instead of rows.
        tap(search.findViewById(R.id.btn_submit));
        OrderNormalSearchListActivity none = app.next(OrderNormalSearchListActivity.class);
        waitFor(() -> none.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void showsAnOrderWithItsItems() {
        OrderNormalDetailActivity detail = openOrder(0, "SO1001");
        assertTrue(texts(detail).containsAll(Arrays.asList("[不要发票]", "城东汽修厂", "上海市浦东新区 川沙路1号", "请尽快发货",
                "刹车片", "待发货", "现货", "x2", "¥100.00", "BP-001", "博世/原厂", "大众朗逸 2015款   LSVAA4182E2000001",
                "机油滤清器", "¥300.00", "¥20.00", "¥280.00", "共2种  3个", "发货")));
        // The call button starts an ACTION_DIAL intent whose data is a tel: URI of the customer's
        // number; it does not place the call.
        tap(detail.findViewById(R.id.iv_garage_call));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13911112222", dial.getDataString());
        assertChatWith(detail, "gr_zhangsan");
    }

    @Test
    public void shipsTheTickedItemsWithLabelsAndPhotos() throws Exception {
        OrderNormalDetailActivity detail = openOrder(0, "SO1001");
        // Only the first item is ticked, so only that item ships and the order keeps its status.
        tick(detail, "刹车片");
        tap(detail.findViewById(R.id.tv_send_goods));
        OrderNormalDetailSendActivity send = app.next(OrderNormalDetailSendActivity.class);
        // The send screen fills in its schedule text after loading. Waiting for it keeps the next
        // assertions from reading a half-filled screen.
        waitFor(() -> texts(send).contains("下午班 15:00"));
        assertTrue(texts(send).containsAll(Arrays.asList("SO1001", "顺丰物流", "¥190.00")));
        // With the fixture's firm set but no waybill image, submitting is refused with a toast.
        tap(send.findViewById(R.id.btn_submit));
        assertEquals("请上传物流单号图片", ShadowToast.getTextOfLatestToast());

        // Typing 德邦 narrows the firm list, and tapping the first remaining row changes the
        // schedule shown.
        chooseFirm(send, "德邦", null);
        waitFor(() -> texts(send).contains("德邦早班"));
        // Fills the waybill slot and one goods photo. Each call waits until its delete view is
        // tagged with the uploaded url.
        pickImage(send, send.findViewById(R.id.iv_fapiao), send.findViewById(R.id.iv_card_face_del));
        pickImage(send, send.findViewById(R.id.iv_img_1), send.findViewById(R.id.iv_img_delete_1));
        ((EditText) send.findViewById(R.id.et_piaohao)).setText("DB778899");
        ((EditText) send.findViewById(R.id.et_count)).setText("2");
        // A count of 2 produces two label rows, shown as 2-1 and 2-2.
        tap(send.findViewById(R.id.tv_create_label));
        waitFor(() -> ((ViewGroup) send.findViewById(R.id.ll_label_item)).getChildCount() == 2);
        assertTrue(texts(send).containsAll(Arrays.asList("2-1", "2-2")));
        // This time every check passes, so the screen finishes and a success toast appears.
        tap(send.findViewById(R.id.btn_submit));
        waitFor(send::isFinishing);
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());

        // Item 1 becomes deliveried while item 2 stays confirmed, so order 1 stays confirmed. The
        // new shipment is record 2, and its sn equals the item's packageOrderSn.
        JsonObject item = record("orderItems", 1);
        assertEquals("deliveried", item.get("orderItemStatus").getAsString());
        assertEquals("confirmed", record("orderItems", 2).get("orderItemStatus").getAsString());
        assertEquals("confirmed", record("supplierOrders", 1).get("status").getAsString());
        JsonObject ship = record("shipOrders", 2);
        assertEquals(item.get("packageOrderSn").getAsString(), ship.get("sn").getAsString());
        assertEquals("德邦物流", ship.get("logisticsFirmName").getAsString());
        assertEquals("DB778899", ship.get("logisticsNo").getAsString());
        assertEquals("德邦早班", ship.get("vehicleScheduleInfo").getAsString());
        // collectAmount carries the ¥190.00 shown on the send screen. goodsImgs holds the one
        // photo, and the only label group holds the two generated labels.
        assertEquals(190.0, ship.get("collectAmount").getAsDouble(), 0.001);
        assertEquals(1, ship.getAsJsonArray("goodsImgs").size());
        assertEquals(2, ship.getAsJsonArray("labelGroupList").get(0).getAsJsonObject().getAsJsonArray("spoPrintLabels").size());
        // The detail screen still open underneath refreshes to list the new shipment's sn.
        waitFor(() -> texts(detail).contains(ship.get("sn").getAsString()));
    }

    @Test
    public void refusesAMissingFirmAndPooledLabelsThatDoNotAddUp() throws Exception {
        // Blanks order 4's firm name before its screen is opened, so the first submit is refused
        // with the prompt to choose a firm.
        record("supplierOrders", 4).addProperty("logisticsFirmName", "");
        OrderNormalDetailActivity detail = openOrder(0, "SO1004");
        tick(detail, "空气滤芯");
        tap(detail.findViewById(R.id.tv_send_goods));
        OrderNormalDetailSendActivity send = app.next(OrderNormalDetailSendActivity.class);
        tap(send.findViewById(R.id.btn_submit));
        assertEquals("请选择物流", ShadowToast.getTextOfLatestToast());

        // No search is typed here; the firm row is tapped by its text, and its schedule then
        // appears.
        chooseFirm(send, null, "统配物流");
        waitFor(() -> texts(send).contains("统配晚班"));
        // With a firm chosen but no labels generated yet, submit asks for labels.
        tap(send.findViewById(R.id.btn_submit));
        assertEquals("请生成包裹标签", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.et_count)).setText("2");
        // Two labels created without editing their quantities don't add up to the ticked item
        // count, so submit is refused.
        tap(send.findViewById(R.id.tv_create_label));
        waitFor(() -> ((ViewGroup) send.findViewById(R.id.ll_label_item)).getChildCount() == 2);
        tap(send.findViewById(R.id.btn_submit));
        assertEquals("包裹所含配件数量合计错误，请重新填写！", ShadowToast.getTextOfLatestToast());

        // Types a firm name that narrows the list, then takes the typed name with 确定 instead of
        // tapping a row. With one waybill image added, submit then passes, and the schedule is
        // stored as an empty string.
        chooseFirm(send, "自提物流", "确定");
        pickImage(send, send.findViewById(R.id.iv_fapiao), send.findViewById(R.id.iv_card_face_del));
        tap(send.findViewById(R.id.btn_submit));
        waitFor(send::isFinishing);
        JsonObject ship = record("shipOrders", 2);
        assertEquals("自提物流", ship.get("logisticsFirmName").getAsString());
        assertEquals("", ship.get("vehicleScheduleInfo").getAsString());
        // Once the ticked item ships, order 4 ends with status deliveried.
        assertEquals("deliveried", record("supplierOrders", 4).get("status").getAsString());
    }

    @Test
    public void showsAShipmentAndCancelsTheTappedLabelBatch() {
        OrderNormalSendDetailActivity shipment = openShipment();
        // Shipment 1 shows its firm, waybill number and schedule, and the rows of both label
        // groups.
        assertTrue(texts(shipment).containsAll(Arrays.asList("统配物流(统配)", "YD123", "统配晚班", "SO1002B101", "2-1", "SO1002B201", "1-1")));
        // Tapping the waybill thumbnail starts an image viewer whose image_urls extra holds the
        // one waybill url.
        tap(shipment.findViewById(R.id.iv_piaohao));
        Intent pager = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Arrays.asList("/upload/waybill1.jpg"), strings(pager.getCharSequenceArrayListExtra("image_urls")));

        // Tapping the first 删除 found cancels label group 0 while group 1 stays normal. The
        // cancelled group is then listed under 历史标签.
        tap(find(shipment.getWindow().getDecorView(), "删除"));
        waitFor(() -> texts(shipment).contains("已删除"));
        assertEquals("cancelled", labelGroup(0).get("status").getAsString());
        assertEquals("normal", labelGroup(1).get("status").getAsString());
        assertTrue(texts(shipment).contains("历史标签"));
    }

    @Test
    public void addsLogisticsInfoToAShipment() throws Exception {
        OrderNormalSendDetailActivity shipment = openShipment();
        // Opens a dialog that takes a waybill number and a waybill image.
        tap(shipment.findViewById(R.id.tv_supply_logic_info));
        Dialog apply = AppDriver.dialog();
        ((EditText) apply.findViewById(R.id.et_piaohao)).setText("YD999");
        // Here the image slot is also the view that receives the uploaded url as its tag.
        pickImage(shipment, apply.findViewById(R.id.iv_fapiao), apply.findViewById(R.id.iv_fapiao));
        tap(apply.findViewById(R.id.tv_confire));
        waitFor(() -> texts(shipment).contains("YD999"));
        // Only logisticsNo and logisticsNoImg change, and the shipment's existing goods image is
        // kept.
        JsonObject ship = record("shipOrders", 1);
        assertEquals("YD999", ship.get("logisticsNo").getAsString());
        assertEquals("/upload/1.jpg", ship.get("logisticsNoImg").getAsString());
        assertEquals("/upload/goods1.jpg", ship.getAsJsonArray("goodsImgs").get(0).getAsString());
    }

    @Test
    public void regeneratesLabelsThatAddUpToTheShipment() {
        OrderNormalSendDetailActivity shipment = openShipment();
        // The reprint section is visible for this shipment, which allows labels to be regenerated.
        assertEquals(View.VISIBLE, shipment.findViewById(R.id.ll_reprint_label).getVisibility());
        ((EditText) shipment.findViewById(R.id.et_count)).setText("2");
        tap(shipment.findViewById(R.id.tv_create_label));
        // The lookup goes through ll_label_item_show to reach the label rows of that section.
        ViewGroup rows = (ViewGroup) shipment.findViewById(R.id.ll_label_item_show).findViewById(R.id.ll_label_item);
        waitFor(() -> rows.getChildCount() == 2);
        // Two fresh labels don't yet add up to the shipment's item count, so submit is refused
        // with a toast.
        tap(shipment.findViewById(R.id.tv_send_goods));
        assertEquals("包裹所含配件数量合计错误，请重新填写！", ShadowToast.getTextOfLatestToast());
        // Two taps on the first row's add button raise its quantity. The stored label ends at 3,
        // which makes the total match.
        tap(rows.getChildAt(0).findViewById(R.id.iv_count_add));
        tap(rows.getChildAt(0).findViewById(R.id.iv_count_add));
        tap(shipment.findViewById(R.id.tv_send_goods));
        waitFor(shipment::isFinishing);
        assertEquals("重新生成标签成功", ShadowToast.getTextOfLatestToast());
        // Regenerating cancels the current group 1 and appends group 2 as normal.
        assertEquals("cancelled", labelGroup(1).get("status").getAsString());
        JsonObject group = labelGroup(2);
        assertEquals("normal", group.get("status").getAsString());
        assertEquals(3, group.getAsJsonArray("spoPrintLabels").get(0).getAsJsonObject().get("labelPrdnum").getAsInt());
    }

    @Test
    public void listsSearchesAndShowsReturns() {
        OrderReturnActivity returns = openFromOrders(R.id.tv_order_return, OrderReturnActivity.class);
        // Tab 0 holds the one waiting return, and tab 4 holds all 3.
        RecyclerView waiting = tabList(returns, 0, R.id.recyclerview);
        waitFor(() -> count(waiting) == 1);
        assertTrue(texts(waiting).containsAll(Arrays.asList("TH2001", "城东汽修厂", "共1件", "¥100.0")));
        RecyclerView all = tabList(returns, 4, R.id.recyclerview);
        waitFor(() -> count(all) == 3);

        tap(returns.findViewById(R.id.iv_title_sub));
        OrderReturnSearchActivity search = app.next(OrderReturnSearchActivity.class);
        // The search form stays open under its result screen, so the same form is reused for the
        // second search.
        OrderReturnSearchListActivity cancelled = submit(search, "已撤销", OrderReturnSearchListActivity.class);
        waitFor(() -> texts(cancelled).contains("TH2003"));
        ((EditText) search.findViewById(R.id.tv_search_vin)).setText("LFV3A");
        OrderReturnSearchListActivity found = submit(search, "全部", OrderReturnSearchListActivity.class);
        waitFor(() -> count(found.findViewById(R.id.recyclerview)) == 1);
        clickRow(found.findViewById(R.id.recyclerview), "TH2002");
        OrderReturnDetailActivity detail = app.next(OrderReturnDetailActivity.class);
        waitFor(() -> texts(detail).contains("TH2002"));
        assertTrue(texts(detail).containsAll(Arrays.asList("机油滤清器", "OF-002", "质量问题", "王审核", "同意退货", "李四",
                "¥200.00", "¥180.00", "丰田卡罗拉 2014款")));
        tap(detail.findViewById(R.id.iv_garage_call));
        assertEquals("tel:13911112222", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertChatWith(detail, "gr_zhangsan");
    }

    @Test
    public void listsSearchesAndShowsRejects() {
        OrderRejectListActivity rejects = openFromOrders(R.id.tv_order_reject, OrderRejectListActivity.class);
        // Each tab is selected before its list is read; tab 1 is read first here, then tab 0.
        RecyclerView received = tabList(rejects, 1, R.id.recyclerview);
        waitFor(() -> texts(received).contains("JS3002"));
        RecyclerView waiting = tabList(rejects, 0, R.id.recyclerview);
        waitFor(() -> count(waiting) == 1);
        assertTrue(texts(waiting).containsAll(Arrays.asList("JS3001", "城东汽修厂", "张三", "物流代收", "共1件")));

        tap(rejects.findViewById(R.id.iv_title_sub));
        OrderRejectSearchActivity search = app.next(OrderRejectSearchActivity.class);
        // The status filter 待收货 finds only JS3002.
        OrderRejectSearchListActivity found = submit(search, "待收货", OrderRejectSearchListActivity.class);
        waitFor(() -> count(found.findViewById(R.id.recyclerview)) == 1);
        clickRow(found.findViewById(R.id.recyclerview), "JS3002");
        OrderRejectDetailActivity detail = app.next(OrderRejectDetailActivity.class);
        waitFor(() -> texts(detail).contains("JS3002"));
        assertTrue(texts(detail).containsAll(Arrays.asList("空气滤芯", "AF-005", "包装破损", "x3", "¥150.00", "同意拒收")));
    }

    @Test
    public void listsTodaysOrderItemsAndCompletesOne() {
        // Sets order 2's date to now so that its item falls into today's list.
        record("supplierOrders", 2).addProperty("orderDate", System.currentTimeMillis());
        MainActivity main = app.login("13900000009", "abc123");
        tap(main.findViewById(R.id.layout_main_today_order));
        OrderActivity items = app.next(OrderActivity.class);
        // At first tab 0 shows only SO1002's item.
        RecyclerView today = itemList(items, 0);
        waitFor(() -> count(today) == 1);
        assertTrue(texts(today).containsAll(Arrays.asList("SO1002", "火花塞", "已发货", "¥25.00 x4", "¥100.00")));

        // The filter screen reports its choice through returnResult. Choosing 全部 widens tab 0 to 5
        // rows and tab 2 to 3, and leaves tab 1 showing its empty view.
        tap(items.findViewById(R.id.right_btn));
        OrderFilterActivity filter = app.next(OrderFilterActivity.class);
        AppDriver.click(filter.getWindow().getDecorView(), "全部");
        returnResult(items, filter);
        waitFor(() -> count(today) == 5);
        RecyclerView unshipped = itemList(items, 2);
        waitFor(() -> count(unshipped) == 3);
        // tv_empty sits next to the RecyclerView in the same parent, not inside it.
        assertEquals(View.VISIBLE, ((View) itemList(items, 1).getParent()).findViewById(R.id.tv_empty).getVisibility());

        ((ViewPager) items.findViewById(R.id.ac_order_pager)).setCurrentItem(0);
        // The pager is moved back to tab 0, because tabs 1 and 2 were selected above.
        clickRow(today, "火花塞");
        OrderDetailActivity detail = app.next(OrderDetailActivity.class);
        // settle advances the clock until the button text 确认完成 appears, which runs messages that
        // are posted with a delay.
        settle(detail, "确认完成");
        assertTrue(texts(detail).containsAll(Arrays.asList("已发货", "¥25.0", "x4", "¥100.0", "张三 13911112222", "统配物流")));
        ListView log = (ListView) detail.findViewById(R.id.order_status_list_view);
        // The status log's adapter returns Maps, and the first two titles are the ordering step
        // and the shipping step.
        assertEquals("下订单", ((java.util.Map) log.getAdapter().getItem(0)).get("title"));
        assertEquals("已发货", ((java.util.Map) log.getAdapter().getItem(1)).get("title"));
        tap(detail.findViewById(R.id.callReceiverImg));
        assertEquals("tel:13911112222", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        // Confirming asks in an AlertDialog. Its positive button moves item 3 to stockin and order
        // 2 to completed, and hides the confirm button.
        AppDriver.click(detail.getWindow().getDecorView(), "确认完成");
        tap(((android.support.v7.app.AlertDialog) AppDriver.dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        settle(detail, "已完成");
        assertEquals(View.GONE, detail.findViewById(R.id.confrimBtn).getVisibility());
        assertEquals("stockin", record("orderItems", 3).get("orderItemStatus").getAsString());
        assertEquals("completed", record("supplierOrders", 2).get("status").getAsString());

        // Going back hands the detail's result to the items screen, which then shows the new
        // status.
        detail.onBackPressed();
        returnResult(items, detail);
        waitFor(() -> texts(today).contains("已完成"));
    }

    @Test
    public void showsEmptyListsWhenTheBackendHasNothing() {
        // Empties each fixture list so that every screen gets no rows back.
        for (String list : new String[]{"supplierOrders", "orderItems", "returnOrders", "rejectOrders"}) {
            app.backend.list(list).remove(0);
            while (app.backend.list(list).size() > 0) {
                app.backend.list(list).remove(0);
            }
        }
        OrderNormalActivity orders = openOrders();
        // The orders tab shows iv_empty, while the returns and rejects screens use tv_empty.
        View ordersEmpty = tabList(orders, 0, R.id.iv_empty);
        waitFor(() -> ordersEmpty.getVisibility() == View.VISIBLE);
        // The return and reject entries are tapped on the orders screen, which stays open
        // underneath.
        tap(orders.findViewById(R.id.tv_order_return));
        View returnsEmpty = tabList(app.next(OrderReturnActivity.class), 0, R.id.tv_empty);
        waitFor(() -> returnsEmpty.getVisibility() == View.VISIBLE);
        tap(orders.findViewById(R.id.tv_order_reject));
        View rejectsEmpty = tabList(app.next(OrderRejectListActivity.class), 0, R.id.tv_empty);
        waitFor(() -> rejectsEmpty.getVisibility() == View.VISIBLE);
    }

    // ---- helpers

    private OrderNormalActivity openOrders() {
        // Every order test enters through the home screen's order tile after logging in with the
        // fixture account.
        MainActivity main = app.login("13900000009", "abc123");
        tap(main.findViewById(R.id.layout_main_order));
        return app.next(OrderNormalActivity.class);
    }

    /**
     * Taps an entry view on a newly opened orders screen and returns the screen that tap starts.
     */
    private <T extends Activity> T openFromOrders(int entry, Class<T> screen) {
        tap(openOrders().findViewById(entry));
        return app.next(screen);
    }

    /** Picks status on a search form, submits it and returns the result screen. */
    private <T extends Activity> T submit(Activity search, String status, Class<T> results) {
        tap(search.findViewById(R.id.rl_search_status));
        pick(status);
        tap(search.findViewById(R.id.btn_submit));
        return app.next(results);
    }

    /**
     * Waits for the sn to appear in the tab's list before clicking its row, then waits again until
     * the detail screen has loaded that order.
     */
    private OrderNormalDetailActivity openOrder(int tab, String sn) {
        RecyclerView list = tabList(openOrders(), tab, R.id.recyclerview);
        waitFor(() -> texts(list).contains(sn));
        clickRow(list, sn);
        OrderNormalDetailActivity detail = app.next(OrderNormalDetailActivity.class);
        waitFor(() -> texts(detail).contains(sn));
        return detail;
    }

    /**
     * Shipment FHSO10021 is reached from order SO1002 on tab 1 by tapping its sn.
     */
    private OrderNormalSendDetailActivity openShipment() {
        OrderNormalDetailActivity detail = openOrder(1, "SO1002");
        tap(find(detail.getWindow().getDecorView(), "FHSO10021"));
        OrderNormalSendDetailActivity shipment = app.next(OrderNormalSendDetailActivity.class);
        waitFor(() -> texts(shipment).contains("FHSO10021"));
        return shipment;
    }

    /** The chat button opens the chat with the customer's IM user. */
    private static void assertChatWith(Activity detail, String imUser) {
        // Checks that the started intent targets MyChatActivity and carries the IM user in the
        // identify extra.
        tap(detail.findViewById(R.id.iv_garage_chat));
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(imUser, chat.getStringExtra("identify"));
    }

    /**
     * Reads a label group of shipment 1 by index from the backend, not from the screen.
     */
    private JsonObject labelGroup(int i) {
        return record("shipOrders", 1).getAsJsonArray("labelGroupList").get(i).getAsJsonObject();
    }

    /** The sns the search screen's submit finds. */
    private List<String> searchResult(Activity search) {
        tap(search.findViewById(R.id.btn_submit));
        OrderNormalSearchListActivity result = app.next(OrderNormalSearchListActivity.class);
        RecyclerView list = (RecyclerView) result.findViewById(R.id.recyclerview);
        // Rows or the empty view both end the wait, so a search with no hits returns an empty
        // list.
        waitFor(() -> count(list) > 0 || result.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        return Screens.sns(list, "SO");
    }

    /**
     * On the logistics screen: types search if given, then taps the button "确定" (a typed name),
     * the listed firm named tap, or the first listed firm.
     */
    private void chooseFirm(Activity send, String search, String tap) {
        tap(send.findViewById(R.id.rl_select_logic));
        OrderSendLogisticsSelectActivity select = app.next(OrderSendLogisticsSelectActivity.class);
        ListView firms = (ListView) select.findViewById(R.id.settlementLogisticsList);
        // The unfiltered list holds 3 firms, so a typed search counts as applied once fewer
        // remain.
        waitFor(() -> firms.getAdapter().getCount() == 3);
        if (search != null) {
            ((EditText) select.findViewById(R.id.searchEdit)).setText(search);
            waitFor(() -> firms.getAdapter().getCount() < 3);
        }
        // 确定 takes the typed name. Otherwise the loop walks the adapter to the row whose text
        // equals tap, and it stays at 0 when tap is null; tap must name a listed firm.
        if ("确定".equals(tap)) {
            AppDriver.click(select.getWindow().getDecorView(), tap);
        } else {
            int i = 0;
            while (tap != null && !tap.equals(((OrderSendLogisticsSelectAdapter) firms.getAdapter()).getItem(i).getTEXT())) {
                i++;
            }
            firms.performItemClick(firms.getChildAt(i), i, i);
        }
        // Choosing a firm must finish the select screen, and its result is then handed back to
        // send.
        assertTrue(select.isFinishing());
        returnResult(send, select);
    }

    /** Taps a picture slot, picks a picture from the album and waits until tagged has the uploaded url. */
    private void pickImage(Activity screen, View slot, View tagged) throws Exception {
        tap(slot);
        // The slot first opens a dialog of sources, and 相册 starts the ACTION_PICK intent checked
        // next.
        pick("相册");
        Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // Writes a 40x30 PNG to the cache dir and delivers its file URI as the result of the album
        // intent.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The tag becomes a String only once the upload has finished.
        waitFor(() -> tagged.getTag() instanceof String);
    }

    /** Ticks the item row showing name. */
    private static void tick(Activity detail, String name) {
        View v = find(detail.getWindow().getDecorView(), name);
        // Climbs from the name's text view up to the row, which is the view whose parent is the
        // ListView, then taps that row's checkbox.
        while (!(v.getParent() instanceof ListView)) {
            v = (View) v.getParent();
        }
        tap(v.findViewById(R.id.selectCheckBox));
    }

    /** Clicks the row of a list that shows text. */
    private static void clickRow(View list, String text) {
        View v = find(list, text);
        // Climbs to the nearest ancestor that has a click listener, which is the clickable row;
        // some ancestor must have one.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** Taps the item showing text in the latest dialog's list. */
    private static void pick(String text) {
        // Uses the latest dialog's list, so it must be called after the tap that opens the dialog.
        Screens.pick(listIn(AppDriver.dialog().getWindow().getDecorView()), text);
    }

    /** Sets a day (month 1-12) in the date picker a row opens. */
    private static void pickDate(Activity screen, int row, int year, int month, int day) {
        tap(screen.findViewById(row));
        DatePickerDialog picker = (DatePickerDialog) AppDriver.dialog();
        // DatePickerDialog months are 0-based, so month 12 is passed as 11.
        picker.updateDate(year, month - 1, day);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Runs the looper, delayed messages included, until the screen shows text. */
    private static void settle(Activity screen, String text) {
        waitFor(() -> {
            // Each poll moves the main looper's clock ahead by 200 ms, so messages posted with a
            // delay get to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return texts(screen).contains(text);
        });
    }

    private static RecyclerView itemList(Activity items, int tab) {
        ViewPager pager = (ViewPager) items.findViewById(R.id.ac_order_pager);
        // Selecting the tab and idling first lets its fragment create its view before getView is
        // read.
        pager.setCurrentItem(tab);
        idle();
        return (RecyclerView) ((OrderListFragmentAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.recyclerview);
    }

    /**
     * Converts the CharSequence extras to Strings so the list compares equal to a List of String.
     */
    private static List<String> strings(List<CharSequence> list) {
        List<String> out = new ArrayList<>();
        for (CharSequence c : list) {
            out.add(c.toString());
        }
        return out;
    }

    /** The view with that id in the tab's fragment of a screen with a TabAdapter pager. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T tabList(Activity screen, int tab, int id) {
        // These screens use R.id.viewpager with a TabAdapter, unlike OrderActivity's
        // ac_order_pager used in itemList.
        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewpager);
        pager.setCurrentItem(tab);
        idle();
        return (T) ((TabAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(id);
    }

    private static int count(RecyclerView list) {
        // Counts the adapter's items, including rows that are not laid out on screen.
        return list.getAdapter().getItemCount();
    }

    /**
     * Tests edit these records before opening a screen and read them back after a screen has
     * written.
     */
    private JsonObject record(String list, long id) {
        return app.backend.find(list, "id", id);
    }
}
