/*
 * Lets a user enter a garage customer's garage name, contact name, phone, area and street address,
 * posts them to the server and hands the created customer back to the caller. onCreate binds the
 * views, fills the phone from the "phoneNum" extra and builds the area dialog, whose callback
 * stores the chosen area code and its display name. The submit button runs commit, which validates
 * the form before sending. On a successful response the activity sets RESULT_OK with a "user"
 * extra and finishes.
 */
package net.velrotia.supplier.ui.baojiadan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.http.RestCallback;
import net.velrotia.supplier.R;
import net.velrotia.supplier.model.VO.AddCustomerResponseVO;
import net.velrotia.supplier.model.VO.GarageUserListVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.util.PreferenceUtil;

public class CreateGarageCustomerActivity extends BaseActivity {

    @Bind(R.id.et_garage_name)
    EditText etGarageName;
    @Bind(R.id.et_username)
    EditText etUsername;
    @Bind(R.id.et_phone_number)
    EditText etPhoneNumber;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.et_detail_address)
    EditText etDetailAddress;
    @Bind(R.id.btn_commit)
    Button btnCommit;

    /**
     * Created once in onCreate, and its constructor already starts loading the province list, so
     * the first area request goes out when the screen opens, not when the row is tapped.
     */
    SelectAddressDialog addressDialog;
    /**
     * Area id chosen in the dialog; -1 means nothing has been picked yet and makes valiteInput
     * reject the form.
     */
    int selCityCode = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_garage_customer);
        ButterKnife.bind(this);
        setTitle("新建客户");

        // Optional prefill; a missing or empty extra leaves the field blank.
        String phoneNum = getIntent().getStringExtra("phoneNum");
        if (!TextUtils.isEmpty(phoneNum)) {
            etPhoneNumber.setText(phoneNum);
        }

        // The dialog calls back only when a selection reaches its last level; the name it passes
        // joins the names chosen at each level.
        addressDialog = new SelectAddressDialog(this, new SelectAddressDialog.Callback() {
            @Override
            public void selectArea(int cityCode, String cityName) {
                selCityCode = cityCode;
                tvAddress.setText(cityName);
            }
        });
    }

    @OnClick({R.id.tv_address, R.id.btn_commit})
    public void onClick(View view) {
        // Any other id falls through with no action.
        switch (view.getId()) {
            case R.id.tv_address:
                addressDialog.show();
                break;
            case R.id.btn_commit:
                commit();
                break;
        }
    }

    /**
     * Checks fields in form order and stops at the first failure, marking that field with an error
     * and focusing it; the area has no edit field, so a toast is shown instead. Example: an empty
     * garage name plus a 10-digit phone reports only the garage name.
     */
    private boolean valiteInput() {
        boolean valid = false;
        if (etGarageName.length() == 0) {
            etGarageName.setError("汽修站名字不能为空");
            etGarageName.requestFocus();
        } else if (etUsername.length() == 0) {
            etUsername.setError("姓名不能为空");
            etUsername.requestFocus();
        } else if (etPhoneNumber.length() != 11) {
            etPhoneNumber.setError("手机号长度有误");
            etPhoneNumber.requestFocus();
        } else if (selCityCode < 0) {
            showToast("请选择区域");
        } else if (etDetailAddress.length() == 0) {
            etDetailAddress.setError("请输入详情地址");
            etDetailAddress.requestFocus();
        } else {
            valid = true;
        }
        return valid;
    }

    private void commit() {
        if (valiteInput()) {
            Map<String, Object> params = new HashMap<>();
            // The request pairs the form values with the logged-in supplier user id from
            // preferences and the numeric area id.
            params.put("supplierUserId", PreferenceUtil.getInstance().getUserId());
            params.put("garageName", etGarageName.getText().toString());
            params.put("legalName", etUsername.getText().toString());
            params.put("mobileNo", etPhoneNumber.getText().toString());
            params.put("areaId", selCityCode);
            params.put("address", etDetailAddress.getText().toString());

            String url = "https://www.supplier.example/api/suppliers/client/add.jhtml";
            request(url, params, 2, AddCustomerResponseVO.class, new RestCallback<AddCustomerResponseVO>() {
                @Override
                public void onStart() {
                    // onStart shows the progress indicator and onFinish stops it.
                    showProgress("正在保存...");
                }

                @Override
                public void onSuccess(AddCustomerResponseVO response) {
                    // A response can arrive and still report failure; its message is then shown
                    // and the screen stays open for correction.
                    if (response.isSuccess()) {
                        showToast("创建成功");

                        // The returned customer is built from the form text plus the server-issued
                        // user id and garage id.
                        GarageUserListVO.DataBean.CustomersBean user = new GarageUserListVO.DataBean.CustomersBean();
                        user.setUserId(response.getData().getUserId());
                        user.setGarageId(response.getData().getGarageId());
                        user.setGarageName(etGarageName.getText().toString());
                        user.setUserName(etUsername.getText().toString());
                        user.setTelephone(etPhoneNumber.getText().toString());
                        // City holds the dialog's joined area name, not the area id.
                        user.setCity(tvAddress.getText().toString());

                        // The caller reads the new customer from the "user" extra of this
                        // RESULT_OK result.
                        Intent intent = new Intent();
                        intent.putExtra("user", user);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        showToast(response.getMsg());
                    }
                }

                @Override
                public void onFailure(String errMsg) {
                    showToast(errMsg);
                }

                @Override
                public void onFinish(Object... tags) {
                    stopProgress();
                }
            });
        }
    }
}
