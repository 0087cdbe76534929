/*
 * Searches the supplier's quotations by keyword, showing recent search keys until a search runs
 * and a paged result list after it. A search starts from the keyboard action, the search button or
 * a tapped history key. Each path stores the key with SearchBaojiaDanRecord, resets paging and
 * calls loadData. Scrolling to the end of the results requests the next page until an empty page
 * sets dataLoadFinish. pageNum and dataLoadFinish are shared by all the listeners and the request
 * callback.
 */
package net.velrotia.supplier.ui.baojiadan;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.bean.SearchBaojiaDanRecord;
import net.velrotia.supplier.model.VO.QuotedOrderListVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.util.PreferenceUtil;
import net.velrotia.supplier.util.RequestUtil;

public class BaojiadanHistoryActivity extends BaseActivity {
	@Bind(R.id.searchEdit)
	EditText          searchEdit;
	@Bind(R.id.cleanBtn)
	ImageButton       cleanBtn;
	@Bind(R.id.btn_search)
	TextView          btnSearch;
	@Bind(R.id.listview_history)
	ListView          listviewHistory;
	@Bind(R.id.layout_history)
	LinearLayout      layoutHistory;
	@Bind(R.id.tv_result_tip)
	TextView          tvResultTip;
	@Bind(R.id.listview)
	ListView          listview;
	@Bind(R.id.layout_content)
	LinearLayout      layoutContent;

	/**
	 * Backing lists of historyAdapter and mAdapter. Both adapters are built on these same list
	 * objects, so changing a list and calling notifyDataSetChanged updates the screen.
	 */
	List<String>                                         historyKey   = new ArrayList<>();
	List<QuotedOrderListVO.DataBean.QuotationsBean>      searchDatas  = new ArrayList<>();
	ArrayAdapter<String>                                 historyAdapter;
	BaojiadanListAdapter mAdapter;
	/**
	 * Page that loadData requests next, starting at 1. dataLoadFinish is set once a page comes
	 * back empty and blocks further scroll loading.
	 */
	int  pageNum = 1;
	boolean dataLoadFinish;
	@Bind(R.id.btn_clear_history)
	TextView   btnClearHistory;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baojiadan_history);
		ButterKnife.bind(this);

		initView();
		// Fills the history panel from stored records before any search has run.
		showHistoryList();
	}

	private void initView() {
		listview.setDivider(new ColorDrawable(Color.parseColor("#f5f0eb")));
		listview.setDividerHeight(UI.dip2px(8));

		historyAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, historyKey);
		listviewHistory.setAdapter(historyAdapter);

		mAdapter = new BaojiadanListAdapter(this, searchDatas);
		listview.setAdapter(mAdapter);

		listviewHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Moves the tapped key to the top of the list, so tapping position 3 of [a,b,c,d]
				// gives [d,a,b,c], then searches that key from page one.
				String key = historyKey.remove(position);
				historyKey.add(0, key);

				SearchBaojiaDanRecord.add(key);

				searchEdit.setText(key);
				searchEdit.setSelection(key.length());

				pageNum = 1;
				dataLoadFinish = false;
				loadData(key);
			}
		});

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				UI.startActivity(BaojiadanDetailActivity.class, "quotationId", searchDatas.get(position).getId());
			}
		});

		listview.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Loads the next page only when scrolling has stopped with the last row visible
				// and no empty page has been seen. pageNum is raised first so that loadData
				// requests the new page, and the request callback lowers it again on failure.
				if (scrollState == SCROLL_STATE_IDLE &&
						view.getLastVisiblePosition() == view.getCount() - 1 &&
						!dataLoadFinish) {
					pageNum++;
					loadData(searchEdit.getText().toString());
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});

		btnClearHistory.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SearchBaojiaDanRecord.deleteAll();
				// ArrayAdapter.clear empties historyKey itself, because the adapter was built on
				// that list.
				historyAdapter.clear();
			}
		});


		initSearch();
	}

	private void initSearch() {
		searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Done, search and go all count as handled even when the text is empty, so the
				// keyboard action is consumed without searching.
				boolean handled = false;
				if (actionId == EditorInfo.IME_ACTION_DONE
						|| actionId == EditorInfo.IME_ACTION_SEARCH
						|| actionId == EditorInfo.IME_ACTION_GO) {
					String key = searchEdit.getText().toString();
					if (key.length() > 0) {
						UI.hideKeyboard();

						onSearch(key);
					}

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
			public void afterTextChanged(Editable s) {
				String keywords = s.toString();
				if (keywords.length() > 0) {
					cleanBtn.setVisibility(View.VISIBLE);
				} else {
					cleanBtn.setVisibility(View.GONE);

					// Clearing the text returns to the history panel, provided stored records
					// exist.
					showHistoryList();
				}

			}
		});

		cleanBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// setText(null) also fires afterTextChanged with empty text.
				searchEdit.setText(null);
				cleanBtn.setVisibility(View.GONE);

				showHistoryList();

				dataLoadFinish = false;
				pageNum = 1;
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


	private void showHistoryList() {
		List<SearchBaojiaDanRecord> resList = SearchBaojiaDanRecord.getList();

		if (resList != null && ! resList.isEmpty()) {
			layoutHistory.setVisibility(View.VISIBLE);
			layoutContent.setVisibility(View.GONE);
			//倒序
			Collections.reverse(resList);

			historyKey.clear();
			// Keeps at most ten keys from the reversed list; with 15 records, indices 0 to 9 are
			// shown and the other five are dropped.
			for (int i = 0; i < resList.size() && i != 10; i++) {
				historyKey.add(resList.get(i).getName());
			}

			historyAdapter.notifyDataSetChanged();

		}
	}

	private void onSearch(String key) {
		// An empty key is ignored, which leaves the current results and paging untouched.
		if (! key.isEmpty()) {
			SearchBaojiaDanRecord.add(key);

			pageNum = 1;
			dataLoadFinish = false;
			loadData(key);
		}
	}

	private void loadData(String key) {
		// Hides the history panel and any earlier no-result tip until the response decides what to
		// show.
		layoutHistory.setVisibility(View.GONE);
		layoutContent.setVisibility(View.VISIBLE);

		tvResultTip.setVisibility(View.GONE);

		String url = RequestUtil.buildUrl("https://www.supplier-api.example/api/supplier/quotation/page.jhtml", "supplierUserId", PreferenceUtil.getInstance().getUserId(), "pageNo", pageNum, "keyword", key);
		request(url, null, 1, QuotedOrderListVO.class, new SupplierRestCallback<QuotedOrderListVO>() {
			@Override
			public void onSuccess(QuotedOrderListVO quotedOrderListVO) {
				if (quotedOrderListVO.isSuccess()) {
					// Page one replaces the results; later pages append to them.
					if (pageNum == 1) {
						searchDatas.clear();
					}

					List<QuotedOrderListVO.DataBean.QuotationsBean> quotationsBeanList = quotedOrderListVO.getData().getQuotations();
					if (quotationsBeanList != null) {
						searchDatas.addAll(quotationsBeanList);
						mAdapter.notifyDataSetChanged();
					}

					tvResultTip.setVisibility(searchDatas.isEmpty() ? View.VISIBLE : View.GONE);

					// A null or empty page ends paging: dataLoadFinish stops scroll loads and
					// pageNum returns to 1.
					if (quotationsBeanList == null || quotationsBeanList.isEmpty()) {
						pageNum = 1;
						dataLoadFinish = true;
					}

				} else {
					showToast(quotedOrderListVO.getMsg());
					// Undoes the increment made before a scroll load, so the same page is
					// requested again next time; pageNum never drops below 1.
					if (pageNum > 1) pageNum--;
				}

			}

			@Override
			public void onFailure(String errMsg) {
				super.onFailure(errMsg);
				if (pageNum > 1) pageNum--;
			}
		});
	}
}
