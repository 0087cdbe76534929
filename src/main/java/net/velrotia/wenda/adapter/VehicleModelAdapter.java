/*
 * Shows a make's models under their group names by plugging model lists into GroupListAdapter.
 * Groups reuse the make picker's group row, and children use the model row layout.
 */
package net.velrotia.wenda.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import net.velrotia.wenda.R;
import net.velrotia.wenda.vo.VehicleModelVO;

/**
 * The models of one make under their group names.
 */
public class VehicleModelAdapter extends GroupListAdapter<VehicleModelVO.VehicleModelList, VehicleModelVO.VehicleModel> {

    public VehicleModelAdapter(Context context, List<VehicleModelVO.VehicleModelList> data) {
        super(context, data, R.layout.item_car_brand_group, R.layout.item_car_model);
    }

    @Override
    protected List<VehicleModelVO.VehicleModel> children(VehicleModelVO.VehicleModelList group) {
        // Hands back the group's model list unchanged as its children.
        return group.getModelList();
    }

    @Override
    protected void convertGroup(View row, VehicleModelVO.VehicleModelList group) {
        ((TextView) row.findViewById(R.id.nameTV)).setText(group.getName());
    }

    /**
     * Only the model's name is bound; nothing is loaded into the row, so there is no earlier state
     * to clear.
     */
    @Override
    protected void convertChild(View row, VehicleModelVO.VehicleModel model) {
        ((TextView) row.findViewById(R.id.nameTV)).setText(model.getName());
    }
}
