/*
 * Robolectric tests of the launch path: the consent dialog on the splash screen, logging in, a
 * stored user going straight to the main screen, the login form's input checks, and the
 * version-update dialog. Each test builds its own AppDriver from /start.json and stops it
 * afterwards. Stored login data is checked through PreferenceUtil and the "XCR_HTTP" preferences,
 * where the saved userToken must be a key of the backend's tokens map.
 */
package net.velrotia.supplier;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import net.velrotia.supplier.ui.MainActivity;
import net.velrotia.supplier.ui.SplashActivity;
import net.velrotia.supplier.ui.login.LoginActivity;
import net.velrotia.supplier.util.PreferenceUtil;

import static net.velrotia.supplier.AppDriver.clickInDialog;
import static net.velrotia.supplier.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver("/start.json");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private static SharedPreferences http() {
        // The preferences file that holds the device's userToken, taken from the application
        // Robolectric created for this test.
        return RuntimeEnvironment.getApplication().getSharedPreferences("XCR_HTTP", Context.MODE_PRIVATE);
    }

    private static String dialogTexts() {
        // Joins the texts of the latest dialog with List.toString, so contains matches text
        // anywhere in the dialog. It throws if no dialog has been shown.
        return texts(AppDriver.dialog().getWindow().getDecorView()).toString();
    }

    @Test
    public void consentIsAskedUntilAgreedAndDeclineClosesTheSplash() {
        SplashActivity splash = app.startApp();
        assertTrue(dialogTexts().contains("服务协议和隐私政策"));
        // Declining must close the splash and start no screen at all.
        clickInDialog("暂不使用");
        assertTrue(splash.isFinishing());
        assertTrue(app.started().isEmpty());

        // Consent was declined, not agreed, so the next start must ask again.
        app.startApp();
        clickInDialog("同意");
        app.next(LoginActivity.class);

        // Keeps the dialog seen last. Once consent is agreed, a new start must reach login without
        // opening any new dialog, so the latest dialog stays this same object.
        Dialog consent = AppDriver.dialog();
        app.startApp();
        app.next(LoginActivity.class);
        assertTrue(AppDriver.dialog() == consent);
    }

    @Test
    public void loginStoresTheUserAndOpensTheMainScreen() {
        MainActivity main = app.login("13900000009", "abc123");
        AppDriver.waitFor(() -> texts(main).contains("测试汽配有限公司"));
        // The stored user id and supplier name must be those of the account that logged in.
        assertEquals(5L, (long) PreferenceUtil.getInstance().getUserId());
        assertEquals("测试汽配有限公司", PreferenceUtil.getInstance().get().getString("supplierName", null));
        // The token saved on the device must be one the backend issued and still holds.
        assertTrue(app.backend.tokens.containsKey(http().getString("userToken", "")));
    }

    @Test
    public void aStoredUserGoesToTheMainScreenWithARefreshedToken() {
        app.login("13900000009", "abc123");
        // Remembers the token from the first login, to compare against the token after restarting.
        String old = http().getString("userToken", "");
        app.startApp();
        app.next(MainActivity.class);
        // A stored user skips the login screen, and the app then fetches a new token. The wait
        // ends once the saved token differs from the old one.
        AppDriver.waitFor(() -> !http().getString("userToken", "").equals(old));
        assertTrue(app.backend.tokens.containsKey(http().getString("userToken", "")));
    }

    @Test
    public void loginRefusals() {
        app.startApp();
        clickInDialog("同意");
        LoginActivity login = app.next(LoginActivity.class);
        EditText user = (EditText) login.findViewById(R.id.et_username);
        EditText password = (EditText) login.findViewById(R.id.et_password);
        // Counts the requests sent so far. The three refusals below must be decided on the device
        // without sending any request.
        int sent = app.backend.requests.size();

        // The checks run in order: empty name, empty password, then a password that is too short.
        // Five characters count as too short, as "abc12" shows.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("用户名不能为空", String.valueOf(user.getError()));
        user.setText("13900000009");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("密码不能为空", String.valueOf(password.getError()));
        password.setText("abc12");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("密码太短", String.valueOf(password.getError()));
        assertEquals(sent, app.backend.requests.size());

        // Six characters pass the length check, but they are not the account's password. The
        // backend refuses, a dialog shows its message, and the login screen stays open.
        password.setText("abc124");
        login.findViewById(R.id.btn_login).performClick();
        AppDriver.waitFor(() -> AppDriver.dialog() != null && dialogTexts().contains("用户名或密码错误"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialog() {
        // Raises the version that the running backend reports, so the next start sees a newer
        // version than the app's.
        JsonObject version = app.backend.list("appVersions").get(0).getAsJsonObject();
        version.addProperty("versionNum", "101");
        version.addProperty("versionName", "1.0.1");
        app.startApp();
        clickInDialog("同意");
        // The wait also matches the two line breaks after the download sentence.
        AppDriver.waitFor(() -> dialogTexts().contains("有最新的软件包V1.0.1，亲快下载吧~\n\n"));
        // Postponing the update lets the app go on to login.
        clickInDialog("以后再说");
        app.next(LoginActivity.class);

        // With forcedUpdate the dialog must offer no way to postpone, and the splash must start no
        // screen. Consent was already agreed, so no consent dialog comes first.
        version.addProperty("forcedUpdate", "true");
        app.startApp();
        AppDriver.waitFor(() -> dialogTexts().contains("当前版本（v1.0.1）必须更新"));
        assertFalse(dialogTexts().contains("以后再说"));
        assertTrue(app.started().isEmpty());
    }
}
