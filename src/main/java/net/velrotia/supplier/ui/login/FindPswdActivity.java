/*
 * Collects a phone number and a locally drawn image captcha before handing off to
 * ResetPswdActivity. onCreate reads the account and type extras, sets the title, prefills the
 * number only when it looks like a mobile number, and draws a first captcha. Tapping the image
 * draws a new one. createCode keeps the expected text in code, and validatPhoneNumer compares the
 * typed entry with it, ignoring case, when Next is pressed. Only when that check passes are type
 * and the trimmed number forwarded.
 */
package net.velrotia.supplier.ui.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import net.velrotia.supplier.R;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.util.CodeUtil;

public class FindPswdActivity extends BaseActivity {

    /**
     * Phone number from the caller. It may be null or not a mobile number, and in that case the
     * field starts empty.
     */
    String account;
    /**
     * "forget" when opened from the login screen, "change" after a login that still uses the
     * default password. Any value other than "forget" gets the change title and toast, and it is
     * passed on unchanged.
     */
    String type;

    ImageView img ;
    EditText etCode;
    /**
     * Text of the captcha now on screen. It is replaced on each createCode call, so an earlier
     * answer no longer matches.
     */
    String code;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pswd);
        setTitle("找回密码");


        account = getIntent().getStringExtra("account");
        type = getIntent().getStringExtra("type");
        if("forget".equals(type)){
            setTitle("找回密码");
        }else{
            setTitle("修改密码");
            Toast.makeText(this,"检测到您的密码为默认密码，为了您的账户安全，请修改后重新登录",Toast.LENGTH_LONG).show();
        }

        final EditText editText = (EditText) findViewById(R.id.et_account);
        editText.setClickable(false);
        if(!TextUtils.isEmpty(account)){
            // Accepts exactly 11 digits: a 1, then a digit from 3 to 8, then nine more, e.g.
            // 13812345678. Anything else leaves the field blank for the user to type.
            if(account.matches("[1][3-8]\\d{9}")){
                editText.setText(account);
            }
        }
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the edit field rather than the extra, so whatever the user typed or
                // corrected is what gets forwarded.
                String account =editText.getText().toString().trim();
                if(validatPhoneNumer(account)){
                    Intent i = new Intent(FindPswdActivity.this, ResetPswdActivity.class);
                    i.putExtra("type", type);
                    i.putExtra("account", account);
                    startActivity(i);
                }
            }
        });
        img= (ImageView) findViewById(R.id.img_valida);
        etCode = (EditText) findViewById(R.id.et_valida_code);

        // Tapping the image generates a new captcha
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createCode();
            }
        });
        // Draws the first captcha. Until this runs, code is null and equalsIgnoreCase never
        // matches.
        createCode();



    }



    private void createCode(){
        Bitmap bitmap=CodeUtil.getInstance().createBitmap();
        img.setImageBitmap(bitmap);
        code=CodeUtil.getInstance().getCode();
    }
    /**
     * Checks run in order: number non-empty, at least 11 characters, captcha entered, captcha
     * equal ignoring case. The first failure shows a toast and returns false. A number longer than
     * 11 characters is not rejected here.
     */
    boolean validatPhoneNumer(String phone) {
        boolean flag = false;
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");

        } else if (phone.length() < 11) {
            showToast("手机号码长度不够");

        }else if(etCode.length()==0){
            showToast("请输入校验码");
        }
        else if (!etCode.getText().toString().equalsIgnoreCase(code)) {
            showToast("校验码错误");
        }
        else {
            flag = true;
        }
        return flag;
    }
}
