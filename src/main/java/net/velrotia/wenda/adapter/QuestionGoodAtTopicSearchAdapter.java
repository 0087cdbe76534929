/*
 * Lists topics with their titles and shows either an add button or an "already added" button,
 * chosen by each topic's isGoodAt flag. Rows are reused through a ViewHolder kept in the row tag.
 * One QuestionTopicAddOnclick handles every add button, and it learns which topic was tapped from
 * the position stored in the button's tag.
 */
package net.velrotia.wenda.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import net.velrotia.wenda.R;
import net.velrotia.wenda.vo.TopicGoodAtListVO;

public class QuestionGoodAtTopicSearchAdapter extends BaseAdapter {

    private Context context;
    private List<TopicGoodAtListVO.Topic> data;
    private QuestionTopicAddOnclick questionTopicAddOnclick;

    public QuestionGoodAtTopicSearchAdapter(Context context, List<TopicGoodAtListVO.Topic> data, QuestionTopicAddOnclick questionTopicAddOnclick) {
        this.data = data;
        this.context = context;
        this.questionTopicAddOnclick = questionTopicAddOnclick;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holerView;
        if (convertView == null) {
            holerView = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_question_good_at_topic, parent, false);
            holerView.topicNameText = (TextView) convertView.findViewById(R.id.topicNameText);
            holerView.addTopicBtn = (Button) convertView.findViewById(R.id.addTopicBtn);
            holerView.hasAddTopicBtn = (Button) convertView.findViewById(R.id.hasAddTopicBtn);
            convertView.setTag(holerView);
        } else {
            holerView = (ViewHolder) convertView.getTag();
        }

        TopicGoodAtListVO.Topic topic = data.get(position);
        holerView.topicNameText.setText(topic.getTopicTitle());
        // A flag of 0 shows the add button and arms it with this row's position. A flag of 1 shows
        // the added button instead. For any other value, both buttons keep the visibility left by
        // the recycled row.
        if (topic.getIsGoodAt().intValue() == 0) {
            holerView.addTopicBtn.setVisibility(View.VISIBLE);
            holerView.hasAddTopicBtn.setVisibility(View.GONE);
            // The position is stored as an Integer so that QuestionTopicAddOnclick can unbox it
            // into addTopicClick's int parameter.
            holerView.addTopicBtn.setTag(position);
            holerView.addTopicBtn.setOnClickListener(questionTopicAddOnclick);
        } else if (topic.getIsGoodAt().intValue() == 1) {
            holerView.addTopicBtn.setVisibility(View.GONE);
            holerView.hasAddTopicBtn.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    private static class ViewHolder {
        private TextView topicNameText;
        private Button addTopicBtn;
        private Button hasAddTopicBtn;

    }

    /**
     * Hands the tapped view and its tag, read as a row position, to addTopicClick. Subclasses map
     * that position back to the topic in the list.
     */
    public static abstract class QuestionTopicAddOnclick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            addTopicClick(v, (Integer) v.getTag());
        }

        public abstract void addTopicClick(View v, int position);
    }
}
