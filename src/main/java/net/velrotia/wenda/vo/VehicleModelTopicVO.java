/*
 * Wraps a make's model groups together with its vehicle header. The groups reuse
 * VehicleModelVO.VehicleModelList and the header reuses VehicleDetailVO.Vehicle, so both keep
 * those classes' shapes.
 */
package net.velrotia.wenda.vo;

import java.util.List;

/**
 * A make's models in groups, with the make's logo and whether the user follows it.
 */
public class VehicleModelTopicVO extends BaseVO {
    private VehicleModelTopicData data;

    public VehicleModelTopicData getData() {
        return data;
    }

    public static class VehicleModelTopicData {
        private List<VehicleModelVO.VehicleModelList> models;
        /**
         * Carries the make's name, search name, focus value and logo.
         */
        private VehicleDetailVO.Vehicle vehicle;

        public List<VehicleModelVO.VehicleModelList> getModels() {
            return models;
        }

        public VehicleDetailVO.Vehicle getVehicle() {
            return vehicle;
        }
    }
}
