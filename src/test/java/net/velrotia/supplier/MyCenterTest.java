/*
 * Checks the supplier's home numbers, the finance and coin purchase flow and the screens under the
 * my tab, all against a backend seeded from /mycenter.json. Tests add records through Screens.add,
 * log in through AppDriver, and then wait for the screens to show what the backend holds. Backend
 * changes made while the app runs go through Screens.read, and a refresh is forced by resuming the
 * first fragment by hand. Results are judged from view texts, toasts, dialogs, started intents and
 * the records the backend stored.
 */
package net.velrotia.supplier;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowVibrator;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import com.google.gson.JsonObject;

import backend.Backend;

import net.velrotia.supplier.model.VO.MainVTwoVO;
import net.velrotia.supplier.ui.HtmlActivity;
import net.velrotia.supplier.ui.MainActivity;
import net.velrotia.supplier.ui.NewsListActivity;
import net.velrotia.supplier.ui.finance.CoinDetailActivity;
import net.velrotia.supplier.ui.finance.FinanceActivity;
import net.velrotia.supplier.ui.inquire.InquireListActivity;
import net.velrotia.supplier.ui.login.LoginActivity;
import net.velrotia.supplier.ui.mycenter.AboutActivity;
import net.velrotia.supplier.ui.mycenter.BugReportActivity;
import net.velrotia.supplier.ui.mycenter.NoticeSetActivity;
import net.velrotia.supplier.ui.mycenter.SettingActivity;
import net.velrotia.supplier.ui.mycenter.XiuxiuKefuActivity;
import net.velrotia.supplier.ui.order.OrderNormalSearchListActivity;
import net.velrotia.supplier.ui.saleorder.SaleOrderDetailActivity;
import net.velrotia.supplier.ui.saleorder.SaleOrderListActivity;
import net.velrotia.supplier.ui.recharge.BuyXiucheCoinActivity;
import net.velrotia.supplier.util.PreferenceUtil;
import net.velrotia.supplier.util.PushUtil;

import static net.velrotia.supplier.AppDriver.idle;
import static net.velrotia.supplier.AppDriver.texts;
import static net.velrotia.supplier.AppDriver.waitFor;
import static net.velrotia.supplier.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyCenterTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // A fresh backend per test, seeded from /mycenter.json.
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
        // Three of the supplier's orders, all dated now, with amounts 10.5, 21.0 and 31.5, which
        // sum to 63.00.
        Screens.add(app, "supplierOrders", 3, i -> Screens.record("supplierId", 1, "status", status[i], "orderDate", now, "actualPayAmount", 10.5 * (i + 1)));
        Screens.add(app, "enquiries", 1, i -> Screens.record("createDate", now));
        MainActivity main = app.login("13900000009", "abc123");
        // The balance 200.00 comes from the seed; seeing it means the home data has loaded.
        waitFor(() -> "200.00".equals(text(main, R.id.tv_main_balance)));
        // Expected: 3 orders, 63.00 paid, 1 out (deliveried), 1 in (completed), 1 enquiry, and 2
        // products from the seed.
        assertEquals("3 63.00 1 1 1 2", String.join(" ", text(main, R.id.tv_main_today_order_num), text(main, R.id.tv_main_today_money),
                text(main, R.id.tv_main_today_out), text(main, R.id.tv_main_today_in), text(main, R.id.tv_main_today_enquiry_num), text(main, R.id.tv_main_product_num)));

        // Order 3 is switched to completed; the counts below moving from out 1, in 1 to out 0, in
        // 2 show it was the one counted as out.
        Screens.read(app, () -> app.backend.find("supplierOrders", "id", 3)).addProperty("status", "completed");
        // Resuming the first fragment by hand makes the home screen reload.
        main.getSupportFragmentManager().getFragments().get(0).onResume();
        waitFor(() -> "2".equals(text(main, R.id.tv_main_today_in)) && "0".equals(text(main, R.id.tv_main_today_out)));

        Screens.tap(main, R.id.layout_main_today_out);
        // Each tile opens the order search with the status it counts.
        assertEquals("deliveried", app.next(OrderNormalSearchListActivity.class).getIntent().getStringExtra("status"));
        Screens.tap(main, R.id.layout_main_today_in);
        assertEquals("completed", app.next(OrderNormalSearchListActivity.class).getIntent().getStringExtra("status"));
        Screens.tap(main, R.id.main_tab_enquiry);
        app.next(InquireListActivity.class);
    }

    @Test
    public void repairCoinsAreBoughtFromTheRechargeBalance() {
        MainActivity main = app.login("13900000009", "abc123");
        // The balance must be loaded before the finance screen is opened.
        waitFor(() -> "200.00".equals(text(main, R.id.tv_main_balance)));
        Screens.tap(main, R.id.layout_main_balance);
        FinanceActivity finance = app.next(FinanceActivity.class);
        // Waits until the coin amount is filled before tapping its row.
        waitFor(() -> ((TextView) finance.findViewById(R.id.ac_finance_coin)).length() > 0);
        Screens.tap(finance, R.id.rl_coin_amount);
        Screens.tap(app.next(CoinDetailActivity.class), R.id.right_btn);
        BuyXiucheCoinActivity buy = app.next(BuyXiucheCoinActivity.class);
        GridView options = buy.findViewById(R.id.gridView);
        waitFor(() -> options.getCount() == 4);
        // Four options load, and the last one, at position 3, is checked by default.
        assertEquals(3, options.getCheckedItemPosition());
        assertTrue(texts(buy).containsAll(Arrays.asList("\u00a5 50", "\u00a5 500", "500元兑700修车币")));
        Screens.tap(buy, R.id.btn_exchange);
        AppDriver.clickInDialog("确定");
        // The default option costs more than the 200.00 balance, so the exchange is refused with a
        // toast.
        waitFor(() -> "账户余额不足".equals(Screens.toast()));

        // Choosing option 1 instead fits the balance.
        options.performItemClick(options.getChildAt(1), 1, 1);
        Screens.tap(buy, R.id.btn_exchange);
        AppDriver.clickInDialog("确定");
        waitFor(() -> texts(AppDriver.dialog().getWindow().getDecorView()).contains("充值成功！"));
        AppDriver.clickInDialog("确定");
        // The purchase must leave a finance flow paying out 100.0 and a coin bill granting 120
        // coins.
        assertEquals("100.0 120", Screens.read(app, () -> Backend.s(app.backend.find("financeFlows", "subjectName", "购买修车币"), "coutAmount")
                + " " + Backend.s(app.backend.find("coinBills", "actionText", "购买修车币"), "coinAmount")));
        assertTrue(buy.isFinishing());
        // The home balance falls from 200.00 to 100.00 once the 100.0 is paid.
        waitFor(() -> "100.00".equals(text(main, R.id.tv_main_balance)));
    }

    /** From the app's start: logs in and opens the my tab. */
    private MainActivity openMy() {
        MainActivity main = app.login("13900000009", "abc123");
        Screens.tap(main, R.id.main_tab_my);
        return main;
    }

    @Test
    public void feedbackIsSentAndEmptyTextRefused() {
        // Submitting with no text is refused before any request is sent.
        Screens.tap(openMy(), R.id.tv_my_et_bug_report);
        BugReportActivity report = app.next(BugReportActivity.class);
        Screens.tap(report, R.id.ac_bug_btn_submit);
        assertEquals("请输入反馈内容", Screens.toast());
        ((EditText) report.findViewById(R.id.ac_bug_et_content)).setText("希望能导出对账单");
        Screens.tap(report, R.id.ac_bug_btn_submit);
        // A good submission closes the screen.
        waitFor(report::isFinishing);
        JsonObject feedback = app.backend.list("feedbacks").get(0).getAsJsonObject();
        // The feedback carries the typed text, the logged-in user's name from the seed, and type
        // supplier.
        assertEquals("希望能导出对账单 李四 supplier", Backend.s(feedback, "content") + " " + Backend.s(feedback, "createName") + " " + Backend.s(feedback, "type"));
    }

    @Test
    public void customerServiceShowsTheAgentsAndDialsOne() {
        Screens.tap(openMy(), R.id.tv_my_cs_phone);
        XiuxiuKefuActivity kefu = app.next(XiuxiuKefuActivity.class);
        // The first agent shows only a name; the others show name and phone with two spaces
        // between.
        waitFor(() -> texts(kefu).containsAll(Arrays.asList("赵采购", "钱助理  13600000002", "孙经理  13600000003")));
        Screens.tap(kefu, R.id.item2_iv_call);
        AppDriver.clickInDialog("呼叫");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Confirming the call starts a dial intent, ACTION_DIAL and not a direct call, for the
        // tapped agent's number.
        assertEquals(Intent.ACTION_DIAL + " tel:13600000003", dial.getAction() + " " + dial.getDataString());
    }

    @Test
    public void notificationSwitchesAreStoredAndReadBack() {
        Screens.tap(openMy(), R.id.btn_setting);
        SettingActivity setting = app.next(SettingActivity.class);
        Screens.tap(setting, R.id.tv_my_et_notice_set);
        NoticeSetActivity notice = app.next(NoticeSetActivity.class);
        // Turns sound off.
        Screens.tap(notice, R.id.tb_sound);
        Screens.tap(notice, R.id.rl_switch_notification);
        // With notifications off, the vibrate row is hidden.
        assertEquals(View.GONE, notice.findViewById(R.id.rl_switch_vibrate).getVisibility());
        // The setting screen is still open underneath, so tapping it again opens a new notice
        // screen that must read the stored switches.
        Screens.tap(setting, R.id.tv_my_et_notice_set);
        NoticeSetActivity again = app.next(NoticeSetActivity.class);
        // Notification off, sound off, vibrate on.
        assertEquals("false false true", checked(again, R.id.tb_notification) + " " + checked(again, R.id.tb_sound) + " " + checked(again, R.id.tb_vibrate));

        // a new message vibrates and shows no notification
        ShadowVibrator vibrator = shadowOf(again.getSystemService(Vibrator.class));
        ShadowNotificationManager notices = shadowOf(again.getSystemService(NotificationManager.class));
        Screens.notice(app, "enquiry", System.currentTimeMillis() / 1000, "新消息", "{}", false);
        // With vibrate on, a new notice vibrates the device.
        waitFor(() -> vibrator.getMilliseconds() > 0);
        assertEquals(0, notices.size());
        // then, with the notification on and vibrate off, it shows the notification, which opens the main screen
        ShadowVibrator.reset();
        Screens.tap(again, R.id.tb_notification);
        Screens.tap(again, R.id.tb_vibrate);
        Screens.notice(app, "enquiry", System.currentTimeMillis() / 1000, "新消息", "{}", false);
        waitFor(() -> notices.size() == 1);
        assertEquals(0, vibrator.getMilliseconds());
        // The notification's pending intent is read back from the shadow to see which screen it
        // opens.
        Intent open = shadowOf(notices.getNotification(PushUtil.NOTIFICATION_CHAT).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
    }

    private static boolean checked(Activity screen, int id) {
        return ((ToggleButton) screen.findViewById(id)).isChecked();
    }

    @Test
    public void settingsCheckForUpdatesShowAboutAndAgreementAndLogOut() {
        MainActivity main = openMy();
        Screens.tap(main, R.id.btn_setting);
        SettingActivity setting = app.next(SettingActivity.class);
        Screens.tap(setting, R.id.frag_my_rl_check_update);
        // The seeded version matches the app, so the check says the app is up to date.
        waitFor(() -> "已经是最新版本！".equals(Screens.toast()));
        JsonObject version = app.backend.list("appVersions").get(0).getAsJsonObject();
        // Raising versionNum to 101 makes the backend offer a newer version, so the next check
        // shows the update dialog.
        version.addProperty("versionNum", "101");
        version.addProperty("versionName", "1.0.1");
        Screens.tap(setting, R.id.frag_my_rl_check_update);
        AppDriver.clickInDialog("以后再说");

        Screens.tap(setting, R.id.tv_my_about);
        app.next(AboutActivity.class);
        Screens.tap(setting, R.id.tv_xieyi);
        // The agreement opens in the in-app HTML screen.
        assertTrue(app.next(HtmlActivity.class).getIntent().getStringExtra("url").endsWith("/202106/509/1.html"));

        Screens.tap(setting, R.id.frag_my_tv_logout);
        AppDriver.clickInDialog("确定");
        app.next(LoginActivity.class);
        // Logging out finishes both the main and setting screens and clears the stored user id to
        // 0.
        assertTrue(main.isFinishing() && setting.isFinishing());
        assertEquals(0L, (long) PreferenceUtil.getInstance().getUserId());
        app.startApp();
        // The backend still offers version 101, so the restarted app shows the update dialog
        // again.
        AppDriver.clickInDialog("以后再说");
        app.next(LoginActivity.class);
    }

    @Test
    public void newsArePagedToTheLastAndOpenInTheBrowser() {
        // Twelve articles: the first page shows 10 and the next page the last 2.
        Screens.add(app, "articles", 12, i -> Screens.record("category", "information", "title", "资讯" + i, "path", "/news/" + i + ".html", "createDate", 1700000000000L));
        Screens.tap(openMy(), R.id.tv_my_xiuxiu_notice);
        NewsListActivity news = app.next(NewsListActivity.class);
        ListView rows = news.findViewById(R.id.xcr_listview);
        waitFor(() -> rows.getCount() == 10);
        Screens.scrollToEnd(rows);
        waitFor(() -> rows.getCount() == 12);
        // Scrolling again at the end must not fetch a third page; exactly 2 article requests are
        // counted below.
        Screens.scrollToEnd(rows);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        assertEquals("/news/0.html", app.next(HtmlActivity.class).getIntent().getStringExtra("url"));
        assertEquals(2, app.backend.requests.stream().filter(r -> r.endsWith("/cms/articles.jhtml")).count());
    }

    @Test
    public void theMoreMenuOfAShopOrderLeadsToHomeAndMessages() {
        MainActivity main = openMy();
        Screens.tap(main, R.id.my_shangpu_layout);
        SaleOrderListActivity orders = app.next(SaleOrderListActivity.class);
        ListView all = Screens.tabList(orders.findViewById(R.id.viewpager), 0);
        waitFor(() -> all.getCount() == 1);
        // Each pair is the popup menu entry to tap and the main tab that must be checked
        // afterwards.
        for (int[] menu : new int[][]{{R.id.toHomeBtn, R.id.main_tab_home}, {R.id.toMessageBtn, R.id.main_tab_message}}) {
            // An item click with a null view is enough for the list's listener to open row 0.
            all.performItemClick(null, 0, 0);
            SaleOrderDetailActivity detail = app.next(SaleOrderDetailActivity.class);
            Screens.tap(detail, R.id.right_btn);
            // The right button opens a popup window, and the menu entry is found in its content
            // view.
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(menu[0]).performClick();
            // The menu returns to the same main screen instance and closes the detail.
            assertTrue(app.next(MainActivity.class) == main && detail.isFinishing());
            assertTrue(((RadioButton) main.findViewById(menu[1])).isChecked());
        }
    }

    @Test
    public void theMyTabShowsTheUserAndANewAvatarIsUploadedAndSet() throws Exception {
        MainActivity main = app.login("13900000009", "abc123");
        main.findViewById(R.id.main_tab_my).performClick();
        // 600.0 appearing shows the my tab has loaded.
        waitFor(() -> texts(main).contains("600.0"));
        assertEquals(true, texts(main).containsAll(java.util.Arrays.asList("李四", "测试汽配有限公司", "1000.0")));

        main.findViewById(R.id.ac_userinfo_img_head).performClick();
        idle();
        // The avatar choice is an AlertDialog list; its first item starts an activity whose intent
        // is captured here.
        ListView items = (ListView) shadowOf((AlertDialog) AppDriver.dialog()).getView();
        items.performItemClick(items.getChildAt(0), 0, 0);
        idle();
        Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 40×30 PNG written to the cache stands in as the picked image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returning the file URI as the result starts the upload.
        shadowOf(main).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The upload must store /upload/1.jpg as user 5's icon.
        waitFor(() -> "/upload/1.jpg".equals(Screens.read(app, () -> Backend.s(app.backend.find("users", "id", 5), "userIcon"))));

        // Changes the seeded supplier amount so a reload can be seen.
        Screens.read(app, () -> app.backend.find("suppliers", "id", 1)).addProperty("actualPayQaAmount", 700);
        main.getSupportFragmentManager().getFragments().get(0).onResume();
        // After the reload the tab shows 700.0, and the cached MainVTwoVO holds the new icon.
        waitFor(() -> texts(main).contains("700.0") && "/upload/1.jpg".equals(PreferenceUtil.readObjects(main, MainVTwoVO.class).getUserIcon()));
    }
}
