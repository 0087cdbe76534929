package net.velrotia.wenda.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import net.velrotia.wenda.R;
import net.velrotia.wenda.util.ImageLoadUtil;
import net.velrotia.wenda.vo.MainVehicleVO;

/**
 * The hot vehicles' grid over the vehicle plaza: logo and name.
 */
public class MainHotCarsAdapter extends BaseAdapter {

    private final Context context;
    private final List<MainVehicleVO.HotVehicle> data;
    private final ImageLoader imageLoader;

    public MainHotCarsAdapter(Context context, List<MainVehicleVO.HotVehicle> data, ImageLoader imageLoader) {
        this.context = context;
        this.data = data;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public MainVehicleVO.HotVehicle getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_main_hot_car, parent, false);
        }
        MainVehicleVO.HotVehicle hotVehicle = data.get(position);
        imageLoader.displayImage(hotVehicle.getLogo(), (ImageView) convertView.findViewById(R.id.carLogoImg), ImageLoadUtil.options);
        ((TextView) convertView.findViewById(R.id.carNameText)).setText(hotVehicle.getVehicleName());
        return convertView;
    }
}
