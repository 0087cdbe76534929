/*
 * Shows the topic list with pull-to-refresh. The first content comes from a cached copy when one
 * exists and from the server otherwise. Both paths end in updateData, which refills the list
 * shared with MainTopicListAdapter, swaps the loading view for the list and closes the refresh
 * header. A successful server reply is also saved through PrefsUtil so that later views start from
 * it, and each pull sends a new request for the stored wendaId.
 */
package net.velrotia.wenda.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.http.RestRequest;
import net.velrotia.http.logger.Logger;
import net.velrotia.wenda.BaseFragment;
import net.velrotia.wenda.R;
import net.velrotia.wenda.SupplierRestCallback;
import net.velrotia.wenda.TopicDetailActivity;
import net.velrotia.wenda.adapter.MainTopicListAdapter;
import net.velrotia.wenda.constons.ApiConstants;
import net.velrotia.wenda.util.PrefsUtil;
import net.velrotia.wenda.vo.TopicListVO;

public class MainTopicFragment extends BaseFragment {

    private final static String TAG = MainTopicFragment.class.getSimpleName();

    private View mainTopocView;//根布局
    private LinearLayout loadingLayout; // loading状态布局
    private PtrClassicFrameLayout topicListClassicFrametLayout;
    private ListView topicListView;
    private MainTopicListAdapter mainTopicListAdapter;

    /**
     * This same list instance is passed to the adapter in initUI. updateData clears and refills
     * it, then notifies the adapter.
     */
    private List<TopicListVO.Topic> topics;

    private int wendaId;

    /**
     * True until the first successful reply. While it is true, each request start shows the
     * loading view in place of the list.
     */
    private boolean isFrist = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mainTopocView = inflater.inflate(R.layout.fragment_main_topic, container, false);

        initUI();
        return mainTopocView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A cached TopicListData skips the first request, and the list then refreshes only when
        // the user pulls.
        TopicListVO.TopicListData user = PrefsUtil.readObjects(getActivity(),  TopicListVO.TopicListData.class);
        if(user != null){
            updateData(user);
        }else{
            loadData();
        }

    }

    private void initUI(){
        // Read in initUI, before any loadData call. If no preference exists it stays 0, and 0 is
        // sent as the userId.
        if (wendaId == 0) {
            wendaId = PrefsUtil.getPrefInt(getActivity(), "wendaId", 0);
        }

        topics = new ArrayList<>();
        topicListView = (ListView) mainTopocView.findViewById(R.id.topicListView);
        mainTopicListAdapter = new MainTopicListAdapter(getActivity(),topics);
        topicListView.setAdapter(mainTopicListAdapter);
        loadingLayout = (LinearLayout) mainTopocView.findViewById(R.id.loadingLayout);
        topicListClassicFrametLayout = (PtrClassicFrameLayout) mainTopocView.findViewById(R.id.topicListClassicFrametLayout);

        setPtrFrameLayout(); // 配置PtrFrameLayout



        topicListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
                // The clicked topic's id is sent as a String extra under the key "topticId",
                // spelled as written.
                intent.putExtra("topticId", String.valueOf(mainTopicListAdapter.getItem(position).getId()));
                startActivity(intent);
            }
        });
    }

    private void setPtrFrameLayout(){
        topicListClassicFrametLayout.setLastUpdateTimeRelateObject(this);
        topicListClassicFrametLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // 只有列表滚动到顶部时才允许下拉刷新
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, topicListView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // The refresh header is closed in updateData, or in onFinish when the reply fails.
                loadData();
            }
        });

        // Sets the pull feel: the pull is resisted by a factor of 1.7, and a refresh needs a pull
        // of 1.2 times the header height. Closing takes 200 ms for the content and 1000 ms for the
        // header.
        topicListClassicFrametLayout.setResistance(1.7f);
        topicListClassicFrametLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        topicListClassicFrametLayout.setDurationToClose(200);
        topicListClassicFrametLayout.setDurationToCloseHeader(1000);
        // With pull-to-refresh off, the refresh starts on release, and the header stays visible
        // while it runs.
        topicListClassicFrametLayout.setPullToRefresh(false);
        topicListClassicFrametLayout.setKeepHeaderWhenRefresh(true);
    }

    private void loadData(){

        Map<String ,Object> map = new HashMap<String ,Object>();
        // Sent as the userId parameter of a method(2) request whose reply is parsed into
        // TopicListVO.
        map.put("userId",wendaId);

        RestRequest restRequest = new RestRequest.Builder<TopicListVO>().
                url(ApiConstants.WENDA_TOPIC_LIST).method(2).params(map).
                clazz(TopicListVO.class).flag(TAG).
                setContext(this.getActivity()).
                build();
        Logger.i(map.toString());
        restRequest.request(new SupplierRestCallback<TopicListVO>() {
            @Override
            public void onStart() {
                if(isFrist){
                    loadingLayout.setVisibility(View.VISIBLE);
                    topicListView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(TopicListVO topicListVO) {
                if (topicListVO.isSuccess()){
                    updateData(topicListVO.getData());
                    // Saved after the list is shown, so the next onViewCreated can display it
                    // without waiting for the network.
                    PrefsUtil.saveObjects(getActivity(), topicListVO.getData());
                    if(isFrist){

                        isFrist = false;
                    }
                }else {
                    Toast.makeText(getActivity(),topicListVO.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(Object... objects) {
                // Restores the list if onStart hid it and updateData did not run, for example
                // after an unsuccessful reply, so the loading view does not stay up.
                if (topicListView.getVisibility() == View.GONE){
                    loadingLayout.setVisibility(View.GONE);
                    topicListView.setVisibility(View.VISIBLE);
                }
                if(topicListClassicFrametLayout.isRefreshing()){
                    topicListClassicFrametLayout.refreshComplete();
                }
            }
        });
    }

    private void updateData(TopicListVO.TopicListData user){
        loadingLayout.setVisibility(View.GONE);
        topicListView.setVisibility(View.VISIBLE);
        topics.clear();
        topics.addAll(user.getTopics());
        mainTopicListAdapter.notifyDataSetChanged();
        // Ends a pull refresh once the new data is shown. When the cache is shown on creation, no
        // refresh is running, so this step is skipped.
        if(topicListClassicFrametLayout.isRefreshing()){
            topicListClassicFrametLayout.refreshComplete();
        }
    }

}
