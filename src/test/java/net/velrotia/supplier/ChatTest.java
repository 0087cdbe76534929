/*
 * Drives the supplier app end to end under Robolectric, against a backend whose JSON data comes
 * from /chat.json and which the tests both seed and read back. setUp signs in on the main screen
 * and waits on the IM side for im_sp5 before any test runs. Each test then acts through real views
 * and dialogs and checks two things: the texts on screen, and backend arrays such as imMessages,
 * quickReplies and imDeleted. Helpers build a customer card on a bare host activity, find rows in
 * a quick-reply editor, post notices, collect created media players and read the latest badge
 * broadcast. The instance helpers rely on the app and main that setUp stores, and tearDown stops
 * the driver after each test.
 */
package net.velrotia.supplier;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.velrotia.chaim.MyChatActivity;
import net.velrotia.chaim.ui.ChangyongyuEditActivity;
import net.velrotia.chaim.util.PreferenceUtils;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.ui.MainActivity;
import net.velrotia.supplier.ui.common.GarageCardHandler;
import net.velrotia.supplier.ui.login.LoginActivity;
import net.velrotia.supplier.ui.mycenter.XiuxiuKefuActivity;
import net.velrotia.supplier.util.PreferenceUtil;
import net.velrotia.supplier.view.TipRadioButton;

import static net.velrotia.supplier.AppDriver.click;
import static net.velrotia.supplier.AppDriver.clickInDialog;
import static net.velrotia.supplier.AppDriver.texts;
import static net.velrotia.supplier.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Under this runner, toasts, started intents, broadcasts and media players are Robolectric
 * shadows, which the tests inspect through shadowOf.
 */
@RunWith(RobolectricTestRunner.class)
/**
 * Messages and chat: the chat, the customer card, quick replies, the chat list, new messages and
 * forced offline, against the backend and the IM stand-in.
 */
public class ChatTest {

    /**
     * Gives the tests the backend data and the activities launched or started during the test; a
     * new one is built for every test.
     */
    private AppDriver app;
    /**
     * The screen that login returns; it is the Intent context for launches and holds the message
     * tab and its badge.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver("/chat.json");
        main = app.login("13900000009", "abc123");
        // Later checks rely on im_sp5 being the user's own IM identity: a sent message carries it
        // as from, and the extra quick replies are owned by it.
        app.waitForIm("im_sp5");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void chatFromCustomerServiceShowsMessagesAndSendsText() {
        // Opened directly rather than through the my-center tab, and it is the entry into the
        // chat.
        XiuxiuKefuActivity kefu = app.launch(XiuxiuKefuActivity.class, new Intent(main, XiuxiuKefuActivity.class));
        waitFor(() -> texts(kefu).contains("赵采购"));
        kefu.findViewById(R.id.btn_chat).performClick();
        MyChatActivity chat = app.next(MyChatActivity.class);
        waitFor(() -> texts(chat).containsAll(Arrays.asList("赵采购", "有问题随时找我")));

        ((EditText) chat.findViewById(net.velrotia.chaim.R.id.et_chat_input)).setText("请问月结怎么申请");
        click(chat.getWindow().getDecorView(), "发送");
        // The data holds five messages before the send, so the one just sent lands at index 5;
        // waitFor polls until it appears.
        waitFor(() -> app.backend.data.getAsJsonArray("imMessages").size() == 6);
        JsonObject sent = app.backend.data.getAsJsonArray("imMessages").get(5).getAsJsonObject();
        // The three fields are joined in one list, so a single failure message shows sender, peer
        // and text together.
        assertEquals("[im_sp5, im_a1, 请问月结怎么申请]", Arrays.asList(sent.get("from").getAsString(),
                sent.get("to").getAsString(), sent.get("text").getAsString()).toString());
        assertTrue(texts(chat).contains("请问月结怎么申请"));
        // The chat just used is the first entry in the SDK's conversation list.
        assertEquals("im_a1", TIMManager.getInstance().conversations().get(0).getPeer());
    }

    /** A customer card as the order, enquiry and quotation screens show it. */
    private View card(String chatNum, boolean isCanSee) {
        // Each call launches its own host activity, so one test can hold two cards at the same
        // time.
        BaseActivity host = app.launch(BaseActivity.class, new Intent(main, BaseActivity.class));
        host.setContentView(R.layout.layout_garage_card);
        View card = host.findViewById(R.id.garage_info_layout);
        // The first argument, 7, is the garage id; the chat opened from such a card has identify
        // im_g7, and the last argument turns on masking.
        new GarageCardHandler(host, card).setData(7, "张师傅修理厂", 70, "张三", "13700000007", chatNum, isCanSee);
        return card;
    }

    @Test
    public void customerCardDialsAndOpensChat() {
        View card = card("13700000007", false);
        click(card, "电话");
        // Dialling needs a confirmation in a dialog; without it no intent is started.
        clickInDialog("呼叫");
        // getNextStartedActivity takes the oldest started intent not yet consumed, which here is
        // the dial.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000007", dial.getDataString());

        click(card, "聊天");
        MyChatActivity chat = app.next(MyChatActivity.class);
        assertEquals("im_g7", chat.getIntent().getStringExtra("identify"));
        // Once the chat has opened, the preference keyed by the user's own IM id holds this value.
        assertEquals("测试汽配,", PreferenceUtils.getParam(chat, "im_sp5", ""));
        AppDriver.waitFor(() -> texts(chat).contains("张师傅修理厂"));
    }

    @Test
    public void maskedCardHidesNamesAndCallAndACardWithoutChatNumberSaysSo() {
        View card = card("13700000007", true);
        // The list has exactly three texts, so a masked card shows no call label and shows the
        // contact only as a masked name.
        assertEquals("[张***, 张*** 13700000007, 聊天]", texts(card).toString());
        click(card, "聊天");
        MyChatActivity chat = app.next(MyChatActivity.class);
        AppDriver.waitFor(() -> texts(chat).contains("张***"));

        // A card with an empty chat number opens no chat and only shows the failure toast.
        click(card("", false), "聊天");
        assertEquals("联系方式获取失败", ShadowToast.getTextOfLatestToast());
    }

    private MyChatActivity chatWithGarage() {
        // Opens the chat with the garage peer im_g7 from the main screen.
        MyChatActivity.navToChat(main, "im_g7");
        return app.next(MyChatActivity.class);
    }

    /** The row (or button) around the text shown. */
    private static View row(ChangyongyuEditActivity edit, String text) {
        // The editor fills its rows after a backend call, so this waits for the text before it
        // takes the view's parent.
        AppDriver.waitFor(() -> AppDriver.find(edit.getWindow().getDecorView(), text) != null);
        return (View) AppDriver.find(edit.getWindow().getDecorView(), text).getParent();
    }

    /** Types text into the open quick-reply dialog and saves it. */
    private static void save(String text) {
        // Works on whichever dialog AppDriver.dialog returns, so the input dialog must already be
        // showing.
        View dialog = AppDriver.dialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(net.velrotia.chaim.R.id.et_input)).setText(text);
        click(dialog, "保存");
    }

    private List<String> replies() {
        List<String> out = new ArrayList<>();
        // Keeps the stored order, so the assertions also check that new replies are appended at
        // the end.
        for (JsonElement e : app.backend.data.getAsJsonArray("quickReplies")) {
            out.add(e.getAsJsonObject().get("content").getAsString());
        }
        return out;
    }

    @Test
    public void quickRepliesAreListedAddedEditedAndDeleted() {
        MyChatActivity chat = chatWithGarage();
        click(chat.getWindow().getDecorView(), "常用语");
        // The quick-reply panel in the chat shows the single reply from the data.
        AppDriver.waitFor(() -> texts(chat).contains("您好，请问需要什么配件？"));
        click(chat.getWindow().getDecorView(), "设置常用语");
        ChangyongyuEditActivity edit = app.next(ChangyongyuEditActivity.class);
        View root = edit.getWindow().getDecorView();
        // The add label counts the replies against a limit of ten: one stored gives 1/10.
        AppDriver.waitFor(() -> texts(root).contains("+新增(1/10)"));

        // Tapping the add row opens the input dialog that save fills in.
        row(edit, "+新增(1/10)").performClick();
        save("今天发货");
        AppDriver.waitFor(() -> texts(root).contains("+新增(2/10)"));
        assertEquals("[您好，请问需要什么配件？, 今天发货]", replies().toString());

        click(row(edit, "今天发货"), "编辑");
        save("明天发货");
        // Used only for its wait: it returns once the edited text is on screen, so the backend
        // read below comes after the save.
        row(edit, "明天发货");
        assertEquals("[您好，请问需要什么配件？, 明天发货]", replies().toString());

        click(row(edit, "明天发货"), "删除");
        // Deleting needs a confirmation; the count then goes back to 1/10.
        clickInDialog("确定");
        AppDriver.waitFor(() -> texts(root).contains("+新增(1/10)"));
        assertEquals("[您好，请问需要什么配件？]", replies().toString());
    }

    @Test
    public void systemRepliesCannotBeChangedAndTenIsTheMost() {
        // Ids 2 to 10 add nine replies to the one in the data, which fills all ten places.
        for (int i = 2; i <= 10; i++) {
            JsonObject reply = new JsonObject();
            reply.addProperty("id", i);
            reply.addProperty("owner", "im_sp5");
            reply.addProperty("content", "回复" + i);
            reply.addProperty("flag", "1");
            app.backend.data.getAsJsonArray("quickReplies").add(reply);
        }
        // Opened directly, with the user name passed as the extra the editor reads.
        Intent intent = new Intent(main, ChangyongyuEditActivity.class).putExtra("mySelfUserName", "im_sp5");
        ChangyongyuEditActivity edit = app.launch(ChangyongyuEditActivity.class, intent);
        click(row(edit, "您好，请问需要什么配件？"), "删除");
        // The reply from the data is a default that cannot be deleted, so only a toast follows.
        assertEquals("此常用语为系统默认常用语，无法操作！", ShadowToast.getTextOfLatestToast());
        // With ten replies the add row refuses, and no dialog opens.
        row(edit, "+新增(10/10)").performClick();
        assertEquals("最多10条", ShadowToast.getTextOfLatestToast());
    }

    private List<String> peers() {
        List<String> out = new ArrayList<>();
        // The SDK's own conversation list; the test compares it with the screen after a delete.
        for (TIMConversation c : com.tencent.imsdk.ext.message.TIMManagerExt.getInstance().getConversationList()) {
            out.add(c.getPeer());
        }
        return out;
    }

    @Test
    public void chatListShowsPeersWithStateSearchesAndDeletes() {
        main.findViewById(R.id.main_tab_message).performClick();
        main.findViewById(R.id.message_tab_session).performClick();
        // Runs the work posted on the main looper so that the session tab builds its list.
        AppDriver.idle();
        // The parent of ll_message holds both the search box and the session rows.
        View root = (View) main.findViewById(R.id.ll_message).getParent();
        waitFor(() -> texts(root).containsAll(Arrays.asList("李师傅汽修", "[在线]", "明天能到吗", "张师傅修理厂", "[离线]")));
        // System notices are not listed as chat sessions.
        assertFalse(texts(root).contains("您有一条新询货"));
        assertFalse(texts(root).contains("有人回答了你的问题"));

        ((EditText) root.findViewById(R.id.et_search)).setText("李");
        // The filter applies only after the posted work runs; a search for one character keeps
        // only the matching name.
        AppDriver.idle();
        assertTrue(texts(root).contains("李师傅汽修"));
        assertFalse(texts(root).contains("张师傅修理厂"));
        ((EditText) root.findViewById(R.id.et_search)).setText("");
        waitFor(() -> texts(root).contains("张师傅修理厂"));

        // Three parents up from the name text is the row view that also holds the delete label.
        click((View) AppDriver.find(root, "张师傅修理厂").getParent().getParent().getParent(), "删除");
        assertFalse(texts(root).contains("张师傅修理厂"));
        // The delete takes the peer out of the SDK's conversations as well, and the backend
        // records it later, so that part is awaited.
        assertFalse(peers().contains("im_g7"));
        waitFor(() -> app.backend.list("imDeleted").size() > 0);
        assertEquals("im_g7", app.backend.data.getAsJsonArray("imDeleted").get(0).getAsJsonObject().get("peer").getAsString());

        // performClick returns true only when a click listener is set, so this proves the row
        // itself opens the chat.
        assertTrue(((View) AppDriver.find(root, "李师傅汽修").getParent().getParent().getParent()).performClick());
        assertEquals("im_g8", app.next(MyChatActivity.class).getIntent().getStringExtra("identify"));
    }

    /** A notice from sender the IM server holds for the user and has not yet delivered. */
    private JsonObject notice(String sender, String voiceType) {
        // The time is in seconds, so 12,345 ms becomes 12; the voiceType in the JSON extra selects
        // which sound prompt may play.
        return Screens.notice(app, sender, System.currentTimeMillis() / 1000, "新消息", "{\"voiceType\":\"" + voiceType + "\"}", false);
    }

    private List<ShadowMediaPlayer> players() {
        List<ShadowMediaPlayer> played = new ArrayList<>();
        // Every source is given a 100 ms duration and no prepare delay, so shadow players can
        // prepare; the listener fills the returned list as players are created.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> played.add(shadow));
        return played;
    }

    @Test
    public void newEnquiryRaisesTheBadgeAndPlaysItsPrompt() {
        List<ShadowMediaPlayer> played = players();
        JsonObject m = notice("enquiry", "newEnquiry");
        // The badge comes from broadcasts, so the test waits until the latest count reaches 4.
        waitFor(() -> badge() == 4);
        // The backend marks the notice as delivered once the app has received it.
        assertTrue(m.get("delivered").getAsBoolean());
        assertEquals(1, played.size());
        // Exactly one player was created, and its source is the new-enquiry sound.
        assertEquals(R.raw.new_enquiry_voice, played.get(0).getSourceResId());

        // the message tab shows the unread count in white on a red circle
        List<String> drawn = new ArrayList<>();
        ((TipRadioButton) main.findViewById(R.id.main_tab_message)).onDraw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                drawn.add("circle " + Integer.toHexString(paint.getColor()));
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text + " " + Integer.toHexString(paint.getColor()));
            }
        });
        assertEquals(Arrays.asList("circle ffff0000", "4 ffffffff"), drawn);
    }

    @Test
    public void noPromptWithSoundOffOrForAVoiceTypeOfAnotherSender() {
        List<ShadowMediaPlayer> played = players();
        // A newOrder voice type sent by the enquiry sender plays nothing, yet the badge still
        // rises.
        notice("enquiry", "newOrder");
        waitFor(() -> badge() == 4);
        // Sound is switched off before the second notice, so that notice is also silent.
        PreferenceUtil.getInstance().setSettingMsgSound(false);
        notice("purchaseorder", "newOrder");
        waitFor(() -> badge() == 5);
        assertEquals(0, played.size());
    }

    private int badge() {
        // The result is -1 when no badge broadcast exists; the loop keeps the last match, so
        // broadcasts of 3 and then 4 give 4.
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
        // The record is edited while holding the backend's monitor, which the backend also uses to
        // guard its data.
        synchronized (app.backend) {
            // A different session on the user's imUsers record makes the app treat the account as
            // signed in on another device.
            app.backend.find("imUsers", "username", "im_sp5").addProperty("session", "another-device");
        }
        waitFor(() -> AppDriver.dialog() != null && AppDriver.dialog().isShowing()
                && texts(AppDriver.dialog().getWindow().getDecorView()).contains("同一帐号已在其他设备登录"));
        clickInDialog("确定");
        // Confirming the conflict dialog opens the login screen and finishes the main screen.
        app.next(LoginActivity.class);
        assertTrue(main.isFinishing());
        // The stored login flag is cleared, so a restart would not skip the login.
        assertFalse(PreferenceUtil.getInstance().isLogin());
    }
}
