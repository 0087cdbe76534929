package net.velrotia.wenda.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.velrotia.wenda.R;
import net.velrotia.wenda.vo.VehicleYearVO;

/**
 * The years or engines of one model, one name a row.
 */
public class VehicleYearAdapter extends BaseAdapter {
    private Context context;
    private List<VehicleYearVO.VehicleYear> data;

    public VehicleYearAdapter(Context context, List<VehicleYearVO.VehicleYear> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public VehicleYearVO.VehicleYear getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_car_model, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.nameTV)).setText(getItem(position).getName());
        return convertView;
    }
}
