/*
 * Drives the app under Robolectric against a backend seeded from /start.json through AppDriver.
 * One test checks that a session the backend no longer knows sends the user back to login with the
 * stored user id cleared. The other resets a forgotten password through the find and reset
 * screens, then proves the old password is refused and the new one accepted. Each test builds its
 * own AppDriver and stops it afterwards, so backend state never carries over between tests. Each
 * app.next call names the activity the flow is expected to reach next.
 */
package net.velrotia.supplier;

import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import net.velrotia.supplier.ui.MainActivity;
import net.velrotia.supplier.ui.login.FindPswdActivity;
import net.velrotia.supplier.ui.login.LoginActivity;
import net.velrotia.supplier.ui.login.ResetPswdActivity;
import net.velrotia.supplier.util.CodeUtil;
import net.velrotia.supplier.util.PreferenceUtil;

import static net.velrotia.supplier.AppDriver.clickInDialog;
import static net.velrotia.supplier.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // A fresh driver per test, so tokens and SMS codes changed by one test never reach
        // another.
        app = new AppDriver("/start.json");
    }

    @After
    public void tearDown() {
        // JUnit runs this after a failing test too, so the driver is always stopped.
        app.stop();
    }

    @Test
    public void anExpiredTokenLogsTheUserOut() {
        MainActivity main = app.login("13900000009", "abc123");
        // Emptying the backend's token store makes the token the app is holding unknown, so its
        // next authenticated request is rejected.
        app.backend.tokens.clear();
        // Re-running the first fragment's resume by hand is what makes the app send a request with
        // the now-unknown token; without it nothing reaches the backend.
        main.getSupportFragmentManager().getFragments().get(0).onResume();
        MainActivity again = app.next(MainActivity.class);
        // The rejected request must close the main screen, not just show an error.
        assertTrue(again.isFinishing());
        app.next(LoginActivity.class);
        // A logged-out user is stored as id 0.
        assertEquals(0L, (long) PreferenceUtil.getInstance().getUserId());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() {
        app.startApp();
        // The start dialog must be agreed to before the login screen appears.
        clickInDialog("同意");
        LoginActivity login = app.next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_username)).setText("13900000009");
        login.findViewById(R.id.btn_find_pswd).performClick();
        FindPswdActivity find = app.next(FindPswdActivity.class);
        ((EditText) find.findViewById(R.id.et_valida_code)).setText("wrong");
        find.findViewById(R.id.btn_next).performClick();
        // A wrong image code is refused with a toast and the flow stays on the find screen.
        assertEquals("校验码错误", ShadowToast.getTextOfLatestToast());
        ((EditText) find.findViewById(R.id.et_valida_code)).setText(CodeUtil.getInstance().getCode());
        find.findViewById(R.id.btn_next).performClick();

        ResetPswdActivity reset = app.next(ResetPswdActivity.class);
        reset.findViewById(R.id.btn_sendCheckCodeBtn).performClick();
        // Sending the SMS code is asynchronous; the backend's smsCodes object only gets the
        // number's entry once the request arrives.
        AppDriver.waitFor(() -> app.backend.object("smsCodes").has("13900000009"));
        String code = app.backend.object("smsCodes").get("13900000009").getAsString();
        ((EditText) reset.findViewById(R.id.et_password)).setText("newpass1");
        ((EditText) reset.findViewById(R.id.et_confirmPassword)).setText("newpass1");
        ((EditText) reset.findViewById(R.id.et_sms_code)).setText("000000".equals(code) ? "111111" : "000000");
        reset.findViewById(R.id.btn_confirm).performClick();
        AppDriver.waitFor(() -> texts(AppDriver.dialog().getWindow().getDecorView()).contains("验证码错误"));
        ((EditText) reset.findViewById(R.id.et_sms_code)).setText(code);
        reset.findViewById(R.id.btn_confirm).performClick();
        // The success dialog must be confirmed before the app returns to login.
        AppDriver.waitFor(() -> texts(AppDriver.dialog().getWindow().getDecorView()).contains("密码修改成功，请重新登录"));
        clickInDialog("确定");
        LoginActivity again = app.next(LoginActivity.class);
        ((EditText) again.findViewById(R.id.et_username)).setText("13900000009");
        ((EditText) again.findViewById(R.id.et_password)).setText("abc123");
        again.findViewById(R.id.btn_login).performClick();
        // The old password abc123 must now fail.
        AppDriver.waitFor(() -> texts(AppDriver.dialog().getWindow().getDecorView()).contains("用户名或密码错误"));
        clickInDialog("确定");
        ((EditText) again.findViewById(R.id.et_password)).setText("newpass1");
        again.findViewById(R.id.btn_login).performClick();
        // The new password logs in and reaches the main screen.
        app.next(MainActivity.class);
    }
}
