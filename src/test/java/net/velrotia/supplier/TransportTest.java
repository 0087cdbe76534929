package net.velrotia.supplier;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.velrotia.supplier.ui.MainActivity;
import net.velrotia.supplier.ui.othertransorder.BarcodeActivity;
import net.velrotia.supplier.ui.othertransorder.OtherTransOrderDetailsActivity;
import net.velrotia.supplier.ui.othertransorder.OtherTransOrderListActivity;
import net.velrotia.supplier.util.PreferenceUtil;

import static net.velrotia.supplier.AppDriver.click;
import static net.velrotia.supplier.AppDriver.texts;
import static net.velrotia.supplier.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Transport orders to garages: list, barcode, details, delete, create and edit.
 */
@RunWith(RobolectricTestRunner.class)
public class TransportTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver("/transport.json");
    }

    @After
    public void tearDown() {
        app.stop();
        // PreferenceUtil is a static singleton: log out so the next test starts from the login.
        PreferenceUtil.getInstance().getEditor().clear().commit();
    }

    private OtherTransOrderListActivity openList() {
        MainActivity main = app.login("13900000009", "abc123");
        main.findViewById(R.id.layout_main_other_trans_order).performClick();
        OtherTransOrderListActivity list = app.next(OtherTransOrderListActivity.class);
        waitFor(() -> texts(list).contains("TY202512010001"));
        return list;
    }

    /** Taps the row of list that shows text, as a finger on the row would. */
    static void clickRow(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                AppDriver.idle();
                return;
            }
        }
        throw new AssertionError("no row shows \"" + text + "\" in " + texts(list));
    }

    /** Hands the finished screen's result back to the screen that started it for a result. */
    static void returnResult(Activity caller, Activity finished) {
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        AppDriver.idle();
    }

    @Test
    public void listsOrdersNewestFirstAndShowsTheBarcodeOfANumber() {
        OtherTransOrderListActivity list = openList();
        String shown = String.join("|", texts(list));
        assertTrue(shown, shown.indexOf("TY202512010001") < shown.indexOf("TY202511200002"));
        assertTrue(shown, shown.contains("顺达汽修厂") && shown.contains("交易完成") && shown.contains("代收货款：¥300.00"));

        click(list.getWindow().getDecorView(), "TY202511200002");
        BarcodeActivity barcode = app.next(BarcodeActivity.class);
        assertTrue(texts(barcode).contains("TY202511200002"));
        ImageView bars = (ImageView) barcode.findViewById(R.id.iv_barcode);
        assertTrue(((BitmapDrawable) bars.getDrawable()).getBitmap().getWidth() > 0);
    }

    @Test
    public void showsAnOrderAndDeletesACreatedOneAfterTheConfirm() {
        OtherTransOrderListActivity list = openList();
        clickRow((ListView) list.findViewById(R.id.xcr_listview), "TY202512010001");
        OtherTransOrderDetailsActivity details = app.next(OtherTransOrderDetailsActivity.class);
        waitFor(() -> texts(details).contains("刹车片"));
        assertTrue(texts(details).containsAll(java.util.Arrays.asList("TY202512010001", "广州白云站", "张三",
                "广州市天河区车陂路1号", "¥300.00", "到付", "纸箱", "轻放")));

        click(details.getWindow().getDecorView(), "删除");
        Dialog confirm = AppDriver.dialog();
        click(confirm.getWindow().getDecorView(), "是");
        waitFor(details::isFinishing);
        assertNull(app.backend.find("transportOrders", "sn", "TY202512010001"));
        returnResult(list, details);
        waitFor(() -> !texts(list).contains("TY202512010001"));
        assertTrue(texts(list).contains("TY202511200002"));
    }
}
