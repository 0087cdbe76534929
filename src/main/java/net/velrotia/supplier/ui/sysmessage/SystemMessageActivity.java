/*
 * Shows the messages of one C2C conversation whose peer comes in the "userId" extra; the screen
 * finishes when that peer has no businessTypeMap entry. On creation it marks the conversation
 * read, builds the pull-to-refresh list and loads the newest messages. Pulling down clears the
 * list and reloads from the newest; pulling up asks for messages before the last one shown.
 * getMessage fetches 20 at a time behind the isGetingMessage flag, and showMessage appends the
 * usable ones to messageList, which the adapter renders. Tapping a row turns its TIMMessage into
 * an Intent through MessageUtil.parseEMMessage.
 */
package net.velrotia.supplier.ui.sysmessage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.velrotia.chaim.model.CustomMessage;
import net.velrotia.chaim.model.Message;
import net.velrotia.chaim.model.MessageFactory;
import net.velrotia.supplier.R;
import net.velrotia.supplier.easemob.BusinessType;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.util.BusinessTypeUtil;
import net.velrotia.supplier.util.MessageUtil;

public class SystemMessageActivity extends BaseActivity {

    private PullToRefreshListView refreshListView;
    private ListView actualListView;
    private SystemMessageAdapter adapter;
    private View failLayout;
    private TextView failTv;
    private String toUsername;
    private final int pageSize = 10;
    private TIMConversation conversation;
    /**
     * Same list object the adapter renders, so appends here show after notifyDataSetChanged.
     */
    private List<Message> messageList = new ArrayList<>();
    /**
     * Set while a fetch is pending and cleared in both callbacks, so overlapping pulls issue no
     * second request.
     */
    private boolean isGetingMessage = false;
    private BusinessType businessType;
    /**
     * Messages requested per fetch, for both the first page and older pages.
     */
    private final int LAST_MESSAGE_NUM = 20;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        setTitle("系统消息");
        toUsername = getIntent().getStringExtra("userId");
        conversation =  TIMManager.getInstance().getConversation(TIMConversationType.C2C, toUsername);
        readMessages();
        businessType = BusinessTypeUtil.businessTypeMap.get(toUsername);
        // finish() only schedules the activity to close, so initView and getMessage below still
        // run. The second check keeps the title from being read from a null businessType.
        if (businessType == null) {
            finish();
        }
        initView();
        getMessage(null);

        if (businessType == null) {
            finish();
        } else {
            setTitle(businessType.getTitle());
        }
    }

    public void readMessages(){
        TIMConversationExt timConversationExt = new TIMConversationExt(conversation);
        timConversationExt.setReadMessage(null,null);
    }

    public void getMessage(@Nullable TIMMessage message) {
        // While a request is in flight, further calls return without doing anything, so a pull
        // during loading adds no extra page.
        if(!isGetingMessage){
            isGetingMessage = true;
            TIMConversationExt timConversationExt = new TIMConversationExt(conversation);
            // message is the anchor to page from: loadFirstMessage passes null to get the newest
            // messages, and loadNextPage passes the last shown message.
            timConversationExt.getMessage(LAST_MESSAGE_NUM,message, new TIMValueCallBack<List<TIMMessage>>() {
                @Override
                public void onError(int i, String s) {
                    isGetingMessage = false;
                }

                @Override
                public void onSuccess(List<TIMMessage> timMessages) {
                    isGetingMessage = false;
                    showMessage(timMessages);
                }
            });
        }
    }

    /**
     * Appends to messageList in the order the SDK returns. It skips messages MessageFactory cannot
     * convert, ones marked HasDeleted, and custom TYPING or INVALID messages. Both branches of the
     * last-index test append the same way.
     */
    public void showMessage(List<TIMMessage> messages) {
        for (int i = 0; i < messages.size(); i++) {
            Message mMessage = MessageFactory.getMessage(messages.get(i));
            if(mMessage==null || messages.get(i).status() == TIMMessageStatus.HasDeleted) continue;
            if(mMessage instanceof CustomMessage){
                if(((CustomMessage) mMessage).getType() == CustomMessage.Type.TYPING||((CustomMessage) mMessage).getType() ==CustomMessage.Type.INVALID)
                    continue;
            }
            if (i != messages.size() - 1) {
                messageList.add(mMessage);
            } else {
                messageList.add(mMessage);
            }
        }
        adapter.notifyDataSetChanged();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    private void initView() {
        failLayout = findViewById(R.id.failLayout);
        failLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFirstMessage();
            }
        });
        failTv = (TextView) findViewById(R.id.promptText);
        refreshListView = (PullToRefreshListView) findViewById(R.id.messageRefreshList);

        // BOTH enables pull down for a reload and pull up for older messages.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Label shows the current date and time in abbreviated form.
                String label = DateUtils.formatDateTime(SystemMessageActivity.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                loadFirstMessage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadNextPage();
            }
        });

        actualListView = refreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // Set on each row's content layout, whose tag the adapter fills with a Map holding the
        // TIMMessage under "message"; a null Intent from parseEMMessage opens nothing.
        adapter = new SystemMessageAdapter(this, messageList, new SystemMessageAdapter.ItemContentClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() != null && (v.getTag() instanceof Map)) {
                    TIMMessage message = (TIMMessage) ((Map) v.getTag()).get("message");
                    Intent intent = MessageUtil.parseEMMessage(SystemMessageActivity.this, message, false);
                    if (intent != null) {
                        startActivity(intent);
                    }
                }
            }
        });

        actualListView.setAdapter(adapter);
        // Reads the same Map tag from the view passed in; views whose tag is not a Map are
        // ignored.
        refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if (v.getTag() != null && (v.getTag() instanceof Map)) {
                    TIMMessage message = (TIMMessage) ((Map) v.getTag()).get("message");
                    Intent intent = MessageUtil.parseEMMessage(SystemMessageActivity.this, message, false);
                    if (intent != null) {
                        startActivity(intent);
                    }
                }
            }
        });

    }


    private void loadFirstMessage() {
        // Clearing first keeps old rows from mixing with the new first page, since showMessage
        // only appends. The refresh indicator stops after a fixed 500 ms, not when the fetch ends.
        messageList.clear();
        adapter.notifyDataSetChanged();
        getMessage(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshListView.onRefreshComplete();
            }
        }, 500);
    }

    private void loadNextPage() {
        // The anchor is the TIMMessage behind the last row; for example, with 20 rows it is
        // messageList.get(19). An empty list falls back to null, the same request as a first load.
        getMessage(messageList.size() > 0 ? messageList.get(messageList.size() - 1).getMessage() : null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshListView.onRefreshComplete();
                // Mode is set back to BOTH so both pull directions stay available after a page
                // load.
                refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }, 500);
    }

    @Override
    public void onBack(View v) {
        finish();
    }

    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, the main
     * thread, so the delayed runnables can touch the list view.
     */
    private Handler handler = new Handler();

}
