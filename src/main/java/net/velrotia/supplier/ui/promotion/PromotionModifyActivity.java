/*
 * Edits one field of a promotion chosen by the "which" extra. onCreate reads the serialized
 * promotion and sets the title, starting text and keyboard type for that field. The right-hand
 * "保存" button calls save. save validates the text, converts quantities to Integer and sends
 * promotionId plus the field to PROMOTION_UPDATE. It closes the screen only after the server
 * confirms.
 */
package net.velrotia.supplier.ui.promotion;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.http.vo.BaseVO;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.Url;
import net.velrotia.supplier.event.otto.BusProvider;
import net.velrotia.supplier.model.VO.PromotionDetailVO;
import net.velrotia.supplier.ui.BaseActivity;

/**
 * Edits one field of a promotion ("which": name, title, minQuantity or maxQuantity), saves it on
 * the server and posts a PromotionModifyEvent so the detail and the list show the new value.
 */
public class PromotionModifyActivity extends BaseActivity {

    PromotionDetailVO.DataBean.PromotionInfoBean promotionInfo;
    String which;
    EditText etValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_modify);
        // Both extras are needed: the promotion supplies the id and the current value, and which
        // picks the field.
        promotionInfo = (PromotionDetailVO.DataBean.PromotionInfoBean) getIntent().getSerializableExtra("promotionInfo");
        which = getIntent().getStringExtra("which");
        etValue = (EditText) findViewById(R.id.et_promotion_value);
        setRightBtnText("保存");
        // which must not be null, because a switch on a null String throws NullPointerException.
        // An unknown key leaves the title unset and the field empty.
        switch (which) {
            case "name":
                setTitle("修改促销名称");
                etValue.setText(promotionInfo.getName());
                break;
            case "title":
                setTitle("修改促销标题");
                etValue.setText(promotionInfo.getTitle());
                break;
            case "minQuantity":
                setTitle("修改最小购买量");
                // The quantity fields use a number keyboard so that only digits are typed.
                etValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                etValue.setText(String.valueOf(promotionInfo.getMinQuantity()));
                break;
            case "maxQuantity":
                setTitle("修改最大购买量");
                etValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                etValue.setText(String.valueOf(promotionInfo.getMaxQuantity()));
                break;
            default:
                break;
        }
        // This puts the cursor after the current value, ready for editing.
        etValue.setSelection(etValue.length());
        findViewById(R.id.right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // The text is trimmed, so input made only of spaces counts as empty and is rejected.
        String text = etValue.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            showToast("内容不能为空");
            return;
        }
        // Keys ending in "Quantity" are sent as Integer, so "5" goes out as 5. Digit strings
        // beyond the int range make Integer.valueOf throw NumberFormatException.
        final Object value = which.endsWith("Quantity") ? (Object) Integer.valueOf(text) : text;
        Map<String, Object> params = new HashMap<>();
        params.put("promotionId", promotionInfo.getId());
        // The field key is which itself. For example, which "title" sends {promotionId, title:
        // text}.
        params.put(which, value);
        request(Url.Supplier.PROMOTION_UPDATE, params, 2, BaseVO.class, new SupplierRestCallback<BaseVO>() {
            @Override
            public void onSuccess(BaseVO result) {
                if (result.isSuccess()) {
                    showToast("修改成功");
                    // The event carries the same value that was sent, an Integer for quantities,
                    // so listeners can update without asking the server again.
                    BusProvider.getInstance().post(new PromotionModifyEvent(which, value, promotionInfo.getId()));
                    // The screen closes only on success. On failure it stays open with the typed
                    // text so the user can retry.
                    finish();
                } else {
                    showToast(result.getMsg());
                }
            }
        });
    }
}
