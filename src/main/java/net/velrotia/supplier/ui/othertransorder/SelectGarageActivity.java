/*
 * Lets the user find a garage customer by phone number and returns the chosen customer to the
 * calling screen. Typing a number or picking a past one drives loadData, which records the number,
 * queries the server and fills the shared data list that CustomerListAdapter renders. The history
 * container and the result container share the screen, and the handlers show one while hiding the
 * other. A tapped row is copied into a CreatGarageVO.DataBean and sent back as the "user" result.
 * An empty result instead offers to create a garage, and that screen's result is forwarded with an
 * isNewCreated flag.
 */
package net.velrotia.supplier.ui.othertransorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.bean.SearchCustomerRecord;
import net.velrotia.supplier.model.VO.CreatGarageVO;
import net.velrotia.supplier.model.VO.GarageInfoVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.ui.common.XcrListViewHandler;
import net.velrotia.supplier.util.RequestUtil;

public class SelectGarageActivity extends BaseActivity {

    @Bind(R.id.searchEdit)
    EditText searchEdit;
    @Bind(R.id.cleanBtn)
    ImageButton cleanBtn;
    @Bind(R.id.searchText)
    TextView btnSearch;
    @Bind(R.id.layout_xcr_listview)
    FrameLayout layoutXcrListview;
    @Bind(R.id.btn_clear_history)
    TextView btnClearHistory;
    @Bind(R.id.listview_history)
    ListView listviewHistory;
    @Bind(R.id.layout_history)
    LinearLayout layoutHistory;
    /**
     * historyAdapter is built over historyKey itself, so edits to the list appear after
     * notifyDataSetChanged, and clearing the adapter also empties historyKey.
     */
    ArrayAdapter<String> historyAdapter;
    List<String> historyKey = new ArrayList<>();
    XcrListViewHandler mListHandler;
    ListView listView;
    CustomerListAdapter adapter;
    /**
     * Rows of the latest search. The adapter reads this list directly, so its indexes match the
     * positions the row click handler receives.
     */
    List<GarageInfoVO.DataBean> data = new ArrayList<GarageInfoVO.DataBean>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_quote_customer);
        // Views must be bound before initView attaches listeners to them, and initView must build
        // historyAdapter before showHistoryList notifies it.
        ButterKnife.bind(this);
        initView();
        showHistoryList();
    }


    private void initView() {
        historyAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, historyKey);
        listviewHistory.setAdapter(historyAdapter);
        listviewHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Moves the tapped number to the top of the visible history and records it again
                // before filling the search box.
                String key = historyKey.remove(position);
                historyKey.add(0, key);
                SearchCustomerRecord.add(key);
                // setText fires the text watcher below, so an 11 character number starts a search
                // at once, while a longer one waits for the search button.
                searchEdit.setText(key);
                searchEdit.setSelection(key.length());
                layoutHistory.setVisibility(View.GONE);
                layoutXcrListview.setVisibility(View.VISIBLE);
            }
        });
        btnClearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the stored records and, through the shared list, the keys on screen.
                SearchCustomerRecord.deleteAll();
                historyAdapter.clear();
            }
        });

        mListHandler = new XcrListViewHandler(layoutXcrListview);
        listView = mListHandler.getListView();
        adapter = new CustomerListAdapter();
        listView.setAdapter(adapter);
        // Before any search, the list area shows a hint in place of rows.
        mListHandler.showEmptyText("请输入客户电话查询客户信息");
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // position indexes data because the adapter reports data's size and items. The
                // fields are copied one by one into the type the caller expects under the "user"
                // key.
                GarageInfoVO.DataBean dataBean = data.get(position);
                CreatGarageVO.DataBean user = new CreatGarageVO.DataBean();
                user.setLegalName(dataBean.getLegalName());
                user.setMemberName(dataBean.getMemberName());
                user.setLegalPhone(dataBean.getLegalPhone());
                user.setReceiverAddress(dataBean.getReceiverAddress());
                user.setReceivers(dataBean.getReceivers());
                user.setReceiverId(dataBean.getReceiverId());
                user.setMemberId(dataBean.getMemberId());
                intent.putExtra("user", user);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly 11 characters searches automatically, and an emptied box brings back the
                // history. Any other length shows the results area and hides the history.
                if (s.length() == 11) {
                    loadData();
                } else if (s.length() == 0) {
                    showHistoryList();
                } else {
                    layoutXcrListview.setVisibility(View.VISIBLE);
                    layoutHistory.setVisibility(View.GONE);
                }
            }
        });

        cleanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdit.setText(null);
                cleanBtn.setVisibility(View.GONE);
            }
        });
    }

    private void showHistoryList() {
        // Does nothing when no record is stored, leaving whichever container is visible as it was.
        List<SearchCustomerRecord> resList = SearchCustomerRecord.getList();
        if (resList == null || resList.isEmpty())
            return;
        layoutHistory.setVisibility(View.VISIBLE);
        layoutXcrListview.setVisibility(View.GONE);
        // Reverses the order getList returned, then keeps the first ten. For example, with 15
        // records r1 to r15 in getList order, r15 down to r6 are shown.
        Collections.reverse(resList);
        historyKey.clear();
        for (int i = 0; i < resList.size(); i++) {
            if (i == 10) {
                break;
            }
            historyKey.add(resList.get(i).getPhone());
        }
        historyAdapter.notifyDataSetChanged();
    }

    private void loadData() {
        String phone = searchEdit.getText().toString();
        // An empty box is ignored silently, and a box shorter than 11 characters gets a warning
        // toast. Anything of 11 or more characters is searched.
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        if (phone.length() < 11) {
            showToast("手机号码长度不够");
            return;
        }
        // The number is stored as a history record before the request, so it is kept whether or
        // not the server finds a match.
        SearchCustomerRecord.add(phone);
        String url = RequestUtil.buildUrl("https://www.supplier.example/api/supplier/transportOrder/listMembers.jhtml", "keyword", phone);
        // Only onSuccess is handled here. A response with isSuccess false just shows its message
        // and leaves the current rows.
        request(url, null, 1, GarageInfoVO.class, new SupplierRestCallback<GarageInfoVO>() {
            @Override
            public void onSuccess(GarageInfoVO o) {
                if (o.isSuccess()) {
                    if (o.getData() != null && o.getData().size() > 0) {
                        data.clear();
                        data.addAll(o.getData());
                        mListHandler.showContent();
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast(o.getMsg());
                        mListHandler.showEmptyText("没有查询到相关客户");
                        showCreateGarageDialog();
                    }
                } else {
                    showToast(o.getMsg());
                }
            }

        });

    }

    private void showCreateGarageDialog() {
        // Captured as final so the dialog's callback passes the same number to the create screen
        // under phoneNum, with request code 1, which onActivityResult checks for.
        final String phone = searchEdit.getText().toString();
        String msg = String.format("没有查询到手机号为%s的汽修站客户，是否新建一个汽修站客户？", phone);
        showDialogMessage("提示", msg, "是", "否", false, new Runnable() {
            @Override
            public void run() {
                UI.startActivityForResult(CreateGarageActivity.class, 1, "phoneNum", phone);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the create screen is handled. Its user is passed straight
        // back with isNewCreated set to true, which a tapped existing row never sets.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            CreatGarageVO.DataBean user = (CreatGarageVO.DataBean) data.getSerializableExtra("user");
            Intent intent = new Intent();
            intent.putExtra("user", user);
            intent.putExtra("isNewCreated", true);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Shows one row per element of data, reusing a row's ViewHolder from its tag when the list
     * hands back a recycled view.
     */
    class CustomerListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, so they only hold until data is next replaced.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(SelectGarageActivity.this).inflate(R.layout.item_quote_select_customer_list, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            GarageInfoVO.DataBean user = data.get(position);
            holder.tvGarageName.setText(user.getMemberName());
            holder.itemNameAndPhone.setText(String.format("%s %s", user.getName(), user.getPhone()));

            return convertView;
        }


        class ViewHolder {
            @Bind(R.id.tv_garage_name)
            TextView tvGarageName; //汽修站
            @Bind(R.id.item_name_and_phone)
            TextView itemNameAndPhone; //名字+手机
            @Bind(R.id.item_role)
            TextView itemRole; //角色

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
