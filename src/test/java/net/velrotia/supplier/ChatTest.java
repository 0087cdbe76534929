package net.velrotia.supplier;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import net.velrotia.chaim.MyChatActivity;
import net.velrotia.chaim.util.PreferenceUtils;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.ui.common.GarageCardHandler;
import net.velrotia.supplier.ui.MainActivity;

import static net.velrotia.supplier.AppDriver.click;
import static net.velrotia.supplier.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private AppDriver app;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver("/chat.json");
        main = app.login("13900000009", "abc123");
        AppDriver.waitFor(() -> "im_sp5".equals(TIMManager.getInstance().getLoginUser()));
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void chatShowsMessagesAndSendsText() {
        MyChatActivity.navToChat(main, "im_g7");
        MyChatActivity chat = app.next(MyChatActivity.class);
        AppDriver.waitFor(() -> texts(chat).contains("刹车片有货吗") && texts(chat).contains("张师傅修理厂"));

        ((EditText) chat.findViewById(net.velrotia.chaim.R.id.et_chat_input)).setText("有的，原厂件");
        AppDriver.click(chat.getWindow().getDecorView(), "发送");
        AppDriver.waitFor(() -> app.backend.data.getAsJsonArray("imMessages").size() == 3);
        JsonObject sent = app.backend.data.getAsJsonArray("imMessages").get(2).getAsJsonObject();
        assertEquals("im_sp5", sent.get("from").getAsString());
        assertEquals("有的，原厂件", sent.get("text").getAsString());
        assertTrue(texts(chat).contains("有的，原厂件"));
        assertEquals("im_g7", TIMManager.getInstance().conversations().get(0).getPeer());
    }

    /** A customer card as the order, enquiry and quotation screens show it. */
    private View card(String chatNum, boolean isCanSee) {
        BaseActivity host = app.launch(BaseActivity.class, new Intent(main, BaseActivity.class));
        host.setContentView(R.layout.layout_garage_card);
        View card = host.findViewById(R.id.garage_info_layout);
        new GarageCardHandler(host, card).setData(7, "张师傅修理厂", 70, "张三", "13700000007", chatNum, isCanSee);
        return card;
    }

    @Test
    public void customerCardDialsAndOpensChat() {
        View card = card("13700000007", false);
        click(card, "电话");
        click(AppDriver.dialog().getWindow().getDecorView(), "呼叫");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000007", dial.getDataString());

        click(card, "聊天");
        MyChatActivity chat = app.next(MyChatActivity.class);
        assertEquals("im_g7", chat.getIntent().getStringExtra("identify"));
        assertEquals("测试汽配,", PreferenceUtils.getParam(chat, "im_sp5", ""));
        AppDriver.waitFor(() -> texts(chat).contains("张师傅修理厂"));
    }

    @Test
    public void maskedCardHidesNamesAndCallAndACardWithoutChatNumberSaysSo() {
        View card = card("13700000007", true);
        assertEquals("[张***, 张*** 13700000007, 聊天]", texts(card).toString());
        click(card, "聊天");
        MyChatActivity chat = app.next(MyChatActivity.class);
        AppDriver.waitFor(() -> texts(chat).contains("张***"));

        click(card("", false), "聊天");
        assertEquals("联系方式获取失败", ShadowToast.getTextOfLatestToast());
    }
}
