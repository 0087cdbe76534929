package net.velrotia.supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.velrotia.supplier.ui.MainActivity;
import net.velrotia.supplier.ui.login.LoginActivity;
import net.velrotia.supplier.util.PreferenceUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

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
    public void anExpiredTokenLogsTheUserOut() {
        MainActivity main = app.login("13900000009", "abc123");
        app.backend.tokens.clear();
        main.getSupportFragmentManager().getFragments().get(0).onResume();
        MainActivity again = app.next(MainActivity.class);
        assertTrue(again.isFinishing());
        app.next(LoginActivity.class);
        assertEquals(0L, (long) PreferenceUtil.getInstance().getUserId());
    }
}
