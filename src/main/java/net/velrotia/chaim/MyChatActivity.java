package net.velrotia.chaim;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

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
import java.util.List;

import net.velrotia.chaim.adapter.ChatAdapter;
import net.velrotia.chaim.model.Message;
import net.velrotia.chaim.model.MessageFactory;
import net.velrotia.chaim.model.TextMessage;
import net.velrotia.chaim.util.PreferenceUtils;

/**
 * One-to-one chat with an IM user: the conversation's latest messages, new ones as they come, and
 * a text input. The peer's name is the one cached as "nickname,avatar" under its IM name in the
 * chaim preferences, refreshed from its profile; isCanSee shows it masked, as the customer card does.
 */
public class MyChatActivity extends AppCompatActivity implements TIMMessageListener {

    private static final int PAGE_SIZE = 20;

    private String identify;
    private boolean isCanSee;
    private TIMConversation conversation;
    private final List<Message> messageList = new ArrayList<>();
    private ChatAdapter adapter;
    private ListView lvChat;
    private EditText etInput;
    private TextView tvTitle;

    public static void navToChat(Context context, String identify) {
        navToChat(context, identify, false);
    }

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
        conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, identify);

        tvTitle = (TextView) findViewById(R.id.tv_chat_title);
        lvChat = (ListView) findViewById(R.id.lv_chat);
        etInput = (EditText) findViewById(R.id.et_chat_input);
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

        String cached = (String) PreferenceUtils.getParam(this, identify, "");
        showName(cached.contains(",") ? cached.substring(0, cached.indexOf(',')) : identify);
        loadProfile();
        TIMManager.getInstance().addMessageListener(this);
        new TIMConversationExt(conversation).getMessage(PAGE_SIZE, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                List<Message> page = new ArrayList<>();
                for (TIMMessage m : messages) {
                    Message message = MessageFactory.getMessage(m);
                    if (message != null) {
                        page.add(message);
                    }
                }
                Collections.reverse(page);
                messageList.addAll(0, page);
                showLatest();
            }
        });
        new TIMConversationExt(conversation).setReadMessage(null, null);
    }

    @Override
    protected void onDestroy() {
        TIMManager.getInstance().removeMessageListener(this);
        super.onDestroy();
    }

    private void showName(String nickName) {
        tvTitle.setText(isCanSee && !TextUtils.isEmpty(nickName) ? nickName.substring(0, 1) + "***" : nickName);
    }

    /** Shows the peer's nickname from its profile and caches it with the avatar. */
    private void loadProfile() {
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
                        PreferenceUtils.setParam(MyChatActivity.this, identify,
                                profile.getNickName() + "," + profile.getFaceUrl());
                        showName(profile.getNickName());
                    }
                }
            }
        });
    }

    private void sendText() {
        String text = etInput.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        Message message = new TextMessage(text);
        messageList.add(message);
        showLatest();
        etInput.setText("");
        conversation.sendMessage(message.getMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Toast.makeText(MyChatActivity.this, "发送失败", Toast.LENGTH_SHORT).show();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void showLatest() {
        adapter.notifyDataSetChanged();
        lvChat.setSelection(adapter.getCount() - 1);
    }

    /** Shows the peer's new messages and marks them read; other listeners still get them. */
    @Override
    public boolean onNewMessages(List<TIMMessage> messages) {
        boolean ours = false;
        for (TIMMessage m : messages) {
            Message message = MessageFactory.getMessage(m);
            if (message != null && identify.equals(m.getConversation().getPeer())) {
                messageList.add(message);
                ours = true;
            }
        }
        if (ours) {
            showLatest();
            new TIMConversationExt(conversation).setReadMessage(null, null);
        }
        return false;
    }
}
