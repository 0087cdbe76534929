package net.velrotia.supplier;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import net.velrotia.supplier.adapter.TabAdapter;
import net.velrotia.supplier.ui.MainActivity;
import net.velrotia.supplier.ui.order.OrderNormalActivity;

import static net.velrotia.supplier.AppDriver.find;
import static net.velrotia.supplier.AppDriver.idle;
import static net.velrotia.supplier.AppDriver.texts;
import static net.velrotia.supplier.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver("/order.json");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void listsOrdersByStatusAndLoadsToTheLastPage() {
        for (int i = 0; i < 11; i++) {
            JsonObject copy = record("supplierOrders", 1).deepCopy();
            copy.addProperty("id", 100 + i);
            copy.addProperty("sn", "SO20" + i);
            app.backend.list("supplierOrders").add(copy);
        }
        OrderNormalActivity orders = openOrders();
        RecyclerView list = tabList(orders, 0, R.id.recyclerview);
        waitFor(() -> count(list) == 10);
        assertTrue(texts(list).containsAll(java.util.Arrays.asList("城东汽修厂", "SO1001", "物流代收", "共2种", "¥300.00")));
        loadMore(list);
        waitFor(() -> count(list) == 13);
        loadMore(list);
        assertEquals(13, count(list));
        list.scrollToPosition(12);
        idle();
        assertTrue(texts(list).contains("SO1004"));
        ((com.jcodecraeer.xrecyclerview.XRecyclerView) list).refresh();
        waitFor(() -> count(list) == 10);

        RecyclerView done = tabList(orders, 2, R.id.recyclerview);
        waitFor(() -> count(done) == 1);
        assertTrue(texts(done).contains("SO1003"));
    }

    // ---- helpers

    private OrderNormalActivity openOrders() {
        MainActivity main = app.login("13900000009", "abc123");
        main.findViewById(R.id.layout_main_order).performClick();
        return app.next(OrderNormalActivity.class);
    }

    /** The view with that id in the tab's fragment of a screen with a TabAdapter pager. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T tabList(Activity screen, int tab, int id) {
        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewpager);
        pager.setCurrentItem(tab);
        idle();
        return (T) ((TabAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(id);
    }

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** Scrolls to the last row and lets the scroll come to rest there. */
    private static void loadMore(RecyclerView list) {
        list.scrollToPosition(count(list) - 1);
        idle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        idle();
    }

    private JsonObject record(String list, long id) {
        return app.backend.find(list, "id", id);
    }
}
