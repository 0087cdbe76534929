/*
 * Describes the models of one make as a two-level list. data holds named groups, and each group
 * holds VehicleModel entries with an id, a make id and a name.
 */
package net.velrotia.wenda.vo;

import java.util.List;

/**
 * The models of one make: data is a list of groups, each holding a name and the models under it.
 */
public class VehicleModelVO extends BaseVO {
    private List<VehicleModelList> data;

    public List<VehicleModelList> getData() {
        return data;
    }

    public static class VehicleModelList {
        private String name;
        private List<VehicleModel> modelList;

        public String getName() {
            return name;
        }

        public List<VehicleModel> getModelList() {
            return modelList;
        }
    }

    /**
     * Also serves as the base of VehicleYearVO.VehicleYear, which inherits id, makeId and name.
     * Only makeId and name have setters; id can only be read.
     */
    public static class VehicleModel {
        private int id;
        private int makeId;
        private String name;

        public int getId() {
            return id;
        }

        public int getMakeId() {
            return makeId;
        }

        public void setMakeId(int makeId) {
            this.makeId = makeId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
