/*
 * Lets the user write a note for one garage and posts it to the server. The garage id arrives as
 * the garageId intent extra. The submit click runs commit, which sends the note with the logged-in
 * user's id, shows progress while the request runs, and closes the screen with RESULT_OK on
 * success.
 */
package net.velrotia.supplier.ui.boutique;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.velrotia.http.RestCallback;
import net.velrotia.http.vo.BaseVO;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.util.PreferenceUtil;
import net.velrotia.supplier.util.RequestUtil;

public class AddNotesActivity extends BaseActivity {

    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    int garageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_notes);
        ButterKnife.bind(this);

        setTitle("添加备注");
        // 0 is the default when the extra is missing. The screen only warns and stays open, so a
        // later submit sends garageId 0.
        garageId = getIntent().getIntExtra("garageId", 0);
        if (garageId == 0) {
            showToast("garageId获取失败");
        }
    }


    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        commit();
    }

    private void commit() {
        // An empty note is ignored without any feedback.
        if (etContent.getText().length() != 0) {
            UI.hideKeyboard();
            String url = RequestUtil.buildUrl("https://www.supplier-api.example/api/suppliers/client/comment/add.jhtml",
                    "supplierUserId", PreferenceUtil.getInstance().getUserId(),
                    "garageId", garageId,
                    "content", etContent.getText().toString());
            // onStart shows the progress dialog and onFinish hides it. onFailure shows the error
            // text it receives, while an unsuccessful response body goes through onSuccess and
            // shows the server message.
            request(url, null, 1, BaseVO.class, new RestCallback<BaseVO>() {
                @Override
                public void onStart() {
                    showProgress("提交中");
                }

                @Override
                public void onSuccess(BaseVO vo) {
                    if (vo.isSuccess()) {
                        showToast("添加成功");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showToast(vo.getMsg());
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
