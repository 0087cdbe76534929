/*
 * Shows topics in a ListView, one row each with title, description and a picture. The picture is
 * loaded asynchronously through Universal Image Loader's shared instance with the display options
 * held in ImageLoadUtil. Rows are recycled through a ViewHolder kept in each row's tag, so
 * findViewById runs only when a row is first inflated.
 */
package net.velrotia.wenda.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import net.velrotia.wenda.R;
import net.velrotia.wenda.util.ImageLoadUtil;
import net.velrotia.wenda.vo.TopicListVO;

public class MainTopicListAdapter extends BaseAdapter {
    private Context context;
    private List<TopicListVO.Topic> data;
    /**
     * The process-wide Universal Image Loader singleton, which must have been initialised with a
     * configuration before displayImage is used.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();



    public MainTopicListAdapter(Context context, List<TopicListVO.Topic> data) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * Returns the typed topic instead of Object, so callers need no cast.
     */
    @Override
    public TopicListVO.Topic getItem(int position) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_main_topic, parent,
                    false);
            holerView.topicImg= (ImageView) convertView.findViewById(R.id.topicImg);
            holerView.topicTitleText= (TextView) convertView.findViewById(R.id.topicTitleText);
            holerView.topicDescribeText= (TextView) convertView.findViewById(R.id.topicDescribeText);
            convertView.setTag(holerView);
        } else {
            holerView = (ViewHolder) convertView.getTag();
        }
        TopicListVO.Topic topic = data.get(position);
        holerView.topicTitleText.setText(topic.getTopicTitle());
        holerView.topicDescribeText.setText(topic.getTopicDescription());

        // Called on every bind, recycled rows included, so the image view is pointed at this
        // topic's picture rather than the one it showed for an earlier position.
        imageLoader.displayImage(topic.getTopicPic(), holerView.topicImg, ImageLoadUtil.options, null);

        return convertView;
    }

    private static class ViewHolder {
        private ImageView topicImg;
        private TextView topicDescribeText,topicTitleText;
    }
}
