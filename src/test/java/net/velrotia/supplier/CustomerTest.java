package net.velrotia.supplier;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.ui.saleorder.SaleOrderDetailActivity;
import net.velrotia.supplier.ui.saleorder.SaleOrderListActivity;

import static net.velrotia.supplier.AppDriver.texts;
import static net.velrotia.supplier.AppDriver.waitFor;
import static net.velrotia.supplier.Screens.add;
import static net.velrotia.supplier.Screens.read;
import static net.velrotia.supplier.Screens.scrollToEnd;
import static net.velrotia.supplier.Screens.tabList;
import static net.velrotia.supplier.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CustomerTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver("/customer.json");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * From the app's start, the shop orders as the "my" tab's entry opens them (that tab joins the
     * build only with every screen it opens).
     */
    private SaleOrderListActivity openShopOrders() {
        app.login("13900000009", "abc123");
        UI.startActivity(SaleOrderListActivity.class);
        return app.next(SaleOrderListActivity.class);
    }

    @Test
    public void shopOrdersByStatusPaged() {
        add(app, "shopOrders", 10, i -> {
            JsonObject order = new JsonObject();
            order.addProperty("supplierId", 1);
            order.addProperty("sn", "SPX" + i);
            order.addProperty("status", "completed");
            order.addProperty("garageName", "闵行汽修");
            order.add("items", new JsonArray());
            return order;
        });
        SaleOrderListActivity orders = openShopOrders();
        ViewPager pager = orders.findViewById(R.id.viewpager);
        waitFor(() -> tabList(pager, 0).getCount() == 10);
        scrollToEnd(tabList(pager, 0));
        waitFor(() -> tabList(pager, 0).getCount() == 12);
        waitFor(() -> tabList(pager, 1).getCount() == 1 && tabList(pager, 3).getCount() == 1 && tabList(pager, 4).getCount() == 10);
        assertTrue(texts(tabList(pager, 1)).containsAll(Arrays.asList("SP1", "浦东快修", "张师傅 13700000001", "共5件 合计:¥320.00", "待付款")));
        assertTrue(texts(tabList(pager, 3)).containsAll(Arrays.asList("SP2", "已发货")));
        waitFor(() -> texts(tabList(pager, 5).getRootView()).contains("暂无相关订单"));
    }

    @Test
    public void changeTheShopOrderPrices() {
        SaleOrderListActivity orders = openShopOrders();
        ListView unpaid = tabList(orders.findViewById(R.id.viewpager), 1);
        waitFor(() -> unpaid.getCount() == 1);
        unpaid.performItemClick(null, 0, 0);
        SaleOrderDetailActivity detail = app.next(SaleOrderDetailActivity.class);
        waitFor(() -> texts(detail).contains("SP1"));
        assertTrue(texts(detail).containsAll(Arrays.asList("待付款", "¥320.00", "共2项5个配件", "机油滤清器", "¥35.00", "x4")));

        tap(detail, R.id.btn_modify_price);
        ViewGroup items = detail.findViewById(R.id.inquireContainer);
        ((EditText) items.getChildAt(0).findViewById(R.id.edit_price)).setText("30");
        items.getChildAt(1).findViewById(R.id.btn_count_add).performClick();
        assertTrue(texts(detail).containsAll(Arrays.asList("¥480.00", "共2项6个配件")));
        tap(detail, R.id.btn_submit);
        waitFor(() -> AppDriver.dialog() != null && texts(AppDriver.dialog().getWindow().getDecorView()).contains("改价成功"));
        ((AlertDialog) AppDriver.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        JsonArray stored = read(app, () -> app.backend.find("shopOrders", "id", 1).getAsJsonArray("items").deepCopy());
        assertEquals(30, stored.get(0).getAsJsonObject().get("price").getAsDouble(), 0.001);
        assertEquals(2, stored.get(1).getAsJsonObject().get("quantity").getAsInt());
        waitFor(() -> texts(detail).contains("¥30.00"));
        assertTrue(texts(detail).containsAll(Arrays.asList("¥480.00", "共2项6个配件", "x2")));
    }
}
