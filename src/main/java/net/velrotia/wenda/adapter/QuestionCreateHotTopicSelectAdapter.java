/*
 * A RecyclerView adapter that shows the title of each QuestionAddTopic in its list, one text view
 * per item. The list is held by reference and its size is the item count. The holder's text view
 * is looked up once when the holder is created, and binding only sets its text.
 */
package net.velrotia.wenda.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.velrotia.wenda.R;
import net.velrotia.wenda.bean.QuestionAddTopicVO;

public class QuestionCreateHotTopicSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater mInflater;
    private List<QuestionAddTopicVO.QuestionAddTopic> data;

    public QuestionCreateHotTopicSelectAdapter(Context context, List<QuestionAddTopicVO.QuestionAddTopic> data) {
        this.context = context;
        this.data = data;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.item_question_create_add_topic, parent, false);
        // VIHolder is an inner, non-static class, so each holder keeps a reference to this
        // adapter.
        VIHolder viewHolder = new VIHolder(view);
        viewHolder.topicNameText= (TextView) view.findViewById(R.id.topicNameText);

        return viewHolder;
    }
    /**
     * Holders come only from onCreateViewHolder, which always builds a VIHolder, so the cast
     * matches.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((VIHolder) holder).topicNameText.setText(data.get(position).getTopicTitle());
    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so changes to the list need a notify call before RecyclerView
        // will show them.
        return data.size();
    }

    class VIHolder extends RecyclerView.ViewHolder {
        private TextView topicNameText;

        public VIHolder(View itemView) {
            super(itemView);
        }
    }
}
