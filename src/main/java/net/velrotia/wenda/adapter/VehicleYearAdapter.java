/*
 * Lists one model's years or engines by name with ArrayAdapter, reusing the model row layout.
 */
package net.velrotia.wenda.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import net.velrotia.wenda.R;
import net.velrotia.wenda.vo.VehicleYearVO;

/**
 * The years or engines of one model, one name a row.
 */
public class VehicleYearAdapter extends ArrayAdapter<VehicleYearVO.VehicleYear> {

    public VehicleYearAdapter(Context context, List<VehicleYearVO.VehicleYear> data) {
        super(context, R.layout.item_car_model, R.id.nameTV, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ArrayAdapter first fills nameTV with the item's toString, and the next line replaces
        // that text with getName().
        View row = super.getView(position, convertView, parent);
        ((TextView) row.findViewById(R.id.nameTV)).setText(getItem(position).getName());
        return row;
    }
}
