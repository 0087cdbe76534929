/*
 * Lists topics, each row showing the topic title and an add button. Each bind stores the row
 * position in the button's tag and attaches the single QuestionTopicAddOnclick passed to the
 * constructor. That handler's onClick reads the tag back and calls addTopicClick with the clicked
 * view and the position. Rows are recycled through a ViewHolder stored in the view's tag.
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
import net.velrotia.wenda.vo.TopicListVO;

public class QuestionCreateHotTopicAdapter extends BaseAdapter{
    private Context context;
    private QuestionTopicAddOnclick questionTopicAddOnclick;
    private List<TopicListVO.Topic> data;

    public QuestionCreateHotTopicAdapter(Context context, List<TopicListVO.Topic> data,QuestionTopicAddOnclick questionTopicAddOnclick) {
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
        ViewHolder holerView = null;

        if (convertView == null) {
            holerView = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_question_create_topic, parent,
                    false);
            holerView.topicNameText= (TextView) convertView.findViewById(R.id.topicNameText);
            holerView.addTopicBtn= (Button) convertView.findViewById(R.id.addTopicBtn);
            convertView.setTag(holerView);
        } else {
            holerView = (ViewHolder) convertView.getTag();
        }
        TopicListVO.Topic topic = data.get(position);
        holerView.topicNameText.setText(topic.getTopicTitle());

        // The tag holds the position, not a topic id, so the handler has to look the topic up in
        // this same list. It is rewritten on each bind so a recycled button reports the row it now
        // belongs to.
        holerView.addTopicBtn.setTag(position);
        holerView.addTopicBtn.setOnClickListener(questionTopicAddOnclick);

        return convertView;
    }

    private static class ViewHolder {
        private TextView topicNameText;
        private Button addTopicBtn;
    }

    /**
     * onClick unboxes the tag into an int, so a null or non-Integer tag would throw; getView
     * always sets an Integer position before attaching the listener.
     */
    public static abstract class  QuestionTopicAddOnclick implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            addTopicClick(v, (Integer) v.getTag());
        }

        public abstract void addTopicClick(View v,int position);
    }
}
