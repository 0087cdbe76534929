/*
 * Shows one user's list of changyongyu text entries and lets the user add, edit and delete them
 * through server requests. The user id comes from the launching intent's "mySelfUserName" extra
 * and is sent as TIM_Id with every request. initData loads the list from the server and replaces
 * the contents of changyongyuModels, the same list instance the ListView adapter holds. Each add,
 * edit or delete that gets result code "10001" calls initData again, so the screen always redraws
 * from a fresh server copy. All four requests share one ProgressDialog, which is shown in onStart
 * and dismissed in onFinish.
 */
package net.velrotia.chaim.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.chaim.R;
import net.velrotia.chaim.adapter.ChangyongyuListAdapter;
import net.velrotia.chaim.constant.ApiConstants;
import net.velrotia.chaim.model.ChangyongyuModel;
import net.velrotia.chaim.util.GZipUtils;
import net.velrotia.http.RestCallback;
import net.velrotia.http.RestRequestShenzhen;
import net.velrotia.http.logger.Logger;
import net.velrotia.http.vo.BaseShenzhenVO;

public class ChangyongyuEditActivity extends AppCompatActivity {


    private static final String TAG = ChangyongyuEditActivity.class.getSimpleName();
    LinearLayout llAddChangyongyu;
    ListView lvChangyongyu;
    ImageButton backBtn;
    RelativeLayout toolbar;
    /**
     * This is the same instance handed to the adapter in initUI. Change it only in place (clear
     * and addAll); assigning a new list would leave the adapter drawing the old one.
     */
    private List<ChangyongyuModel> changyongyuModels;
    private ChangyongyuListAdapter changyongyuListAdapter;
    /**
     * One dialog serves every request. A second request's onStart simply calls show() again, and
     * whichever onFinish runs first dismisses it.
     */
    private ProgressDialog dialog;
    /**
     * Read from the intent extra in initUI and put under TIM_Id in all four request maps. It is
     * null if the caller did not supply the extra.
     */
    private String mySelfUserName;
    TextView tvAddSizeShow;

    /**
     * %1$s is replaced by the current input length and the result goes through Html.fromHtml. For
     * example, 7 characters renders a coloured "7" followed by "/20".
     */
    private String sizeShowTmp = "<font color='#EA2929'>%1$s</font>/20";
    /**
     * The adapter reports clicks with a position into changyongyuModels and the clicked view. The
     * view id decides between delete and edit.
     */
    private ChangyongyuListAdapter.ChangyongyuClickListener changyongyuClickListener = new ChangyongyuListAdapter.ChangyongyuClickListener() {
        @Override
        public void myOnClick(final int position, View v) {
            // Only a non-null entry whose flag equals "1" can be edited or deleted. Any other
            // flag, including null, falls through to the toast and nothing is sent.
            if (changyongyuModels.get(position) != null&& TextUtils.equals(changyongyuModels.get(position).getFlag(),"1")) {
                if (v.getId()== R.id.tv_delete){
                    AlertDialog.Builder builder = new AlertDialog.Builder(ChangyongyuEditActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("确定删除吗？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The entry's id is looked up by position only when the confirm button
                            // is pressed, not when the dialog opens.
                            deleteChangyongyu(changyongyuModels.get(position).getId());
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });
                    builder.show();
                }else if (v.getId()==R.id.tv_edit){

                    // Opens the edit variant of the input dialog, prefilled with the entry's text
                    // and bound to its id.
                    showDialog(changyongyuModels.get(position).getId(),changyongyuModels.get(position).getContent());
                }

            }else {
                Toast.makeText(ChangyongyuEditActivity.this, "此常用语为系统默认常用语，无法操作！", Toast.LENGTH_SHORT).show();

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changyongyu_edit);

        // initUI must run first, because initData uses mySelfUserName, the progress dialog and the
        // adapter that initUI creates.
        initUI();
        initData();

    }

    private void initUI() {

        // Created before the adapter so the adapter is built around this exact list.
        changyongyuModels = new ArrayList<>();
        mySelfUserName=getIntent().getStringExtra("mySelfUserName");
        dialog = new ProgressDialog(this);
        dialog.setMessage("请稍后..");
        backBtn = (ImageButton) findViewById(R.id.backBtn);
        toolbar = (RelativeLayout) findViewById(R.id.toolbar);
        lvChangyongyu = (ListView) findViewById(R.id.lv_changyongyu);
        tvAddSizeShow = (TextView) findViewById(R.id.tv_add_size_show);
        llAddChangyongyu = (LinearLayout) findViewById(R.id.ll_add_changyongyu);

        changyongyuListAdapter = new ChangyongyuListAdapter(this, changyongyuModels,changyongyuClickListener);
        lvChangyongyu.setAdapter(changyongyuListAdapter);

        llAddChangyongyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit counts every loaded entry, including those whose flag is not "1". With
                // 10 entries the add dialog is never opened.
                if(changyongyuModels.size()<10) {
                    showDialog();
                }else {
                    Toast.makeText(ChangyongyuEditActivity.this, "最多10条", Toast.LENGTH_SHORT).show();

                }
            }
        });

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 设置result
                Intent intent = new Intent();

                // The intent carries no extras, so the caller only learns that the screen closed
                // with RESULT_OK.
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }
    /**
     * The back key sets the result and finishes here, and the event is still passed on to super
     * afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下键盘上返回按钮
        if(keyCode == KeyEvent.KEYCODE_BACK){
            Intent intent = new Intent();

            setResult(RESULT_OK,intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Fetches the user's entries. resultContent is gzip-compressed text, which is unzipped, then
     * parsed by Gson into a List of ChangyongyuModel using a TypeToken so the element type
     * survives erasure.
     */
    private void initData() {

        String url = ApiConstants.URL_GET_CHANGYONGYU;
        Map<String, String> map = new HashMap<>();
        map.put("TIM_Id", mySelfUserName);
        Logger.i(map.toString());
        RestRequestShenzhen restRequest = new RestRequestShenzhen.Builder<BaseShenzhenVO>()
                .url(url)
                .method(3)
                .clazz(BaseShenzhenVO.class)
                .paramJSON(map)
                .flag(TAG)
                .setContext(ChangyongyuEditActivity.this)
                .build();

        restRequest.request(new RestCallback<BaseShenzhenVO>() {
            @Override
            public void onStart() {
                dialog.show();
            }

            @Override
            public void onSuccess(BaseShenzhenVO result) {
                // Any other result code leaves the list, the adapter and the counter text
                // unchanged, with no message to the user.
                if (TextUtils.equals(result.getResultCode(), "10001")) {
                    String resultStr = GZipUtils.unzipString(result.getResultContent());
                    // Clearing first makes a reload replace the entries instead of appending
                    // duplicates after each add, edit or delete.
                    changyongyuModels.clear();
                    List<ChangyongyuModel> changyongyus = new Gson().fromJson(resultStr, new TypeToken<List<ChangyongyuModel>>() {
                    }.getType());
                    changyongyuModels.addAll(changyongyus);
                    changyongyuListAdapter.notifyDataSetChanged();
                    // The counter reflects the loaded size, so 3 entries from the server give a
                    // label ending in "(3/10)".
                    tvAddSizeShow.setText("+新增(" + changyongyuModels.size() + "/10)");
                }
            }

            @Override
            public void onFailure(String e) {
                Toast.makeText(ChangyongyuEditActivity.this, e, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish(Object... tags) {
                // The isShowing check covers the dialog having already been dismissed, for example
                // by another request's onFinish.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

            }
        });
    }

    /**
     * Add variant of the input dialog. The edit variant below inflates the same layout but differs
     * in prefill and in the request it sends.
     */
    private void showDialog() {
        final View layoutDialog = LayoutInflater.from(this).inflate(R.layout.layout_changyongyu_input, null);
        final EditText et_input = (EditText) layoutDialog.findViewById(R.id.et_input);
        final TextView tv_size = (TextView) layoutDialog.findViewById(R.id.tv_size);
        final TextView tv_cancel = (TextView) layoutDialog.findViewById(R.id.tv_cancel);
        final TextView tv_save = (TextView) layoutDialog.findViewById(R.id.tv_save);
        // Used only to hide the soft keyboard when the dialog is closed with cancel or save.
        final InputMethodManager m = (InputMethodManager) et_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit. The counter shows the length, and the save label turns
                // color999 when the input is empty and color666 otherwise.
                tv_size.setText(Html.fromHtml(String.format(sizeShowTmp,s.length())));
                if (s.length()==0){
                    tv_save.setTextColor(getResources().getColor(R.color.color999));
                }else {
                    tv_save.setTextColor(getResources().getColor(R.color.color666));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        final Dialog dialogNum = new AlertDialog.Builder(this).create();
        // show() comes before setContentView because an AlertDialog builds its own content when it
        // is first shown. Replacing the window content afterwards keeps the inflated layout in
        // place.
        dialogNum.show();
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialogNum.dismiss();
                //隐藏软键盘
                m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty input does nothing and leaves the dialog open. Only non-empty text is
                // dismissed and sent.
                if(et_input.length()!=0) {
                    dialogNum.dismiss();
                    //隐藏软键盘
                    m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    // The new entry is not added locally. It only appears after the request
                    // succeeds and initData reloads the list.
                    addChangyongyu(et_input.getText().toString());
                }
            }
        });
        dialogNum.getWindow().setContentView(layoutDialog);
        // An AlertDialog without its own text field keeps the input method away from its window.
        // Clearing these flags lets et_input gain focus and receive the keyboard.
        dialogNum.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        //设置软键盘弹出
        dialogNum.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Sends TIM_Id and CustomText. On result code "10001" it shows a toast and reloads, so the
     * list gets whatever the server stored, including the new entry's id.
     */
    private void addChangyongyu(String content) {

        String url = ApiConstants.URL_ADD_CHANGYONGYU;
        Map<String, String> map = new HashMap<>();
        map.put("TIM_Id", mySelfUserName);
        map.put("CustomText", content);
        Logger.i(map.toString());
        RestRequestShenzhen restRequest = new RestRequestShenzhen.Builder<BaseShenzhenVO>()
                .url(url)
                .method(3)
                .clazz(BaseShenzhenVO.class)
                .paramJSON(map)
                .flag(TAG)
                .setContext(ChangyongyuEditActivity.this)
                .build();

        restRequest.request(new RestCallback<BaseShenzhenVO>() {
            @Override
            public void onStart() {
                dialog.show();
            }

            @Override
            public void onSuccess(BaseShenzhenVO result) {
                if (TextUtils.equals(result.getResultCode(), "10001")) {
                    Toast.makeText(ChangyongyuEditActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                    // Reloading instead of inserting locally keeps the list, the counter and the
                    // add limit in step with the server.
                    initData();
                }
            }

            @Override
            public void onFailure(String e) {
                Toast.makeText(ChangyongyuEditActivity.this, e, Toast.LENGTH_SHORT).show();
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
     * Edit variant of the input dialog. id is captured for the save handler and content prefills
     * the field.
     */
    private void showDialog(final String id,String content) {
        final View layoutDialog = LayoutInflater.from(this).inflate(R.layout.layout_changyongyu_input, null);
        final EditText et_input = (EditText) layoutDialog.findViewById(R.id.et_input);
        final TextView tv_size = (TextView) layoutDialog.findViewById(R.id.tv_size);
        final TextView tv_cancel = (TextView) layoutDialog.findViewById(R.id.tv_cancel);
        final TextView tv_save = (TextView) layoutDialog.findViewById(R.id.tv_save);
        if (!TextUtils.isEmpty(content)) {
            // setText runs before the TextWatcher is attached, so the watcher does not fire for
            // the prefill. That is why the save colour is set by hand just below.
            et_input.setText(content);
            // Puts the cursor after the prefilled text. For a 5-character entry the selection is
            // index 5.
            et_input.setSelection(content.length());
            tv_save.setTextColor(getResources().getColor(R.color.color666));

        }
        final InputMethodManager m = (InputMethodManager) et_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_size.setText(Html.fromHtml(String.format(sizeShowTmp,s.length())));
                if (s.length()==0){
                    tv_save.setTextColor(getResources().getColor(R.color.color999));
                }else {
                    tv_save.setTextColor(getResources().getColor(R.color.color666));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same ordering as the add dialog: show first, then replace the window content.
        final Dialog dialogNum = new AlertDialog.Builder(this).create();
        dialogNum.show();
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialogNum.dismiss();
                //隐藏软键盘
                m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(et_input.length()!=0) {
                    dialogNum.dismiss();
                    //隐藏软键盘
                    m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    // Sends the id captured when the dialog opened, together with the current
                    // text.
                    editChangyongyu(id,et_input.getText().toString());
                }
            }
        });
        dialogNum.getWindow().setContentView(layoutDialog);
        dialogNum.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        //设置软键盘弹出
        dialogNum.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
    /**
     * Sends TIM_Id, Id and the new CustomText, then reloads on result code "10001" so the edited
     * text comes from the server copy.
     */
    private void editChangyongyu(String id ,String content) {

        String url = ApiConstants.URL_UPDATE_CHANGYONGYU;
        Map<String, String> map = new HashMap<>();
        map.put("TIM_Id", mySelfUserName);
        map.put("Id", id);
        map.put("CustomText", content);
        Logger.i(map.toString());
        RestRequestShenzhen restRequest = new RestRequestShenzhen.Builder<BaseShenzhenVO>()
                .url(url)
                .method(3)
                .clazz(BaseShenzhenVO.class)
                .paramJSON(map)
                .flag(TAG)
                .setContext(ChangyongyuEditActivity.this)
                .build();

        restRequest.request(new RestCallback<BaseShenzhenVO>() {
            @Override
            public void onStart() {
                dialog.show();
            }

            @Override
            public void onSuccess(BaseShenzhenVO result) {
                // Other result codes leave the displayed text unchanged, even though the dialog
                // has already closed.
                if (TextUtils.equals(result.getResultCode(), "10001")) {
                    Toast.makeText(ChangyongyuEditActivity.this, "编辑成功", Toast.LENGTH_SHORT).show();
                    initData();
                }
            }

            @Override
            public void onFailure(String e) {
                Toast.makeText(ChangyongyuEditActivity.this, e, Toast.LENGTH_SHORT).show();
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
     * Sends only TIM_Id and Id. The entry stays on screen until the request succeeds and initData
     * replaces the list.
     */
    private void deleteChangyongyu(String id ) {

        String url = ApiConstants.URL_DELETE_CHANGYONGYU;
        Map<String, String> map = new HashMap<>();
        map.put("TIM_Id", mySelfUserName);
        map.put("Id", id);
        Logger.i(map.toString());
        RestRequestShenzhen restRequest = new RestRequestShenzhen.Builder<BaseShenzhenVO>()
                .url(url)
                .method(3)
                .clazz(BaseShenzhenVO.class)
                .paramJSON(map)
                .flag(TAG)
                .setContext(ChangyongyuEditActivity.this)
                .build();

        restRequest.request(new RestCallback<BaseShenzhenVO>() {
            @Override
            public void onStart() {
                dialog.show();
            }

            @Override
            public void onSuccess(BaseShenzhenVO result) {
                if (TextUtils.equals(result.getResultCode(), "10001")) {
                    Toast.makeText(ChangyongyuEditActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    // After the reload the counter drops and the add limit is checked against the
                    // new size.
                    initData();
                }
            }

            @Override
            public void onFailure(String e) {
                Toast.makeText(ChangyongyuEditActivity.this, e, Toast.LENGTH_SHORT).show();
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
