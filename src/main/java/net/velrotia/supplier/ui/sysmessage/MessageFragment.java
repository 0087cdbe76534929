/*
 * Lists instant-messaging conversations and splits them by whether each name is a key of
 * BusinessTypeUtil.businessTypeMap; isOnSystemMessage chooses whether the business names or the
 * others are kept. loadConversationsWithRecentChatIm builds entries from the SDK's non-system
 * conversations and asks each one for its latest message. Each such message then flows through
 * updateMessage and checkIsIm, which replace, re-filter, sort and redraw the entry.
 * conversationList is the shared state: onResume and refreshLogin replace it, while message and
 * profile callbacks edit it in place. Tapping a row opens SystemMessageActivity for business names
 * and the chat screen for the rest.
 */
package net.velrotia.supplier.ui.sysmessage;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import net.velrotia.chaim.MyChatActivity;
import net.velrotia.chaim.model.Conversation;
import net.velrotia.chaim.model.MessageFactory;
import net.velrotia.chaim.model.NomalConversation;
import net.velrotia.chaim.otto.BusProvider;
import net.velrotia.chaim.util.PreferenceUtils;
import net.velrotia.supplier.R;
import net.velrotia.supplier.adapter.ConversationListAdapter;
import net.velrotia.supplier.application.IMInfoManager;
import net.velrotia.supplier.easemob.BusinessType;
import net.velrotia.supplier.ui.BaseFragment;
import net.velrotia.supplier.util.BusinessTypeUtil;
import net.velrotia.supplier.util.FastClickUtil;
import net.velrotia.supplier.view.TipRadioButton;

public class MessageFragment extends BaseFragment {
    /**
     * Rows shown by the adapter. onViewCreated, onResume and refreshLogin replace it with a
     * filtered ArrayList; updateMessage, checkIsIm and the profile callbacks edit it in place.
     * Callbacks read this field when they run, so they work on whichever list it holds at that
     * moment.
     */
    private List<Conversation> conversationList = new LinkedList<Conversation>();
    private ListView listView;
    private ConversationListAdapter adapter;
    public static final String LOG_TAG = "messageFragment";
    private TipRadioButton btnNotification;
    private TipRadioButton btnMessage;

    RelativeLayout nullMsgItem;
    TextView tvEmptyTip;
    RelativeLayout errorItem;
    TextView errorText;
    public AlertDialog conflictDialog = null;
    /**
     * Chooses the filter: true keeps conversations whose name is in
     * BusinessTypeUtil.businessTypeMap, false keeps the rest; read by onResume, refreshLogin and
     * checkIsIm.
     */
    private boolean isOnSystemMessage = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so the fragment receives bus events from
        // view creation until it is destroyed.
        BusProvider.getInstance().register(this);
        View rootView = inflater.inflate(R.layout.fragment_message, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        errorItem = (RelativeLayout) getView().findViewById(R.id.rl_error_item);
        errorText = (TextView) getView().findViewById(R.id.tv_connect_errormsg);
        nullMsgItem = (RelativeLayout) getView().findViewById(R.id.rl_nullmsg_item);
        tvEmptyTip = (TextView) nullMsgItem.findViewById(R.id.tv_size_msgnull);
        // The first list uses the notification filter, matching the initial isOnSystemMessage of
        // true. Loading it also fires one latest-message request per conversation, whose results
        // go to updateMessage.
        conversationList = setNotificationList(loadConversationsWithRecentChatIm());
        listView = (ListView) getView().findViewById(R.id.frag_message_list);
        // Passes 1 as the second argument and the list just built; later reloads hand a new list
        // to this same adapter through refreshData.
        adapter = new ConversationListAdapter(getActivity(),
                1, conversationList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click is acted on only when FastClickUtil.isClickAllowed returns true, so the
                // result of that check gates both the unread reset and the navigation.
                if (FastClickUtil.isClickAllowed()) {
                    // The row's tag is the adapter's ViewHolder; the unread badge is cleared on
                    // this row at once, without waiting for the list to be reloaded.
                    ConversationListAdapter.ViewHolder holder = (ConversationListAdapter.ViewHolder) view.getTag();
                    if(holder.unreadLabel.getVisibility()==View.VISIBLE){
                        holder.unreadLabel.setText("0");
                        holder.unreadLabel.setVisibility(View.INVISIBLE);
                    }

                    Conversation conversation = adapter.getItem(position);
                    String username = conversation.getName();
                    // Same membership test as setNotificationList: a name found in businessTypeMap
                    // goes under the "userId" extra, which SystemMessageActivity reads to open
                    // that C2C conversation.
                    BusinessType businessType = BusinessTypeUtil.businessTypeMap.get(username);
                    if (businessType != null) {
                        // 进入系统会话界面
                        Intent intent = new Intent(getActivity(), SystemMessageActivity.class);
                        intent.putExtra("userId", username);
                        startActivity(intent);

                    } else {
                        // 进入聊天页面
                        MyChatActivity.navToChat(getActivity(), username);
                    }
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }
    public void setShowPage(String msgType) {

    }

    /**
     * Keeps, in input order, only conversations whose name has an entry in businessTypeMap; an
     * empty input gives an empty list. For example names a and b with only b mapped yield just b.
     */
    private List<Conversation> setNotificationList(List<Conversation> emConversations) {
        List<Conversation> result = new ArrayList<>();
        for (Conversation conversation : emConversations) {
            String username = conversation.getName();

            BusinessType businessType = BusinessTypeUtil.businessTypeMap.get(username);
            if (businessType != null) {
                result.add(conversation);
            }
        }
        return result;
    }

    /**
     * Inverse of setNotificationList: keeps conversations whose name has no businessTypeMap entry
     * and collects those names for one profile request.
     */
    private List<Conversation> setMessageList(List<Conversation> emConversations) {
        List<Conversation> result = new ArrayList<>();
        final List<String> users = new ArrayList<String>();
        for (Conversation conversation : emConversations) {
            String username = conversation.getName();
            BusinessType businessType = BusinessTypeUtil.businessTypeMap.get(username);
            if (businessType == null) {
                result.add(conversation);
                users.add(username);
            }
        }
        // The callback matches profiles against the conversationList field, not the local result,
        // so updates land on whichever list the field holds when it runs. Each match gets the nick
        // name and face URL, which are also saved in preferences under the identifier as
        // "nick,face"; errors are ignored.
        TIMFriendshipManager.getInstance().getUsersProfile(users, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMUserProfile> result) {
                for (TIMUserProfile res : result) {
                    for (int i = 0; i < conversationList.size(); i++) {
                        if (TextUtils.equals(res.getIdentifier(), conversationList.get(i).getIdentify())) {
                            PreferenceUtils.setParam(getActivity(), res.getIdentifier(), res.getNickName() + "," + res.getFaceUrl());
                            conversationList.get(i).setNickName(res.getNickName());
                            conversationList.get(i).setAvatarHead(res.getFaceUrl());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        return result;
    }

    /**
     * Calls the loader only for its side effect of requesting each conversation's latest message;
     * the count returned is 0 in every case.
     */
    private int getHuihuaMessageCount() {
        loadConversationsWithRecentChatIm();
        return 0;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            int connectState = IMInfoManager.getInstance().getConnectStatus();
            // States 0, 2 and 3 put IMInfoManager's status message into the error text without
            // changing the error row's visibility; 1 hides the row; any other value changes
            // neither.
            switch (connectState) {
                case 0:
                case 2:
                case 3:
                    errorText.setText(IMInfoManager.getInstance().getConnectStatusMsg());
                    break;
                case 1:
                    errorItem.setVisibility(View.GONE);

                    break;
            }
            // Redraws the current list each time the page becomes visible, without reloading
            // conversations from the SDK.
            refresh();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Skipped until onViewCreated has built the adapter. Each resume rebuilds the list from
        // the SDK through the filter chosen by isOnSystemMessage and gives the new list to the
        // adapter.
        if (adapter != null) {
            if (isOnSystemMessage) {
                conversationList = setNotificationList(loadConversationsWithRecentChatIm());
                adapter.refreshData(conversationList);
            } else {
                conversationList = setMessageList(loadConversationsWithRecentChatIm());
                adapter.refreshData(conversationList);
            }
        }
    }

    /**
     * 刷新界面
     */
    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * For each conversation whose peer equals sender, requests its latest message, which is passed
     * to updateMessage. It also requests the sender's profile, whose nick name and face URL are
     * copied into matching rows and saved in preferences as "nick,face".
     */
    public void refreshChat(final String sender) {
        List<TIMConversation> list = TIMManagerExt.getInstance().getConversationList();
        for (int i = 0; i < list.size(); i++) {
            TIMConversation conversation = list.get(i);
            if (conversation.getPeer().equals(sender)) {
                TIMConversationExt conversationExt = new TIMConversationExt(conversation);
                conversationExt.getMessage(1, null, new TIMValueCallBack<List<TIMMessage>>() {
                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onSuccess(List<TIMMessage> timMessages) {
                        if (timMessages.size() > 0) {
                            updateMessage(timMessages.get(0));
                        }
                    }
                });
                List<String> users = new ArrayList<String>();
                users.add(sender);
                TIMFriendshipManager.getInstance().getUsersProfile(users, new TIMValueCallBack<List<TIMUserProfile>>() {
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess(List<TIMUserProfile> result) {
                        for (TIMUserProfile res : result) {
                            for (int i = 0; i < conversationList.size(); i++) {
                                // The getActivity() check skips the preference write and row
                                // update when the fragment has no activity, since PreferenceUtils
                                // is given the activity as its context.
                                if (TextUtils.equals(res.getIdentifier(), conversationList.get(i).getIdentify()) && getActivity()!=null) {
                                    PreferenceUtils.setParam(getActivity(), res.getIdentifier(), res.getNickName() + "," + res.getFaceUrl());
                                    conversationList.get(i).setNickName(res.getNickName());
                                    conversationList.get(i).setAvatarHead(res.getFaceUrl());
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                });
            }
        }

    }

    /**
     * Same rebuild as onResume, for outside callers; does nothing before the adapter exists.
     */
    public void refreshLogin() {
        if (adapter != null) {
            if (isOnSystemMessage) {
                conversationList = setNotificationList(loadConversationsWithRecentChatIm());
                adapter.refreshData(conversationList);
            } else {
                conversationList = setMessageList(loadConversationsWithRecentChatIm());
                adapter.refreshData(conversationList);
            }
        }
    }

    /**
     * Builds a fresh LinkedList of NomalConversation wrappers, in SDK order, for every
     * conversation except the System type. Each kept conversation is also asked for one latest
     * message. That message is not part of the returned list; it arrives through the callback in
     * updateMessage, which edits conversationList.
     */
    private List<Conversation> loadConversationsWithRecentChatIm() {
        List<Conversation> conversations = new LinkedList<>();
        List<TIMConversation> list = TIMManagerExt.getInstance().getConversationList();
        List<TIMConversation> result = new ArrayList<>();
        for (TIMConversation conversation : list) {
            if(conversation.getType()!= TIMConversationType.System){
                result.add(conversation);
                TIMConversationExt timConversationExt = new TIMConversationExt(conversation);
                timConversationExt.getMessage(1, null, new TIMValueCallBack<List<TIMMessage>>() {
                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onSuccess(List<TIMMessage> timMessages) {
                        if (timMessages.size() > 0) {
                            updateMessage(timMessages.get(0));
                        }
                    }
                });
            }
        }
        for (TIMConversation item : result) {
            conversations.add(new NomalConversation(item));
        }

        return conversations;
    }

    /**
     * Replaces the row for the message's conversation. An equal entry in conversationList is
     * reused and removed, otherwise a new NomalConversation is used; then the last message is set
     * and checkIsIm decides whether it goes back in. Example: a new message on a business
     * conversation in the notification view removes the old row, re-adds it with the new last
     * message, and sorting moves it. A null message only redraws.
     */
    public void updateMessage(TIMMessage message) {
        if (message != null) {
            NomalConversation conversation = new NomalConversation(message.getConversation());
            Iterator<Conversation> iterator = conversationList.iterator();
            while (iterator.hasNext()) {
                Conversation c = iterator.next();
                if (conversation.equals(c)) {
                    conversation = (NomalConversation) c;
                    // Removing through the iterator avoids a ConcurrentModificationException, and
                    // break stops at the first equal entry, so at most one row is replaced per
                    // call.
                    iterator.remove();
                    break;
                }
            }

            conversation.setLastMessage(MessageFactory.getMessage(message));
            // 即时通信
            checkIsIm(conversation);
        }else{
            adapter.notifyDataSetChanged();
        }
    }

    //判断即时通信
    public void checkIsIm(NomalConversation conversation) {
        // Adds the conversation only if it fits the current filter, so a message for the other
        // group leaves its row out. The list is then sorted by Conversation's compareTo, which
        // Collections.sort requires, and redrawn.
        if (isOnSystemMessage) {
            String username =  conversation.getName() ;
            BusinessType businessType = BusinessTypeUtil.businessTypeMap.get(username);
            if (businessType != null) {
                conversationList.add(conversation);
            }

        } else {
            String username =  conversation.getName() ;
            BusinessType businessType = BusinessTypeUtil.businessTypeMap.get(username);
            if (businessType == null) {
                conversationList.add(conversation);
            }
        }
        // 重新排序并刷新
        Collections.sort(conversationList);
        refresh();
    }

    private void checkEmptyTip() {
        boolean show = conversationList == null || conversationList.isEmpty();
        nullMsgItem.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            if (btnNotification.isChecked()) {
                tvEmptyTip.setText("暂无通知消息");
            } else {
                tvEmptyTip.setText("暂无会话消息");
            }
        }
    }

}
