package net.velrotia.supplier;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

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

import static net.velrotia.supplier.AppDriver.click;
import static net.velrotia.supplier.AppDriver.texts;
import static org.junit.Assert.assertEquals;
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

    @Test
    public void firstStartAsksConsentThenLogsIn() {
        MainActivity main = app.login("13900000009", "abc123");
        AppDriver.waitFor(() -> texts(main).contains("测试汽配有限公司"));
        assertEquals(5L, (long) PreferenceUtil.getInstance().getUserId());
        assertEquals("测试汽配有限公司", PreferenceUtil.getInstance().get().getString("supplierName", null));
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("XCR_HTTP", Context.MODE_PRIVATE)
                .getString("userToken", "");
        assertTrue(app.backend.tokens.containsKey(token));
    }
}
