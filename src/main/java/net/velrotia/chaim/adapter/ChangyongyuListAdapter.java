/*
 * Shows a list of ChangyongyuModel in item_changyongyu rows and sends taps on each row's edit and
 * delete buttons to one ChangyongyuClickListener. The listener tells the two buttons apart by the
 * tapped view. The list is held by reference, so the owner changes it and then calls
 * notifyDataSetChanged.
 */
package net.velrotia.chaim.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.velrotia.chaim.R;
import net.velrotia.chaim.model.ChangyongyuModel;

/**
 * The rows of the quick-reply settings: the text with its edit and delete buttons, whose taps go
 * to the listener with the row's position.
 */
public class ChangyongyuListAdapter extends BaseAdapter {

    private final Context context;
    private final List<ChangyongyuModel> models;
    private final ChangyongyuClickListener listener;

    public interface ChangyongyuClickListener {
        /**
         * v is the tapped tv_edit or tv_delete view, so the listener can branch on its id.
         */
        void myOnClick(int position, View v);
    }

    public ChangyongyuListAdapter(Context context, List<ChangyongyuModel> models, ChangyongyuClickListener listener) {
        this.context = context;
        this.models = models;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public ChangyongyuModel getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever an earlier row is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_changyongyu, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(getItem(position).getContent());
        // A fresh listener is set on every bind; otherwise a recycled row would report the
        // position it was first bound to.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.myOnClick(position, v);
            }
        };
        convertView.findViewById(R.id.tv_edit).setOnClickListener(click);
        convertView.findViewById(R.id.tv_delete).setOnClickListener(click);
        return convertView;
    }
}
