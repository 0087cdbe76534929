/*
 * Lets a supplier user find a garage customer by phone number and add it as their customer. The
 * search button or the keyboard's search action runs loadData, which fills the shared data list
 * that CustomerListAdapter renders. Tapping a row asks for confirmation and then calls
 * addCustomer. If nothing matches, the user is offered CreateGarageCustomerActivity, whose result
 * comes back through onActivityResult to addCustomer, and a successful add finishes the screen
 * with RESULT_OK.
 */
package net.velrotia.supplier.ui.boutique;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.http.vo.BaseVO;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.model.VO.GarageUserListVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.ui.baojiadan.CreateGarageCustomerActivity;
import net.velrotia.supplier.ui.common.XcrListViewHandler;
import net.velrotia.supplier.util.PreferenceUtil;
import net.velrotia.supplier.util.RequestUtil;

public class AddCustomerActivity extends BaseActivity {

    @Bind(R.id.searchEdit)
    EditText searchEdit;
    @Bind(R.id.cleanBtn)
    ImageButton cleanBtn;
    @Bind(R.id.searchText)
    TextView btnSearch;
    @Bind(R.id.layout_xcr_listview)
    FrameLayout layoutXcrListview;

    /**
     * One list is shared by the adapter and the row click handler. Only loadData's success path
     * replaces its contents, and positions reported by the list view index into it.
     */
    CustomerListAdapter adapter;
    List<GarageUserListVO.DataBean.CustomersBean> data = new ArrayList<>();
    XcrListViewHandler mListHandler;
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_customer);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The handler wraps the bound frame layout and supplies the list view and its empty-text
        // and content states. The starting hint is replaced by showContent only when a search
        // returns customers.
        mListHandler = new XcrListViewHandler(layoutXcrListview);
        listView = mListHandler.getListView();
        adapter = new CustomerListAdapter();
        listView.setAdapter(adapter);
        mListHandler.showEmptyText("请输入客户电话查询客户信息");

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // position is final so the confirm callback can read the same row later. The
                // garage id is read from data when the user confirms, not when the row is tapped.
                showDialogMessage("提示", "是否添加 " + data.get(position).getGarageName() + " 为我的客户？", "是", "否", false, new Runnable() {
                    @Override
                    public void run() {
                        addCustomer(data.get(position).getGarageId());
                    }
                });
            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        cleanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the query and hides the clear button, but leaves the list and data as
                // they were.
                searchEdit.setText(null);
                cleanBtn.setVisibility(View.GONE);
            }
        });


        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the search action is consumed by returning true. Other editor actions
                // return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadData();
                    flag = true;
                }
                return flag;
            }
        });
    }

    /**
     * Checks the typed phone number and queries the server. An empty field does nothing. Fewer
     * than 11 characters shows a toast, so a 10-character entry never reaches the server. Any
     * entry of 11 or more characters is sent as the telephone parameter.
     */
    private void loadData() {
        String phone = searchEdit.getText().toString();
        if (!TextUtils.isEmpty(phone)) {
            if (phone.length() < 11) {
                showToast("手机号码长度不够");
            } else {
                String url = RequestUtil.buildUrl("https://www.supplier-api.example/api/supplier/customers/searchGarage.jhtml", "telephone", phone);
                request(url, null, 1, GarageUserListVO.class, new SupplierRestCallback<GarageUserListVO>() {
                    @Override
                    public void onSuccess(GarageUserListVO vo) {
                        // A non-empty customer list replaces data and switches to the list. A null
                        // or empty list leaves data untouched, shows the empty text and offers to
                        // create the customer. An unsuccessful response only shows its message.
                        if (vo.isSuccess()) {
                            if (vo.getData().getCustomers() != null && vo.getData().getCustomers().size() > 0) {
                                data.clear();
                                data.addAll(vo.getData().getCustomers());
                                mListHandler.showContent();
                                adapter.notifyDataSetChanged();
                            } else {
                                showToast(vo.getMsg());
                                mListHandler.showEmptyText("没有查询到相关客户");
                                showCreateGarageDialog();
                            }
                        } else {
                            showToast(vo.getMsg());
                        }
                    }
                });
            }
        }
    }

    private void showCreateGarageDialog() {
        // Reads the phone from the field again when the dialog is built and passes it to the
        // create screen as phoneNum. The 1 matches the request code that onActivityResult checks.
        final String phone = searchEdit.getText().toString();
        String msg = String.format("没有查询到手机号为%s的汽修站客户，是否新建一个汽修站客户？", phone);
        showDialogMessage("提示", msg, "是", "否", false, new Runnable() {
            @Override
            public void run() {
                UI.startActivityForResult(CreateGarageCustomerActivity.class, 1, "phoneNum", phone);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The created customer comes back in the "user" extra. addCustomer sets RESULT_OK and
        // finishes once the server has added it.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            GarageUserListVO.DataBean.CustomersBean user = (GarageUserListVO.DataBean.CustomersBean) data.getSerializableExtra("user");
            addCustomer(user.getGarageId());
        }
    }

    /**
     * Asks the server to link the garage to the logged-in supplier user, whose id comes from
     * PreferenceUtil. On success the screen finishes with RESULT_OK. Otherwise the server message
     * is shown and the screen stays open.
     */
    private void addCustomer(int garageId) {
        String url = RequestUtil.buildUrl(
                "https://www.supplier-api.example/api/suppliers/client/addExist.jhtml"
                , "supplierUserId", PreferenceUtil.getInstance().getUserId()
                , "garageId", garageId);
        request(url, null, 1, BaseVO.class, new SupplierRestCallback<BaseVO>() {
            @Override
            public void onSuccess(BaseVO vo) {
                if (vo.isSuccess()) {
                    showToast("已添加");
                    AddCustomerActivity.this.setResult(RESULT_OK);
                    finish();
                } else
                    showToast(vo.getMsg());
            }
        });
    }

    /**
     * Reads data directly, so notifyDataSetChanged must follow every change to data. Item ids are
     * just the row positions.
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;

            // A recycled row already carries its ViewHolder in its tag, so only newly inflated
            // rows are bound. All texts are then set again for every row so a reused row shows the
            // right customer.
            if (convertView == null) {
                convertView = LayoutInflater.from(AddCustomerActivity.this).inflate(R.layout.item_quote_select_customer_list, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            GarageUserListVO.DataBean.CustomersBean user = data.get(position);
            viewHolder.tvGarageName.setText(user.getGarageName());
            // Name and phone share one text view, separated by a single space.
            viewHolder.itemNameAndPhone.setText(String.format("%s %s", user.getUserName(), user.getTelephone()));
            viewHolder.itemRole.setText(user.getUserType());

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
