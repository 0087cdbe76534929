/*
 * Lists the drawer menu entries from a list the adapter holds by reference. Each row view is
 * inflated once and then reused, and it gets the entry's icon and title from their resource ids.
 */
package net.velrotia.wenda.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.velrotia.wenda.R;
import net.velrotia.wenda.vo.QuestionMenuVO;

/**
 * The entries of the question detail's drawer menu.
 */
public class QuestionDetailMenuAdapter extends BaseAdapter {

    private final Context context;
    private final List<QuestionMenuVO> data;

    public QuestionDetailMenuAdapter(Context context, List<QuestionMenuVO> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Returns the same list the adapter reads, so a caller that changes it must call
     * notifyDataSetChanged to refresh the rows.
     */
    public List<QuestionMenuVO> getData() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public QuestionMenuVO getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows skip inflation. Passing parent with attachToRoot false applies the
        // layout's params without adding the view to parent.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_question_detail_menu, parent, false);
        }
        // Both values are resource ids, so setText takes the string resource instead of printing a
        // number.
        QuestionMenuVO menu = data.get(position);
        ((ImageView) convertView.findViewById(R.id.menuImg)).setImageResource(menu.getImg());
        ((TextView) convertView.findViewById(R.id.menuText)).setText(menu.getTitle());
        return convertView;
    }
}
