/*
 * Holds a payload whose data wraps one list of MineVehicleData entries, each a flat record of
 * display and identity fields with getters and setters. Both nested classes are static, and
 * setVehicles stores the list reference as given, without copying or checks.
 */
package net.velrotia.wenda.vo;

import java.util.List;

public class MineVehicleFollowVO extends BaseVO {
    private MineVehicleFollowData data;

    public MineVehicleFollowData getData() {
        return data;
    }

    public void setData(MineVehicleFollowData data) {
        this.data = data;
    }

    public static class MineVehicleFollowData {
        private List<MineVehicleData> vehicles;

        public List<MineVehicleData> getVehicles() {
            return vehicles;
        }

        public void setVehicles(List<MineVehicleData> vehicles) {
            this.vehicles = vehicles;
        }
    }

    public static class MineVehicleData {
        /**
         * color is a primitive int that reads 0 when never set, while vehicleFocus is an Integer
         * that stays null.
         */
        private int color;
        private String showName;
        /**
         * vehicleId is a String, unlike the Integer ids in the other value classes, so compare it
         * with equals rather than numerically.
         */
        private String vehicleId;
        private String vehicleName;
        private String logo;
        private String vehicleType;
        private Integer vehicleFocus;
        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public String getVehicleId() {
            return vehicleId;
        }

        public void setVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
        }

        public String getVehicleName() {
            return vehicleName;
        }

        public void setVehicleName(String vehicleName) {
            this.vehicleName = vehicleName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }

        public Integer getVehicleFocus() {
            return vehicleFocus;
        }

        public void setVehicleFocus(Integer vehicleFocus) {
            this.vehicleFocus = vehicleFocus;
        }
    }
}
