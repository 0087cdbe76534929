package net.velrotia.supplier;

import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.velrotia.chaim.MyChatActivity;
import net.velrotia.supplier.application.IMInfoManager;
import net.velrotia.supplier.ui.MainActivity;

import static net.velrotia.supplier.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private AppDriver app;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver("/chat.json");
        main = app.login("13900000009", "abc123");
        boolean[] done = new boolean[1];
        IMInfoManager.getInstance().loginIm(main, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }

            @Override
            public void onSuccess() {
                done[0] = true;
            }
        });
        AppDriver.waitFor(() -> done[0]);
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
}
