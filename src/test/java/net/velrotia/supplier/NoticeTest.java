/*
 * Checks the messages tab under Robolectric against a backend seeded from /notice.json. The
 * helpers find a list row by its title text, climbing from the matching view up to the list's
 * direct child. That row view is used for both its texts and its position. Opening a row yields
 * the SystemMessageActivity of that sender. Tapping a notice returns the intent it started, so its
 * target and extras can be checked without running that screen. The notice list is refreshed
 * either by resuming the main screen or by pushing a notice through Screens.notice.
 */
package net.velrotia.supplier;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import net.velrotia.supplier.ui.MainActivity;
import net.velrotia.supplier.ui.inquire.InquireOrderDetailActivity;
import net.velrotia.supplier.ui.order.OrderNormalDetailActivity;
import net.velrotia.supplier.ui.sysmessage.SystemMessageActivity;
import net.velrotia.supplier.util.FastClickUtil;

import static net.velrotia.supplier.AppDriver.texts;
import static net.velrotia.supplier.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Notices: the messages tab lists the business senders' notice conversations; one opens with its
 * notices, which are then read, and a notice leads to its screen; new notices refresh the list.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    private AppDriver app;
    /**
     * Set by openMessages, which every test calls first.
     */
    private MainActivity main;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        // A row tap within a second of the last one (another test's) is dropped by FastClickUtil.
        java.lang.reflect.Field lastClick = FastClickUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // The field is static, so no target object is needed; 0 puts the last click far enough
        // back that the first tap counts.
        lastClick.setLong(null, 0);
        app = new AppDriver("/notice.json");
    }

    /** From the app's start: logs in and opens the messages tab. */
    private void openMessages() {
        main = app.login("13900000009", "abc123");
        // Waits for the IM account im_sp5 before opening the tab, so the list is filled from a
        // live connection.
        app.waitForIm("im_sp5");
        main.findViewById(R.id.main_tab_message).performClick();
        list = (ListView) main.findViewById(R.id.frag_message_list);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** The texts of the notice list's row that shows title. */
    private List<String> row(String title) {
        // The row may still be loading, so this waits for its title first.
        waitFor(() -> AppDriver.find(list, title) != null);
        return texts(rowView(title));
    }

    private View rowView(String title) {
        View v = AppDriver.find(list, title);
        // Climbs from the title view until its parent is the list, so v is the row that
        // getPositionForView accepts.
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The target of the notice showing text in the open notice conversation. */
    private Intent tap(SystemMessageActivity notices, String text) {
        waitFor(() -> AppDriver.find(notices.getWindow().getDecorView(), text) != null);
        ((View) AppDriver.find(notices.getWindow().getDecorView(), text).getParent()).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private SystemMessageActivity open(String title) {
        View row = rowView(title);
        list.performItemClick(row, list.getPositionForView(row), 0);
        return app.next(SystemMessageActivity.class);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void noticesAreListedPagedReadAndLeadToTheirScreens() throws Exception {
        // Twenty earlier enquiry notices, one second apart, so the enquiry sender has more notices
        // than one page.
        for (int i = 0; i < 20; i++) {
            Screens.notice(app, "enquiry", 1600000000 + i, "旧询货" + i, "{\"enquiryId\":" + i + "}", true);
        }
        openMessages();
        // Expected unread counts: 22 for enquiries and 1 for orders.
        waitFor(() -> row("询货消息").contains("22") && row("订单消息").contains("1"));
        assertEquals(2, list.getCount());
        assertFalse(texts(main).contains("连接不到聊天服务器"));

        SystemMessageActivity notices = open("询货消息");
        waitFor(() -> texts(notices).containsAll(Arrays.asList("询货消息", "新询货", "刹车片询货", "机油滤芯询货")));
        // Opening the conversation marks all 22 enquiry notices read in the backend.
        waitFor(() -> app.backend.filter("imMessages", m -> m.get("read").getAsBoolean()).size() == 22);
        PullToRefreshListView pages = (PullToRefreshListView) notices.findViewById(R.id.messageRefreshList);
        int shown = pages.getRefreshableView().getCount();
        // The pull-up listener is private, so it is reached by reflection to load the next page,
        // which adds 2 rows.
        Field pullUp = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        pullUp.setAccessible(true);
        ((PullToRefreshBase.OnRefreshListener2<ListView>) pullUp.get(pages)).onPullUpToRefresh(pages);
        waitFor(() -> pages.getRefreshableView().getCount() == shown + 2);
        Intent target = tap(notices, "机油滤芯询货");
        assertEquals(InquireOrderDetailActivity.class.getName(), target.getComponent().getClassName());
        // 31 is the enquiryId carried by the tapped notice.
        assertEquals(31, target.getLongExtra("enquiryId", 0));

        notices.finish();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        // Pausing and resuming the main screen makes the list reload.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        AppDriver.idle();
        // The enquiry badge clears after reading, while the order count stays at 1.
        assertFalse(row("询货消息").contains("22"));
        assertTrue(row("订单消息").contains("1"));
    }

    @Test
    public void aNewNoticeRaisesItsRowAndOpensItsOrder() {
        openMessages();
        row("订单消息");
        // A new order notice whose payload carries supplierOrderId 12.
        Screens.notice(app, "purchaseorder", System.currentTimeMillis() / 1000, "您有一笔新订单", "{\"supplierOrderId\":12}", false);
        waitFor(() -> row("订单消息").containsAll(Arrays.asList("您有一笔新订单", "2")));
        // The newest conversation moves to the top of the list, and its count rises from 1 to 2.
        assertEquals("订单消息", texts(list).get(0));

        Intent target = tap(open("订单消息"), "您有一笔新订单");
        assertEquals(OrderNormalDetailActivity.class.getName(), target.getComponent().getClassName());
        // The order id reaches the detail screen as the string "12".
        assertEquals("12", target.getStringExtra("orderId"));
    }
}
