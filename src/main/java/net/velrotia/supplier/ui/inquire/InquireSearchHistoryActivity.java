/*
 * Searches enquiries and shows the matches, keeping a newest-first list of the keys typed on this
 * screen. onCreate reads the serial, date-range and status filters from the launching intent,
 * wires the listeners and runs a first search with no typed key, which falls back to the serial.
 * Searches from the keyboard action, the search button or a history tap all end in loadData.
 * loadData swaps the history pane for the result pane and replaces searchDatas with the server's
 * first page. Clearing the box swaps back to the history pane when it holds keys.
 */
package net.velrotia.supplier.ui.inquire;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.http.logger.Logger;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.model.VO.InquireListVO;
import net.velrotia.supplier.ui.BaseActivity;

public class InquireSearchHistoryActivity extends BaseActivity {

    @Bind(R.id.cleanBtn)
    ImageButton cleanBtn;
    @Bind(R.id.btn_back)
    TextView btnBack;
    @Bind(R.id.searchEdit)
    EditText searchEdit;
    @Bind(R.id.iv_title_sub)
    ImageView ivTitleSub;
    @Bind(R.id.tv_title_sub)
    TextView tvTitleSub;
    @Bind(R.id.layout_title)
    LinearLayout layoutTitle;

    /**
     * Typed keys, most recent at index 0. historyAdapter wraps this same list, so edits made here
     * only appear after notifyDataSetChanged.
     */
    List<String> historyKey = new ArrayList<>();

    @Bind(R.id.btn_search)
    TextView btnSearch;
    @Bind(R.id.btn_clear_history)
    TextView btnClearHistory;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    ArrayAdapter<String> historyAdapter;
    @Bind(R.id.listview_history)
    ListView listviewHistory;
    @Bind(R.id.layout_history)
    LinearLayout layoutHistory;

    @Bind(R.id.tv_result_tip)
    TextView tvResultTip;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.layout_content)
    LinearLayout layoutContent;

    /**
     * Filters read from the launching intent in initView. A date of 0 means no bound and is sent
     * as an empty string.
     */
    private String sn;
    private long beginDate;
    private long endDate;
    InquireListAdapter mAdapter;
    /**
     * Backing list of mAdapter. It is cleared and refilled in place rather than reassigned, and
     * result taps index into it by position.
     */
    List<InquireListVO.DataBean.EnquiriesBean> searchDatas = new ArrayList<>();
    private String status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquire_search_history);
        // Binding must happen before initView and initSearch, since both dereference the bound
        // views.
        ButterKnife.bind(this);
        initView();
        initSearch();
        // An empty key makes loadData search by the serial from the intent, or by nothing when
        // that is also empty.
        loadData("");
        setTitle("查询结果");

    }

    private void initView() {
        sn = getIntent().getStringExtra("sn");
        beginDate = getIntent().getLongExtra("beginDate", 0);
        endDate = getIntent().getLongExtra("endDate", 0);
        status = getIntent().getStringExtra("status");
        listview.setDivider(new ColorDrawable(Color.parseColor("#f5f0eb")));
        listview.setDividerHeight(UI.dip2px(8));

        // Uses historyKey itself as its data, so historyAdapter.clear() below also empties
        // historyKey.
        historyAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, historyKey);
        listviewHistory.setAdapter(historyAdapter);

        mAdapter = new InquireListAdapter(this, searchDatas, "search");
        listview.setAdapter(mAdapter);

        listviewHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Moves the tapped key to the front: with history [b, a], tapping a leaves [a, b].
                // Setting the text fires the text watcher, which shows cleanBtn for the non-empty
                // key.
                String key = historyKey.remove(position);
                historyKey.add(0, key);
                searchEdit.setText(key);
                // 设置EditText光标位置 为文本末端
                searchEdit.setSelection(key.length());
                loadData(key);
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes searchDatas directly to get the enquiry id passed to
                // the detail screen.
                UI.startActivity(InquireOrderDetailActivity.class, "enquiryId", searchDatas.get(position).getId());
            }
        });

        btnClearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes every key from historyKey through the shared list and refreshes the
                // history list.
                historyAdapter.clear();
            }
        });
    }

    private void initSearch() {
        //软键盘放大镜监听并处理
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the done, go and search actions start a search and report the event as
                // handled. Any other action returns false, so the editor's default handling still
                // runs.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UI.hideKeyboard();
                    String key = searchEdit.getText().toString();
                    onSearch(key);
                    handled = true;
                }
                return handled;
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                // Typing shows the clear button; an empty box hides it and swaps back to the
                // history pane.
                if (s.length() > 0) {
                    cleanBtn.setVisibility(View.VISIBLE);
                } else {
                    cleanBtn.setVisibility(View.GONE);
                    showHistoryList();
                }
            }
        });
        cleanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting null empties the box. That also fires afterTextChanged with empty text,
                // which calls showHistoryList.
                searchEdit.setText(null);
                cleanBtn.setVisibility(View.GONE);
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String key = searchEdit.getText().toString();
                onSearch(key);
            }
        });
    }

    /**
     * Shows the keys searched on this screen, newest first, in place of the results.
     */
    private void showHistoryList() {
        // With no keys yet, the result pane stays on screen because there is nothing to show
        // instead.
        if (!historyKey.isEmpty()) {
            layoutHistory.setVisibility(View.VISIBLE);
            layoutContent.setVisibility(View.GONE);
        }
    }

    /**
     * Blank keys are ignored. Removing the key before inserting it at index 0 keeps each key only
     * once: [a, b] searched with b becomes [b, a], and a new key c then gives [c, b, a].
     */
    void onSearch(String key) {
        if (!key.isEmpty()) {
            historyKey.remove(key);
            historyKey.add(0, key);
            historyAdapter.notifyDataSetChanged();
            loadData(key);
        }
    }

    private void loadData(String key) {
        // Shows the result pane and hides the empty-result tip until the response decides whether
        // it is needed.
        layoutHistory.setVisibility(View.GONE);
        layoutContent.setVisibility(View.VISIBLE);
        tvResultTip.setVisibility(View.GONE);

        Map<String, Object> params = new HashMap<>();
        // Every filter key is always sent; absent values go as empty strings rather than being
        // left out.
        params.put("isExpired", false);
        if (!TextUtils.isEmpty(status)) {
            params.put("status", status);
        } else {
            params.put("status", "");
        }
        // Search text precedence: the given key, then the intent's serial, then empty. A typed key
        // overrides sn for this request only.
        if (!TextUtils.isEmpty(key)) {
            params.put("searchKey", key);
        } else if (!TextUtils.isEmpty(sn)) {
            params.put("searchKey", sn);
        } else {
            params.put("searchKey", "");
        }

        if (beginDate != 0) {
            params.put("startDate", beginDate);
        } else {
            params.put("startDate", "");
        }

        if (endDate != 0) {
            params.put("endDate", endDate);
        } else {
            params.put("endDate", "");
        }

        // Only the first page is requested; this screen never asks for later pages.
        params.put("pageNo", 1);
        Logger.i(params.toString());
        request("https://www.parts-supplier.example/api/supplier/enquiry/pageFront.jhtml", params, 3, InquireListVO.class, new SupplierRestCallback<InquireListVO>() {
            @Override
            public void onSuccess(InquireListVO response) {
                // On success the previous results are replaced, and a null enquiry list leaves
                // searchDatas empty, which shows tvResultTip. On a failure flag a toast shows the
                // server message and the old results stay.
                if (response.isSuccess()) {
                    searchDatas.clear();
                    if (null != response.getData().getEnquiryList()) {
                        searchDatas.addAll(response.getData().getEnquiryList());
                    }
                    mAdapter.notifyDataSetChanged();
                    tvResultTip.setVisibility(searchDatas.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    showToast(response.getMsg());
                }
            }
        });
    }


}
