package net.velrotia.supplier;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.velrotia.chaim.MyChatActivity;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.ui.MainActivity;
import net.velrotia.supplier.ui.login.LoginActivity;
import net.velrotia.supplier.ui.sysmessage.ChatFragment;
import net.velrotia.supplier.util.PreferenceUtil;

import static net.velrotia.supplier.AppDriver.click;
import static net.velrotia.supplier.AppDriver.texts;
import static net.velrotia.supplier.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    private AppDriver app;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver("/chat.json");
        main = app.login("13900000009", "abc123");
        waitFor(() -> "im_sp5".equals(TIMManager.getInstance().getLoginUser()));
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private List<String> peers() {
        List<String> out = new ArrayList<>();
        for (TIMConversation c : com.tencent.imsdk.ext.message.TIMManagerExt.getInstance().getConversationList()) {
            out.add(c.getPeer());
        }
        return out;
    }

    @Test
    public void chatListShowsPeersWithStateSearchesAndDeletes() {
        BaseActivity host = app.launch(BaseActivity.class, new Intent(main, BaseActivity.class));
        ChatFragment list = ChatFragment.newInstance(null, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        View root = list.getView();
        waitFor(() -> texts(root).containsAll(Arrays.asList("李师傅汽修", "[在线]", "明天能到吗", "张师傅修理厂", "[离线]")));
        assertFalse(texts(root).contains("您有一条新询货"));
        assertFalse(texts(root).contains("有人回答了你的问题"));

        ((EditText) root.findViewById(R.id.et_search)).setText("李");
        AppDriver.idle();
        assertTrue(texts(root).contains("李师傅汽修"));
        assertFalse(texts(root).contains("张师傅修理厂"));
        ((EditText) root.findViewById(R.id.et_search)).setText("");
        waitFor(() -> texts(root).contains("张师傅修理厂"));

        click((View) AppDriver.find(root, "张师傅修理厂").getParent().getParent().getParent(), "删除");
        assertFalse(texts(root).contains("张师傅修理厂"));
        assertFalse(peers().contains("im_g7"));
        waitFor(() -> app.backend.data.has("imDeleted"));
        assertEquals("im_g7", app.backend.data.getAsJsonArray("imDeleted").get(0).getAsJsonObject().get("peer").getAsString());

        assertTrue(((View) AppDriver.find(root, "李师傅汽修").getParent().getParent().getParent()).performClick());
        assertEquals("im_g8", app.next(MyChatActivity.class).getIntent().getStringExtra("identify"));
    }

    /** A notice from sender the IM server holds for the user and has not yet delivered. */
    private JsonObject notice(String sender, String voiceType) {
        JsonObject m = new JsonObject();
        m.addProperty("from", sender);
        m.addProperty("to", "im_sp5");
        m.addProperty("time", System.currentTimeMillis() / 1000);
        m.addProperty("type", "Custom");
        m.addProperty("desc", "新消息");
        m.addProperty("data", "{\"title\":\"新消息\",\"params\":{\"voiceType\":\"" + voiceType + "\"}}");
        m.addProperty("read", false);
        m.addProperty("delivered", false);
        synchronized (app.backend) {
            return app.backend.insert("imMessages", m);
        }
    }

    private List<ShadowMediaPlayer> players() {
        List<ShadowMediaPlayer> played = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> played.add(shadow));
        return played;
    }

    @Test
    public void newEnquiryRaisesTheBadgeAndPlaysItsPrompt() {
        List<ShadowMediaPlayer> played = players();
        JsonObject m = notice("enquiry", "newEnquiry");
        waitFor(() -> badge() == 4);
        assertTrue(m.get("delivered").getAsBoolean());
        assertEquals(1, played.size());
        assertEquals(R.raw.new_enquiry_voice, played.get(0).getSourceResId());
    }

    @Test
    public void noPromptWithSoundOffOrForAVoiceTypeOfAnotherSender() {
        List<ShadowMediaPlayer> played = players();
        notice("enquiry", "newOrder");
        waitFor(() -> badge() == 4);
        PreferenceUtil.getInstance().setSettingMsgSound(false);
        notice("purchaseorder", "newOrder");
        waitFor(() -> badge() == 5);
        assertEquals(0, played.size());
    }

    private int badge() {
        int count = -1;
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction())) {
                count = i.getIntExtra("badge_count", -1);
            }
        }
        return count;
    }

    @Test
    public void loginElsewhereShowsTheConflictDialogAndLeadsToLogin() {
        synchronized (app.backend) {
            app.backend.find("imUsers", "username", "im_sp5").addProperty("session", "another-device");
        }
        waitFor(() -> AppDriver.dialog() != null && AppDriver.dialog().isShowing()
                && texts(AppDriver.dialog().getWindow().getDecorView()).contains("同一帐号已在其他设备登录"));
        click(AppDriver.dialog().getWindow().getDecorView(), "确定");
        app.next(LoginActivity.class);
        assertTrue(main.isFinishing());
        assertFalse(PreferenceUtil.getInstance().isLogin());
    }
}
