/*
 * Robolectric tests of three supplier features, each reached from a logged-in main screen against
 * the backend data in /transport.json: transport orders to garages, bulk purchases and promotions.
 * Tests act through the views: they click shown texts and rows, pick rows in dialogs, and hand
 * results between screens with returnResult. They then check both what the screens show and what
 * the backend stored. openList, openPicai and openPromotions log in and open a feature with its
 * first data loaded. pickReceiver and pickerRows are shared steps of the order form.
 */
package net.velrotia.supplier;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.Backend;
import net.velrotia.supplier.ui.MainActivity;
import net.velrotia.supplier.ui.othertransorder.BarcodeActivity;
import net.velrotia.supplier.ui.othertransorder.CreateGarageActivity;
import net.velrotia.supplier.ui.othertransorder.CreateOtherTransOrderActivity;
import net.velrotia.supplier.ui.othertransorder.OtherTransOrderDetailsActivity;
import net.velrotia.supplier.ui.othertransorder.OtherTransOrderListActivity;
import net.velrotia.supplier.ui.othertransorder.SelectGarageActivity;
import net.velrotia.supplier.ui.othertransorder.SelectGoodsActivity;
import net.velrotia.supplier.ui.picai.PicaiCategoryListActivity;
import net.velrotia.supplier.ui.picai.PicaiDetailActivity;
import net.velrotia.supplier.ui.picai.PicaiFilterActivity;
import net.velrotia.supplier.ui.picai.PicaiListActivity;
import net.velrotia.supplier.ui.promotion.PromotionActivity;
import net.velrotia.supplier.ui.promotion.PromotionDetailActivity;
import net.velrotia.supplier.ui.promotion.PromotionModifyActivity;
import net.velrotia.supplier.util.PreferenceUtil;

import static net.velrotia.supplier.AppDriver.click;
import static net.velrotia.supplier.AppDriver.clickInDialog;
import static net.velrotia.supplier.AppDriver.texts;
import static net.velrotia.supplier.AppDriver.waitFor;
import static net.velrotia.supplier.Screens.clickRow;
import static net.velrotia.supplier.Screens.listIn;
import static net.velrotia.supplier.Screens.returnResult;
import static net.velrotia.supplier.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Transport orders to garages (list, barcode, details, delete, create, edit), bulk purchases
 * (lists, filter, quote, out of stock) and promotions (list, search, detail, changes).
 */
@RunWith(RobolectricTestRunner.class)
public class TransportTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver("/transport.json");
    }

    @After
    public void tearDown() {
        app.stop();
        // PreferenceUtil is a static singleton: log out so the next test starts from the login.
        PreferenceUtil.getInstance().getEditor().clear().commit();
    }

    private OtherTransOrderListActivity openList() {
        // Logs in, then opens the transport orders from their entry on the main screen.
        MainActivity main = app.login("13900000009", "abc123");
        main.findViewById(R.id.layout_main_other_trans_order).performClick();
        OtherTransOrderListActivity list = app.next(OtherTransOrderListActivity.class);
        // Waits for the newest order's number, so the list's first page has loaded before the test
        // acts on it.
        waitFor(() -> texts(list).contains("TY202512010001"));
        return list;
    }

    @Test
    public void listsOrdersNewestFirstAndShowsTheBarcodeOfANumber() {
        OtherTransOrderListActivity list = openList();
        String shown = String.join("|", texts(list));
        // Joining the texts with | keeps them in display order, so comparing indexOf checks that
        // TY202512010001 is listed before TY202511200002.
        assertTrue(shown, shown.indexOf("TY202512010001") < shown.indexOf("TY202511200002"));
        assertTrue(shown, shown.contains("顺达汽修厂") && shown.contains("交易完成") && shown.contains("代收货款：¥300.00"));

        // Clicking the number text itself, not the row, opens the barcode screen for that order.
        click(list.getWindow().getDecorView(), "TY202511200002");
        BarcodeActivity barcode = app.next(BarcodeActivity.class);
        assertTrue(texts(barcode).contains("TY202511200002"));
        ImageView bars = (ImageView) barcode.findViewById(R.id.iv_barcode);
        // A bitmap of positive width shows that a barcode image was drawn. The cast fails if the
        // image is not a bitmap.
        assertTrue(((BitmapDrawable) bars.getDrawable()).getBitmap().getWidth() > 0);
    }

    @Test
    public void showsAnOrderAndDeletesACreatedOneAfterTheConfirm() {
        OtherTransOrderListActivity list = openList();
        // Clicking the row, rather than the number, opens the order's details.
        clickRow((ListView) list.findViewById(R.id.xcr_listview), "TY202512010001");
        OtherTransOrderDetailsActivity details = app.next(OtherTransOrderDetailsActivity.class);
        // An item name appears only after the details have loaded, so the checks below wait for
        // it.
        waitFor(() -> texts(details).contains("刹车片"));
        assertTrue(texts(details).containsAll(Arrays.asList("TY202512010001", "广州白云站", "张三",
                "广州市天河区车陂路1号", "¥300.00", "到付", "纸箱", "轻放")));

        // Deleting asks for a confirmation, and only clicking 是 in that dialog deletes the order.
        click(details.getWindow().getDecorView(), "删除");
        Dialog confirm = AppDriver.dialog();
        click(confirm.getWindow().getDecorView(), "是");
        waitFor(details::isFinishing);
        // The backend record is already gone before the list learns about it.
        assertNull(app.backend.find("transportOrders", "sn", "TY202512010001"));
        // The details screen's result makes the list reload. The deleted number must disappear
        // while the other order stays.
        returnResult(list, details);
        waitFor(() -> !texts(list).contains("TY202512010001"));
        assertTrue(texts(list).contains("TY202511200002"));
    }

    /** The rows of the picker dialog shown last. */
    private static ListView pickerRows() {
        // Looks up the rows in whichever dialog is latest, so it must be called after the picker
        // is showing. Each call reads the current dialog again.
        return (ListView) AppDriver.dialog().findViewById(R.id.dialog_lv);
    }

    @Test
    public void createsAnOrderToAGarageFoundByPhoneRefusingMissingChoices() {
        OtherTransOrderListActivity list = openList();
        click(list.getWindow().getDecorView(), "新建");
        CreateOtherTransOrderActivity create = app.next(CreateOtherTransOrderActivity.class);
        // The form is ready once 广州白云站 shows, and the defaults 普通 and 到付 are already selected.
        waitFor(() -> texts(create).contains("广州白云站"));
        assertTrue(texts(create).containsAll(Arrays.asList("普通", "到付")));
        View form = create.getWindow().getDecorView();
        // Submitting checks the form in order: receiver, then goods, then the collection amount.
        // Each missing part is refused with its own toast.
        click(form, "提交");
        assertEquals("请选择收货人", toast());

        create.findViewById(R.id.layout_receiver).performClick();
        SelectGarageActivity garages = app.next(SelectGarageActivity.class);
        ((EditText) garages.findViewById(R.id.searchEdit)).setText("1370000000");
        // Ten digits are too few, and the search button refuses them with a toast.
        click(garages.getWindow().getDecorView(), "搜索");
        assertEquals("手机号码长度不够", toast());
        ((EditText) garages.findViewById(R.id.searchEdit)).setText("13700000001");
        // Typing the eleventh digit starts the lookup by itself, without pressing the search
        // button.
        ListView found = (ListView) garages.findViewById(R.id.xcr_listview);
        waitFor(() -> texts(found).contains("顺达汽修厂"));
        clickRow(found, "顺达汽修厂");
        // Picking a garage fills in its name and its first address.
        returnResult(create, garages);
        assertTrue(texts(create).containsAll(Arrays.asList("顺达汽修厂", "广州市天河区车陂路1号")));

        create.findViewById(R.id.layout_receiver_address).performClick();
        // The address picker lists this garage's two addresses. It fills after a load, so the wait
        // is on the row count.
        waitFor(() -> AppDriver.dialog().isShowing() && pickerRows().getChildCount() == 2);
        clickRow(pickerRows(), "广州市天河区黄村路8号");
        // Selects the logistics level and the payment method, each from its own picker dialog.
        create.findViewById(R.id.layout_trans_level).performClick();
        waitFor(() -> AppDriver.dialog().isShowing() && texts(pickerRows()).contains("加急"));
        clickRow(pickerRows(), "加急");
        create.findViewById(R.id.layout_trans_pay_method).performClick();
        waitFor(() -> AppDriver.dialog().isShowing() && texts(pickerRows()).contains("现付"));
        clickRow(pickerRows(), "现付");
        // With 现付, the row for collecting payment on delivery is hidden.
        assertFalse(create.findViewById(R.id.layout_trans_isdaishou).isShown());
        // Switching back to 到付 brings the collection row back. Its picker rows are already loaded,
        // so no wait is needed.
        create.findViewById(R.id.layout_trans_pay_method).performClick();
        clickRow(pickerRows(), "到付");
        click(form, "提交");
        // A receiver alone is not enough: at least one item is required.
        assertEquals("请添加商品", toast());

        create.findViewById(R.id.layout_add_goods).performClick();
        SelectGoodsActivity goods = app.next(SelectGoodsActivity.class);
        ListView names = (ListView) goods.findViewById(R.id.xcr_listview);
        waitFor(() -> texts(names).contains("机油滤清器"));
        // An item picked from the list comes back with quantity 1.
        clickRow(names, "机油滤清器");
        returnResult(create, goods);
        RecyclerView rows = (RecyclerView) create.findViewById(R.id.lv_goods_recyler);
        // The plus button raises the first row from 1 to 2, and its note is saved as the item's
        // pack, as the stored items below show.
        rows.getChildAt(0).findViewById(R.id.btn_count_add).performClick();
        ((EditText) rows.getChildAt(0).findViewById(R.id.edit_note)).setText("木架");
        create.findViewById(R.id.layout_add_goods).performClick();
        SelectGoodsActivity typed = app.next(SelectGoodsActivity.class);
        ((EditText) typed.findViewById(R.id.searchEdit)).setText("轮胎");
        // A name that is typed but not picked from the list is accepted with 确定. It is stored with
        // quantity 1 and an empty pack.
        click(typed.getWindow().getDecorView(), "确定");
        returnResult(create, typed);

        // Turns on collection on delivery, which then requires an amount.
        create.findViewById(R.id.tb_isdaishou).performClick();
        click(form, "提交");
        assertEquals("请填写代收金额", toast());
        ((EditText) create.findViewById(R.id.et_trans_pay)).setText("150");
        click(form, "提交");
        waitFor(create::isFinishing);
        assertEquals("创建成功", toast());

        // The fixture holds two orders, so the new order is looked up by id 3.
        JsonObject saved = app.backend.find("transportOrders", "id", 3);
        // receiverId is the id of the garage that was found by phone.
        assertEquals("2", Backend.s(saved, "receiverId"));
        // The choices 加急 and 到付 are stored as fast and arrivePay.
        assertEquals("fast", Backend.s(saved, "logisticsLevel"));
        assertEquals("arrivePay", Backend.s(saved, "payType"));
        assertEquals(150.0, Backend.d(saved, "amount"), 0);
        // The items keep form order, with the raised quantity and the typed pack for the first
        // item.
        assertEquals("[{\"name\":\"机油滤清器\",\"quantity\":2,\"pack\":\"木架\"},{\"name\":\"轮胎\",\"quantity\":1,\"pack\":\"\"}]",
                saved.get("items").toString());
        // Handing the form's result back makes the list show the new order's number.
        returnResult(list, create);
        waitFor(() -> texts(list).contains(Backend.s(saved, "sn")));
    }

    @Test
    public void aCashPaidOrderDropsTheCollectionTypedBefore() {
        OtherTransOrderListActivity list = openList();
        click(list.getWindow().getDecorView(), "新建");
        CreateOtherTransOrderActivity create = app.next(CreateOtherTransOrderActivity.class);
        pickReceiver(create, "13700000001", "顺达汽修厂");
        create.findViewById(R.id.layout_add_goods).performClick();
        SelectGoodsActivity typed = app.next(SelectGoodsActivity.class);
        ((EditText) typed.findViewById(R.id.searchEdit)).setText("轮胎");
        click(typed.getWindow().getDecorView(), "确定");
        returnResult(create, typed);
        // Collection is switched on and 150 typed before the payment changes to 现付.
        create.findViewById(R.id.tb_isdaishou).performClick();
        ((EditText) create.findViewById(R.id.et_trans_pay)).setText("150");
        create.findViewById(R.id.layout_trans_pay_method).performClick();
        waitFor(() -> AppDriver.dialog().isShowing() && texts(pickerRows()).contains("现付"));
        clickRow(pickerRows(), "现付");
        click(create.getWindow().getDecorView(), "提交");
        waitFor(create::isFinishing);
        JsonObject saved = app.backend.find("transportOrders", "id", 3);
        // A cash-paid order must store no collection and an amount of 0, not the 150 typed
        // earlier.
        assertEquals("nowPay", Backend.s(saved, "payType"));
        assertFalse(Backend.b(saved, "isCollection"));
        assertEquals(0.0, Backend.d(saved, "amount"), 0);
    }

    @Test
    public void editsACreatedOrderFromItsDetails() {
        OtherTransOrderListActivity list = openList();
        clickRow((ListView) list.findViewById(R.id.xcr_listview), "TY202512010001");
        OtherTransOrderDetailsActivity details = app.next(OtherTransOrderDetailsActivity.class);
        // x2 is the first item's quantity on the details screen. It shows only once the details
        // have loaded.
        waitFor(() -> texts(details).contains("x2"));
        click(details.getWindow().getDecorView(), "编辑");
        CreateOtherTransOrderActivity edit = app.next(CreateOtherTransOrderActivity.class);
        // The same form opens under its edit title with every field filled from the order.
        assertTrue(texts(edit).containsAll(Arrays.asList("编辑运输单", "顺达汽修厂", "刹车片", "2", "纸箱", "300.00", "轻放")));
        RecyclerView rows = (RecyclerView) edit.findViewById(R.id.lv_goods_recyler);
        // Raises the first item's quantity from 2 to 3.
        rows.getChildAt(0).findViewById(R.id.btn_count_add).performClick();
        click(edit.getWindow().getDecorView(), "提交");
        waitFor(edit::isFinishing);
        assertEquals("保存成功", toast());

        // Saving changes the same record instead of adding one, so the order count stays 2.
        JsonObject order = app.backend.find("transportOrders", "sn", "TY202512010001");
        assertEquals(3, order.getAsJsonArray("items").get(0).getAsJsonObject().get("quantity").getAsInt());
        assertEquals(2, app.backend.list("transportOrders").size());
        returnResult(details, edit);
        // The details reload with the new quantity once the edit screen's result is handed back.
        waitFor(() -> texts(details).contains("x3"));
    }

    /**
     * Opens the garage search, enters phone, waits until the garage is listed, picks its row and
     * hands the choice back to create.
     */
    private void pickReceiver(CreateOtherTransOrderActivity create, String phone, String garage) {
        create.findViewById(R.id.layout_receiver).performClick();
        SelectGarageActivity garages = app.next(SelectGarageActivity.class);
        // typed: the number grows to its 11 digits
        ((EditText) garages.findViewById(R.id.searchEdit)).setText(phone.substring(0, 10));
        ((EditText) garages.findViewById(R.id.searchEdit)).setText(phone);
        ListView found = (ListView) garages.findViewById(R.id.xcr_listview);
        waitFor(() -> texts(found).contains(garage));
        clickRow(found, garage);
        returnResult(create, garages);
    }

    @Test
    public void anotherReceiverOffersItsOwnAddresses() {
        OtherTransOrderListActivity list = openList();
        click(list.getWindow().getDecorView(), "新建");
        CreateOtherTransOrderActivity create = app.next(CreateOtherTransOrderActivity.class);
        pickReceiver(create, "13700000001", "顺达汽修厂");
        create.findViewById(R.id.layout_receiver_address).performClick();
        // Closes the first picker so that the next picker opened is a new dialog.
        waitFor(() -> AppDriver.dialog().isShowing() && pickerRows().getChildCount() == 2);
        AppDriver.dialog().dismiss();

        // After a second receiver is picked, the address picker must offer that garage's own
        // address, not the first garage's.
        pickReceiver(create, "13700000002", "安达汽修");
        create.findViewById(R.id.layout_receiver_address).performClick();
        waitFor(() -> AppDriver.dialog().isShowing() && texts(pickerRows()).contains("佛山市南海区桂城路5号"));
        clickRow(pickerRows(), "佛山市南海区桂城路5号");
        assertTrue(texts(create).contains("佛山市南海区桂城路5号"));
    }

    @Test
    public void registersAGarageNotFoundByItsPhoneWithItsArea() {
        OtherTransOrderListActivity list = openList();
        click(list.getWindow().getDecorView(), "新建");
        CreateOtherTransOrderActivity create = app.next(CreateOtherTransOrderActivity.class);
        create.findViewById(R.id.layout_receiver).performClick();
        SelectGarageActivity garages = app.next(SelectGarageActivity.class);
        ((EditText) garages.findViewById(R.id.searchEdit)).setText("13700000099");
        // An eleven-digit number with no garage makes the screen ask whether to register one.
        waitFor(() -> AppDriver.dialog() != null && AppDriver.dialog().isShowing());
        clickInDialog("是");
        CreateGarageActivity register = app.next(CreateGarageActivity.class);
        // The register screen arrives with the searched number already filled in.
        assertEquals("13700000099", Screens.text(register, R.id.et_phone_number));
        ((EditText) register.findViewById(R.id.et_garage_name)).setText("新安汽修");
        ((EditText) register.findViewById(R.id.et_username)).setText("王五");
        ((EditText) register.findViewById(R.id.et_detail_address)).setText("中山大道9号");
        click(register.getWindow().getDecorView(), "保存");
        // The area is the last required field, so saving without it is refused.
        assertEquals("请选择区域", toast());

        register.findViewById(R.id.tv_address).performClick();
        // the picker opens on its 7th province (广东省 here) with that province's cities
        for (String[] level : new String[][]{{"广州市", "listView_2"}, {"天河区", "listView_3"}}) {
            ListView areas = (ListView) AppDriver.dialog().findViewById(
                    register.getResources().getIdentifier(level[1], "id", register.getPackageName()));
            waitFor(() -> texts(areas).contains(level[0]));
            clickRow(areas, level[0]);
        }
        // After saving, the results travel back through two screens: from register to garages,
        // then from garages to create.
        click(register.getWindow().getDecorView(), "保存");
        waitFor(register::isFinishing);
        returnResult(garages, register);
        returnResult(create, garages);
        // Contact and phone are joined by four spaces, and the address joins the picked area path
        // with the typed detail.
        assertTrue(texts(create).containsAll(Arrays.asList("新安汽修", "王五    13700000099", "广东省广州市天河区中山大道9号")));
        JsonObject member = app.backend.find("garageMembers", "phone", "13700000099");
        // The stored garage member carries the id of the picked district.
        assertEquals(440106, Backend.l(member, "areaId"));
    }

    // ---- bulk purchases

    /** Opens the bulk purchases as a bulk-order notice does (MessageUtil: the class, no extras). */
    private PicaiListActivity openPicai() {
        MainActivity main = app.login("13900000009", "abc123");
        // Starts the screen by class alone, with no extras.
        main.startActivity(new Intent(main, PicaiListActivity.class));
        PicaiListActivity list = app.next(PicaiListActivity.class);
        // The first purchase name appears once the current tab has loaded.
        waitFor(() -> texts(list).contains("前刹车片"));
        return list;
    }

    @Test
    public void browsesCurrentAndEndedPurchasesAndFiltersTheShownTab() {
        PicaiListActivity list = openPicai();
        assertTrue(texts(list).containsAll(Arrays.asList("批次PC2025120　共2种700件商品", "机油滤清器", "待报价")));
        // Switching tabs loads the ended purchases with their batch and price.
        click(list.getWindow().getDecorView(), "已结束");
        waitFor(() -> texts(list).contains("空气滤清器"));
        assertTrue(texts(list).containsAll(Arrays.asList("批次：PC2025110", "¥38.00")));

        // Goes back to the current tab, so that the filter applies to it.
        click(list.getWindow().getDecorView(), "进行中");
        click(list.getWindow().getDecorView(), "筛选");
        PicaiFilterActivity filter = app.next(PicaiFilterActivity.class);
        filter.findViewById(R.id.view_picai_category).performClick();
        PicaiCategoryListActivity categories = app.next(PicaiCategoryListActivity.class);
        ListView kinds = (ListView) categories.findViewById(R.id.xcr_listview);
        waitFor(() -> texts(kinds).contains("滤清器"));
        clickRow(kinds, "滤清器");
        // The picked category comes back to the filter screen, and the status is chosen in a
        // dialog.
        returnResult(filter, categories);
        filter.findViewById(R.id.view_picai_status).performClick();
        clickInDialog("待报价");
        assertTrue(texts(filter).containsAll(Arrays.asList("滤清器", "待报价")));
        click(filter.getWindow().getDecorView(), "查询");
        // Hands the filter to the list.
        returnResult(list, filter);
        // The filter takes effect when the list resumes, so the list is paused and resumed here.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        // listIn returns the first shown list, which is the current tab's.
        ListView shown = listIn(list.getWindow().getDecorView());
        waitFor(() -> !texts(shown).contains("前刹车片"));
        assertTrue(texts(shown).contains("机油滤清器"));
        // Rows outside the filter must go, and so must the batch heading above them.
        assertFalse(texts(shown).toString(), texts(shown).contains("批次PC2025120　共2种700件商品"));
    }

    @Test
    public void quotesAPurchaseAndMarksAnotherOutOfStock() {
        PicaiListActivity list = openPicai();
        // Clicking a purchase row in the current tab opens its detail.
        clickRow(listIn(list.getWindow().getDecorView()), "前刹车片");
        PicaiDetailActivity detail = app.next(PicaiDetailActivity.class);
        waitFor(() -> texts(detail).contains("原厂品质"));
        // An unquoted purchase shows its status, price, quantity, no quote yet, and the
        // out-of-stock button.
        assertTrue(texts(detail).containsAll(Arrays.asList("待报价", "¥170.00", "50", "暂无报价", "标记缺货")));
        click(detail.getWindow().getDecorView(), "报价");
        ((EditText) AppDriver.dialog().findViewById(R.id.et_picai_price)).setText(".");
        // A lone "." is not a price: nothing is stored, and the detail still shows it as unquoted.
        clickInDialog("确定");
        assertTrue(texts(detail).containsAll(Arrays.asList("待报价", "暂无报价")));
        assertNull(app.backend.find("bulkQuotes", "aggregationId", 1));
        click(detail.getWindow().getDecorView(), "报价");
        ((EditText) AppDriver.dialog().findViewById(R.id.et_picai_price)).setText("175.5");
        ((EditText) AppDriver.dialog().findViewById(R.id.et_picai_note)).setText("含税");
        clickInDialog("确定");
        // A success dialog appears before the detail updates, and it must be closed with 确定.
        waitFor(() -> texts(AppDriver.dialog().getWindow().getDecorView()).contains("报价成功！"));
        clickInDialog("确定");
        assertTrue(texts(detail).containsAll(Arrays.asList("已报价", "175.5", "含税")));
        // Once a purchase is quoted, it can no longer be marked out of stock.
        assertFalse(texts(detail).contains("标记缺货"));
        JsonObject quote = app.backend.find("bulkQuotes", "aggregationId", 1);
        assertEquals("quoted", Backend.s(quote, "status"));
        assertEquals(175.5, Backend.d(quote, "basePrice"), 0);

        // The list screen still exists under the detail, so a row of it can be clicked directly.
        clickRow(listIn(list.getWindow().getDecorView()), "机油滤清器");
        PicaiDetailActivity other = app.next(PicaiDetailActivity.class);
        waitFor(() -> texts(other).contains("标记缺货"));
        click(other.getWindow().getDecorView(), "标记缺货");
        waitFor(() -> texts(other).contains("已标记无货"));
        // Marking a purchase out of stock disables the button and stores outStock on that
        // purchase's quote.
        assertFalse(other.findViewById(R.id.btn_picai_biaojiquehuo).isEnabled());
        assertEquals("outStock", Backend.s(app.backend.find("bulkQuotes", "aggregationId", 2), "status"));
    }

    // ---- promotions

    /** Opens the promotions as the "my" tab's 促销 entry does (MyFragment: the class, no extras). */
    private PromotionActivity openPromotions() {
        MainActivity main = app.login("13900000009", "abc123");
        // Starts the promotions by class alone, with no extras.
        main.startActivity(new Intent(main, PromotionActivity.class));
        PromotionActivity list = app.next(PromotionActivity.class);
        // The first promotion's name appears once the list has loaded.
        waitFor(() -> texts(list).contains("冬季保养季"));
        return list;
    }

    @Test
    public void searchesPromotionsLocallyAndKeepsThemWhenTheViewIsRecreated() {
        PromotionActivity list = openPromotions();
        assertTrue(texts(list).containsAll(Arrays.asList("促销", "滤清器满减", "刹车安全月", "刹车片特价")));
        EditText search = (EditText) list.findViewById(R.id.searchEdit);
        // Typing filters the promotions that are already loaded, with no button press. The idle
        // lets the filter apply.
        search.setText("刹车");
        AppDriver.idle();
        assertTrue(texts(list).contains("刹车安全月"));
        assertFalse(texts(list).contains("冬季保养季"));
        search.setText("轮胎");
        // A search that matches nothing is reported with a toast.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("老板，未找到该条件下促销信息~", ShadowToast.getTextOfLatestToast());
        // The clean button empties the search and brings every promotion back.
        list.findViewById(R.id.cleanBtn).performClick();
        AppDriver.idle();
        assertTrue(texts(list).containsAll(Arrays.asList("冬季保养季", "刹车安全月")));

        Fragment fragment = list.getSupportFragmentManager().findFragmentById(R.id.promotion_container);
        // Detaching and attaching the fragment destroys and rebuilds its view, and the promotions
        // must still be listed afterwards.
        list.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        list.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        AppDriver.idle();
        assertTrue(texts(list).containsAll(Arrays.asList("冬季保养季", "刹车安全月")));
    }

    @Test
    public void changesAPromotionsNameAndMinimumShownInTheDetailAndTheList() {
        PromotionActivity list = openPromotions();
        clickRow((ListView) list.findViewById(R.id.listview), "冬季保养季");
        PromotionDetailActivity detail = app.next(PromotionDetailActivity.class);
        waitFor(() -> texts(detail).contains("满10件减50元"));
        // The detail shows the promotion's rule, counts and goods once it has loaded.
        assertTrue(texts(detail).containsAll(Arrays.asList("滤清器满减", "2", "50", "机油滤清器 丰田", "90915-YZZE1")));

        detail.findViewById(R.id.view_promotion_name).performClick();
        PromotionModifyActivity name = app.next(PromotionModifyActivity.class);
        ((EditText) name.findViewById(R.id.et_promotion_value)).setText("滤清器立减");
        click(name.getWindow().getDecorView(), "保存");
        // There is no returnResult here: the detail and the list must show the new name after the
        // save alone.
        waitFor(name::isFinishing);
        assertEquals("滤清器立减", Backend.s(app.backend.find("promotions", "id", 1), "name"));
        assertTrue(texts(detail).contains("滤清器立减"));
        assertTrue(texts(list).contains("滤清器立减"));

        detail.findViewById(R.id.view_promotion_min_buy_count).performClick();
        PromotionModifyActivity min = app.next(PromotionModifyActivity.class);
        EditText value = (EditText) min.findViewById(R.id.et_promotion_value);
        value.setText("60");
        click(min.getWindow().getDecorView(), "保存");
        // A minimum above the promotion's maximum is refused with a toast, and the edit screen
        // stays open.
        waitFor(() -> "最小购买量不能大于最大购买量".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(min.isFinishing());
        value.setText("5");
        click(min.getWindow().getDecorView(), "保存");
        waitFor(min::isFinishing);
        // The accepted minimum is stored as minQuantity and shown on the detail screen.
        assertEquals(5, Backend.l(app.backend.find("promotions", "id", 1), "minQuantity"));
        assertTrue(texts(detail).contains("5"));
    }
}
