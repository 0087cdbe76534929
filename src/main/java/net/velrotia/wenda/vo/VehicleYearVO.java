/*
 * Lists the entries below one model. Each VehicleYear extends VehicleModelVO.VehicleModel, so it
 * carries id, makeId and name along with its own modelId, year and engine id.
 */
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

    public static class VehicleYear extends VehicleModelVO.VehicleModel {
        private int modelId;
        private String year;
        /**
         * Declared as Integer rather than int, so it can be null for an entry that has no engine.
         */
        private Integer engineId;

        public int getModelId() {
            return modelId;
        }

        public void setModelId(int modelId) {
            this.modelId = modelId;
        }

        public String getYear() {
            return year;
        }

        public Integer getEngineId() {
            return engineId;
        }
    }
}
