/*
 * Shows the supplier's clients as a paged list and offers a search that fills a second list from
 * the same endpoint; a tap opens a detail screen and the right button opens an add screen. Each
 * list keeps its own row list, page counter and finished flag. Scrolling to the end of either list
 * calls loadData with the next page, and the response is routed to setData2Views or
 * setSearchResult. Typing or the keyboard action starts onSearch, which resets the search state
 * and raises searchGeneration so only the newest search's responses are applied. A successful
 * return from the add screen clears the main list and reloads it from page 1.
 */
package net.velrotia.supplier.ui.boutique;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.http.RestRequest;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.model.VO.BoutiqueListVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.util.PreferenceUtil;
import net.velrotia.supplier.util.RequestUtil;

public class BoutiqueListActivity extends BaseActivity {
    public static final String TAG = BoutiqueListActivity.class.getSimpleName();


    @Bind(R.id.btn_back)
    TextView btnBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.searchEdit)
    EditText searchEdit;
    @Bind(R.id.cleanBtn)
    ImageButton cleanBtn;
    @Bind(R.id.text_tip)
    TextView tvTip;

    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.listview_search)
    ListView listviewSearch;

    /**
     * The adapters keep these same list objects, so rows are only added or cleared in place and
     * then followed by notifyDataSetChanged; replacing a list would leave its adapter showing the
     * old one.
     */
    List<BoutiqueListVO.DataBean.ClientListBean> mDatas = new ArrayList<>();
    List<BoutiqueListVO.DataBean.ClientListBean> mSearchDatas = new ArrayList<>();

    BoutiqueListAdapter mAdapter;
    BoutiqueListAdapter mSearchAdapter;
    /**
     * Page numbers start at 1 and are raised before the request for the next page is made.
     */
    int currentPage = 1;
    int currentSearchPage = 1;
    /**
     * Set once a page comes back empty; while it is set, scrolling to the end of the list requests
     * no more pages.
     */
    boolean dataLoadFinish;
    boolean searchDataLoadFinish;

    /**
     * Search responses are accepted in onSuccess only while this is set, so it must be set before
     * the matching request returns.
     */
    boolean isSearchState;
    /**
     * Set only by the keyboard search action, so the no-results toast appears for an explicit
     * search and not for searches started while typing; setSearchResult clears it after showing
     * the toast once.
     */
    boolean showSearchTip;
    String searchKey;
    /** Raised by every new search; a search response is kept only if no newer search started. */
    int searchGeneration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boutique_list);
        // Views must be bound before initialize runs, because it attaches listeners to them.
        ButterKnife.bind(this);

        setTitle("客户");
        setRightBtnText("新增");

        initialize();
    }



    private void initialize() {
        // An empty search key asks for the unfiltered list.
        loadData("", currentPage);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions map directly into mDatas because the adapter shows that same list with
                // no header rows.
                UI.startActivity(BoutiqueDetailActivity.class, "item", mDatas.get(position));
            }
        });

        listviewSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UI.startActivity(BoutiqueDetailActivity.class, "item", mSearchDatas.get(position));
            }
        });

        //点击完成，隐藏键盘并搜索
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Done, Search and Go all count as a submit. Returning true consumes the action;
                // any other action is left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_GO) {
                    //隐藏键盘
                    UI.hideKeyboard();
                    showSearchTip = true;
                    handled = true;
                    onSearch();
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
                if (s.length() > 0) {
                    cleanBtn.setVisibility(View.VISIBLE);
                    // Searches on each edit unless the text is 1 to 10 digits, so a phone number
                    // starts a search only once all 11 digits are typed: '138' does not search,
                    // while '13812345678' and 'abc' do.
                    if(s.matches("\\d{11}")||!s.matches("^\\d{1,10}$")&&s.length()>0)
                        onSearch();
                    // The lists swap as soon as the box is non-empty, whether or not this edit
                    // started a search.
                    listview.setVisibility(View.GONE);
                    listviewSearch.setVisibility(View.VISIBLE);
                } else {
                    // Clearing the text drops search state, so a page still in flight is then
                    // discarded.
                    isSearchState = false;
                    cleanBtn.setVisibility(View.GONE);
                    listviewSearch.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                }
            }


        });

        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // Loads the next page when scrolling stops with the last row visible.
                    // currentPage is raised before the call, so the request carries the new page
                    // number.
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {
                        if (!dataLoadFinish)
                            loadData("", ++currentPage);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        listviewSearch.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Like the main list, this asks for the next page only once scrolling stops at the
                // last row of a non-empty list.
                if (scrollState == SCROLL_STATE_IDLE && view.getCount() > 0
                        && view.getLastVisiblePosition() == view.getCount() - 1) {
                    // searchKey is the field set by the latest onSearch, so later pages use the
                    // same trimmed key as page 1.
                    if (!searchDataLoadFinish)
                        loadData(searchKey, ++currentSearchPage);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    @OnClick({R.id.right_btn, R.id.btn_back, R.id.cleanBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            // Setting the text to empty also fires afterTextChanged, which repeats the reset of
            // search state and the list swap.
            case R.id.cleanBtn:
                cleanBtn.setVisibility(View.GONE);
                isSearchState = false;
                searchEdit.setText("");
                listviewSearch.setVisibility(View.GONE);
                listview.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.right_btn:
                // Request code 1 is what onActivityResult checks before reloading the list after a
                // customer is added.
                UI.startActivityForResult(AddCustomerActivity.class, 1);
                break;
        }
    }

    /**
     * The same endpoint serves both lists; an empty searchKey gives the full list. The response is
     * routed by the searchKey of the call, and a search response is kept only if no newer search
     * started after the call.
     */
    private void loadData(final String searchKey, int pageNumber) {
        String url = "https://www.supplier-portal.example/api/suppliers/client/list.jhtml";
        url = RequestUtil.buildUrl(url, "supplierUserId", PreferenceUtil.getInstance().getUserId(), "searchKey", searchKey, "pageNumber", pageNumber);
        RestRequest request = new RestRequest.Builder<BoutiqueListVO>()
                .clazz(BoutiqueListVO.class)
                .method(1)
                .url(url)
                .flag(TAG)
                .setContext(this)
                .build();

        // Captured now so onSuccess can tell whether a newer search began while this request was
        // in flight. For example, a search for 'ab' taken at generation 1 is dropped if a search
        // for 'abc' has raised the count to 2 before the first response returns.
        final int generation = searchGeneration;
        request.request(new SupplierRestCallback<BoutiqueListVO>() {
            @Override
            public void onStart() {
                // The wait box is shown only while mDatas is empty, which for the main list means
                // the first page.
                if (mDatas.isEmpty())
                    UI.showWaitBox("加载中...");
            }

            @Override
            public void onSuccess(BoutiqueListVO response) {
                if (response.isSuccess()) {
                    if (TextUtils.isEmpty(searchKey))
                        setData2Views(response.getData());
                    else if (isSearchState && generation == searchGeneration)
                        setSearchResult(response.getData());
                } else {
                    // A failed response shows the server message and changes no list state.
                    showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * Appends one page to mDatas, creating the adapter on the first non-empty page and refreshing
     * it afterwards. An empty page ends paging. With no rows at all it shows the empty tip, and
     * with more than 10 rows loaded it toasts that there is no more data. With 1 to 10 rows
     * loaded, paging ends without a message.
     */
    private void setData2Views(BoutiqueListVO.DataBean data) {
        if (data.getClientList().size() > 0) {
            mDatas.addAll(data.getClientList());
            if (mAdapter == null) {
                mAdapter = new BoutiqueListAdapter(mDatas, this);
                listview.setAdapter(mAdapter);
            } else {
                mAdapter.notifyDataSetChanged();
            }
        } else {
            if (mDatas.isEmpty()) {
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText("暂无客户信息");
            } else if (mDatas.size() > 10)
                showToast("没有更多数据");
            dataLoadFinish = true;
        }
    }

    /**
     * Works like setData2Views for the search list. The adapter is created on the first non-empty
     * page, with the current searchKey and search mode on; for later searches, onSearch updates
     * its key instead. An empty page ends search paging. It shows the no-results toast only for
     * the first empty result of an explicit search, and the no-more-data toast once rows exist.
     */
    private void setSearchResult(BoutiqueListVO.DataBean data) {

        if (data.getClientList().size() > 0) {
            mSearchDatas.addAll(data.getClientList());
            listview.setVisibility(View.GONE);
            listviewSearch.setVisibility(View.VISIBLE);
            if (mSearchAdapter == null) {
                mSearchAdapter = new BoutiqueListAdapter(mSearchDatas, this);
                mSearchAdapter.setSearchKey(searchKey);
                mSearchAdapter.setSearchMode(true);
                listviewSearch.setAdapter(mSearchAdapter);
            } else {
                mSearchAdapter.notifyDataSetChanged();
            }
        } else {
            if (mSearchDatas.size() == 0 && showSearchTip) {
                showToast("老板，未找到该条件下客户信息~");
                showSearchTip = false;
            } else if (mSearchDatas.size() > 0) {
                showToast("没有更多数据");
            }
            searchDataLoadFinish = true;
        }
    }

    /**
     * Reads the trimmed text as the new key. An empty key only shows a prompt and leaves the
     * current search state alone.
     */
    private void onSearch() {
        searchKey = searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(searchKey)) {
            showToast("请输入搜索关键字");
        } else {
            // Clearing the list and refreshing the adapter first empties the visible search list,
            // so old results do not sit under the new key while page 1 loads.
            mSearchDatas.clear();
            if (mSearchAdapter != null) {
                mSearchAdapter.notifyDataSetChanged();
                mSearchAdapter.setSearchKey(searchKey);
            }
            searchDataLoadFinish = false;
            isSearchState = true;
            currentSearchPage = 1;
            // Raising the generation makes every response from an earlier search fail the check in
            // onSuccess.
            searchGeneration++;
            loadData(searchKey, currentSearchPage);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Restarts the main list from page 1 after a customer was added.
            currentPage = 1;
            dataLoadFinish = false;
            tvTip.setVisibility(View.GONE);
            mDatas.clear();
            // The adapter is refreshed right after clearing so the old rows vanish before page 1
            // returns.
            if (mAdapter != null)
                mAdapter.notifyDataSetChanged();
            loadData("", currentPage);
        }
    }
}
