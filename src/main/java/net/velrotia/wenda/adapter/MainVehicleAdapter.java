package net.velrotia.wenda.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import net.velrotia.wenda.R;
import net.velrotia.wenda.util.ImageLoadUtil;
import net.velrotia.wenda.vo.VehicleVO;

/**
 * The vehicle plaza's makes: one group per initial letter, one child per make (logo and name).
 */
public class MainVehicleAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<VehicleVO.VehicleMakeList> data;

    public MainVehicleAdapter(Context context, List<VehicleVO.VehicleMakeList> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return data.get(groupPosition).getMakeList().size();
    }

    @Override
    public VehicleVO.VehicleMakeList getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public VehicleVO.VehicleMake getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getMakeList().get(childPosition);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_main_vehicle_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.groupNameText)).setText(getGroup(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_main_vehicle_make, parent, false);
        }
        VehicleVO.VehicleMake make = getChild(groupPosition, childPosition);
        ImageLoader.getInstance().displayImage(make.getLogo(), (ImageView) convertView.findViewById(R.id.makeLogoImg), ImageLoadUtil.options);
        ((TextView) convertView.findViewById(R.id.makeNameText)).setText(make.getName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
