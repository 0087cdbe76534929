package net.velrotia.supplier;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.Backend;
import net.velrotia.supplier.ui.MainActivity;
import net.velrotia.supplier.ui.promotion.PromotionActivity;
import net.velrotia.supplier.ui.promotion.PromotionDetailActivity;
import net.velrotia.supplier.ui.promotion.PromotionModifyActivity;
import net.velrotia.supplier.util.PreferenceUtil;

import static net.velrotia.supplier.AppDriver.click;
import static net.velrotia.supplier.AppDriver.texts;
import static net.velrotia.supplier.AppDriver.waitFor;
import static net.velrotia.supplier.TransportTest.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Promotions: the list with its local search, a promotion's detail, and changing its fields.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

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

    /** Opens the promotions as the "my" tab's 促销 entry does (MyFragment: the class, no extras). */
    private PromotionActivity openList() {
        MainActivity main = app.login("13900000009", "abc123");
        main.startActivity(new Intent(main, PromotionActivity.class));
        PromotionActivity list = app.next(PromotionActivity.class);
        waitFor(() -> texts(list).contains("冬季保养季"));
        return list;
    }

    @Test
    public void searchesPromotionsLocallyAndKeepsThemWhenTheViewIsRecreated() {
        PromotionActivity list = openList();
        assertTrue(texts(list).containsAll(Arrays.asList("促销", "滤清器满减", "刹车安全月", "刹车片特价")));
        EditText search = (EditText) list.findViewById(R.id.searchEdit);
        search.setText("刹车");
        AppDriver.idle();
        assertTrue(texts(list).contains("刹车安全月"));
        assertFalse(texts(list).contains("冬季保养季"));
        search.setText("轮胎");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("老板，未找到该条件下促销信息~", ShadowToast.getTextOfLatestToast());
        list.findViewById(R.id.cleanBtn).performClick();
        AppDriver.idle();
        assertTrue(texts(list).containsAll(Arrays.asList("冬季保养季", "刹车安全月")));

        Fragment fragment = list.getSupportFragmentManager().findFragmentById(R.id.promotion_container);
        list.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        list.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        AppDriver.idle();
        assertTrue(texts(list).containsAll(Arrays.asList("冬季保养季", "刹车安全月")));
    }

    @Test
    public void changesAPromotionsNameAndMinimumShownInTheDetailAndTheList() {
        PromotionActivity list = openList();
        clickRow((ListView) list.findViewById(R.id.listview), "冬季保养季");
        PromotionDetailActivity detail = app.next(PromotionDetailActivity.class);
        waitFor(() -> texts(detail).contains("满10件减50元"));
        assertTrue(texts(detail).containsAll(Arrays.asList("滤清器满减", "2", "50", "机油滤清器 丰田", "90915-YZZE1")));

        detail.findViewById(R.id.view_promotion_name).performClick();
        PromotionModifyActivity name = app.next(PromotionModifyActivity.class);
        ((EditText) name.findViewById(R.id.et_promotion_value)).setText("滤清器立减");
        click(name.getWindow().getDecorView(), "保存");
        waitFor(name::isFinishing);
        assertEquals("滤清器立减", Backend.s(app.backend.find("promotions", "id", 1), "name"));
        assertTrue(texts(detail).contains("滤清器立减"));
        assertTrue(texts(list).contains("滤清器立减"));

        detail.findViewById(R.id.view_promotion_min_buy_count).performClick();
        PromotionModifyActivity min = app.next(PromotionModifyActivity.class);
        EditText value = (EditText) min.findViewById(R.id.et_promotion_value);
        value.setText("60");
        click(min.getWindow().getDecorView(), "保存");
        waitFor(() -> "最小购买量不能大于最大购买量".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(min.isFinishing());
        value.setText("5");
        click(min.getWindow().getDecorView(), "保存");
        waitFor(min::isFinishing);
        assertEquals(5, Backend.l(app.backend.find("promotions", "id", 1), "minQuantity"));
        assertTrue(texts(detail).contains("5"));
    }
}
