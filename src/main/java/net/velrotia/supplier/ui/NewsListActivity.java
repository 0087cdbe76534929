/*
 * Shows a paged list of news articles and opens the tapped one in an HTML screen. onCreate builds
 * the list and requests page 1. Reaching the bottom bumps pageNum and requests the next page. Each
 * successful response is merged into the shared data list that NewsListAdapter reads from. Page 1
 * replaces the list while later pages append to it, and the list handler is told whether more
 * pages exist.
 */
package net.velrotia.supplier.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.model.VO.XiuxiuNewsListVO;
import net.velrotia.supplier.ui.common.XcrListViewHandler;

public class NewsListActivity extends BaseActivity {
    ListView listView;
    NewsListAdapter mAdapter;
    XcrListViewHandler mListHandler;
    /**
     * Shared by the adapter and the click handler; positions in the list view index straight into
     * it.
     */
    List<XiuxiuNewsListVO.DataBean.ArticlesBean> data=new ArrayList<>();
    /**
     * 1-based page number sent as pageNo; setData2View also uses it to decide whether a response
     * replaces or extends data.
     */
    int pageNum=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
        setTitle("修修资讯");

        initViews();
        loadData();
    }

    private void initViews() {
        mListHandler =new XcrListViewHandler(findViewById(R.id.layout_xcr_listview));
        listView = mListHandler.getListView();
        mAdapter=new NewsListAdapter();
        listView.setAdapter(mAdapter);
        mListHandler.setLoadMoreListener(new XcrListViewHandler.BottomListener() {
            @Override
            public void onLoadMore() {
                // The counter is raised before the request, so loadData asks for the page after
                // the last one requested.
                pageNum++;
                loadData();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Raises the read count on the local item only and redraws, so the row shows the
                // new count before the article opens.
                data.get(position).setHits(data.get(position).getHits()+1);
                mAdapter.notifyDataSetChanged();
                UI.startActivity(HtmlActivity.class, "url", data.get(position).getPath());
            }
        });
    }

    private void loadData() {
        String url= String.format("https://www.parts-portal.example/api/cms/articles.jhtml?platform=supplier_app&category=information&pageNo=%d", pageNum);
        // A response whose success flag is false shows the server message and leaves the list
        // untouched.
        this.request(url, null, 1, XiuxiuNewsListVO.class, new SupplierRestCallback<XiuxiuNewsListVO>() {
            @Override
            public void onSuccess(XiuxiuNewsListVO response) {
                if (response.isSuccess()){
                    setData2View(response);
                }else {
                    showToast(response.getMsg());
                }
            }
        });
    }

    private void setData2View(XiuxiuNewsListVO response){
        // Reports whether the server has more pages and ends the bottom loading state before the
        // list changes.
        mListHandler.setHasMoreData(response.getData().isHasNext());
        mListHandler.onBottomCompleted();
        if(pageNum==1){
            data.clear();
        }
        data.addAll(response.getData().getArticles());
        // The empty text appears only when nothing is shown at all; for example, an empty page 3
        // after two full pages keeps the content visible.
        if(response.getData().getArticles().isEmpty()&&data.isEmpty()){
            mListHandler.showEmptyText("暂无资讯");
        }else {
            mListHandler.showContent();
        }
        mAdapter.notifyDataSetChanged();
    }


    class NewsListAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the article; rows read data directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            NewsListAdapter.ViewHolder holder;
            // Rows are recycled: a new view is inflated only when none is passed in, and its
            // holder travels in the view's tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(NewsListActivity.this).inflate(R.layout.item_xiuxiu_news, parent, false);
                holder = new NewsListAdapter.ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (NewsListAdapter.ViewHolder) convertView.getTag();
            }
            XiuxiuNewsListVO.DataBean.ArticlesBean bean = data.get(position);
            holder.articleTitleTextView.setText(bean.getTitle());
            holder.artcleContextTextView.setText(bean.getAbstracts());
            // %tF prints the creation date in ISO year-month-day form.
            holder.articleDateTextView.setText(String.format("%tF", bean.getCreateDate()));
            holder.articleReadTextView.setText(String.format("阅读 %s", bean.getHits()));
            String url = bean.getCoverImage();
            // An image is loaded only for a non-empty cover URL, with a placeholder shown while it
            // loads.
            if (!TextUtils.isEmpty(url)) {
                Glide.with(NewsListActivity.this).load(url).placeholder(R.drawable.img_default_normal).animate(android.R.anim.fade_in).into(holder.articleImage);
            }
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.articleImage)
            ImageView articleImage;
            @Bind(R.id.articleTitleTextView)
            TextView articleTitleTextView;
            @Bind(R.id.artcleContextTextView)
            TextView artcleContextTextView;
            @Bind(R.id.articleDateTextView)
            TextView articleDateTextView;
            @Bind(R.id.articleReadTextView)
            TextView articleReadTextView;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
