/*
 * Fills the hot vehicles' grid. ArrayAdapter inflates or reuses the row layout, and each row then
 * gets the vehicle's logo, loaded through the ImageLoader passed in, and the vehicle's name.
 */
package net.velrotia.wenda.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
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
public class MainHotCarsAdapter extends ArrayAdapter<MainVehicleVO.HotVehicle> {

    private final ImageLoader imageLoader;

    public MainHotCarsAdapter(Context context, List<MainVehicleVO.HotVehicle> data, ImageLoader imageLoader) {
        // The text view id tells ArrayAdapter which child to fill with the item's toString.
        // getView then overwrites that text with the vehicle name.
        super(context, R.layout.item_main_hot_car, R.id.carNameText, data);
        this.imageLoader = imageLoader;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        MainVehicleVO.HotVehicle hotVehicle = getItem(position);
        // An empty or failed logo url shows the large default image from ImageLoadUtil's options.
        imageLoader.displayImage(hotVehicle.getLogo(), (ImageView) row.findViewById(R.id.carLogoImg), ImageLoadUtil.options);
        ((TextView) row.findViewById(R.id.carNameText)).setText(hotVehicle.getVehicleName());
        return row;
    }
}
