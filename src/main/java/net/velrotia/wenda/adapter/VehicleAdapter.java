package net.velrotia.wenda.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import net.velrotia.wenda.R;
import net.velrotia.wenda.vo.VehicleVO;

/**
 * Makes grouped under their index letter: a group row shows the letter, a child row a make's
 * logo and name.
 */
public class VehicleAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<VehicleVO.VehicleMakeList> data;

    public VehicleAdapter(Context context, List<VehicleVO.VehicleMakeList> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<VehicleVO.VehicleMake> makes = data.get(groupPosition).getMakeList();
        return makes == null ? 0 : makes.size();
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_car_brand_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.nameTV)).setText(getGroup(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_car_brand_child, parent, false);
        }
        VehicleVO.VehicleMake make = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.nameTV)).setText(make.getName());
        ImageView logo = (ImageView) convertView.findViewById(R.id.logoImg);
        logo.setImageDrawable(null);
        if (!TextUtils.isEmpty(make.getLogo())) {
            ImageLoader.getInstance().displayImage(make.getLogo(), logo);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
