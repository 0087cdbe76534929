/*
 * Lists topics, each row showing a picture, title and description, plus a delete button that
 * appears only while isMine is true. isMine starts false and is switched with setIsMine, which
 * triggers a rebind so every visible row re-evaluates its button. A shown button carries the
 * topic's id in its tag, and the single OnDeleteOnclickListener given to the constructor reads
 * that tag back and hands the id to deleteClick.
 */
package net.velrotia.wenda.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import net.velrotia.wenda.R;
import net.velrotia.wenda.util.ImageLoadUtil;
import net.velrotia.wenda.vo.MineGoodAtVO;

public class MineGoodAtAdapter extends BaseAdapter {
    private Context context;
    private List<MineGoodAtVO.GoodTopic> data;
    /**
     * Decides whether rows show the delete button; it stays false until setIsMine(true) is called.
     */
    private boolean isMine=false;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * One listener instance is shared by every row; it tells rows apart only by the id stored in
     * the clicked button's tag.
     */
    private OnDeleteOnclickListener onDeleteOnclickListener;

    public MineGoodAtAdapter(Context context, List<MineGoodAtVO.GoodTopic> data,OnDeleteOnclickListener onDeleteOnclickListener) {
        this.data = data;
        this.context = context;
        this.onDeleteOnclickListener = onDeleteOnclickListener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public MineGoodAtVO.GoodTopic getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holerView = null;

        if (convertView == null) {
            holerView = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_main_good_at, parent,
                    false);
            holerView.topicImg= (ImageView) convertView.findViewById(R.id.topicImg);
            holerView.topicTitleText= (TextView) convertView.findViewById(R.id.topicTitleText);
            holerView.topicDescribeText= (TextView) convertView.findViewById(R.id.topicDescribeText);
            holerView.deleteTopicBtn= (Button) convertView.findViewById(R.id.deleteTopicBtn);
            convertView.setTag(holerView);
        } else {
            holerView = (ViewHolder) convertView.getTag();
        }
        MineGoodAtVO.GoodTopic goodTopic = data.get(position);
        holerView.topicTitleText.setText(goodTopic.getTopicTitle());
        holerView.topicDescribeText.setText(goodTopic.getTopicDescription());

        imageLoader.displayImage(goodTopic.getTopicPic(), holerView.topicImg, ImageLoadUtil.options, null);
        // Both branches set visibility because recycled rows may come from the other mode. The tag
        // is rewritten on each bind so that a reused button reports this row's topic id, not the
        // one from its earlier row.
        if(isMine){
            holerView.deleteTopicBtn.setVisibility(View.VISIBLE);
            holerView.deleteTopicBtn.setTag(goodTopic.getId());
            holerView.deleteTopicBtn.setOnClickListener(onDeleteOnclickListener);
        }else{
            holerView.deleteTopicBtn.setVisibility(View.GONE);
        }
        return convertView;
    }

    private static class ViewHolder {
        private ImageView topicImg;
        private TextView topicDescribeText,topicTitleText;
        private Button deleteTopicBtn;
    }


    /**
     * notifyDataSetChanged makes the list rebind its visible rows, so buttons appear or vanish at
     * once.
     */
    public void setIsMine(boolean isMine){
        this.isMine=isMine;
        notifyDataSetChanged();
    }

    /**
     * Subclasses only implement deleteClick. onClick casts the view's tag to Integer, so it should
     * be attached only to views whose tag holds an Integer id, as getView does.
     */
    public static  abstract class OnDeleteOnclickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            deleteClick((Integer) v.getTag());
        }

        public abstract void deleteClick(Integer id);
    }
}
