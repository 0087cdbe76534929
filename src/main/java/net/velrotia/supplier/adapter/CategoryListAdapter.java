package net.velrotia.supplier.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import net.velrotia.supplier.model.VO.CategoryVO;

/**
 * Two-level category list: the groups, and each group's children keyed by the group's text.
 */
public class CategoryListAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private List<CategoryVO.DataEntity> parentList;
    private Map<String, List<CategoryVO.DataEntity>> childMap;

    public CategoryListAdapter(Context context, List<CategoryVO.DataEntity> parentList,
                               Map<String, List<CategoryVO.DataEntity>> childMap) {
        this.context = context;
        this.parentList = parentList;
        this.childMap = childMap;
    }

    public void loadData(List<CategoryVO.DataEntity> parentList, Map<String, List<CategoryVO.DataEntity>> childMap) {
        this.parentList = parentList;
        this.childMap = childMap;
        notifyDataSetChanged();
    }

    private List<CategoryVO.DataEntity> children(int groupPosition) {
        return childMap.get(parentList.get(groupPosition).getText());
    }

    @Override
    public int getGroupCount() {
        return parentList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<CategoryVO.DataEntity> children = children(groupPosition);
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parentList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return row(android.R.layout.simple_expandable_list_item_1, parentList.get(groupPosition), convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return row(android.R.layout.simple_list_item_1, children(groupPosition).get(childPosition), convertView, parent);
    }

    private View row(int layout, CategoryVO.DataEntity entity, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(entity.getText());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
