package net.velrotia.supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import net.velrotia.supplier.ui.MainActivity;
import net.velrotia.supplier.ui.finance.FinanceActivity;
import net.velrotia.supplier.ui.finance.FinanceSkipActivity;
import net.velrotia.supplier.ui.finance.PaymentGoodsTransferActivity;
import net.velrotia.supplier.ui.finance.WithdrawCashActivity;

import static net.velrotia.supplier.AppDriver.texts;
import static net.velrotia.supplier.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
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
        waitFor(() -> texts(finance).contains("¥950.00"));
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
}
