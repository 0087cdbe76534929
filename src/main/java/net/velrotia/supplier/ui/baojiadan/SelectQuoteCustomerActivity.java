/*
 * Lets the user look up a garage customer by mobile number and returns the chosen customer to the
 * caller as the "user" extra with RESULT_OK. The text in searchEdit drives the screen: an empty
 * box shows up to ten stored numbers from SearchCustomerRecord, exactly 11 characters runs
 * loadData, and other lengths show the result list. loadData stores the number, calls the search
 * endpoint and refills the data list that CustomerListAdapter reads. A tap on a result row returns
 * that entry. When nothing is found, a dialog offers to create a customer, and the created one
 * comes back through onActivityResult with isNewCreated set.
 */
package net.velrotia.supplier.ui.baojiadan;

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
import net.velrotia.supplier.model.VO.GarageUserListVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.ui.common.XcrListViewHandler;
import net.velrotia.supplier.util.RequestUtil;

public class SelectQuoteCustomerActivity extends BaseActivity {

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
     * historyAdapter wraps the historyKey list itself, so edits to historyKey appear after
     * notifyDataSetChanged, and clearing the adapter empties historyKey too.
     */
    ArrayAdapter<String> historyAdapter;
    CustomerListAdapter adapter;
    XcrListViewHandler mListHandler;
    ListView listView;

    List<String> historyKey = new ArrayList<>();
    /**
     * Backs both the result adapter and the row-click handler, so a row position indexes straight
     * into this list.
     */
    List<GarageUserListVO.DataBean.CustomersBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_quote_customer);
        // Binding must come before initView, which dereferences every bound field.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        historyAdapter = new ArrayAdapter<>(this,android.R.layout.simple_list_item_1,historyKey);
        listviewHistory.setAdapter(historyAdapter);
        listviewHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Moves the tapped number to the front, e.g. [A, B, C] with position 2 becomes [C,
                // A, B].
                String key = historyKey.remove(position);
                historyKey.add(0, key);
                // setText fires afterTextChanged, so an 11-character stored number starts a search
                // right away.
                searchEdit.setText(key);
                // Puts the cursor after the last character so further typing appends.
                searchEdit.setSelection(key.length());
                layoutHistory.setVisibility(View.GONE);
                layoutXcrListview.setVisibility(View.VISIBLE);
            }
        });
        btnClearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ArrayAdapter.clear empties historyKey and refreshes the list;
                // SearchCustomerRecord is not called here.
                historyAdapter.clear();
            }
        });
        mListHandler = new XcrListViewHandler(layoutXcrListview);
        listView = mListHandler.getListView();
        adapter = new CustomerListAdapter();
        listView.setAdapter(adapter);
        // The prompt stays in the empty list until a search returns customers.
        mListHandler.showEmptyText("请输入客户电话查询客户信息");
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // position comes from the list built on data, so it selects the matching customer.
                intent.putExtra("user", data.get(position));
                setResult(RESULT_OK, intent);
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
                // The clear button is shown only while there is text to clear.
                cleanBtn.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // a full 11-digit mobile number triggers the search
                if (s.length() == 11) {
                    loadData();
                } else if (s.length()==0){
                    // An empty box, including the one left by the clear button, switches to the
                    // history panel.
                    showHistoryList();
                }else {
                   layoutXcrListview.setVisibility(View.VISIBLE);
                    layoutHistory.setVisibility(View.GONE);
                }
            }
        });
        cleanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText(null) fires afterTextChanged with length 0, which leads to
                // showHistoryList.
                searchEdit.setText(null);
                cleanBtn.setVisibility(View.GONE);
            }
        });
    }

    private void showHistoryList() {
        List<SearchCustomerRecord> resList = SearchCustomerRecord.getList();
        // With nothing stored, the views are left as they are, so the result list stays showing.
        if (resList == null || resList.isEmpty())
            return;
        layoutHistory.setVisibility(View.VISIBLE);
        layoutXcrListview.setVisibility(View.GONE);
        // Reverses the order getList returns, and the loop keeps the first ten of that reversed
        // order; with 15 records, the last ten are shown, last first.
        Collections.reverse(resList);
        historyKey.clear();
        // The i != 10 test caps the history at ten numbers.
        for (int i = 0; i < resList.size() && i != 10; i++) {
            historyKey.add(resList.get(i).getPhone());
        }
        historyAdapter.notifyDataSetChanged();
    }

    private void loadData() {
        String phone = searchEdit.getText().toString();
        // Empty input returns silently, while 1 to 10 characters gives a "number too short" toast;
        // longer input is not rejected here.
        if (TextUtils.isEmpty(phone))
            return;
        if (phone.length() < 11) {
            showToast("手机号码长度不够");
            return;
        }
        // The number is stored before the request, so it enters the history even if the search
        // fails.
        SearchCustomerRecord.add(phone);
        String url = RequestUtil.buildUrl("https://www.parts-supplier.example/api/supplier/customers/searchGarage.jhtml", "telephone", phone);
        request(url, null, 1, GarageUserListVO.class, new SupplierRestCallback<GarageUserListVO>() {
            @Override
            public void onSuccess(GarageUserListVO result) {
                if (result.isSuccess()) {
                    // A hit replaces data wholesale; a miss leaves data untouched, shows the empty
                    // text and offers to create a customer.
                    if (result.getData().getCustomers() != null && result.getData().getCustomers().size() > 0) {
                        data.clear();
                        data.addAll(result.getData().getCustomers());
                        mListHandler.showContent();
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast(result.getMsg());
                        mListHandler.showEmptyText("没有查询到相关客户");
                        showCreateGarageDialog();
                    }
                } else {
                    showToast(result.getMsg());
                }
            }
        });
    }

    private void showCreateGarageDialog() {
        // The phone is read when the dialog opens and captured as final for the runnable.
        final String phone = searchEdit.getText().toString();
        String msg = String.format("没有查询到手机号为%s的汽修站客户，是否新建一个汽修站客户？", phone);
        showDialogMessage("提示", msg, "是", "否", false, new Runnable() {
            @Override
            public void run() {
                // Request code 1 is the value onActivityResult checks before forwarding the new
                // customer.
                UI.startActivityForResult(CreateGarageCustomerActivity.class, 1, "phoneNum", phone);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 1 is forwarded; isNewCreated true marks it apart
        // from a tapped row's result, which lacks that extra.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            GarageUserListVO.DataBean.CustomersBean user = (GarageUserListVO.DataBean.CustomersBean) data.getSerializableExtra("user");
            Intent intent = new Intent();
            intent.putExtra("user", user);
            intent.putExtra("isNewCreated", true);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // Passing parent with false takes the parent's layout params without attaching the
                // row, which the ListView does itself.
                convertView = LayoutInflater.from(SelectQuoteCustomerActivity.this).inflate(R.layout.item_quote_select_customer_list, parent, false);
                holder = new ViewHolder(convertView);
                // The tag keeps the holder so recycled rows skip the view lookup.
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            GarageUserListVO.DataBean.CustomersBean user = data.get(position);
            holder.tvGarageName.setText(user.getGarageName());
            holder.itemNameAndPhone.setText(String.format("%s %s", user.getUserName(), user.getTelephone()));
            holder.itemRole.setText(user.getUserType());
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.tv_garage_name)
            TextView tvGarageName;
            @Bind(R.id.item_name_and_phone)
            TextView itemNameAndPhone;
            @Bind(R.id.item_role)
            TextView itemRole;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
