/*
 * Opens a one-to-one IM conversation and loads its latest page of messages into messageList. The
 * list then grows as the user sends text and as new messages arrive through the registered message
 * listener. messageList is shared by ChatAdapter and every callback: each one appends or prepends
 * to it, then calls showLatest to redraw and scroll to the end. The title starts from the cached
 * nickname and is replaced when loadProfile answers, which also rewrites the cache ChatAdapter
 * reads avatars from. The quick-reply panel is filled from the server each time it opens and again
 * after the edit screen returns RESULT_OK, and the listener added in onCreate is removed in
 * onDestroy.
 */
package net.velrotia.chaim;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.chaim.adapter.ChatAdapter;
import net.velrotia.chaim.constant.ApiConstants;
import net.velrotia.chaim.model.ChangyongyuModel;
import net.velrotia.chaim.model.Message;
import net.velrotia.chaim.model.MessageFactory;
import net.velrotia.chaim.model.TextMessage;
import net.velrotia.chaim.ui.ChangyongyuEditActivity;
import net.velrotia.chaim.util.GZipUtils;
import net.velrotia.chaim.util.PreferenceUtils;
import net.velrotia.http.RestCallback;
import net.velrotia.http.RestRequestShenzhen;
import net.velrotia.http.vo.BaseShenzhenVO;

/**
 * One-to-one chat with an IM user: the conversation's latest messages, new ones as they come, and
 * a text input with the user's quick replies (常用语), which ChangyongyuEditActivity manages. The peer's name is the one cached as "nickname,avatar" under its IM name in the
 * chaim preferences, refreshed from its profile; isCanSee shows it masked, as the customer card does.
 */
public class MyChatActivity extends AppCompatActivity implements TIMMessageListener {

    private static final String TAG = MyChatActivity.class.getSimpleName();
    /**
     * Number of stored messages fetched, once, when the screen opens; this class requests no
     * further pages.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Request code that ties the result of ChangyongyuEditActivity back to onActivityResult, which
     * then reloads the quick replies.
     */
    private static final int REQUEST_CHANGYONGYU = 1;

    /**
     * The peer's IM user name. It serves as the conversation peer, as the preference key of the
     * cached "nickname,avatar" and as the filter for incoming messages.
     */
    private String identify;
    /**
     * When true, showName masks the title down to its first character followed by three asterisks.
     */
    private boolean isCanSee;
    private TIMConversation conversation;
    /**
     * Backing list of ChatAdapter, oldest first. Every change must be followed by
     * notifyDataSetChanged, which showLatest does.
     */
    private final List<Message> messageList = new ArrayList<>();
    private ChatAdapter adapter;
    private ListView lvChat;
    private EditText etInput;
    private TextView tvTitle;
    private View llChangyongyu;
    /**
     * Backing list of changyongyuAdapter, holding only the text of each quick reply; it is
     * replaced wholesale on every load.
     */
    private final List<String> changyongyus = new ArrayList<>();
    private ArrayAdapter<String> changyongyuAdapter;

    /**
     * Opens the chat with the peer's name unmasked.
     */
    public static void navToChat(Context context, String identify) {
        navToChat(context, identify, false);
    }

    /**
     * The extra keys "identify" and "isCanSee" must match the ones onCreate reads back.
     */
    public static void navToChat(Context context, String identify, boolean isCanSee) {
        Intent intent = new Intent(context, MyChatActivity.class);
        intent.putExtra("identify", identify);
        intent.putExtra("isCanSee", isCanSee);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        identify = getIntent().getStringExtra("identify");
        isCanSee = getIntent().getBooleanExtra("isCanSee", false);
        // A C2C conversation with the peer; the same object is used below for loading history,
        // sending and marking messages read.
        conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, identify);

        tvTitle = (TextView) findViewById(R.id.tv_chat_title);
        lvChat = (ListView) findViewById(R.id.lv_chat);
        etInput = (EditText) findViewById(R.id.et_chat_input);
        // The adapter keeps a reference to messageList itself, so later additions show after
        // notifyDataSetChanged without building a new adapter.
        adapter = new ChatAdapter(this, R.layout.item_message, messageList);
        lvChat.setAdapter(adapter);
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });

        // Wires the quick-reply panel, its toggle button and its edit button.
        initChangyongyu();

        // The cache holds "nickname,avatar", and the part before the first comma is the nickname:
        // "Nick,pic" shows "Nick". Without a comma, including the empty default when nothing is
        // cached, the IM name is shown until loadProfile answers.
        String cached = (String) PreferenceUtils.getParam(this, identify, "");
        showName(cached.contains(",") ? cached.substring(0, cached.indexOf(',')) : identify);
        // Runs asynchronously, so the name shown above stays until the profile arrives.
        loadProfile();
        // Live messages are appended to the list while the history page is inserted at index 0, so
        // both paths can fill the list in either order.
        TIMManager.getInstance().addMessageListener(this);
        // Asks for the newest PAGE_SIZE messages, with no starting message given. onError does
        // nothing, which leaves the list as it is.
        new TIMConversationExt(conversation).getMessage(PAGE_SIZE, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                // Messages MessageFactory cannot build (empty, or of another kind) are dropped, so
                // a page may hold fewer than PAGE_SIZE entries.
                List<Message> page = new ArrayList<>();
                for (TIMMessage m : messages) {
                    Message message = MessageFactory.getMessage(m);
                    if (message != null) {
                        page.add(message);
                    }
                }
                // Reversed, then inserted at index 0 ahead of any live messages already appended,
                // so that the list ends with the latest.
                Collections.reverse(page);
                messageList.addAll(0, page);
                showLatest();
            }
        });
        // Marks the conversation read on opening; onNewMessages repeats this for messages that
        // arrive while the screen is shown.
        new TIMConversationExt(conversation).setReadMessage(null, null);
    }

    /**
     * Sets up the quick-reply panel: tv_changyongyu toggles it, a tapped row fills the input and
     * closes the panel, and tv_changyongyu_edit opens the editor.
     */
    private void initChangyongyu() {
        llChangyongyu = findViewById(R.id.ll_changyongyu);
        ListView lvChangyongyu = (ListView) findViewById(R.id.lv_chat_changyongyu);
        changyongyuAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, changyongyus);
        lvChangyongyu.setAdapter(changyongyuAdapter);
        lvChangyongyu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Replaces whatever was typed rather than appending to it; nothing is sent until
                // the user taps send.
                etInput.setText(changyongyus.get(position));
                llChangyongyu.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.tv_changyongyu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every opening of the panel reloads from the server; closing it leaves the list
                // untouched.
                boolean show = llChangyongyu.getVisibility() != View.VISIBLE;
                llChangyongyu.setVisibility(show ? View.VISIBLE : View.GONE);
                if (show) {
                    loadChangyongyu();
                }
            }
        });
        findViewById(R.id.tv_changyongyu_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyChatActivity.this, ChangyongyuEditActivity.class);
                // The editor learns whose replies to edit from the logged-in IM user name.
                intent.putExtra("mySelfUserName", TIMManager.getInstance().getLoginUser());
                startActivityForResult(intent, REQUEST_CHANGYONGYU);
            }
        });
    }

    /** The quick replies of the user, from the quick-reply server. */
    private void loadChangyongyu() {
        // The server is asked for the logged-in IM user's replies under the key TIM_Id.
        Map<String, String> map = new HashMap<>();
        map.put("TIM_Id", TIMManager.getInstance().getLoginUser());
        new RestRequestShenzhen.Builder<BaseShenzhenVO>().url(ApiConstants.URL_GET_CHANGYONGYU).method(3)
                .clazz(BaseShenzhenVO.class).paramJSON(map).flag(TAG).setContext(this).build()
                .request(new RestCallback<BaseShenzhenVO>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(BaseShenzhenVO result) {
                        // Only this result code is handled; any other code leaves the current list
                        // unchanged and tells the user nothing. The content is Base64 gzip JSON,
                        // unpacked by GZipUtils and read as a list of ChangyongyuModel, of which
                        // only the text is kept.
                        if (TextUtils.equals(result.getResultCode(), "10001")) {
                            List<ChangyongyuModel> models = new Gson().fromJson(GZipUtils.unzipString(result.getResultContent()),
                                    new TypeToken<List<ChangyongyuModel>>() {
                                    }.getType());
                            // Cleared before refilling, so reopening the panel does not duplicate
                            // entries.
                            changyongyus.clear();
                            for (ChangyongyuModel model : models) {
                                changyongyus.add(model.getContent());
                            }
                            changyongyuAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        // onFailure shows the error text as a toast; nothing is retried.
                        Toast.makeText(MyChatActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFinish(Object... tags) {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return reloads the list; leaving the editor any other way keeps what is
        // shown.
        if (requestCode == REQUEST_CHANGYONGYU && resultCode == RESULT_OK) {
            loadChangyongyu();
        }
    }

    @Override
    protected void onDestroy() {
        // Removed here so that the IM manager stops delivering onNewMessages to a finished
        // activity.
        TIMManager.getInstance().removeMessageListener(this);
        super.onDestroy();
    }

    private void showName(String nickName) {
        // Keeps the first character only, so "Nick" becomes "N***". An empty or null name skips
        // the masking and is shown as it is.
        tvTitle.setText(isCanSee && !TextUtils.isEmpty(nickName) ? nickName.substring(0, 1) + "***" : nickName);
    }

    /** Shows the peer's nickname from its profile and caches it with the avatar. */
    private void loadProfile() {
        // Asks for a single profile. Only an answer whose identifier equals identify is used, and
        // nothing happens once the activity is finishing.
        List<String> users = new ArrayList<>();
        users.add(identify);
        TIMFriendshipManager.getInstance().getUsersProfile(users, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMUserProfile> profiles) {
                for (TIMUserProfile profile : profiles) {
                    if (TextUtils.equals(profile.getIdentifier(), identify) && !isFinishing()) {
                        // Written as nickname, comma, face URL, which onCreate and
                        // ChatAdapter.showAvatar both split at the first comma. A null nickname or
                        // URL is concatenated as the text "null", which showAvatar treats as no
                        // avatar.
                        PreferenceUtils.setParam(MyChatActivity.this, identify,
                                profile.getNickName() + "," + profile.getFaceUrl());
                        showName(profile.getNickName());
                    }
                }
            }
        });
    }

    /**
     * Shows the message at once, clears the input, then sends it. The row's sending and error
     * marks come from the message status, so the callbacks only need to redraw.
     */
    private void sendText() {
        String text = etInput.getText().toString();
        // Whitespace-only input is ignored, but non-blank text is sent untrimmed.
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        // The list row and the sent SDK message are the same object, so the status changes made by
        // sendMessage show on that row.
        Message message = new TextMessage(text);
        messageList.add(message);
        showLatest();
        etInput.setText("");
        conversation.sendMessage(message.getMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                // On failure the row stays in the list, and the redraw shows whatever mark the
                // message's status now calls for.
                Toast.makeText(MyChatActivity.this, "发送失败", Toast.LENGTH_SHORT).show();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Called by every path that changes messageList, so the newest message stays in view after
     * each change.
     */
    private void showLatest() {
        adapter.notifyDataSetChanged();
        lvChat.setSelection(adapter.getCount() - 1);
    }

    /** Shows the peer's new messages and marks them read; other listeners still get them. */
    @Override
    public boolean onNewMessages(List<TIMMessage> messages) {
        // Only messages whose conversation peer equals identify are added; messages for other
        // conversations are left out of this list.
        boolean ours = false;
        for (TIMMessage m : messages) {
            Message message = MessageFactory.getMessage(m);
            if (message != null && identify.equals(m.getConversation().getPeer())) {
                messageList.add(message);
                ours = true;
            }
        }
        // Marks read only when something for this peer arrived, so other conversations keep their
        // unread counts.
        if (ours) {
            showLatest();
            new TIMConversationExt(conversation).setReadMessage(null, null);
        }
        return false;
    }
}
