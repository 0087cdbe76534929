package net.velrotia.supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import net.velrotia.supplier.ui.MainActivity;
import net.velrotia.supplier.ui.finance.CanOutMoneyActivity;
import net.velrotia.supplier.ui.finance.CanOutMoneyDetailActivity;
import net.velrotia.supplier.ui.finance.CoinDetailActivity;
import net.velrotia.supplier.ui.finance.FinanceActivity;
import net.velrotia.supplier.ui.finance.FinanceSkipActivity;
import net.velrotia.supplier.ui.finance.PaymentGoodsTransferActivity;
import net.velrotia.supplier.ui.finance.RechageListActivity;
import net.velrotia.supplier.ui.finance.UnexpireActivity;
import net.velrotia.supplier.ui.finance.WithdrawCashActivity;

import static net.velrotia.supplier.AppDriver.texts;
import static net.velrotia.supplier.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FinanceTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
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
        waitFor(() -> ((TextView) finance.findViewById(R.id.ac_finance_coin)).length() > 0);
        return finance;
    }

    @Test
    public void balancesAreComputedFromFlows() {
        FinanceActivity finance = openFinance();
        assertTrue(texts(finance).containsAll(Arrays.asList("¥1,450.00", "¥950.00", "¥300.00", "¥200.00", "¥120.00", "95")));
    }

    /** The finance screen's menu (the title bar's more icon), then one of its three entries. */
    private void menu(FinanceActivity finance, int entry) {
        tap(finance, R.id.iv_title_sub);
        app.next(FinanceSkipActivity.class).findViewById(entry).performClick();
    }

    /** Clicks a view of the screen and lets the click settle (ButterKnife ignores a second click in the same frame). */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        AppDriver.idle();
    }

    /** Adds n records to a list of the backend's data, each made by make from its index. */
    private void add(String list, int n, java.util.function.IntFunction<JsonObject> make) {
        synchronized (app.backend) {
            for (int i = 0; i < n; i++) {
                app.backend.insert(list, make.apply(i));
            }
        }
    }

    /** Scrolls a list to its last row and lets it come to rest, which asks for the next page. */
    static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppDriver.idle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    static void scrollToEnd(ListView list) {
        list.setSelection(list.getCount() - 1);
        AppDriver.idle();
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void withdrawWithTheSmsCode() {
        FinanceActivity finance = openFinance();
        menu(finance, R.id.iv_tixian);
        WithdrawCashActivity withdraw = app.next(WithdrawCashActivity.class);
        waitFor(() -> texts(withdraw).contains("手续费¥2.00"));
        assertTrue(texts(withdraw).containsAll(Arrays.asList("¥950.00", "6222000011112222", "139****0009")));

        tap(withdraw, R.id.tv_get_code);
        waitFor(() -> app.backend.list("smsCodes").size() == 1);
        String code = app.backend.list("smsCodes").get(0).getAsJsonObject().get("code").getAsString();
        EditText codeEdit = withdraw.findViewById(R.id.tv_phone_code);
        codeEdit.setText(code.equals("000000") ? "111111" : "000000");
        tap(withdraw, R.id.tv_submit);
        waitFor(() -> "验证码错误".equals(toast()));
        assertEquals(2, app.backend.list("withdrawals").size());

        codeEdit.setText(code);
        tap(withdraw, R.id.tv_submit);
        waitFor(() -> withdraw.isFinishing());
        JsonObject draw = app.backend.list("withdrawals").get(2).getAsJsonObject();
        assertEquals(950, draw.get("applyMoney").getAsDouble(), 0.001);
        assertEquals(2, draw.get("fee").getAsDouble(), 0.001);
        waitFor(() -> texts(finance).contains("¥1,070.00"));
        assertTrue(texts(finance).contains("¥0.00"));
    }

    @Test
    public void moveGoodsMoneyToTheRechargeBalance() {
        FinanceActivity finance = openFinance();
        menu(finance, R.id.iv_daikuan);
        PaymentGoodsTransferActivity transfer = app.next(PaymentGoodsTransferActivity.class);
        EditText amount = transfer.findViewById(R.id.tv_phone_code);
        amount.setText("12.345");
        tap(transfer, R.id.tv_submit);
        assertEquals("请填写正确的金额", toast());
        amount.setText("950.01");
        tap(transfer, R.id.tv_submit);
        assertEquals("转入金额不能大于可提现金额", toast());

        amount.setText("100");
        tap(transfer, R.id.tv_submit);
        ((AlertDialog) AppDriver.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> transfer.isFinishing());
        assertEquals(6, app.backend.list("financeFlows").size());
        waitFor(() -> texts(finance).contains("¥850.00"));
        assertTrue(texts(finance).contains("¥300.00"));
    }

    @Test
    public void browseFlowsNotYetDueAndCoinsPaged() {
        add("financeFlows", 11, i -> flow("goods", "客户" + i, 10, 1690000000000L - i));
        add("coinBills", 10, i -> {
            JsonObject bill = new JsonObject();
            bill.addProperty("supplierId", 1);
            bill.addProperty("actionText", "赠送");
            bill.addProperty("coinAmount", 1);
            bill.addProperty("billDate", 1600000000000L + i);
            return bill;
        });
        FinanceActivity finance = openFinance();

        tap(finance, R.id.rl_cash_able);
        CanOutMoneyActivity canOut = app.next(CanOutMoneyActivity.class);
        RecyclerView rows = canOut.findViewById(R.id.recyclerview);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        scrollToEnd(rows);
        waitFor(() -> rows.getAdapter().getItemCount() == 13);
        rows.scrollToPosition(0);
        AppDriver.idle();
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        CanOutMoneyDetailActivity detail = app.next(CanOutMoneyDetailActivity.class);
        assertTrue(texts(detail).containsAll(Arrays.asList("-50.0", "平台佣金", "浦东快修", "未提现")));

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
        waitFor(() -> coinRows.getCount() == 10);
        assertTrue(texts(coins).containsAll(Arrays.asList("105", "-5个", "余额：105修车币")));
        scrollToEnd(coinRows);
        waitFor(() -> coinRows.getCount() == 12);
    }

    private static JsonObject flow(String account, String garage, double cin, long date) {
        JsonObject f = new JsonObject();
        f.addProperty("supplierId", 1);
        f.addProperty("accountType", account);
        f.addProperty("subjectName", "汇款");
        f.addProperty("garageName", garage);
        f.addProperty("cinAmount", cin);
        f.addProperty("financeDate", date);
        f.addProperty("canoutDate", date);
        return f;
    }
}
