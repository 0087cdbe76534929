package net.velrotia.supplier;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.Backend;
import net.velrotia.supplier.ui.MainActivity;
import net.velrotia.supplier.ui.picai.PicaiCategoryListActivity;
import net.velrotia.supplier.ui.picai.PicaiDetailActivity;
import net.velrotia.supplier.ui.picai.PicaiFilterActivity;
import net.velrotia.supplier.ui.picai.PicaiListActivity;
import net.velrotia.supplier.util.PreferenceUtil;

import static net.velrotia.supplier.AppDriver.click;
import static net.velrotia.supplier.AppDriver.texts;
import static net.velrotia.supplier.AppDriver.waitFor;
import static net.velrotia.supplier.TransportTest.clickRow;
import static net.velrotia.supplier.TransportTest.returnResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Bulk purchases: the current and ended lists with their filter, quoting and marking out of stock.
 */
@RunWith(RobolectricTestRunner.class)
public class PicaiTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver("/transport.json");
    }

    @After
    public void tearDown() {
        app.stop();
        PreferenceUtil.getInstance().getEditor().clear().commit();
    }

    /** Opens the bulk purchases as a bulk-order notice does (MessageUtil: the class, no extras). */
    private PicaiListActivity openList() {
        MainActivity main = app.login("13900000009", "abc123");
        main.startActivity(new Intent(main, PicaiListActivity.class));
        PicaiListActivity list = app.next(PicaiListActivity.class);
        waitFor(() -> texts(list).contains("前刹车片"));
        return list;
    }

    /** The list of the tab shown now (each tab's fragment has its own). */
    private static ListView shownList(View v) {
        if (v.getId() == R.id.xcr_listview && v.isShown()) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = shownList(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void browsesCurrentAndEndedPurchasesAndFiltersTheShownTab() {
        PicaiListActivity list = openList();
        assertTrue(texts(list).containsAll(Arrays.asList("批次PC2025120　共2种700件商品", "机油滤清器", "待报价")));
        click(list.getWindow().getDecorView(), "已结束");
        waitFor(() -> texts(list).contains("空气滤清器"));
        assertTrue(texts(list).containsAll(Arrays.asList("批次：PC2025110", "¥38.00")));

        click(list.getWindow().getDecorView(), "进行中");
        click(list.getWindow().getDecorView(), "筛选");
        PicaiFilterActivity filter = app.next(PicaiFilterActivity.class);
        filter.findViewById(R.id.view_picai_category).performClick();
        PicaiCategoryListActivity categories = app.next(PicaiCategoryListActivity.class);
        ListView kinds = (ListView) categories.findViewById(R.id.xcr_listview);
        waitFor(() -> texts(kinds).contains("滤清器"));
        clickRow(kinds, "滤清器");
        returnResult(filter, categories);
        filter.findViewById(R.id.view_picai_status).performClick();
        click(AppDriver.dialog().getWindow().getDecorView(), "待报价");
        assertTrue(texts(filter).containsAll(Arrays.asList("滤清器", "待报价")));
        click(filter.getWindow().getDecorView(), "查询");
        returnResult(list, filter);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        ListView shown = shownList(list.getWindow().getDecorView());
        waitFor(() -> !texts(shown).contains("前刹车片"));
        assertTrue(texts(shown).contains("机油滤清器"));
        assertFalse(texts(shown).toString(), texts(shown).contains("批次PC2025120　共2种700件商品"));
    }

    @Test
    public void quotesAPurchaseAndMarksAnotherOutOfStock() {
        PicaiListActivity list = openList();
        clickRow(shownList(list.getWindow().getDecorView()), "前刹车片");
        PicaiDetailActivity detail = app.next(PicaiDetailActivity.class);
        waitFor(() -> texts(detail).contains("原厂品质"));
        assertTrue(texts(detail).containsAll(Arrays.asList("待报价", "¥170.00", "50", "暂无报价", "标记缺货")));
        click(detail.getWindow().getDecorView(), "报价");
        ((EditText) AppDriver.dialog().findViewById(R.id.et_picai_price)).setText("175.5");
        ((EditText) AppDriver.dialog().findViewById(R.id.et_picai_note)).setText("含税");
        click(AppDriver.dialog().getWindow().getDecorView(), "确定");
        waitFor(() -> texts(AppDriver.dialog().getWindow().getDecorView()).contains("报价成功！"));
        click(AppDriver.dialog().getWindow().getDecorView(), "确定");
        assertTrue(texts(detail).containsAll(Arrays.asList("已报价", "175.5", "含税")));
        assertFalse(texts(detail).contains("标记缺货"));
        JsonObject quote = app.backend.find("bulkQuotes", "aggregationId", 1);
        assertEquals("quoted", Backend.s(quote, "status"));
        assertEquals(175.5, Backend.d(quote, "basePrice"), 0);

        clickRow(shownList(list.getWindow().getDecorView()), "机油滤清器");
        PicaiDetailActivity other = app.next(PicaiDetailActivity.class);
        waitFor(() -> texts(other).contains("标记缺货"));
        click(other.getWindow().getDecorView(), "标记缺货");
        waitFor(() -> texts(other).contains("已标记无货"));
        assertFalse(other.findViewById(R.id.btn_picai_biaojiquehuo).isEnabled());
        assertEquals("outStock", Backend.s(app.backend.find("bulkQuotes", "aggregationId", 2), "status"));
    }
}
