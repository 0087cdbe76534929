package net.velrotia.wenda.vo;

import java.util.List;

/**
 * The years or engines (sub-models) of one model.
 */
public class VehicleYearVO extends BaseVO {
    private List<VehicleYear> data;

    public List<VehicleYear> getData() {
        return data;
    }

    public void setData(List<VehicleYear> data) {
        this.data = data;
    }

    public static class VehicleYear {
        private int id;
        private int makeId;
        private int modelId;
        private String year;
        private Integer engineId;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMakeId() {
            return makeId;
        }

        public void setMakeId(int makeId) {
            this.makeId = makeId;
        }

        public int getModelId() {
            return modelId;
        }

        public void setModelId(int modelId) {
            this.modelId = modelId;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public Integer getEngineId() {
            return engineId;
        }

        public void setEngineId(Integer engineId) {
            this.engineId = engineId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
