/*
 * Wraps one inflated row of a CommonAdapter. get either builds a new holder, which inflates the
 * layout and stores itself as the row's tag, or takes the holder back from a recycled row's tag.
 * In both cases it records the position now being shown. Child views are found on first use and
 * cached by id, and the setters return the holder so calls can be chained.
 */
package net.velrotia.supplier.adapter;

import android.content.Context;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The views of one CommonAdapter row, looked up once; knows the row's current position.
 */
public class ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;
    private int position;
    private TextWatcher watcher;

    /**
     * Holders come only through get, and the tag set here is what get reads back when a row is
     * recycled.
     */
    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        // Inflated against parent for its layout params but not attached, because the list adds
        // the row itself.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // A recycled view is cast from its tag whatever layout it has, so one adapter must use
        // only one layout id.
        ViewHolder holder = convertView == null ? new ViewHolder(context, parent, layoutId) : (ViewHolder) convertView.getTag();
        holder.position = position;
        return holder;
    }

    public View getConvertView() {
        return convertView;
    }

    public int getPosition() {
        return position;
    }

    public View getView(int viewId) {
        // A view the row lacks is looked up again on every call, because its cached null reads as
        // a miss.
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        // False means GONE, so the hidden view gives up its space.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Listens to the row's text field; a recycled row drops the listener of its former item.
     */
    public ViewHolder setTextChangedListener(int viewId, TextWatcher textWatcher) {
        EditText editText = (EditText) getView(viewId);
        if (watcher != null) {
            editText.removeTextChangedListener(watcher);
        }
        watcher = textWatcher;
        editText.addTextChangedListener(textWatcher);
        return this;
    }
}
