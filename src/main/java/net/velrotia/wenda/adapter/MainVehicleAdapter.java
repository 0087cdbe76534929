/*
 * Reuses VehicleAdapter unchanged for the plaza's make list, so its group and child rows look and
 * behave exactly as the picker's do.
 */
package net.velrotia.wenda.adapter;

import android.content.Context;

import java.util.List;

import net.velrotia.wenda.vo.VehicleVO;

/**
 * The vehicle plaza's makes under their index letters, shown as the vehicle picker shows them.
 */
public class MainVehicleAdapter extends VehicleAdapter {

    public MainVehicleAdapter(Context context, List<VehicleVO.VehicleMakeList> data) {
        super(context, data);
    }
}
