/*
 * Feeds a two-level expandable category list to the GroupListAdapter base, which asks children for
 * each group's rows and asks convertGroup or convertChild to fill them. Groups and children both
 * show one line of text in the platform's stock layouts. loadData swaps the group list and the
 * child map together and then redraws.
 */
package net.velrotia.supplier.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import net.velrotia.supplier.model.VO.CategoryVO;
import net.velrotia.wenda.adapter.GroupListAdapter;

/**
 * Two-level category list: the groups, and each group's children keyed by the group's text.
 */
public class CategoryListAdapter extends GroupListAdapter<CategoryVO.DataEntity, CategoryVO.DataEntity> {

    /**
     * Keyed by a group's text, not by an id, so two groups with the same text share one child
     * list.
     */
    private Map<String, List<CategoryVO.DataEntity>> childMap;

    public CategoryListAdapter(Context context, List<CategoryVO.DataEntity> parentList,
                               Map<String, List<CategoryVO.DataEntity>> childMap) {
        super(context, parentList, android.R.layout.simple_expandable_list_item_1, android.R.layout.simple_list_item_1);
        this.childMap = childMap;
    }

    public void loadData(List<CategoryVO.DataEntity> parentList, Map<String, List<CategoryVO.DataEntity>> childMap) {
        this.groups = parentList;
        this.childMap = childMap;
        notifyDataSetChanged();
    }

    @Override
    protected List<CategoryVO.DataEntity> children(CategoryVO.DataEntity group) {
        // A group whose text is not a key gets null here.
        return childMap.get(group.getText());
    }

    @Override
    protected void convertGroup(View row, CategoryVO.DataEntity group) {
        // Groups reuse the child filler, since both stock layouts hold their text in text1.
        convertChild(row, group);
    }

    @Override
    protected void convertChild(View row, CategoryVO.DataEntity entity) {
        ((TextView) row.findViewById(android.R.id.text1)).setText(entity.getText());
    }
}
