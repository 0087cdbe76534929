/*
 * Screen for sending feedback text. The submit button validates the EditText and then sends a
 * request carrying the user's id, real name, login name, the type "supplier" and the text. A
 * progress indicator is shown while the request runs, and the screen closes once the server
 * reports success.
 */
package net.velrotia.supplier.ui.mycenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import net.velrotia.http.RestRequest;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.model.VO.ReportVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.util.PreferenceUtil;
import net.velrotia.supplier.util.RequestUtil;

public class BugReportActivity extends BaseActivity {

    private static final String TAG = BugReportActivity.class.getSimpleName();

    @Bind(R.id.ac_bug_et_content)
    EditText mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bug_report);

        // The title means "problem feedback".
        setTitle("问题反馈");

        findViewById(R.id.ac_bug_btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkContent()) {
                    submitBug();
                }
            }
        });

        // mContent is assigned only here, after the listener is set; this works because clicks are
        // handled only after onCreate returns.
        ButterKnife.bind(this);
    }

    /**
     * Public method taking a View, so it can serve as a layout onClick handler.
     */
    public void back(View v) {
        finish();
    }

    /**
     * 检验内容是否录入
     */
    private boolean checkContent() {
        // TextUtils.isEmpty treats both null and zero-length text as empty, and shows the toast
        // "please enter feedback content". Text made only of spaces still passes the check.
        boolean valid = false;
        if (TextUtils.isEmpty(mContent.getText())) {
            Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
        } else {
            valid = true;
        }
        return valid;
    }

    private void submitBug() {
        // Every field is sent as a URL parameter, including the feedback text itself.
        String url = RequestUtil.buildUrl("https://www.supplier-app.example/api/app/faq/submitQuestion.jhtml",
                "createBy", PreferenceUtil.getInstance().getUserId(),
                "createName", PreferenceUtil.getInstance().getRealName(),
                "mobile", PreferenceUtil.getInstance().getLoginName(),
                "type", "supplier",
                "content", mContent.getText().toString());

        RestRequest rest = new RestRequest.Builder<>()
                .method(1)
                .url(url)
                .flag(TAG)
                .setContext(this)
                .clazz(ReportVO.class).build();

        // A reference to this activity is captured for the callback, so the screen can be closed
        // after a successful submit.
        final Activity activity = this;
        rest.request(new SupplierRestCallback<ReportVO>() {
            @Override
            public void onStart() {
                showProgress("正在提交...");
            }

            @Override
            public void onSuccess(ReportVO result) {
                // A response from the server can still report failure; in that case its message is
                // shown and the screen stays open, so the user can retry.
                if (result.isSuccess()) {
                    showToast("反馈成功，谢谢您的支持！");
                    activity.finish();
                } else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onFinish(Object... tags) {
                // Hides the progress that onStart showed.
                stopProgress();
            }
        });

    }
}
