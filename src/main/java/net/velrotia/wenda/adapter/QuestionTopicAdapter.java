/*
 * Shows a list of question topics as text rows in a RecyclerView and opens TopicDetailActivity
 * when a row is tapped. The adapter keeps the list it was given, not a copy, so the caller's later
 * changes show up once the RecyclerView is notified. onCreateViewHolder inflates the row and
 * caches its TextView in the holder, and onBindViewHolder fills that view and attaches the click
 * handler.
 */
package net.velrotia.wenda.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.velrotia.wenda.R;
import net.velrotia.wenda.TopicDetailActivity;
import net.velrotia.wenda.vo.QuestionListVO;

public class QuestionTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater mInflater;
    private List<QuestionListVO.Topics> data;

    /**
     * data must be non-null, since getItemCount calls size() on it directly.
     */
    public QuestionTopicAdapter(Context context, List<QuestionListVO.Topics> data) {
        this.context = context;
        this.data = data;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_question_topic, parent, false);
        VIHolder viewHolder = new VIHolder(view);
        viewHolder.questionTopic = (TextView) view.findViewById(R.id.questionTopic);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((VIHolder) holder).questionTopic.setText(data.get(position).getTopicTitle());
        ((VIHolder) holder).questionTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TopicDetailActivity.class);
                // The topic id is sent as a String under the key "topticId", taken from the item
                // at the position captured when the row was bound.
                intent.putExtra("topticId", String.valueOf(data.get(position).getId()));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    class VIHolder extends RecyclerView.ViewHolder {

        private TextView questionTopic;

        public VIHolder(View itemView) {
            super(itemView);
        }
    }
}
