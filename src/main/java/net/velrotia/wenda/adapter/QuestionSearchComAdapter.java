/*
 * Shows the suggested titles, one row each. editData swaps the whole list, and the list may be
 * null, in which case no rows show.
 */
package net.velrotia.wenda.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.velrotia.wenda.R;
import net.velrotia.wenda.vo.QuestionListVO;

/**
 * The question titles suggested while a search is typed.
 */
public class QuestionSearchComAdapter extends BaseAdapter {

    private final Context context;
    private List<QuestionListVO.Question> data;

    public QuestionSearchComAdapter(Context context, List<QuestionListVO.Question> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Only replaces the reference; the caller has to call notifyDataSetChanged afterwards for the
     * rows to redraw.
     */
    public void editData(List<QuestionListVO.Question> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be built before any suggestions
        // arrive.
        return data == null ? 0 : data.size();
    }

    @Override
    public QuestionListVO.Question getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when no recycled view is offered.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_question_search, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.questionTitleText)).setText(data.get(position).getTitle());
        return convertView;
    }
}
