/*
 * Maps the plaza response. Its data holds the hot vehicles, which add a logo to the related
 * vehicle's fields, and the letter-grouped make lists that the plaza's vehicle adapter shows.
 */
package net.velrotia.wenda.vo;

import java.util.List;

/**
 * The vehicle plaza: hot vehicles and the makes grouped by initial letter.
 */
public class MainVehicleVO extends BaseVO {
    private MainVehicleData data;

    public MainVehicleData getData() {
        return data;
    }

    public static class MainVehicleData {
        private List<HotVehicle> hotVehicles;
        private List<VehicleVO.VehicleMakeList> makes;

        public List<HotVehicle> getHotVehicles() {
            return hotVehicles;
        }

        public List<VehicleVO.VehicleMakeList> getMakes() {
            return makes;
        }
    }

    /**
     * Inherits the related vehicle's fields, such as the name MainHotCarsAdapter shows.
     */
    public static class HotVehicle extends VehicleDetailVO.RelatedVehicle {
        private String logo;

        public String getLogo() {
            return logo;
        }
    }
}
