/*
 * Shows a question's title, takes the answer text and posts it with the stored wenda user id.
 * While the request runs, the submit button is disabled and a progress dialog is shown. The screen
 * leaves through finishWith on a successful answer, on the title bar's back and on the back key,
 * so the caller gets a result every time.
 */
package net.velrotia.wenda;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.http.RestRequest;
import net.velrotia.wenda.constons.ApiConstants;
import net.velrotia.wenda.util.PrefsUtil;
import net.velrotia.wenda.vo.BaseVO;

/**
 * Writes an answer to a question ("questionTitle", "questionId"); finishes with result code 0 and
 * "answerIsSuccess" telling whether an answer was stored.
 */
public class QuestionAnswerActivity extends BaseActivity {

    private static final String TAG = QuestionAnswerActivity.class.getSimpleName();
    private EditText answerEdit;
    private Button submitBtn;
    private ProgressDialog dialog;
    private String questionId;
    /**
     * User id from preferences, 0 when none is stored, and sent as it is.
     */
    private int wendaId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_answer);
        initTitleBar("回答");
        wendaId = PrefsUtil.getPrefInt(this, "wendaId", 0);
        questionId = getIntent().getStringExtra("questionId");
        ((TextView) findViewById(R.id.questionTitleText)).setText(getIntent().getStringExtra("questionTitle"));
        answerEdit = (EditText) findViewById(R.id.answerEdit);
        dialog = new ProgressDialog(this);
        dialog.setMessage("请稍后..");
        submitBtn = (Button) findViewById(R.id.submitBtn);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so input of only whitespace counts as empty and is rejected before any
                // request.
                String content = answerEdit.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(QuestionAnswerActivity.this, "请输入回答内容", Toast.LENGTH_SHORT).show();
                } else {
                    submit(content);
                }
            }
        });
    }

    private void submit(String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", wendaId);
        map.put("questionId", questionId);
        map.put("answerContent", content);
        RestRequest restRequest = new RestRequest.Builder<BaseVO>()
                .url(ApiConstants.WENDA_QUESTION_ADD_ANSWER)
                .method(2)
                .params(map)
                .clazz(BaseVO.class)
                .flag(TAG)
                .setContext(this)
                .build();
        restRequest.request(new SupplierRestCallback<BaseVO>() {
            @Override
            public void onStart() {
                // Disabled so the same answer can't be sent twice while a request is running.
                submitBtn.setEnabled(false);
                dialog.show();
            }

            @Override
            public void onSuccess(BaseVO result) {
                // The server's message is shown either way; only success leaves the screen, so on
                // failure the text stays for another try.
                Toast.makeText(QuestionAnswerActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                if (result.isSuccess()) {
                    finishWith(true);
                }
            }

            @Override
            public void onFinish(Object... tags) {
                // Undoes what onStart set; the isShowing check skips dismissing a dialog that is
                // not showing.
                submitBtn.setEnabled(true);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    private void finishWith(boolean answered) {
        Intent intent = new Intent();
        intent.putExtra("answerIsSuccess", answered);
        // Result code 0 is RESULT_CANCELED, so callers learn whether an answer was stored from the
        // extra, not from the code.
        setResult(0, intent);
        finish();
    }

    @Override
    public void onBack(View view) {
        // Title bar back: leaves with no answer stored.
        finishWith(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is taken over so the caller still gets the result with its extra; returning
        // true stops the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWith(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
