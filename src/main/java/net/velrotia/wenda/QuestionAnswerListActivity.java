/*
 * Shows the paged comments under one answer and lets the user post a top-level comment or reply to
 * a listed one through a bottom popup. initData requests a page and hands it to updataData, which
 * fills the shared answerComments list and advances pageNo; the list's bottom callback then asks
 * for the following page. Submitting from the popup calls addAnswer, which on success resets
 * pageNo to 1 and reloads. The userId field decides whether the popup targets a listed comment or
 * the answer itself, and unsent text is kept as a draft when the popup closes.
 */
package net.velrotia.wenda;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.http.RestRequest;
import net.velrotia.http.logger.Logger;
import net.velrotia.wenda.adapter.QuestionAnswerListAdapter;
import net.velrotia.wenda.constons.ApiConstants;
import net.velrotia.wenda.util.PrefsUtil;
import net.velrotia.wenda.vo.BaseVO;
import net.velrotia.wenda.vo.QuestionAnswersVO;
import net.velrotia.wenda.widget.DropDownListView;

public class QuestionAnswerListActivity extends BaseActivity {

    private static final String TAG = QuestionAnswerListActivity.class.getSimpleName();
    /**
     * Read from preferences when 0 and sent under the "userId" key in both requests; stays 0 if
     * the preference is absent.
     */
    private int wendaId;
    private DropDownListView questionAnswerList;
    /**
     * Next page to request: starts at 1, is advanced by updataData after a page is applied and is
     * reset to 1 after a successful post.
     */
    private int pageNo = 1;
    private List<QuestionAnswersVO.AnswerComment> answerComments;
    private QuestionAnswerListAdapter questionAnswerListAdapter;
    private ProgressDialog dialog;
    private boolean isFirst = true;
    private String answerId;
    private LayoutInflater layoutInflater;
    private View viewPop;
    private EditText toAnswePopEditText;
    private LinearLayout nullLayout;
    private PopupWindow popupWindow;
    private Button submitBtn;
    private InputMethodManager imm;
    private LinearLayout bottomLayout;
    private LinearLayout blankLayout;
    private TextView toAnsweEditText;
    /**
     * Holds the adapter position of the comment being replied to, or -1 while composing a
     * top-level comment; submit and dismiss both branch on it.
     */
    private int userId = -1;
    /**
     * Draft of the top-level comment, restored each time the bottom bar opens the popup.
     */
    private String interimContent = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_answer_list);
        initTitleBar("评论");
        initUI();
        // Loads the first page straight away; the dialog it shows was created in initUI, so initUI
        // must run first.
        initData(pageNo);
    }

    private void initUI() {
        if (wendaId == 0) {
            wendaId = PrefsUtil.getPrefInt(QuestionAnswerListActivity.this, "wendaId", 0);
        }
        dialog = new ProgressDialog(this);
        dialog.setMessage("请稍后..");
        blankLayout = (LinearLayout) findViewById(R.id.blankLayout);
        toAnsweEditText = (TextView) findViewById(R.id.toAnsweEditText);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Fills the URL templates of both requests; if the extra is missing, String.format writes
        // "null" into the URL.
        answerId = getIntent().getStringExtra("answerId");
        answerComments = new ArrayList<QuestionAnswersVO.AnswerComment>();
        questionAnswerList = (DropDownListView) findViewById(R.id.questionAnswerList);
        questionAnswerList.setOnBottomListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses pageNo as already advanced by updataData, so this fetches the page after
                // the last one shown.
                initData(pageNo);
            }
        });
        questionAnswerListAdapter = new QuestionAnswerListAdapter(this, answerComments);
        questionAnswerList.setAdapter(questionAnswerListAdapter);
        questionAnswerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                QuestionAnswersVO.AnswerComment answerComment = questionAnswerListAdapter.getItem(position);
                // Restores any draft saved on this comment by the dismiss listener, otherwise
                // clears text left from another target.
                if (!TextUtils.isEmpty(answerComment.getInterimContent())) {
                    toAnswePopEditText.setText(answerComment.getInterimContent());
                } else {
                    toAnswePopEditText.setText("");
                }
                userId = position;
                toAnswePopEditText.setHint("回复：" + answerComment.getUser().getUserName());
                // toAnswePopEditText and popupWindow are assigned later in initUI, which is fine
                // because clicks only arrive after it returns.
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 200);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        viewPop = layoutInflater.inflate(R.layout.layout_question_answer_list_pop, null);
        toAnswePopEditText = (EditText) viewPop.findViewById(R.id.toAnswePopEditText);
        submitBtn = (Button) viewPop.findViewById(R.id.submitBtn);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text is ignored and the popup stays open.
                if (!TextUtils.isEmpty(toAnswePopEditText.getText().toString())) {
                    String toUserId = null;
                    if (userId != -1) {
                        // Turns the stored position into the id of the comment's author so the
                        // post becomes a reply.
                        toUserId = String.valueOf(questionAnswerListAdapter.getItem(userId).getUser().getUserId());
                    }
                    addAnswer(toAnswePopEditText.getText().toString(), toUserId);
                    // Clearing before dismiss means the dismiss listener saves an empty draft, so
                    // sent text does not come back on the next opening.
                    toAnswePopEditText.setText("");
                    popupWindow.dismiss();
                }
            }
        });
        nullLayout = (LinearLayout) viewPop.findViewById(R.id.nullLayout);
        nullLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });
        // Focusable is true so the EditText inside the popup can receive keyboard input.
        popupWindow = new PopupWindow(viewPop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable together with outside touch lets a tap outside the popup dismiss
        // it.
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.transparent));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.update();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Saves the draft either on the targeted comment or in interimContent; any
                // exception while reading the item is printed and that draft is lost.
                try {
                    if (userId != -1) {
                        questionAnswerListAdapter.getItem(userId).setInterimContent(toAnswePopEditText.getText().toString());
                    } else {
                        interimContent = toAnswePopEditText.getText().toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        bottomLayout = (LinearLayout) findViewById(R.id.bottomLayout);
        bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottom bar always composes a top-level comment, so the reply target is
                // cleared first.
                userId = -1;
                toAnswePopEditText.setHint("");
                toAnswePopEditText.setText(interimContent);
                popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 200);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }

    private void initData(int pageNo) {
        String url = String.format(ApiConstants.WENDA_QUESTION_ANSWER_DETAIL, answerId);
        Map<String, Object> map = new HashMap<String, Object>();
        // The stored wenda id is sent under the "userId" key.
        map.put("userId", wendaId);
        map.put("pageNo", pageNo);
        RestRequest restRequest = new RestRequest.Builder().url(url).method(2)
                .params(map).clazz(QuestionAnswersVO.class).flag(TAG).setContext(this).build();
        Logger.i(map.toString());
        restRequest.request(new SupplierRestCallback<QuestionAnswersVO>() {
            @Override
            public void onStart() {
                // The dialog is shown on start and, in onFinish, dismissed only if still showing.
                dialog.show();
            }

            @Override
            public void onSuccess(QuestionAnswersVO result) {
                if (result.isSuccess()) {
                    updataData(result.getData());
                } else {
                    Toast.makeText(QuestionAnswerListActivity.this, result.getMsg(), Toast.LENGTH_SHORT)
                            .show();
                }
            }

            @Override
            public void onFinish(Object... tags) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    private void updataData(QuestionAnswersVO.QuestionAnswersData data) {
        // A first page with no comments shows the blank layout and leaves pageNo at 1. An empty
        // later page takes the else branch instead: nothing is appended, but pageNo still
        // advances, for example from 2 to 3.
        if (pageNo == 1 && data.getAnswerComments().size() == 0) {
            blankLayout.setVisibility(View.VISIBLE);
            questionAnswerList.setVisibility(View.GONE);
        } else {
            blankLayout.setVisibility(View.GONE);
            questionAnswerList.setVisibility(View.VISIBLE);
            // Clearing only for page 1 lets a reload after posting replace the list, while later
            // pages append. Drafts saved on the old items are dropped with them.
            if (pageNo == 1) {
                answerComments.clear();
            }
            answerComments.addAll(data.getAnswerComments());
            questionAnswerListAdapter.notifyDataSetChanged();
            // Passes the server's hasNext flag to the list and ends its bottom-loading state so it
            // can trigger the next fetch.
            questionAnswerList.setHasMore(data.isHasNext());
            questionAnswerList.onBottomComplete();
            if (isFirst) {
                isFirst = false;
            }
            pageNo++;
        }
    }

    private void addAnswer(String content, String toUserId) {
        String url = String.format(ApiConstants.WENDA_QUESTION_ANSWER_ADD, answerId);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", wendaId);
        map.put("content", content);
        // toUserId is only sent for replies; a top-level comment passes null and omits the key.
        if (!TextUtils.isEmpty(toUserId)) {
            map.put("toUserId", toUserId);
        }
        RestRequest restRequest = new RestRequest.Builder().url(url).method(2)
                .params(map).clazz(BaseVO.class).flag(TAG).setContext(this).build();
        Logger.i(map.toString());
        restRequest.request(new SupplierRestCallback<BaseVO>() {
            @Override
            public void onStart() {
                dialog.show();
            }

            @Override
            public void onSuccess(BaseVO result) {
                if (result.isSuccess()) {
                    // Reloads from the first page so the new comment shows, with updataData
                    // clearing the old list.
                    pageNo = 1;
                    initData(pageNo);
                } else {
                    Toast.makeText(QuestionAnswerListActivity.this, result.getMsg(), Toast.LENGTH_SHORT)
                            .show();
                }
            }

            @Override
            public void onFinish(Object... tags) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

}
