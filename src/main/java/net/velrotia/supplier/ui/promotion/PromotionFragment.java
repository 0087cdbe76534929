/*
 * Shows the supplier's promotions in a list with pull-to-refresh, and filters them locally by a
 * search box. onCreateView binds the views, onViewCreated sets up listeners and adapters and
 * registers on the event bus, and onDestroyView unbinds and unregisters. loadData fetches the list
 * and saves it to preferences; on failure it reads the saved copy, and both paths refill mDatas
 * through setData2View. Searching filters mDatas into mSearchDatas and shows them in a second
 * ListView. PromotionModifyEvent posts edit titles and names in place.
 */
package net.velrotia.supplier.ui.promotion;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.http.RestRequest;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.event.otto.BusProvider;
import net.velrotia.supplier.model.VO.PromotionListVO;
import net.velrotia.supplier.ui.BaseFragment;
import net.velrotia.supplier.util.PreferenceUtil;
import net.velrotia.supplier.util.RequestUtil;

public class PromotionFragment extends BaseFragment {
    public static final String TAG = PromotionFragment.class.getSimpleName();

    @Bind(R.id.searchEdit)
    EditText searchEdit;
    @Bind(R.id.cleanBtn)
    ImageButton cleanBtn;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.listview_search)
    ListView listviewSearch;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.text_tip)
    TextView textTip;

    /**
     * Each adapter holds a reference to one of these lists, so the lists are changed in place and
     * then notified, never replaced. The lists and adapters belong to the fragment instance and
     * outlive each view.
     */
    PromotionListAdapter mAdapter;
    List<PromotionListVO.DataBean> mDatas = new ArrayList<>();
    List<PromotionListVO.DataBean> mSearchDatas = new ArrayList<>();
    PromotionListAdapter mSearchAdapter;
    boolean isSearchState;
    String searchKey;

    public PromotionFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_promotion, container, false);
        // Binding has to come before initialize, which uses every bound field straight away.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialize();
        setTitle("促销");
        // Registration comes after initialize, so an event can't arrive before the adapters exist.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initialize(){
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions map straight onto mDatas, because the adapter's ids and items are
                // indexed by position.
                PromotionListVO.DataBean item = (PromotionListVO.DataBean) mAdapter.getItem(position);
                UI.startActivity(PromotionDetailActivity.class,"item",item);
            }
        });

        listviewSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PromotionListVO.DataBean item = (PromotionListVO.DataBean) mSearchAdapter.getItem(position);
                UI.startActivity(PromotionDetailActivity.class,"item",item);
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Clearing first means a key that trims to empty, which onSearch ignores, leaves
                // an empty result list rather than stale matches; onSearch(true) shows a toast
                // when nothing matches.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_GO) {
                    mSearchDatas.clear();
                    mSearchAdapter.notifyDataSetChanged();
                    onSearch(true);
                    handled = true;
                }
                return handled;
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit re-filters without a toast. Emptying the box hides the result list,
                // shows the main list again and closes the keyboard.
                if (s.toString().length() > 0) {
                    cleanBtn.setVisibility(View.VISIBLE);
                    onSearch(false);
                    listview.setVisibility(View.GONE);
                    listviewSearch.setVisibility(View.VISIBLE);

                } else {
                    isSearchState = false;
                    cleanBtn.setVisibility(View.GONE);
                    listviewSearch.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                    UI.hideKeyboard();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The guard keeps one search adapter across view recreation, since the fragment instance
        // and mSearchDatas survive onDestroyView; each new ListView gets it again.
        if (mSearchAdapter == null) {
            mSearchAdapter = new PromotionListAdapter(mSearchDatas,getActivity());
        }
        listviewSearch.setAdapter(mSearchAdapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // An empty mDatas means no data has been loaded yet, so a request is made and setData2View
        // creates mAdapter. Otherwise the kept data is shown again, either through a new adapter
        // or by putting the existing adapter on the new ListView.
        if(mDatas.isEmpty())
            loadData();
        else if(mAdapter == null){
            mAdapter = new PromotionListAdapter(mDatas,getActivity());
            listview.setAdapter(mAdapter);
        }else{
            listview.setAdapter(mAdapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so a response that arrives later must test them
        // before use.
        ButterKnife.unbind(this);
        BusProvider.getInstance().unregister(this);
    }

    private void loadData() {
        // With no stored supplierId the request is sent with 0.
        Long supplierId = PreferenceUtil.getInstance().get().getLong("supplierId", 0L);
        String url = RequestUtil.buildUrl("https://www.supplier.example/api/supplier/promotion/list.jhtml", "supplierId", supplierId);

        RestRequest mRequestBack = new RestRequest.Builder()
                .method(1).url(url).flag(TAG)
                .setContext(getActivity())
                .clazz(PromotionListVO.class)
                .build();

        mRequestBack.request(new SupplierRestCallback<PromotionListVO>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(PromotionListVO result) {
                // Only a successful result is shown and saved as the fallback for onFailure;
                // otherwise the server's message is shown as a toast.
                if(result.isSuccess()){
                    setData2View(result);
                    PreferenceUtil.saveObjects(getActivity(),result);
                }else{
                    UI.showToast(result.getMsg());
                }
            }

            @Override
            public void onFailure(String errMsg) {
                super.onFailure(errMsg);
                // fall back to the last cached list
                PromotionListVO promotionListVO = (PromotionListVO) PreferenceUtil.readObjects(getActivity(), PromotionListVO.class);
                // readObjects can give null when nothing was saved; the list then stays as it is.
                if(promotionListVO!=null)
                    setData2View(promotionListVO);
            }

            @Override
            public void onFinish(Object... results) {
                // The null test covers a response that arrives after onDestroyView.
                if(swipeRefreshLayout!= null && swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Fills mDatas in place so that mAdapter sees the change. When the view is gone (textTip is
     * null), nothing changes, not even mDatas. For example, a result with 3 items hides the tip
     * and replaces mDatas with those 3. data.getData() must not be null.
     */
    private void setData2View(PromotionListVO data){
       if(textTip != null) {
           // On an empty result the old mDatas is cleared and the tip is shown.
           if (data.getData().size() > 0) {
               textTip.setVisibility(View.GONE);
               mDatas.clear();
               mDatas.addAll(data.getData());
               if (mAdapter == null) {
                   mAdapter = new PromotionListAdapter(mDatas, getActivity());
                   listview.setAdapter(mAdapter);
               } else {
                   mAdapter.notifyDataSetChanged();
               }
           } else {
               textTip.setVisibility(View.VISIBLE);
               textTip.setText("暂无促销活动");
               mDatas.clear();
               if (mAdapter != null) {
                   mAdapter.notifyDataSetChanged();
               }
           }
       }
    }

    /**
     * Filters only the locally loaded mDatas; no request is made. The match is a case-sensitive
     * substring test on the title, then on the name, and else-if adds an item at most once. For
     * example, key "Sale" matches the title "Summer Sale" without the name being checked. The key
     * is also passed to mSearchAdapter so it can highlight it.
     */
    private void onSearch(boolean showTip) {
        searchKey = searchEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(searchKey)) {
            mSearchAdapter.setSearchKey(searchKey);
            mSearchAdapter.setSearchMode(true);
            mSearchDatas.clear();
            for (PromotionListVO.DataBean item:mDatas) {
                if(item.getTitle().contains(searchKey)){
                    mSearchDatas.add(item);
                }else if(item.getName().contains(searchKey)){
                    mSearchDatas.add(item);
                }
            }

            if (mSearchDatas.size() > 0) {
                mSearchAdapter.notifyDataSetChanged();
            } else {
                if(showTip)
                    UI.showToast("老板，未找到该条件下促销信息~");
                mSearchDatas.clear();
                mSearchAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * setText("") also fires the text watcher's empty branch, which repeats these view changes.
     */
    @OnClick(R.id.cleanBtn)
    public void onClick() {
        cleanBtn.setVisibility(View.GONE);
        isSearchState = false;
        searchEdit.setText("");
        listviewSearch.setVisibility(View.GONE);
        listview.setVisibility(View.VISIBLE);
        UI.hideKeyboard();
    }

    /**
     * Called through the Otto bus. It handles only "title" and "name": it updates the first item
     * whose id matches, and only in mDatas. which must not be null, and value must be a String. A
     * match implies mDatas is not empty, and so mAdapter was already created.
     */
    @Subscribe
    public void onUpdate(PromotionModifyEvent event){
        String which = event.which;
        Object value = event.value;
        int promotionId = event.promotionId;

        if(which.equals("title") || which.equals("name")){
            for (int i = 0; i < mDatas.size(); i++) {
                PromotionListVO.DataBean item = mDatas.get(i);
                if(item.getId() == promotionId){
                    if(which.equals("title")) {
                        item.setTitle((String) value);
                    }
                    else if(which.equals("name")) {
                        item.setName((String) value);
                    }
                    mAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }
}
