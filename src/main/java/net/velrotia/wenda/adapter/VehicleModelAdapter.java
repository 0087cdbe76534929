package net.velrotia.wenda.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;

import net.velrotia.wenda.R;
import net.velrotia.wenda.vo.VehicleModelVO;

/**
 * The models of one make under their group names.
 */
public class VehicleModelAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<VehicleModelVO.VehicleModelList> data;

    public VehicleModelAdapter(Context context, List<VehicleModelVO.VehicleModelList> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<VehicleModelVO.VehicleModel> models = data.get(groupPosition).getModelList();
        return models == null ? 0 : models.size();
    }

    @Override
    public VehicleModelVO.VehicleModelList getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public VehicleModelVO.VehicleModel getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getModelList().get(childPosition);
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_car_brand_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.nameTV)).setText(getGroup(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_car_model, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.nameTV)).setText(getChild(groupPosition, childPosition).getName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
