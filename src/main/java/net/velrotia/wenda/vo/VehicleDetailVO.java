/*
 * Holds the data for one vehicle's page as nested holders. data wraps a TopicDetail, which pairs
 * the Vehicle with its RelatedVehicle list, a question list that reuses QuestionListVO.Question,
 * and a hasNext flag. The nested classes have getters only, so no code here sets any field.
 */
package net.velrotia.wenda.vo;

import java.util.List;

/**
 * A vehicle's page: the vehicle, related vehicles and a page of its questions.
 */
public class VehicleDetailVO extends BaseVO {
    private TopicDetail data;

    public TopicDetail getData() {
        return data;
    }

    public static class TopicDetail {
        private Vehicle vehicle;
        private List<RelatedVehicle> relatedVehicles;
        private List<QuestionListVO.Question> questions;
        /**
         * Going by its name, this tells whether another page of questions follows this one. No
         * code here reads it.
         */
        private boolean hasNext;

        public Vehicle getVehicle() {
            return vehicle;
        }

        public List<RelatedVehicle> getRelatedVehicles() {
            return relatedVehicles;
        }

        public List<QuestionListVO.Question> getQuestions() {
            return questions;
        }

        public boolean isHasNext() {
            return hasNext;
        }
    }

    public static class Vehicle {
        private String vehicleName;
        private String vehicleSearchName;
        /**
         * This is an int, not a boolean, and this class gives its values no meaning.
         */
        private int vehicleFocus;
        private String logo;

        public String getVehicleName() {
            return vehicleName;
        }

        public String getVehicleSearchName() {
            return vehicleSearchName;
        }

        public int getVehicleFocus() {
            return vehicleFocus;
        }

        public String getLogo() {
            return logo;
        }
    }

    public static class RelatedVehicle {
        /**
         * The related vehicle's id is a String, while the ids in VehicleModelVO are ints.
         */
        private String vehicleId;
        private String vehicleName;

        public String getVehicleId() {
            return vehicleId;
        }

        public String getVehicleName() {
            return vehicleName;
        }
    }
}
