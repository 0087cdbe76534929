package net.velrotia.supplier.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.squareup.otto.Subscribe;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.List;

import net.velrotia.supplier.R;
import net.velrotia.supplier.application.IMInfoManager;
import net.velrotia.supplier.application.SupplierApplication;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.application.Umeng;
import net.velrotia.supplier.constanst.Const;
import net.velrotia.supplier.event.otto.BusProvider;
import net.velrotia.supplier.event.otto.MainChatReadEvent;
import net.velrotia.supplier.model.VO.MainVTwoVO;
import net.velrotia.supplier.ui.inquire.InquireListActivity;
import net.velrotia.supplier.ui.login.LoginActivity;
import net.velrotia.supplier.ui.mycenter.MyFragment;
import net.velrotia.supplier.ui.sysmessage.ChatFragment;
import net.velrotia.supplier.ui.sysmessage.MessageFragment;
import net.velrotia.supplier.util.PreferenceUtil;
import net.velrotia.supplier.view.TipRadioButton;
import net.velrotia.wenda.fragment.WendaMainFragment;

/**
 * The main screen: a tab bar over the home, messages, Q&A and "my" tabs. Extras: toMainFragment
 * and toMessageFragment select that tab; action "logout" or "logoutaccount" (a rejected token)
 * logs the user out to the login screen.
 */
public class MainActivity extends BaseActivity {

    public static final int TAB_HOME = 0;
    public static final int TAB_MESSAGE = 1;
    public static final int TAB_WENDA = 2;
    public static final int TAB_MY = 3;
    /** The messages tab's second page: the chat conversations beside the notices. */
    private static final int TAB_SESSION = 4;

    private final Fragment[] fragments = new Fragment[5];
    private final MessageFragment messageFragment = new MessageFragment();
    private final ChatFragment chatFragment = ChatFragment.newInstance(null, null);
    private RadioGroup tabBar;
    private RadioGroup messageBar;
    private TipRadioButton messageTab;
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabBar = (RadioGroup) findViewById(R.id.main_tab_bar);
        tabBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(tabOf(checkedId));
            }
        });
        messageTab = (TipRadioButton) findViewById(R.id.main_tab_message);
        messageTab.setTipType(TipRadioButton.TIP_TYPE_COUNT);
        messageBar = (RadioGroup) findViewById(R.id.message_tab_bar);
        messageBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(tabOf(R.id.main_tab_message));
                Umeng.onEvent(MainActivity.this, checkedId == R.id.message_tab_session
                        ? Umeng.message_list_session : Umeng.message_list_notice);
            }
        });
        BusProvider.getInstance().register(this);
        findViewById(R.id.main_tab_enquiry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UI.startActivity(InquireListActivity.class);
                Umeng.onEvent(MainActivity.this, Umeng.main_buttom_enquiry_btn);
            }
        });
        showTab(TAB_HOME);
        handleIntent(getIntent());
        IMInfoManager.getInstance().loginIm(this, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
                TIMManager.getInstance().addMessageListener(messageListener);
                messageFragment.refreshLogin();
                chatFragment.refreshLogin();
                showUnread();
            }
        });
    }

    /** New messages refresh the notice and chat lists and the messages tab's count. */
    private final TIMMessageListener messageListener = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> list) {
            for (TIMMessage message : list) {
                messageFragment.refreshChat(message.getSender());
                chatFragment.refreshChat(message.getSender());
            }
            showUnread();
            return false;
        }
    };

    @Subscribe
    public void onChatRead(MainChatReadEvent event) {
        showUnread();
    }

    private void showUnread() {
        messageTab.showTip((int) IMInfoManager.getInstance().getUnreadCount());
    }

    @Override
    protected void onResume() {
        super.onResume();
        showUnread();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
        TIMManager.getInstance().removeMessageListener(messageListener);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        String action = intent.getStringExtra("action");
        if ("logout".equals(action) || "logoutaccount".equals(action)) {
            logout();
        } else if (intent.hasExtra("toMessageFragment")) {
            selectTab(intent.getIntExtra("toMessageFragment", TAB_MESSAGE));
        } else if (intent.hasExtra("toMainFragment")) {
            selectTab(intent.getIntExtra("toMainFragment", TAB_HOME));
        }
    }

    /** The session is over: the stored user goes, IM logs out, the login screen shows. */
    private void logout() {
        PreferenceUtil.getInstance().clearSession();
        PreferenceUtil.getInstance().clearUserInfo();
        SupplierApplication.getInstance().logout(null, "");
        showToast("登录已失效，请重新登录");
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    public void selectTab(int tab) {
        int id = buttonOf(tab);
        if (findViewById(id) != null) {
            tabBar.check(id);
        }
    }

    private int tabOf(int buttonId) {
        switch (buttonId) {
            case R.id.main_tab_message:
                return messageBar.getCheckedRadioButtonId() == R.id.message_tab_session ? TAB_SESSION : TAB_MESSAGE;
            case R.id.main_tab_wenda:
                return TAB_WENDA;
            case R.id.main_tab_my:
                return TAB_MY;
            default:
                return TAB_HOME;
        }
    }

    private static int buttonOf(int tab) {
        switch (tab) {
            case TAB_MESSAGE:
                return R.id.main_tab_message;
            case TAB_WENDA:
                return R.id.main_tab_wenda;
            case TAB_MY:
                return R.id.main_tab_my;
            default:
                return R.id.main_tab_home;
        }
    }

    private Fragment newTab(int tab) {
        switch (tab) {
            case TAB_MESSAGE:
                return messageFragment;
            case TAB_SESSION:
                return chatFragment;
            case TAB_WENDA:
                return new WendaMainFragment();
            case TAB_MY:
                return new MyFragment();
            default:
                return new MainFragment();
        }
    }

    private void showTab(int tab) {
        if (tab == currentTab) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0 && fragments[currentTab] != null) {
            ft.hide(fragments[currentTab]);
        }
        if (fragments[tab] == null) {
            fragments[tab] = newTab(tab);
            ft.add(R.id.main_content, fragments[tab], tab == TAB_MY ? MyFragment.FRAG_TAG : null);
        } else {
            ft.show(fragments[tab]);
        }
        ft.commitAllowingStateLoss();
        currentTab = tab;
        messageBar.setVisibility(tab == TAB_MESSAGE || tab == TAB_SESSION ? View.VISIBLE : View.GONE);
        if (tab == TAB_MESSAGE) {
            getSupportFragmentManager().executePendingTransactions();
            if (messageFragment.getView() != null) {
                messageFragment.setUserVisibleHint(true);
            }
        }
    }

    /**
     * The home tab loaded the main info: it is kept for the screens that read it and hands the
     * garage-masking flag to the chat list; the "my" tab shows its amounts.
     */
    void onMainInfo(MainVTwoVO mainInfo) {
        PreferenceUtil.saveObjects(this, mainInfo);
        Const.isBlockGarage = mainInfo.isBlockGarage();
        MyFragment my = (MyFragment) getSupportFragmentManager().findFragmentByTag(MyFragment.FRAG_TAG);
        if (my != null) {
            my.setMainData(mainInfo);
        }
    }
}
