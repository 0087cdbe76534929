/*
 * Shows makes grouped by index letter through GroupListAdapter. That class takes each group's
 * children from children() and binds rows through convertGroup and convertChild, using the group
 * and child layouts passed to its constructor.
 */
package net.velrotia.wenda.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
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
public class VehicleAdapter extends GroupListAdapter<VehicleVO.VehicleMakeList, VehicleVO.VehicleMake> {

    public VehicleAdapter(Context context, List<VehicleVO.VehicleMakeList> data) {
        super(context, data, R.layout.item_car_brand_group, R.layout.item_car_brand_child);
    }

    @Override
    protected List<VehicleVO.VehicleMake> children(VehicleVO.VehicleMakeList group) {
        // Returns the group's make list as it is, for the child rows.
        return group.getMakeList();
    }

    @Override
    protected void convertGroup(View row, VehicleVO.VehicleMakeList group) {
        ((TextView) row.findViewById(R.id.nameTV)).setText(group.getName());
    }

    @Override
    protected void convertChild(View row, VehicleVO.VehicleMake make) {
        ((TextView) row.findViewById(R.id.nameTV)).setText(make.getName());
        ImageView logo = (ImageView) row.findViewById(R.id.logoImg);
        // Clearing first keeps a recycled row from showing the previous make's logo while the new
        // one loads, or when this make has no logo.
        logo.setImageDrawable(null);
        // A null or empty logo skips the loader and leaves the image blank.
        if (!TextUtils.isEmpty(make.getLogo())) {
            // Uses the shared ImageLoader singleton with its default options, not ImageLoadUtil's
            // placeholders.
            ImageLoader.getInstance().displayImage(make.getLogo(), logo);
        }
    }
}
