/*
 * Shows one question with its paged answer list, and lets the user vote, follow, report, answer
 * and edit topics. onCreate runs initUI to build the header and drawer, then calls loadData, which
 * posts userId and pageNo to the endpoint picked by descByType; updateData fills the header only
 * while isFrist is true, then syncs follow state, appends answers and advances pageNo. The vote,
 * follow and report actions each post their own request and patch the cached question, the answers
 * list or the views on success. onActivityResult sets isFrist back to true and pageNo back to 1,
 * so the next loadData rebuilds the header and replaces the answers.
 */
package net.velrotia.wenda;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.http.RestRequest;
import net.velrotia.http.logger.Logger;
import net.velrotia.wenda.adapter.QuestionDetailAdapter;
import net.velrotia.wenda.adapter.QuestionDetailMenuAdapter;
import net.velrotia.wenda.bean.QuestionDetailTopicsVO;
import net.velrotia.wenda.bean.QuestionHeadVO;
import net.velrotia.wenda.constons.ApiConstants;
import net.velrotia.wenda.util.ImageLoadHeaderUtil;
import net.velrotia.wenda.util.ImageLoadUtil;
import net.velrotia.wenda.util.PrefsUtil;
import net.velrotia.wenda.vo.BaseVO;
import net.velrotia.wenda.vo.QuestionContentVO;
import net.velrotia.wenda.vo.QuestionDetailVO;
import net.velrotia.wenda.vo.QuestionFocusVO;
import net.velrotia.wenda.vo.QuestionListVO;
import net.velrotia.wenda.vo.QuestionMenuVO;
import net.velrotia.wenda.widget.DropDownListView;
import net.velrotia.wenda.widget.QueestionHtmlImageGetter;

/**
 * 问题详情
 */
public class QuestionDetailActivity extends BaseActivity {
    /**
     * Passed as the flag of every RestRequest built here, and equal to the class's simple name.
     */
    private static final String TAG = QuestionDetailActivity.class.getSimpleName();

    private LayoutInflater mInflater;
    private Gson gson;
    /**
     * Read from the launching intent and defaults to 0 when absent; it is formatted into every
     * question endpoint URL used here.
     */
    private Integer questionId;
    /**
     * Replaced on every successful load and null until the first one completes, which is why the
     * drawer actions check it before use.
     */
    private QuestionDetailVO.Question question;
    private QuestionDetailVO.PermissionQuestion permission;
    /**
     * The same list instance is handed to QuestionDetailAdapter, so clearing or appending here
     * changes what the list shows after notifyDataSetChanged; answerUpOrDown uses positions in
     * this list.
     */
    private List<QuestionDetailVO.Answer> answers;

    private QuestionDetailAdapter questionDetailAdapter;
    private DropDownListView questionDetailList;
    private ProgressDialog dialog;
    /**
     * Index 0 is the vote-order tab and index 1 is the date-order tab, matching QUESTION_BY_AGREE
     * and QUESTION_BY_DATE so descByType can index this array directly.
     */
    private Button[] buttons;
    private View headView;
    private LinearLayout contextLayout;
    private View headLineView;

    private ImageButton menuBtn;
    private CircleImageView masterImg;
    private TextView masterNameText;
    private TextView masterLevelText;
    private TextView questionDateText;
    private TextView questionFollowText;
    private TextView questionBrowseText;
    private TextView questionLastAnswerDateText;
    private TextView questionUpSizeText;
    private TextView questionDownSizeText;
    private TagFlowLayout topicFlowLayout;
    private TextView numAnswerText;
    private ImageView questionUpImg, questionDownImg;
    private ImageView offerImg;
    private TextView offerText;
    private View layoutDialog;

    /**
     * Paired index by index with menuStrs; the drawer's click handler branches on positions 0 to 5
     * in this same order, and entry 1's title is rewritten to reflect follow state.
     */
    private int[] menuImgs = {
            R.drawable.icon_question_menu_back,
            R.drawable.icon_question_menu_follow,
            R.drawable.icon_question_menu_edit,
            R.drawable.icon_question_menu_topic_edit,
            R.drawable.icon_question_invite,
            R.drawable.icon_question_menu_report,
    };
    private int[] menuStrs = {
            R.string.question_detail_menu_back,
            R.string.question_detail_menu_follow,
            R.string.question_detail_edit_str,
            R.string.question_detail_edit_topic,
            R.string.question_detail_invite,
            R.string.question_detail_menu_report,
    };

    /**
     * Next page to request: starts at 1, rises by one after each successful updateData, and goes
     * back to 1 on a tab switch or an answer-success result.
     */
    private Integer pageNo = 1;
    private TextView titleText;
    private DrawerLayout questionDetailDrawer;
    private QuestionDetailMenuAdapter questionDetailMenuAdapter;


    private ListView questionMenuList;
    private LinearLayout answerLayout;

    private LinearLayout loadingLayout;

    private LinearLayout followQuestionBtn;
    private TextView followText;
    private ImageView followImg;

    /**
     * These two values double as indexes into buttons, so they must stay 0 and 1.
     */
    private int QUESTION_BY_AGREE = 0;
    private int QUESTION_BY_DATE = 1;

    /**
     * Index of the tab currently drawn selected, so a tab switch can deselect it before selecting
     * the new one.
     */
    private int currentTabIndex = 0;
    private int descByType;
    /**
     * True until the header has been filled; it also decides whether the full-screen loading views
     * replace the list during a load.
     */
    private boolean isFrist = true;
    /**
     * Tag data for topicFlowLayout: an optional vehicle entry first, then one entry per topic; the
     * tag click handler reads it by the same position.
     */
    private List<QuestionHeadVO> questionHeadVOs;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Sent as userId in every request; initUI loads it from preferences when it is still 0, and 0
     * is also the preference default.
     */
    private int wendaId;
    /**
     * Prepended to the title only when the question carries a bounty.
     */
    private String blankStr;
    private LinearLayout loadingLinearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_detail);
        // The status bar spacer is shown only on API levels from KitKat up to, but not including,
        // Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            View space = findViewById(R.id.status_bar_space);
            if (space != null) {
                space.setVisibility(View.VISIBLE);
            }
        }

        // initUI must run before loadData, because the load callbacks touch the list, loading
        // views and tab buttons that initUI looks up.
        initTitleBar("详情");
        initUI();
        loadData();
    }

    private void initUI() {
        if (wendaId == 0) {
            // Reads the stored user id under the key "wendaId", giving 0 when nothing has been
            // stored.
            wendaId = PrefsUtil.getPrefInt(QuestionDetailActivity.this, "wendaId", 0);
        }
        questionHeadVOs = new ArrayList<>();
        gson = new Gson();

        mInflater = LayoutInflater.from(this);
        dialog = new ProgressDialog(this);
        dialog.setMessage("请稍后..");
        blankStr = getString(R.string.question_new_list_blank);

        answers = new ArrayList<>();
        questionId = getIntent().getIntExtra("questionId", 0);
        // Two slots, filled below with the vote and date tabs from the header layout.
        buttons = new Button[2];
        questionDetailList = (DropDownListView) findViewById(R.id.questionDetailList);

        // Inflated without a parent and added as a list header, so the header occupies list
        // position 0 and answers start at position 1.
        headView = getLayoutInflater().inflate(R.layout.layout_question_detail_head, null);
        masterImg = (CircleImageView) headView.findViewById(R.id.masterImg);
        titleText = (TextView) headView.findViewById(R.id.titleText);
        masterNameText = (TextView) headView.findViewById(R.id.masterNameText);
        masterLevelText = (TextView) headView.findViewById(R.id.masterLevelText);
        questionDateText = (TextView) headView.findViewById(R.id.questionDateText);
        questionFollowText = (TextView) headView.findViewById(R.id.questionFollowText);
        questionBrowseText = (TextView) headView.findViewById(R.id.questionBrowseText);
        questionLastAnswerDateText = (TextView) headView.findViewById(R.id.questionLastAnswerDateText);
        questionUpSizeText = (TextView) headView.findViewById(R.id.questionUpSizeText);
        questionDownSizeText = (TextView) headView.findViewById(R.id.questionDownSizeText);
        userLayout = (LinearLayout) headView.findViewById(R.id.userLayout);
        // Tapping either count text or either arrow icon sends the same vote request as the
        // matching icon.
        questionUpSizeText.setOnClickListener(new QuestionDetailLikeTextOnClickListener());
        questionDownSizeText.setOnClickListener(new QuestionDetailLikeTextOnClickListener());
        topicFlowLayout = (TagFlowLayout) headView.findViewById(R.id.topicFlowLayout);
        contextLayout = (LinearLayout) headView.findViewById(R.id.contextLayout);
        headLineView = headView.findViewById(R.id.headLineView);
        numAnswerText = (TextView) headView.findViewById(R.id.numAnswerText);
        questionUpImg = (ImageView) headView.findViewById(R.id.questionUpImg);
        questionDownImg = (ImageView) headView.findViewById(R.id.questionDownImg);
        questionUpImg.setOnClickListener(new QuestionDetailLikeOnClickListener());
        questionDownImg.setOnClickListener(new QuestionDetailLikeOnClickListener());
        offerImg = (ImageView) headView.findViewById(R.id.offerImg);
        offerText = (TextView) headView.findViewById(R.id.offerText);

        buttons[0] = (Button) headView.findViewById(R.id.answerByVoteBtn);
        buttons[0].setOnClickListener(new QuestionDetailRequest());
        buttons[1] = (Button) headView.findViewById(R.id.answerByDateBtn);
        buttons[1].setOnClickListener(new QuestionDetailRequest());
        // The vote tab starts selected to match the initial sort order.
        descByType = QUESTION_BY_AGREE;
        buttons[0].setSelected(true);

        // The header is added before the adapter is set, which older ListView versions require.
        questionDetailList.addHeaderView(headView);
        questionDetailAdapter = new QuestionDetailAdapter(QuestionDetailActivity.this, answers, questionLikeOnclick);
        questionDetailList.setAdapter(questionDetailAdapter);
        questionDetailList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Logger.i(position + "--");
                try {
                    Intent intent = new Intent(QuestionDetailActivity.this, QuestionAnswerListActivity.class);
                    // Subtracts 1 to turn the list position into an adapter index past the header;
                    // any exception from the lookup or launch is only printed.
                    intent.putExtra("answerId", String.valueOf(questionDetailAdapter.getItem(position - 1).getId()));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        questionDetailDrawer = (DrawerLayout) findViewById(R.id.questionDetailDrawer);
        questionDetailMenuAdapter = new QuestionDetailMenuAdapter(QuestionDetailActivity.this, getMenuData());
        questionMenuList = (ListView) findViewById(R.id.questionMenuList);
        questionMenuList.setAdapter(questionDetailMenuAdapter);
        questionMenuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    try {
                        // The main screen is loaded by class name through reflection, so a missing
                        // class only prints a stack trace.
                        Class<?> managerClass = Class.forName("net.velrotia.supplier.ui.MainActivity");
                        Intent intent = new Intent(QuestionDetailActivity.this, managerClass);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (position == 1) {
                    if (question != null) {
                        // A focus flag of 0 sends the follow URL and 1 sends the unfollow URL; any
                        // other value sends nothing.
                        if (question.getIsFocused() == 0) {
                            followQuestion(String.format(ApiConstants.WENDA_QUESTION_FOLLOW, questionId));
                        } else if (question.getIsFocused() == 1) {
                            followQuestion(String.format(ApiConstants.WENDA_QUESTION_UNFOLLOW, questionId));
                        }
                    }

                } else if (position == 2) {
                    if (question != null) {
                        Intent intent = new Intent(QuestionDetailActivity.this, QuestionAnswerActivity.class);
                        intent.putExtra("questionTitle", question.getTitle());
                        intent.putExtra("questionId", String.valueOf(question.getId()));
                        // Request code 1 is not checked on return; onActivityResult reacts only to
                        // resultCode and the answerIsSuccess extra.
                        startActivityForResult(intent, 1);
                    }
                } else if (position == 3) {
                    try {
                        // Nothing happens while permissions are null; without edit rights the
                        // server-supplied message is toasted, and the drawer is closed only when
                        // the editor is launched.
                        if (permission != null) {
                            if (permission.isQuestionEdit()) {
                                QuestionDetailTopicsVO questionDetailTopicsVO = new QuestionDetailTopicsVO();
                                // The current topics and question id travel to the editor bundled
                                // in one QuestionDetailTopicsVO extra.
                                questionDetailTopicsVO.setTopicsList(question.getTopics());
                                questionDetailTopicsVO.setQuestionId(String.valueOf(question.getId()));
                                Intent intent = new Intent(QuestionDetailActivity.this, QuestionDetailEditTopicActivity.class);
                                intent.putExtra("topics", questionDetailTopicsVO);
                                startActivityForResult(intent, 1);
                                questionDetailDrawer.closeDrawers();
                            } else {
                                Toast.makeText(QuestionDetailActivity.this, permission.getQuestionEditContent(), Toast.LENGTH_SHORT).show();
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (position == 4) {
                    if (question != null) {
                        Intent intent = new Intent(QuestionDetailActivity.this, QuestionDetailInviteActivity.class);
                        intent.putExtra("questionId", String.valueOf(question.getId()));
                        startActivity(intent);
                    }
                } else if (position == 5) {
                    if (question != null) {
                        dialogReport();
                    }
                }
            }
        });

        loadingLinearLayout = (LinearLayout) findViewById(R.id.loadingLinearLayout);
        loadingLayout = (LinearLayout) findViewById(R.id.loadingLayout);
        // Each bottom-reached event loads the page in pageNo using the current sort order.
        questionDetailList.setOnBottomListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        menuBtn = (ImageButton) findViewById(R.id.menuBtn);
        menuBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The menu drawer slides in from the end edge; onKeyDown closes it on back.
                questionDetailDrawer.openDrawer(Gravity.END);
            }
        });

        answerLayout = (LinearLayout) findViewById(R.id.answerLayout);
        followQuestionBtn = (LinearLayout) findViewById(R.id.followQuestionBtn);
        followText = (TextView) findViewById(R.id.followText);
        followImg = (ImageView) findViewById(R.id.followImg);
    }

    /**
     * Builds a report dialog around a custom layout with a text field; confirm posts the text
     * through reportPost only when it is non-empty, and cancel just closes the dialog.
     */
    private void dialogReport() {
        layoutDialog = LayoutInflater.from(this).inflate(R.layout.layout_question_detail_report, null);
        final EditText cancelExcuse = (EditText) layoutDialog.findViewById(R.id.reportText);
        final Dialog dialogNum = new AlertDialog.Builder(this).create();
        final InputMethodManager m = (InputMethodManager) cancelExcuse.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        Button dialogBtnConfirm = (Button) layoutDialog.findViewById(R.id.dialogBtnConfirm);
        dialogBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty string is rejected, so text made only of spaces is still
                // sent.
                if (cancelExcuse.getText() == null || cancelExcuse.getText().toString().equals("")) {
                    Toast.makeText(QuestionDetailActivity.this, "输入内容不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    dialogNum.dismiss();
                    // toggleSoftInput flips the keyboard's current state rather than forcing it
                    // hidden.
                    m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    reportPost(cancelExcuse.getText().toString());
                }
            }
        });
        Button dialogBtnCancel = (Button) layoutDialog.findViewById(R.id.dialogBtnCancel);
        dialogBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogNum.dismiss();
                m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        dialogNum.show();
        // The custom view is installed on the window after show(), once the dialog has built its
        // window; clearing the two focus flags lets the EditText inside take focus and the soft
        // keyboard.
        dialogNum.getWindow().setContentView(layoutDialog);
        dialogNum.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialogNum.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // Toggles the keyboard so it is up when the dialog opens.
        m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Posts userId and the typed reason to the report endpoint for this question, showing the
     * progress dialog for the duration of the request.
     */
    private void reportPost(String context) {
        String url = String.format(ApiConstants.WENDA_QUESTION_REPORT, questionId);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", wendaId);
        map.put("reason", context);
        RestRequest restRequest = new RestRequest.Builder<BaseVO>()
                .url(url)
                .method(2)
                .params(map)
                .clazz(BaseVO.class)
                .flag(TAG)
                .setContext(this)
                .build();
        Logger.i(map.toString());
        restRequest.request(new SupplierRestCallback<BaseVO>() {
            @Override
            public void onStart() {
                dialog.show();
            }

            @Override
            public void onSuccess(BaseVO result) {
                // The server message is toasted whether or not the report succeeded.
                Toast.makeText(QuestionDetailActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish(Object... tags) {
                // Guarded so the shared progress dialog is dismissed only when it is actually
                // showing.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }


    /**
     * Pairs menuImgs and menuStrs by index into drawer entries; menuStrs must be at least as long
     * as menuImgs.
     */
    private List<QuestionMenuVO> getMenuData() {
        List<QuestionMenuVO> questionMenuVOs = new ArrayList<>();
        for (int i = 0; i < menuImgs.length; i++) {
            QuestionMenuVO questionMenuVO = new QuestionMenuVO();
            questionMenuVO.setImg(menuImgs[i]);
            questionMenuVO.setTitle(menuStrs[i]);
            questionMenuVOs.add(questionMenuVO);
        }
        return questionMenuVOs;
    }

    /**
     * Chooses the vote-order or date-order endpoint from descByType, posts userId with pageNo, and
     * hands a successful payload to updateData.
     */
    private void loadData() {
        String url = "";

        // descByType only ever holds the two values assigned in this class, so one branch always
        // sets the URL.
        if (descByType == QUESTION_BY_AGREE) {
            url = String.format(ApiConstants.WENDA_QUESTION_DETAIL_BY_AGREE, questionId);
        } else if (descByType == QUESTION_BY_DATE) {
            url = String.format(ApiConstants.WENDA_QUESTION_DETAIL_BY_DATE, questionId);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", wendaId);
        map.put("pageNo", pageNo);
        RestRequest restRequest = new RestRequest.Builder<QuestionDetailVO>()
                .url(url)
                .method(2)
                .params(map)
                .clazz(QuestionDetailVO.class)
                .flag(TAG)
                .setContext(this)
                .build();
        Logger.i(map.toString());
        restRequest.request(new SupplierRestCallback<QuestionDetailVO>() {
            @Override
            public void onStart() {
                // The full-screen loading views replace the list only while isFrist is true, so
                // loading further pages leaves the visible list in place.
                if (isFrist) {
                    loadingLinearLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.VISIBLE);
                    questionDetailList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(QuestionDetailVO result) {
                if (result.isSuccess()) {
                    // On success the loading views are swapped back before updateData; a payload
                    // that makes updateData throw is printed and leaves the list as it was.
                    if (questionDetailList.getVisibility() == View.GONE) {
                        loadingLinearLayout.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                        questionDetailList.setVisibility(View.VISIBLE);
                    }
                    try {
                        updateData(result.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(QuestionDetailActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(Object... tags) {
                // Runs after the request ends, so the list comes back even when the result was a
                // failure; it also re-enables the tabs that a tab switch disabled.
                if (questionDetailList.getVisibility() == View.GONE) {
                    loadingLinearLayout.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);
                    questionDetailList.setVisibility(View.VISIBLE);
                }
                buttons[0].setEnabled(true);
                buttons[1].setEnabled(true);
            }
        });
    }

    /**
     * Always stores the latest permissions and question; the header is rebuilt only while isFrist
     * is true, while follow state, the answer page, the best-answer mark and pageNo are updated on
     * every call.
     */
    private void updateData(QuestionDetailVO.QuestionDetail data) {
        permission = data.getPermissions();
        question = data.getQuestion();
        if (isFrist) {
            String title = question.getTitle();
            // A bounty of 0 hides the reward views; a bounty of 20, for example, shows "20" and
            // prefixes the title with blankStr.
            if (question.getBountyCoin() == 0) {
                offerImg.setVisibility(View.GONE);
                offerText.setVisibility(View.GONE);
            } else {
                offerImg.setVisibility(View.VISIBLE);
                offerText.setVisibility(View.VISIBLE);
                offerText.setText(String.valueOf(question.getBountyCoin()));
                title = blankStr + title;
            }
            // These listeners are attached here rather than in initUI because they read question,
            // which exists only after a load.
            answerLayout.setOnClickListener(new QuestionBtnOnClickListener());
            followQuestionBtn.setOnClickListener(new QuestionBtnOnClickListener());
            titleText.setText(title);
            // The question body is a JSON array of blocks; product, text and img blocks become
            // views in order, other types are skipped, and removeAllViews keeps a reload from
            // duplicating them.
            List<QuestionContentVO> questionContentVOs = gson.fromJson(question.getDetail(), new TypeToken<List<QuestionContentVO>>() {
            }.getType());
            contextLayout.removeAllViews();
            if (questionContentVOs != null && questionContentVOs.size() != 0) {
                for (int i = 0; i < questionContentVOs.size(); i++) {
                    final QuestionContentVO questionContentVO = questionContentVOs.get(i);
                    // A product block shows its thumbnail and name; a tap opens the merchandise
                    // screen by reflection, and a non-numeric id makes Integer.valueOf throw
                    // inside the caught block.
                    if ("product".equals(questionContentVO.getType())) {
                        View view = getLayoutInflater().inflate(R.layout.layout_question_product, null);
                        ImageView questionProductImg = (ImageView) view.findViewById(R.id.questionProductImg);
                        TextView questionProductNameText = (TextView) view.findViewById(R.id.questionProductNameText);
                        imageLoader.displayImage(questionContentVO.getThumbnailImageUrl(), questionProductImg, ImageLoadUtil.options);
                        questionProductNameText.setText(questionContentVO.getName());
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                               try {
                                   Class<?> managerClass = Class.forName("net.velrotia.supplier.ui.merchandise.MerchandiseDetailActivity");
                                   Intent intent = new Intent(QuestionDetailActivity.this, managerClass);
                                   intent.putExtra("productId", Integer.valueOf(questionContentVO.getId()));
                                   intent.putExtra("isShowInsertGoods", false);
                                   startActivity(intent);
                               } catch (Exception e) {
                                   e.printStackTrace();
                               }
                            }
                        });
                        contextLayout.addView(view);
                    } else if ("text".equals(questionContentVO.getType())) {
                        View view = getLayoutInflater().inflate(R.layout.layout_question_detail_text, null);
                        final TextView textView = (TextView) view.findViewById(R.id.questionAnswerText);
                        // The HTML is rendered with an image getter bound to this TextView, so
                        // inline images load into the same view.
                        textView.setText(Html.fromHtml(questionContentVO.getContent(), new QueestionHtmlImageGetter(this, textView), null));
                        contextLayout.addView(view);
                    } else if ("img".equals(questionContentVO.getType())) {
                        View view = getLayoutInflater().inflate(R.layout.layout_question_detail_img, null);
                        final ImageView imageView = (ImageView) view.findViewById(R.id.questionImg);
                        imageLoader.displayImage(questionContentVO.getUrl(), imageView, ImageLoadUtil.options);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // Calls the static showBigImageWithAnim by reflection, passing
                                    // null as the receiver, with this activity, the image URL and
                                    // the tapped view.
                                    Class<?> clazz = Class.forName("net.velrotia.supplier.application.UI");
                                    Method method = clazz.getMethod("showBigImageWithAnim", Activity.class, String.class, View.class);
                                    method.invoke(null, QuestionDetailActivity.this, questionContentVO.getUrl(), v);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        contextLayout.addView(view);
                    }
                }
            }
            // Anonymous value 0 shows avatar, name and level; value 1 hides the avatar and level
            // and shows a fixed name instead.
            if (question.getAnonymous() == 0) {
                ImageLoader.getInstance().displayImage(data.getQuestion().getUser().getImage(), masterImg, ImageLoadHeaderUtil.options);
                masterNameText.setText(question.getUser().getUserName());
                masterLevelText.setText(question.getUser().getGroupName());
            } else if (question.getAnonymous() == 1) {
                masterImg.setVisibility(View.GONE);
                masterLevelText.setVisibility(View.GONE);
                masterNameText.setText("匿名用户");
            }
            // Each count is joined to a fixed suffix, so a focus count of 12 becomes "12" followed
            // by that suffix.
            questionDateText.setText(question.getCreateDateMsg() + "提问");
            questionFollowText.setText(question.getFocusCount() + "人关注");
            questionBrowseText.setText(question.getViewCount() + "人浏览");
            // The last-answer line is set only when a last answer exists; otherwise it keeps
            // whatever text it had.
            if (question.getLastAnswer() != null) {
                questionLastAnswerDateText.setText(question.getLastAnswer().getCreateDateMsg() + "更新回答");
            }
            numAnswerText.setText(question.getAnswerCount() + "个回答");
            // Rebuilt from scratch: a vehicle tag only when its id is non-null and its name
            // non-empty, then one tag per topic; a vehicle plus two topics gives positions 0, 1
            // and 2.
            questionHeadVOs.clear();
            if (question.getVehicleId() != null && !TextUtils.isEmpty(question.getVehicleName())) {
                QuestionHeadVO questionHeadVO = new QuestionHeadVO();
                questionHeadVO.setId(question.getVehicleId());
                questionHeadVO.setName(question.getVehicleName());
                questionHeadVO.setType("vehicle");
                questionHeadVOs.add(questionHeadVO);
            }
            if (question.getTopics() != null && question.getTopics().size() != 0) {
                for (int i = 0; i < question.getTopics().size(); i++) {
                    QuestionHeadVO questionHeadVO = new QuestionHeadVO();
                    // Each topic element is cast to QuestionListVO.Topics and its numeric id is
                    // stored as a string.
                    questionHeadVO.setId(String.valueOf(((QuestionListVO.Topics) question.getTopics().get(i)).getId()));
                    questionHeadVO.setName(((QuestionListVO.Topics) question.getTopics().get(i)).getTopicTitle());
                    questionHeadVO.setType("topic");
                    questionHeadVOs.add(questionHeadVO);
                }
            }
            topicFlowLayout.setAdapter(new TagAdapter<QuestionHeadVO>(questionHeadVOs) {
                @Override
                public View getView(FlowLayout parent, int position, QuestionHeadVO o) {
                    TextView view = null;
                    if (o.getType().equals("vehicle")) {
                        view = (TextView) mInflater.inflate(R.layout.layout_question_detail_head_vehicle_text,
                                topicFlowLayout, false);
                        view.setText(Html.fromHtml(o.getName()));
                    } else if (o.getType().equals("topic")) {
                        view = (TextView) mInflater.inflate(R.layout.layout_question_detail_head_text,
                                topicFlowLayout, false);
                        view.setText(o.getName());
                    }
                    return view;
                }
            });
            topicFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // The tapped position indexes questionHeadVOs, which matches the adapter's
                    // order; returning true consumes the click.
                    QuestionHeadVO questionHeadVO = questionHeadVOs.get(position);
                    if (questionHeadVO.getType().equals("vehicle")) {

                        Intent intent = new Intent(QuestionDetailActivity.this, VehicleDetailActivity.class);
                        intent.putExtra("vehicleId", questionHeadVO.getId());
                        startActivity(intent);

                    } else if (questionHeadVO.getType().equals("topic")) {
                        Intent intent = new Intent(QuestionDetailActivity.this, TopicDetailActivity.class);
                        intent.putExtra("topticId", questionHeadVO.getId());
                        startActivity(intent);
                    }
                    return true;
                }
            });
            // A vote value of 1 marks the up arrow, -1 the down arrow and 0 neither; any other
            // value leaves both arrows as they were.
            int voteValue = question.getVoteValue();
            if (voteValue == 0) {
                questionUpImg.setSelected(false);
                questionDownImg.setSelected(false);
            } else if (voteValue == 1) {
                questionUpImg.setSelected(true);
                questionDownImg.setSelected(false);
            } else if (voteValue == -1) {
                questionUpImg.setSelected(false);
                questionDownImg.setSelected(true);
            }
            questionUpSizeText.setText(String.valueOf(question.getAgreeCount()));
            questionDownSizeText.setText(String.valueOf(question.getAgainstCount()));
            // The author profile link is attached only for non-anonymous questions.
            if (question.getAnonymous() == 0) {
                userLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(QuestionDetailActivity.this, OtherIndexActivity.class);
                        intent.putExtra("userId", String.valueOf(question.getUser().getUserId()));
                        startActivity(intent);
                    }
                });
            }
            // Cleared so later pages skip the header and do not show the full-screen loading
            // views.
            isFrist = false;
        }
        // The bottom-bar button and the drawer's follow entry at index 1 are synced on every load,
        // then the menu is refreshed.
        if (question.getIsFocused() == 0) {
            followText.setText(R.string.question_detail_menu_follow);
            followText.setTextColor(getResources().getColor(R.color.cor10));
            followImg.setImageResource(R.drawable.icon_question_detail_follow);
            questionDetailMenuAdapter.getData().get(1).setTitle(R.string.question_detail_menu_follow);
        } else if (question.getIsFocused() == 1) {
            followText.setText(R.string.question_detail_menu_un_follow);
            followText.setTextColor(getResources().getColor(R.color.colorPrimary));
            followImg.setImageResource(R.drawable.icon_question_detail_follow_pressed);
            questionDetailMenuAdapter.getData().get(1).setTitle(R.string.question_detail_menu_un_follow);
        }
        questionDetailMenuAdapter.notifyDataSetChanged();
        // Page 1 replaces the answers and later pages append; two pages of 10 answers give 20
        // rows.
        if (pageNo == 1) {
            answers.clear();
        }
        answers.addAll(data.getAnswers());
        if (question.getBestAnswerId() != null) {
            // The best answer's id is given to the adapter so that row can be marked.
            questionDetailAdapter.editSelectedId(question.getBestAnswerId());
        }
        questionDetailAdapter.notifyDataSetChanged();
        // Tells the list whether more pages exist and ends its bottom-loading state.
        questionDetailList.setHasMore(data.isHasNext());
        questionDetailList.onBottomComplete();
        // Moved forward only here, after a successful page, so a failed load requests the same
        // page again.
        pageNo++;
        buttons[0].setEnabled(true);
        buttons[1].setEnabled(true);
    }

    /**
     * Multiplies by screen density and truncates: 3dp at density 1.5 gives 4.5, which becomes 4.
     */
    public int dp2px(int dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        // With the drawer open, back closes it and the event is consumed; otherwise the base class
        // handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && questionDetailDrawer.isDrawerOpen(Gravity.END)) {
            questionDetailDrawer.closeDrawers();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    /**
     * Posts userId to the given agree or against URL; on success it marks the tapped arrow and
     * removes all four vote listeners, so no further vote can be sent from this header for the
     * life of this activity.
     */
    private void questionUpOrDown(final ImageView v, String url, final String type) {
        String s = String.format(url, questionId);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", wendaId);
        RestRequest restRequest = new RestRequest.Builder<BaseVO>()
                .url(s)
                .method(2)
                .params(map)
                .clazz(BaseVO.class)
                .flag(TAG)
                .setContext(this)
                .build();
        Logger.i(map.toString());
        restRequest.request(new SupplierRestCallback<BaseVO>() {
            @Override
            public void onStart() {
                dialog.show();
            }

            @Override
            public void onSuccess(BaseVO result) {
                if (result.isSuccess()) {
                    v.setSelected(true);
                    questionUpImg.setOnClickListener(null);
                    questionDownImg.setOnClickListener(null);
                    questionUpSizeText.setOnClickListener(null);
                    questionDownSizeText.setOnClickListener(null);
                    if ("agree".equals(type)) {
                        // The shown count is the cached count plus one, so an agree count of 5
                        // displays 6, while question itself keeps 5.
                        int agree = question.getAgreeCount() + 1;
                        questionUpSizeText.setText(String.valueOf(agree));
                    } else if ("against".equals(type)) {
                        int against = question.getAgainstCount() + 1;
                        questionDownSizeText.setText(String.valueOf(against));
                    }
                } else {
                    Toast.makeText(QuestionDetailActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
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

    /**
     * id is a position in answers, not an answer id; status 1 uses the agree endpoint and -1 the
     * against endpoint.
     */
    private void answerUpOrDown(final int id, final int status) {
        String url = "";
        if (status == 1) {
            url = String.format(ApiConstants.WENDA_QUESTION_ANSWER_AGREE, answers.get(id).getId());
        } else if (status == -1) {
            url = String.format(ApiConstants.WENDA_QUESTION_ANSWER_AGAINST, answers.get(id).getId());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", wendaId);
        RestRequest restRequest = new RestRequest.Builder<BaseVO>()
                .url(url)
                .method(2)
                .params(map)
                .clazz(BaseVO.class)
                .flag(TAG)
                .setContext(this)
                .build();
        Logger.i(map.toString());
        restRequest.request(new SupplierRestCallback<BaseVO>() {
            @Override
            public void onStart() {
                dialog.show();
            }

            @Override
            public void onSuccess(BaseVO result) {
                if (result.isSuccess()) {
                    // On success the row's vote value and matching count are updated locally, then
                    // the adapter redraws it.
                    answers.get(id).setVoteValue(status);

                    if (status == 1) {
                        answers.get(id).setAgreeCount(answers.get(id).getAgreeCount() + 1);
                    } else if (status == -1) {
                        answers.get(id).setAgainstCount(answers.get(id).getAgainstCount() + 1);
                    }
                    questionDetailAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(QuestionDetailActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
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

    /**
     * Posts userId to the follow or unfollow URL given by the caller; on success it flips the
     * cached focus flag and the matching views.
     */
    private void followQuestion(String url) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", wendaId);
        RestRequest restRequest = new RestRequest.Builder<QuestionFocusVO>()
                .url(url)
                .method(2)
                .params(map)
                .clazz(QuestionFocusVO.class)
                .flag(TAG)
                .setContext(this)
                .build();
        Logger.i(map.toString());
        restRequest.request(new SupplierRestCallback<QuestionFocusVO>() {
            @Override
            public void onStart() {
                dialog.show();
            }

            @Override
            public void onSuccess(QuestionFocusVO result) {
                if (result.isSuccess()) {

                    // The branch follows the cached flag before the flip: 1 switches the views to
                    // the follow label and stores 0, and 0 does the reverse.
                    if (question.getIsFocused() == 1) {
                        followText.setText(R.string.question_detail_menu_follow);
                        followText.setTextColor(getResources().getColor(R.color.cor10));
                        followImg.setImageResource(R.drawable.icon_question_detail_follow);
                        questionDetailMenuAdapter.getData().get(1).setTitle(R.string.question_detail_menu_follow);
                        question.setIsFocused(0);
                    } else if (question.getIsFocused() == 0) {
                        followText.setText(R.string.question_detail_menu_un_follow);
                        followText.setTextColor(getResources().getColor(R.color.colorPrimary));
                        followImg.setImageResource(R.drawable.icon_question_detail_follow_pressed);
                        questionDetailMenuAdapter.getData().get(1).setTitle(R.string.question_detail_menu_un_follow);
                        question.setIsFocused(1);
                    }
                    questionDetailMenuAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(QuestionDetailActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode, not requestCode, is checked; 0 equals Activity.RESULT_CANCELED, and a
        // full reload happens only when the answerIsSuccess extra is true.
        switch (resultCode) {
            case 0:
                if (data != null && data.getBooleanExtra("answerIsSuccess", false)) {
                    if (questionDetailDrawer.isDrawerOpen(Gravity.END)) {
                        questionDetailDrawer.closeDrawers();
                    }
                    // Setting isFrist and pageNo before loadData makes the reload rebuild the
                    // header and replace the answer list.
                    isFrist = true;
                    pageNo = 1;
                    loadData();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles the bottom-bar answer and follow buttons, which updateData wires only after question
     * has loaded.
     */
    class QuestionBtnOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.answerLayout) {
                Intent intent = new Intent(QuestionDetailActivity.this, QuestionAnswerActivity.class);
                intent.putExtra("questionTitle", question.getTitle());
                intent.putExtra("questionId", String.valueOf(question.getId()));
                startActivityForResult(intent, 1);
                Umeng.onEvent(QuestionDetailActivity.this, "wenda_question_answer");
            } else if (v.getId() == R.id.followQuestionBtn) {
                if (question.getIsFocused() == 0) {
                    followQuestion(String.format(ApiConstants.WENDA_QUESTION_FOLLOW, questionId));
                } else if (question.getIsFocused() == 1) {
                    followQuestion(String.format(ApiConstants.WENDA_QUESTION_UNFOLLOW, questionId));
                }

            }
        }
    }


    /**
     * Routes taps on the vote count texts to the same requests as the arrow icons.
     */
    class QuestionDetailLikeTextOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.questionUpSizeText) {
                questionUpOrDown(questionUpImg, ApiConstants.WENDA_QUESTION_AGREE, "agree");
            } else if (v.getId() == R.id.questionDownSizeText) {
                questionUpOrDown(questionDownImg, ApiConstants.WENDA_QUESTION_AGAINST, "against");
            }
        }
    }

    /**
     * Routes taps on the arrow icons to questionUpOrDown with the matching URL and type.
     */
    class QuestionDetailLikeOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.questionUpImg) {
                questionUpOrDown(questionUpImg, ApiConstants.WENDA_QUESTION_AGREE, "agree");
            } else if (v.getId() == R.id.questionDownImg) {
                questionUpOrDown(questionDownImg, ApiConstants.WENDA_QUESTION_AGAINST, "against");
            }
        }
    }

    /**
     * A field initializer, so it exists before onCreate calls initUI, which hands it to the
     * adapter; it forwards answer votes to answerUpOrDown.
     */
    private QuestionDetailAdapter.QuestionLikeOnclick questionLikeOnclick = new QuestionDetailAdapter.QuestionLikeOnclick() {


        @Override
        public void likeClick(ImageView v, int id, int status) {
            answerUpOrDown(id, status);
        }
    };


    /**
     * Switches the sort order, moves the tab selection and reloads from page 1. Both tabs stay
     * disabled until the load finishes.
     */
    class QuestionDetailRequest implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.answerByDateBtn) {
                descByType = QUESTION_BY_DATE;
            } else if (v.getId() == R.id.answerByVoteBtn) {
                descByType = QUESTION_BY_AGREE;
            }
            // The old tab is deselected through currentTabIndex before descByType, which is also 0
            // or 1, selects the new one.
            buttons[currentTabIndex].setSelected(false);
            buttons[descByType].setSelected(true);
            currentTabIndex = descByType;
            pageNo = 1;
            loadData();
            buttons[0].setEnabled(false);
            buttons[1].setEnabled(false);
        }
    }


    /**
     * The author area in the header; it gets a click listener only for non-anonymous questions.
     */
    private LinearLayout userLayout;
}
