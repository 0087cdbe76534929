/*
 * A base for expandable-list adapters: it keeps the groups, asks the subclass for each group's
 * children, reuses or inflates a row from the layout for its level, and lets the subclass fill it.
 * Groups hold no child list here; children(group) is called every time a count or a child is
 * needed, so it should be quick and return the same list for the same group.
 */
package net.velrotia.wenda.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.List;

/**
 * A two-level list: groups of G, each with its children of C, each level shown with one row
 * layout; subclasses give a group's children and fill the rows.
 */
public abstract class GroupListAdapter<G, C> extends BaseExpandableListAdapter {
    private final Context context;
    /**
     * Protected so a subclass can replace the list; the list view sees the change after
     * notifyDataSetChanged.
     */
    protected List<G> groups;
    private final int groupLayout;
    private final int childLayout;

    public GroupListAdapter(Context context, List<G> groups, int groupLayout, int childLayout) {
        this.context = context;
        this.groups = groups;
        this.groupLayout = groupLayout;
        this.childLayout = childLayout;
    }

    /**
     * May return null, which counts as no children.
     */
    protected abstract List<C> children(G group);

    protected abstract void convertGroup(View row, G group);

    protected abstract void convertChild(View row, C child);

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<C> children = children(getGroup(groupPosition));
        // A null child list counts as 0, so a group with none shows no rows under it.
        return children == null ? 0 : children.size();
    }

    @Override
    public G getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public C getChild(int groupPosition, int childPosition) {
        // Reached for positions below getChildrenCount, which is 0 for a null list.
        return children(getGroup(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions; with hasStableIds false the list does not rely on them across data
        // changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, each group's first child being 0, which unstable ids
        // allow.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Recycled rows are filled again by convertGroup, so it must set every field it shows, or
        // a row from an earlier group keeps its old values.
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(groupLayout, parent, false);
        convertGroup(row, getGroup(groupPosition));
        return row;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Same reuse as group rows: convertChild must set every field, since the row may come from
        // another child.
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(childLayout, parent, false);
        convertChild(row, getChild(groupPosition, childPosition));
        return row;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row accepts clicks.
        return true;
    }
}
