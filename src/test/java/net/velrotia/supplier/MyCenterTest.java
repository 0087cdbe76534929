package net.velrotia.supplier;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import backend.Backend;

import net.velrotia.supplier.model.VO.MainVTwoVO;
import net.velrotia.supplier.ui.MainActivity;
import net.velrotia.supplier.ui.finance.CoinDetailActivity;
import net.velrotia.supplier.ui.finance.FinanceActivity;
import net.velrotia.supplier.ui.recharge.BuyXiucheCoinActivity;
import net.velrotia.supplier.util.PreferenceUtil;

import static net.velrotia.supplier.AppDriver.idle;
import static net.velrotia.supplier.AppDriver.texts;
import static net.velrotia.supplier.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyCenterTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver("/mycenter.json");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theHomeShowsTodaysBusinessAsTheBackendHoldsIt() {
        long now = System.currentTimeMillis();
        String[] status = {"confirmed", "deliveried", "completed"};
        Screens.add(app, "supplierOrders", 3, i -> Screens.record("supplierId", 1, "status", status[i], "orderDate", now, "actualPayAmount", 10.5 * (i + 1)));
        Screens.add(app, "enquiries", 1, i -> Screens.record("createDate", now));
        MainActivity main = app.login("13900000009", "abc123");
        waitFor(() -> "200.00".equals(text(main, R.id.tv_main_balance)));
        assertEquals("3 63.00 1 1 1 2", String.join(" ", text(main, R.id.tv_main_today_order_num), text(main, R.id.tv_main_today_money),
                text(main, R.id.tv_main_today_out), text(main, R.id.tv_main_today_in), text(main, R.id.tv_main_today_enquiry_num), text(main, R.id.tv_main_product_num)));

        Screens.read(app, () -> app.backend.find("supplierOrders", "id", 3)).addProperty("status", "completed");
        main.getSupportFragmentManager().getFragments().get(0).onResume();
        waitFor(() -> "2".equals(text(main, R.id.tv_main_today_in)) && "0".equals(text(main, R.id.tv_main_today_out)));
    }

    @Test
    public void repairCoinsAreBoughtFromTheRechargeBalance() {
        MainActivity main = app.login("13900000009", "abc123");
        Screens.tap(main, R.id.layout_main_balance);
        Screens.tap(app.next(FinanceActivity.class), R.id.rl_coin_amount);
        Screens.tap(app.next(CoinDetailActivity.class), R.id.right_btn);
        BuyXiucheCoinActivity buy = app.next(BuyXiucheCoinActivity.class);
        GridView options = buy.findViewById(R.id.gridView);
        waitFor(() -> options.getCount() == 4);
        assertEquals(3, options.getCheckedItemPosition());
        assertTrue(texts(buy).containsAll(Arrays.asList("\u00a5 50", "\u00a5 500", "500元兑700修车币")));
        Screens.tap(buy, R.id.btn_exchange);
        AppDriver.clickInDialog("确定");
        waitFor(() -> "账户余额不足".equals(Screens.toast()));

        options.performItemClick(options.getChildAt(1), 1, 1);
        Screens.tap(buy, R.id.btn_exchange);
        AppDriver.clickInDialog("确定");
        waitFor(() -> texts(AppDriver.dialog().getWindow().getDecorView()).contains("充值成功！"));
        AppDriver.clickInDialog("确定");
        assertEquals("100.0 120", Screens.read(app, () -> Backend.s(app.backend.find("financeFlows", "subjectName", "购买修车币"), "coutAmount")
                + " " + Backend.s(app.backend.find("coinBills", "actionText", "购买修车币"), "coinAmount")));
        assertTrue(buy.isFinishing());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theMyTabShowsTheUserAndANewAvatarIsUploadedAndSet() throws Exception {
        MainActivity main = app.login("13900000009", "abc123");
        main.findViewById(R.id.main_tab_my).performClick();
        waitFor(() -> texts(main).contains("600.0"));
        assertEquals(true, texts(main).containsAll(java.util.Arrays.asList("李四", "测试汽配有限公司", "1000.0")));

        main.findViewById(R.id.ac_userinfo_img_head).performClick();
        idle();
        ListView items = (ListView) shadowOf((AlertDialog) AppDriver.dialog()).getView();
        items.performItemClick(items.getChildAt(0), 0, 0);
        idle();
        Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitFor(() -> "/upload/1.jpg".equals(Screens.read(app, () -> Backend.s(app.backend.find("users", "id", 5), "userIcon"))));

        main.getSupportFragmentManager().getFragments().get(0).onResume();
        waitFor(() -> "/upload/1.jpg".equals(PreferenceUtil.readObjects(main, MainVTwoVO.class).getUserIcon()));
    }
}
