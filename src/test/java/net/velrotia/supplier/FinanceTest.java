/*
 * Drives the supplier app's finance screens under Robolectric against a backend seeded from
 * /finance.json, walking from login through the home balance tile the way a user would. Each test
 * gets a fresh AppDriver in setUp and stops it in tearDown, so records a test adds or changes
 * never reach the next one. openFinance, menu and openFlows chain screens by tapping a view and
 * taking the newly started activity from app.next. waitFor polls until asynchronous loads settle,
 * and read evaluates a query on the backend's records, so the tests check both what the screens
 * show and what the app sent.
 */
package net.velrotia.supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.Arrays;

import net.velrotia.supplier.ui.MainActivity;
import net.velrotia.supplier.ui.finance.CanOutMoneyActivity;
import net.velrotia.supplier.ui.finance.CanOutMoneyDetailActivity;
import net.velrotia.supplier.ui.finance.CheckFinanceListActivity;
import net.velrotia.supplier.ui.finance.CoinDetailActivity;
import net.velrotia.supplier.ui.finance.FinanceActivity;
import net.velrotia.supplier.ui.finance.FinanceDetailActivity;
import net.velrotia.supplier.ui.finance.FinanceListActivity;
import net.velrotia.supplier.ui.finance.FinanceSkipActivity;
import net.velrotia.supplier.ui.finance.PaymentGoodsTransferActivity;
import net.velrotia.supplier.ui.finance.RechageListActivity;
import net.velrotia.supplier.ui.finance.UnexpireActivity;
import net.velrotia.supplier.ui.finance.WithdrawCashResultActivity;
import net.velrotia.supplier.ui.finance.WithdrawCashResultDetailActivity;
import net.velrotia.supplier.ui.finance.WithdrawCashActivity;
import net.velrotia.supplier.ui.withdraw.WithdrawActivity;
import net.velrotia.supplier.ui.withdraw.WithdrawDetailActivity;

import static net.velrotia.supplier.AppDriver.clickInDialog;
import static net.velrotia.supplier.AppDriver.texts;
import static net.velrotia.supplier.AppDriver.waitFor;
import static net.velrotia.supplier.Screens.add;
import static net.velrotia.supplier.Screens.read;
import static net.velrotia.supplier.Screens.record;
import static net.velrotia.supplier.Screens.scrollToEnd;
import static net.velrotia.supplier.Screens.tabList;
import static net.velrotia.supplier.Screens.tap;
import static net.velrotia.supplier.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FinanceTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // The seed file fixes every balance, count and text the tests assert; changing it means
        // changing the expected values below.
        app = new AppDriver("/finance.json");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** From the app's start: the home balance tile opens the balances. */
    private FinanceActivity openFinance() {
        MainActivity main = app.login("13900000009", "abc123");
        tap(main, R.id.layout_main_balance);
        FinanceActivity finance = app.next(FinanceActivity.class);
        // Balances arrive asynchronously, so this waits for the coin field to fill; without the
        // wait, callers would read empty views.
        waitFor(() -> ((TextView) finance.findViewById(R.id.ac_finance_coin)).length() > 0);
        return finance;
    }

    @Test
    public void balancesAreComputedFromFlows() {
        FinanceActivity finance = openFinance();
        // Amounts are checked in their shown form, with a currency sign, thousands separators and
        // two decimals.
        assertTrue(texts(finance).containsAll(Arrays.asList("¥1,450.00", "¥950.00", "¥300.00", "¥200.00", "¥120.00", "95")));
    }

    /** The finance screen's menu (the title bar's more icon), then one of its three entries. */
    private void menu(FinanceActivity finance, int entry) {
        tap(finance, R.id.iv_title_sub);
        // The more icon opens an intermediate screen whose entries each start a further screen,
        // which the caller takes with app.next.
        app.next(FinanceSkipActivity.class).findViewById(entry).performClick();
    }

    @Test
    public void withdrawWithTheSmsCode() {
        FinanceActivity finance = openFinance();
        menu(finance, R.id.iv_tixian);
        WithdrawCashActivity withdraw = app.next(WithdrawCashActivity.class);
        // Waits until the fee, the withdrawable amount, the card number and the masked phone have
        // loaded, before requesting a code.
        waitFor(() -> texts(withdraw).containsAll(Arrays.asList("手续费¥2.00", "¥950.00", "6222000011112222", "139****0009")));

        tap(withdraw, R.id.tv_get_code);
        // the app's reply, not only the backend's record, so its toast comes before the next one
        waitFor(() -> "验证码发送成功".equals(toast()));
        // Takes the first code the backend recorded, which is the one just sent.
        String code = read(app, () -> app.backend.list("smsCodes").get(0).getAsJsonObject().get("code").getAsString());
        EditText codeEdit = withdraw.findViewById(R.id.tv_phone_code);
        // Picks a code that always differs from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        codeEdit.setText(code.equals("000000") ? "111111" : "000000");
        tap(withdraw, R.id.tv_submit);
        waitFor(() -> "验证码错误".equals(toast()));
        // The rejected submit must create no withdrawal, so the two seeded requests are still all
        // there are.
        assertEquals(2, (int) read(app, () -> app.backend.list("withdrawals").size()));

        codeEdit.setText(code);
        tap(withdraw, R.id.tv_submit);
        // Only an accepted submit closes the screen, so finishing is the sign the request went
        // through.
        waitFor(() -> withdraw.isFinishing());
        // The new request follows the two seeded ones, at index 2.
        JsonObject draw = read(app, () -> app.backend.list("withdrawals").get(2).getAsJsonObject());
        // The whole withdrawable 950 is applied for, with the 2 fee recorded in its own field.
        assertEquals(950, draw.get("applyMoney").getAsDouble(), 0.001);
        assertEquals(2, draw.get("fee").getAsDouble(), 0.001);
        // The finance screen refreshes on return; the withdrawable balance drops to ¥0.00.
        waitFor(() -> texts(finance).containsAll(Arrays.asList("¥1,070.00", "¥0.00")));
    }

    @Test
    public void moveGoodsMoneyToTheRechargeBalance() {
        FinanceActivity finance = openFinance();
        menu(finance, R.id.iv_daikuan);
        PaymentGoodsTransferActivity transfer = app.next(PaymentGoodsTransferActivity.class);
        // The amount field reuses the id tv_phone_code on this screen.
        EditText amount = transfer.findViewById(R.id.tv_phone_code);
        // Three decimals fail the format check before any range check runs.
        amount.setText("12.345");
        tap(transfer, R.id.tv_submit);
        assertEquals("请填写正确的金额", toast());
        // One cent over the 950 withdrawable, to hit the upper bound exactly.
        amount.setText("950.01");
        tap(transfer, R.id.tv_submit);
        assertEquals("转入金额不能大于可提现金额", toast());

        amount.setText("100");
        tap(transfer, R.id.tv_submit);
        clickInDialog("确定");
        waitFor(() -> transfer.isFinishing());
        // The backend's flow collection must reach 6 records once the transfer is confirmed.
        assertEquals(6, (int) read(app, () -> app.backend.list("financeFlows").size()));
        // 950 withdrawable less the 100 moved gives ¥850.00.
        waitFor(() -> texts(finance).contains("¥850.00"));
        assertTrue(texts(finance).contains("¥300.00"));
    }

    @Test
    public void browseFlowsNotYetDueAndCoinsPaged() {
        // Eleven due goods flows without a settlement number, so the withdrawable list spans two
        // pages.
        add(app, "financeFlows", 11, i -> flow(i, null));
        // Ten coin bills, each with a billDate one millisecond apart so their order is fixed.
        add(app, "coinBills", 10, i -> record("supplierId", 1, "actionText", "赠送", "coinAmount", 1, "billDate", 1600000000000L + i));
        FinanceActivity finance = openFinance();

        tap(finance, R.id.rl_cash_able);
        CanOutMoneyActivity canOut = app.next(CanOutMoneyActivity.class);
        RecyclerView rows = canOut.findViewById(R.id.recyclerview);
        // The first page shows 10 rows.
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        scrollToEnd(rows);
        // Scrolling to the end loads the next page; 13 rows in all means the second page brought
        // 3.
        waitFor(() -> rows.getAdapter().getItemCount() == 13);
        rows.scrollToPosition(0);
        // After scrolling back, idling lets the RecyclerView lay out row 0; before that,
        // findViewHolderForAdapterPosition would return null.
        AppDriver.idle();
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        CanOutMoneyDetailActivity detail = app.next(CanOutMoneyDetailActivity.class);
        assertTrue(texts(detail).containsAll(Arrays.asList("-50.0", "平台佣金", "浦东快修", "未提现")));

        // The finance screen is still driven directly while earlier screens stay started, so each
        // tap here opens a new screen.
        tap(finance, R.id.rl_shouzhimingxi);
        RechageListActivity recharge = app.next(RechageListActivity.class);
        waitFor(() -> texts(recharge).contains("充值"));
        assertTrue(texts(recharge).contains("200.0"));

        tap(finance, R.id.rl_cash_unexpire);
        UnexpireActivity unexpire = app.next(UnexpireActivity.class);
        waitFor(() -> texts(unexpire).contains("闵行汽修"));
        assertTrue(texts(unexpire).containsAll(Arrays.asList("300.0", "2100-01-01")));

        tap(finance, R.id.rl_coin_amount);
        CoinDetailActivity coins = app.next(CoinDetailActivity.class);
        ListView coinRows = coins.findViewById(R.id.xcr_listview);
        // Coins page like the flows: 10 first, then 12 after scrolling.
        waitFor(() -> coinRows.getCount() == 10);
        assertTrue(texts(coins).containsAll(Arrays.asList("105", "-5个", "余额：105修车币")));
        scrollToEnd(coinRows);
        waitFor(() -> coinRows.getCount() == 12);
    }

    /** The i-th of the added due goods flows: 10 in, older than the data file's, in settlement sn. */
    private static JsonObject flow(int i, String sn) {
        // Dates count down from one fixed instant as i grows, so later flows are older; the due
        // date equals the flow date.
        return record("supplierId", 1, "accountType", "goods", "subjectName", "汇款", "garageName", "客户" + i, "cinAmount", 10,
                "financeDate", 1690000000000L - i, "canoutDate", 1690000000000L - i, "settleSn", sn);
    }

    @Test
    public void followWithdrawalRequestsAndOpenOne() {
        FinanceActivity finance = openFinance();
        menu(finance, R.id.iv_tixian_result);
        WithdrawCashResultActivity results = app.next(WithdrawCashResultActivity.class);
        RecyclerView rows = results.findViewById(R.id.recyclerview);
        // The two seeded withdrawal requests.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertTrue(texts(results).containsAll(Arrays.asList("120.0", "待审核", "500.0", "已打款")));
        // Position 1 is the paid request, whose detail carries the fee and voucher.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        WithdrawCashResultDetailActivity detail = app.next(WithdrawCashResultDetailActivity.class);
        assertTrue(texts(detail).containsAll(Arrays.asList("已打款", "2.0", "李四", "PZ1", "同意")));

        tap(finance, R.id.rl_tixianjilv);
        WithdrawActivity records = app.next(WithdrawActivity.class);
        ListView inList = records.findViewById(R.id.xcr_listview);
        waitFor(() -> inList.getCount() == 1);
        assertTrue(texts(inList).containsAll(Arrays.asList("待审核", "￥120.0")));
        // Switches tab by clicking the tab's label text anywhere in the window.
        AppDriver.click(records.getWindow().getDecorView(), "已完成");
        ListView doneList = tabList(records.findViewById(R.id.ac_pager), 1);
        waitFor(() -> doneList.getCount() == 1);
        // Passing the row view and its id makes the list's item listener run as it would for a
        // real touch.
        doneList.performItemClick(doneList.getChildAt(0), 0, doneList.getItemIdAtPosition(0));
        WithdrawDetailActivity old = app.next(WithdrawDetailActivity.class);
        waitFor(() -> texts(old).contains("JS1"));
        assertTrue(texts(old).containsAll(Arrays.asList("提现金额（元） 500.0", "已打款", "申请提现", "审核通过", "PZ1")));
    }

    /** From the balances, the total opens the flows: tabs all, in, out. */
    private FinanceListActivity openFlows() {
        FinanceActivity finance = openFinance();
        tap(finance, R.id.ac_finance_total_money);
        FinanceListActivity flows = app.next(FinanceListActivity.class);
        // Waits until the all tab has rows, so callers can count them directly.
        waitFor(() -> tabList(flows.findViewById(R.id.ac_finance_pager), 0).getCount() > 0);
        return flows;
    }

    @Test
    public void listFlowsByTypeAndPeriod() throws Exception {
        FinanceListActivity flows = openFlows();
        ViewPager pager = flows.findViewById(R.id.ac_finance_pager);
        // All shows 4 flows, which splits into 3 in and 1 out below.
        assertEquals(4, tabList(pager, 0).getCount());
        assertTrue(texts(tabList(pager, 0)).containsAll(Arrays.asList("+1,000.00", "-50.00", "+300.00", "+200.00")));
        waitFor(() -> tabList(pager, 1).getCount() == 3 && tabList(pager, 2).getCount() == 1);
        assertTrue(texts(tabList(pager, 2)).contains("平台佣金"));

        tap(flows, R.id.ac_finance_all_more);
        // The period popup is a private field reached by reflection; renaming it in
        // FinanceListActivity breaks this test.
        java.lang.reflect.Field popup = FinanceListActivity.class.getDeclaredField("listPopupWindow");
        popup.setAccessible(true);
        ListView periods = ((android.support.v7.widget.ListPopupWindow) popup.get(flows)).getListView();
        // Position 1 is the second period entry; no row view is needed to select it.
        periods.performItemClick(null, 1, 1);
        AppDriver.idle();
        assertTrue(texts(flows).contains("今日"));
        // No seeded flow falls in the chosen period, so the empty message appears; it is searched
        // from the root view.
        waitFor(() -> texts(tabList(pager, 0).getRootView()).contains("无财务数据"));
    }

    @Test
    public void reconcileASettlementNumber() {
        // Eleven more flows in settlement JS1, all older than the seeded ones.
        add(app, "financeFlows", 11, i -> flow(i, "JS1"));
        FinanceListActivity flows = openFlows();
        ListView all = tabList(flows.findViewById(R.id.ac_finance_pager), 0);
        int row = 3;
        // Since the added flows are older, the seeded ones sort first; row 3 must be record id 1,
        // checked so the click opens the intended flow.
        assertEquals(1, all.getItemIdAtPosition(row));
        all.performItemClick(null, row, 1);
        FinanceDetailActivity detail = app.next(FinanceDetailActivity.class);
        waitFor(() -> texts(detail).contains("JS1"));
        assertTrue(texts(detail).containsAll(Arrays.asList("汇款", "+1000.0", "已回款")));
        AppDriver.click(detail.getWindow().getDecorView(), "JS1");
        CheckFinanceListActivity check = app.next(CheckFinanceListActivity.class);
        // Income 1110 is the seeded 1000 plus 11 × 10; less the 50 paid out gives 1060 received.
        waitFor(() -> texts(check).contains("到账金额：1060.0"));
        assertTrue(texts(check).containsAll(Arrays.asList("总收入：1110.0", "总支出：50.0")));
        ViewPager pager = check.findViewById(R.id.ac_checkaccount_pager);
        // The in tab pages 10 of its 12 rows (11 added plus the 1000); the out tab has the single
        // 50.
        waitFor(() -> tabList(pager, 0).getCount() == 10 && tabList(pager, 1).getCount() == 1);
        assertTrue(texts(tabList(pager, 0)).containsAll(Arrays.asList("+1000.0", "SO1")));
        assertTrue(texts(tabList(pager, 1)).contains("-50.0"));
        scrollToEnd(tabList(pager, 0));
        waitFor(() -> tabList(pager, 0).getCount() == 12);
    }
}
