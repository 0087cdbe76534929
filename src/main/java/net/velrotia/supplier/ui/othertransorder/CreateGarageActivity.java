/*
 * Collects a new customer's garage name, contact name, phone number, area and street address,
 * checks them, and posts them to the server. On success it hands the created record back to the
 * caller in the "user" extra with RESULT_OK. The area comes only from the address dialog, whose
 * callback stores the chosen city code in selCityCode; valiteInput checks that field and commit
 * sends it. A phone number passed in as the "phoneNum" extra is filled in ahead of time.
 */
package net.velrotia.supplier.ui.othertransorder;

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
import net.velrotia.supplier.model.VO.CreatGarageVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.ui.baojiadan.SelectAddressDialog;
import net.velrotia.supplier.util.PreferenceUtil;

public class CreateGarageActivity extends BaseActivity {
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

    SelectAddressDialog addressDialog;
    /**
     * -1 means no area has been chosen. valiteInput rejects any negative value, so the form cannot
     * be sent until the dialog callback has stored a code.
     */
    int      selCityCode = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_garage_customer);
        ButterKnife.bind(this);
        setTitle("新建客户");
        // When the caller supplies a number it goes into the phone field. A missing or empty extra
        // leaves the field blank.
        String phoneNum = getIntent().getStringExtra("phoneNum");
        if(!TextUtils.isEmpty(phoneNum)){
            etPhoneNumber.setText(phoneNum);
        }
        // The dialog is built once and reused. Each selection overwrites both the stored code and
        // the area name shown.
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
     * Checks the fields in screen order and stops at the first failure, so only one error shows at
     * a time. It returns true only when every check passes. The phone check needs exactly 11
     * characters: 10 or 12 fails. The area check shows a toast instead of a field error because
     * the area row is a TextView filled by the dialog.
     */
    private boolean valiteInput() {
        boolean result = true;
        if ( etGarageName.length() == 0) {
            etGarageName.setError("汽修站名字不能为空");
            etGarageName.requestFocus();
            result = false;
        } else if (etUsername.length() == 0) {
            etUsername.setError("姓名不能为空");
            etUsername.requestFocus();
            result = false;
        } else if ( etPhoneNumber.length() != 11) {
            etPhoneNumber.setError("手机号长度有误");
            etPhoneNumber.requestFocus();
            result = false;
        } else if (selCityCode < 0) {
            showToast("请选择区域");
            result = false;
        } else if (etDetailAddress.length() == 0) {
            etDetailAddress.setError("请输入详情地址");
            etDetailAddress.requestFocus();
            result = false;
        }

        return result;
    }

    private void commit() {
        if (valiteInput()) {
            String url = "https://www.supplier-portal.example/api/supplier/transportOrder/addMember.jhtml";
            // The phone number is sent as the account's "username", and the area as the numeric
            // code under "area.id".
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("supplierUserid", PreferenceUtil.getInstance().getUserId());
            params.put("shortName", etGarageName.getText().toString());
            params.put("legalName", etUsername.getText().toString());
            params.put("username", etPhoneNumber.getText().toString());
            params.put("area.id", selCityCode);
            params.put("address", etDetailAddress.getText().toString());

            // The request is sent with method code 2 and its reply is parsed into CreatGarageVO.
            // onFinish clears the progress indicator that onStart opened.
            request(url, params, 2, CreatGarageVO.class, new RestCallback<CreatGarageVO>() {
                @Override
                public void onStart() {
                    showProgress("正在保存...");
                }

                @Override
                public void onSuccess(CreatGarageVO result) {
                    // A reply can arrive and still report failure. In that case its message is
                    // shown and the screen stays open so the input can be corrected.
                    if (result.isSuccess()) {
                        showToast("创建成功");
                        CreatGarageVO.DataBean user = new CreatGarageVO.DataBean();
                        user = result.getData();
                        // The caller reads the created customer from the "user" extra of this
                        // RESULT_OK result.
                        Intent intent = new Intent();
                        intent.putExtra("user",user);
                        setResult(RESULT_OK,intent);
                        finish();
                    } else {
                        showToast(result.getMsg());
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
