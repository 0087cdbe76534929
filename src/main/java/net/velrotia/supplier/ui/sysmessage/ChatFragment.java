/*
 * Shows the user's chat conversations, filters them by nickname as the user types, and keeps them
 * current as messages arrive. Conversations come from the IM SDK's local list. System
 * conversations and peers listed in the business-type maps are left out, and the rest are wrapped
 * in NomalConversation and held in conversationList for the adapter. Nicknames and avatars arrive
 * later from profile lookups, and each conversation's newest message arrives through
 * updateMessage. Online state comes from a REST call, and each of these callbacks writes into the
 * current conversationList and then notifies the adapter. onResume, onHiddenChanged and a cleared
 * search box all rebuild the list through refreshLogin or the same steps.
 */
package net.velrotia.supplier.ui.sysmessage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMManagerExt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.velrotia.chaim.model.Conversation;
import net.velrotia.chaim.model.MessageFactory;
import net.velrotia.chaim.model.NomalConversation;
import net.velrotia.chaim.util.PreferenceUtils;
import net.velrotia.http.RestCallback;
import net.velrotia.http.RestRequest;
import net.velrotia.http.logger.Logger;
import net.velrotia.supplier.R;
import net.velrotia.supplier.adapter.ConversationChatListAdapter;
import net.velrotia.supplier.constanst.Const;
import net.velrotia.supplier.easemob.BusinessType;
import net.velrotia.supplier.event.otto.BusProvider;
import net.velrotia.supplier.event.otto.MainChatReadEvent;
import net.velrotia.supplier.model.VO.ChatUserStatusVO;
import net.velrotia.supplier.util.BusinessTransType;
import net.velrotia.supplier.util.BusinessTypeUtil;
import net.velrotia.supplier.util.PushUtil;

/**
 * A simple {@link android.support.v4.app.Fragment} subclass.
 * 消息页面
 */
public class ChatFragment extends Fragment {

    private static final String TAG = ChatFragment.class.getSimpleName();
    @Bind(R.id.ll_message)
    ListView listView;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.titleText)
    TextView titleText;
    @Bind(R.id.toolbar)
    RelativeLayout toolbar;
    @Bind(R.id.v_status_bar)
    View vStatusBar;

    /**
     * Created in initUI, so it is null until onCreateView runs; refresh and refreshLogin check for
     * that.
     */
    private ConversationChatListAdapter adapter;
    /**
     * Snapshot of the adapter's rows taken when a search starts, so each later keystroke filters
     * the full list rather than the already filtered one.
     */
    private List<Conversation> conversationTran;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The list the adapter shows and that every async callback writes into. initUI, onResume and
     * refreshLogin replace it rather than clear it, and callbacks read the field when they run, so
     * they update whichever list is current then.
     */
    private List<Conversation> conversationList = new LinkedList<>();
    private String mParam1;
    private String mParam2;
    private boolean isOnSystemMessage = true;

    public ChatFragment() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ChatFragment.
     */
    public static ChatFragment newInstance(String param1, String param2) {
        ChatFragment fragment = new ChatFragment();
        // Arguments go in a Bundle so they survive the fragment being recreated; onCreate reads
        // them back.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_chat2, container, false);
        // Binding must come before initUI, which uses listView and etSearch.
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    private void initUI() {
        conversationList = new ArrayList<>();
        // The adapter starts on a fresh empty list; real rows arrive through refreshData from
        // onResume or refreshLogin.
        adapter = new ConversationChatListAdapter(getActivity(), 1, conversationList, onClickListener);
        listView.setAdapter(adapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    // start is 0 when the edit begins at the first character, such as the first
                    // letter typed, so that is when the current rows are captured. Later letters
                    // reuse the snapshot: typing "an" captures on "a" and filters that same
                    // snapshot for "an".
                    if (start == 0) {
                        conversationTran = adapter.getDatas();
                    }
                    // With nothing captured there is nothing to filter, and the list stays as it
                    // is.
                    if (conversationTran == null || (conversationTran.size() == 0)) {
                        return;
                    }
                    List<Conversation> conversationsT = new ArrayList<>();
                    for (int i = 0; i < conversationTran.size(); i++) {
                        String nickName = conversationTran.get(i).getNickName();
                        // Matching is a case-sensitive substring test on the nickname, e.g. "an"
                        // matches "Jane" but not "Ann".
                        if (nickName.contains(s)) {
                            conversationsT.add(conversationTran.get(i));
                        }
                    }
                    // Only the adapter's rows change here; conversationList is left as it was.
                    adapter.refreshData(conversationsT);
                } else {
                    // An empty box reloads the whole list, which also drops any filter.
                    refreshLogin();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Row action that removes a conversation. It deletes the conversation from the IM SDK as a
     * one-to-one conversation under its name, drops the row, and posts MainChatReadEvent on the
     * bus.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int position = (int) view.getTag();
            // The item is read before deleteItem, since removal shifts later rows to new
            // positions.
            Conversation conversation = adapter.getItem(position);
            TIMManagerExt.getInstance().deleteConversation(TIMConversationType.C2C, conversation.getName());
            adapter.deleteItem(position);
            BusProvider.getInstance().post(new MainChatReadEvent());
        }
    };

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.i("onHiddenChanged---" + hidden);
        // Chat notifications are cancelled on both hide and show; only showing reloads the list.
        PushUtil.getInstance().cancelNotificatonChat();
        if (!hidden) {
            refreshLogin();
        }
    }

    /**
     * 过滤出聊天会话，并异步加载用户昵称和头像
     */
    private List<Conversation> setMessageList(List<Conversation> TIMConversations) {
        // Keeps only conversations whose name has no entry in businessTypeMap and collects their
        // names for one batched profile lookup. The list is returned at once, while the lookup
        // finishes later.
        List<Conversation> conversations = new ArrayList<>();
        final List<String> users = new ArrayList<>();
        for (Conversation conversation : TIMConversations) {
            String username = conversation.getName();
            BusinessType businessType = BusinessTypeUtil.businessTypeMap.get(username);
            if (businessType != null) {
                continue;
            }
            conversations.add(conversation);
            users.add(username);
        }
        // onSuccess matches profiles against the field conversationList, not the local list
        // returned here. Both callers assign the result to that field, so names land on it when
        // the reply comes after that assignment. Errors are ignored and leave names unset.
        TIMFriendshipManager.getInstance().getUsersProfile(users, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                for (TIMUserProfile res : timUserProfiles) {
                    for (int i = 0; i < conversationList.size(); i++) {
                        // getActivity() is null once the fragment is detached, in which case the
                        // profile is neither cached nor applied.
                        if (TextUtils.equals(res.getIdentifier(), conversationList.get(i).getIdentify()) && getActivity()!=null) {
                            // Each profile is cached in preferences under its identifier as the
                            // nickname, a comma, then the face URL.
                            PreferenceUtils.setParam(getActivity(), res.getIdentifier(), res.getNickName() + "," +
                                    res.getFaceUrl());
                            //保存姓名
                            if (Const.isBlockGarage) {
                                // When Const.isBlockGarage is set, a nickname is cut to its first
                                // character plus "***", so "Jane" becomes "J***". An empty or null
                                // nickname is kept as it is, since substring would fail on it.
                                conversationList.get(i).setNickName(TextUtils.isEmpty(res.getNickName()) ? res.getNickName()
                                        : res.getNickName().substring(0, 1) + "***");
                            } else {
                                conversationList.get(i).setNickName(res.getNickName());
                            }
                            conversationList.get(i).setAvatarHead(res.getFaceUrl());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });


        return conversations;
    }

    //加载会话，返回的个数始终为0
    private int getHuihuaMessageCount() {
        loadConversationsWithRecentChatIm();
        return 0;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the list like refreshLogin but without the online-status request, then clears
        // the search box.
        conversationList = setMessageList(loadConversationsWithRecentChatIm());
        adapter.refreshData(conversationList);
        etSearch.setText("");
    }

    /**
     * Only redraws the existing rows without reloading conversations, and does nothing before the
     * adapter exists.
     */
    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    //聊天接收到消息后，刷新界面
    //根据发消息的人聊天界面刷新
    public void refreshChat(String identify) {
        // Only peers without a business type are refreshed; others are ignored.
        BusinessType businessType = BusinessTypeUtil.businessTypeMap.get(identify);
        if (businessType == null) {
            List<TIMConversation> listConversations = TIMManagerExt.getInstance().getConversationList();
            for (int i = 0; i < listConversations.size(); i++) {
                final TIMConversation conversation = listConversations.get(i);
                // For each conversation whose peer equals identify exactly, this fetches one
                // message for updateMessage and reloads that single user's profile.
                if (conversation.getPeer().equals(identify)) {
                    TIMConversationExt  conversationExt =new TIMConversationExt(conversation);
                    conversationExt.getMessage(1, null, new TIMValueCallBack<List<TIMMessage>>() {
                        @Override
                        public void onError(int i, String s) {

                        }

                        @Override
                        public void onSuccess(List<TIMMessage> timMessages) {
                            // An empty reply leaves the list untouched.
                            if(timMessages.size()>0){
                                updateMessage(timMessages.get(0));
                            }
                        }
                    });

                    final List<String> users = new ArrayList<>();
                    users.add(identify);
                    TIMFriendshipManager.getInstance().getUsersProfile(users, new TIMValueCallBack<List<TIMUserProfile>>() {
                        @Override
                        public void onError(int i, String s) {
                        }

                        @Override
                        public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                            for (TIMUserProfile res : timUserProfiles) {
                                for (int i = 0; i < conversationList.size(); i++) {
                                    if (TextUtils.equals(res.getIdentifier(), conversationList.get(i).getIdentify())) {
                                        if(getActivity()!=null) {
                                            PreferenceUtils.setParam(getActivity(), res.getIdentifier(), res.getNickName() + "," +
                                                    res.getFaceUrl());
                                            conversationList.get(i).setNickName(res.getNickName());
                                            conversationList.get(i).setAvatarHead(res.getFaceUrl());
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            }
        }
    }


    //登陆到聊天界面后刷新
    public void refreshLogin() {
        // The null check makes this a no-op before onCreateView has built the adapter.
        if (adapter != null) {
            conversationList = setMessageList(loadConversationsWithRecentChatIm());
            adapter.refreshData(conversationList);
            // Clearing the box fires the text watcher, which calls refreshLogin again. The
            // emptiness check stops that second call from clearing once more, so the cycle ends
            // after one extra reload and status request.
            if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                etSearch.setText("");
            }
            // The list just built is passed in, so the status callback keeps that instance even if
            // the field is replaced meanwhile.
            refreshUserStatus(conversationList);
        }
    }


    /**
     * 获取用户状态
     */
    public void refreshUserStatus(final List<Conversation> conversationList) {
        // An empty list sends no request.
        if (conversationList.size() != 0) {
            List<String> userList = new ArrayList<>();
            for (int i = 0; i < conversationList.size(); i++) {
                userList.add(conversationList.get(i).getIdentify());
            }

            // The JSON body has the single key userList holding every conversation identifier,
            // e.g. {"userList":["u1","u2"]}.
            Map<String, Object> params = new HashMap<>();
            params.put("userList", userList);
            String url = "https://api.example/api/im/horn/app/user/status.jhtml";
            RestRequest restRequest = new RestRequest.Builder<ChatUserStatusVO>()
                    .url(url)
                    .paramJSON(params)
                    .method(3)
                    .clazz(ChatUserStatusVO.class)
                    .flag(TAG)
                    .setContext(getActivity())
                    .build();
            restRequest.request(new RestCallback<ChatUserStatusVO>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(ChatUserStatusVO result) {
                    // isAdded drops replies that arrive after the fragment is detached.
                    if (isAdded()) {
                        Logger.i(new Gson().toJson(result));
                        // Each conversation is compared with every returned entry by account, so n
                        // conversations and m entries cost n×m comparisons. Conversations with no
                        // entry keep their old status, and a later duplicate entry overwrites an
                        // earlier one.
                        for (int i = 0; i < conversationList.size(); i++) {
                            for (int j = 0; j < result.getData().size(); j++) {
                                if (TextUtils.equals(conversationList.get(i).getIdentify(), result.getData().get(j).getTo_Account())) {
                                    conversationList.get(i).setUserStatus(result.getData().get(j).getState());
                                }

                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(String errMsg) {
                }

                @Override
                public void onFinish(Object... objects) {

                }
            });
        }
    }


    /**
     * 获取所有会话
     */
    private List<Conversation> loadConversationsWithRecentChatIm() {
        // Builds the list from the SDK's local conversations, leaving out system conversations and
        // peers with a non-empty businessTransMap entry.
        List<Conversation> conversations=new LinkedList<>();
        List<TIMConversation> listConversations = TIMManagerExt.getInstance().getConversationList();

        List<TIMConversation> listConversationsTmp=new ArrayList<>();
        for (TIMConversation c:listConversations){
            if(c.getType()!= TIMConversationType.System && TextUtils.isEmpty(BusinessTransType.businessTransMap.get(c.getPeer())) ){
                listConversationsTmp.add(c);
                TIMConversationExt conversationExt =new TIMConversationExt(c);
                // For each kept conversation, one message is fetched asynchronously and fed to
                // updateMessage, which works on conversationList rather than on the list returned
                // here.
                conversationExt.getMessage(1, null, new TIMValueCallBack<List<TIMMessage>>() {
                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onSuccess(List<TIMMessage> timMessages) {
                        if(timMessages.size()>0){
                            updateMessage(timMessages.get(0));
                        }
                    }
                });
            }
        }
        // Wrapping happens in a second pass after all fetches have started; the returned order
        // follows the SDK list.
        for(TIMConversation t:listConversationsTmp){
            conversations.add(new NomalConversation(t)) ;
        }

        return conversations;
    }

    public void updateMessage(TIMMessage message) {
        // A null message only redraws the current rows.
        if (message != null) {
            NomalConversation conversation=new NomalConversation(message.getConversation());

            // A listed conversation equal to the new wrapper is reused, keeping its nickname,
            // avatar and status, and is removed so it can be reinserted. If none matches, the
            // fresh wrapper is used. Removing through the iterator avoids a
            // ConcurrentModificationException during the scan.
            Iterator<Conversation> it = conversationList.iterator();
            while(it.hasNext()){
                Conversation c= it.next();
                if(conversation.equals(c)){
                    conversation =(NomalConversation) c;
                    it.remove();
                    break;
                }
            }
            // The message is converted through MessageFactory before being attached as the
            // conversation's latest message.
            conversation.setLastMessage(MessageFactory.getMessage(message));
            checkIsIm(conversation);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public void checkIsIm(NomalConversation conversation) {
        String username = conversation.getName();
        BusinessType businessType = BusinessTypeUtil.businessTypeMap.get(username);
        // Conversations with a business type are not re-added, so a matched one removed by
        // updateMessage drops out of the list.
        if (businessType == null) {
            conversationList.add(conversation);
        }
        // The list is re-sorted by Conversation's natural order after each insert, then redrawn.
        Collections.sort(conversationList);
        refresh();
    }


    private void checkEmptyTip() {
        if (conversationList != null && !conversationList.isEmpty()) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields when the view is destroyed. The fragment object can outlive
        // its view, and the next onCreateView binds the fields again.
        ButterKnife.unbind(this);
    }


}
