/*
 * Holds a payload whose data is a list of VehicleMakeList groups, each pairing a group name with a
 * list of VehicleMake entries. Reading it takes two loops: over the groups, then over each group's
 * makeList, and either list is null when never set.
 */
package net.velrotia.wenda.vo;

import java.util.List;

public class VehicleVO extends BaseVO {
    private List<VehicleMakeList> data;

    public List<VehicleMakeList> getData() {
        return data;
    }

    public void setData(List<VehicleMakeList> data) {
        this.data = data;
    }

    public static class VehicleMakeList{
        private List<VehicleMake> makeList;
        private String name;

        public List<VehicleMake> getMakeList() {
            return makeList;
        }

        public void setMakeList(List<VehicleMake> makeList) {
            this.makeList = makeList;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class VehicleMake{
        /**
         * id is a nullable Integer; the other fields are Strings stored as given.
         */
        private Integer id;
        private String name;
        private String logo;
        private String pinyinInitial;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getPinyinInitial() {
            return pinyinInitial;
        }

        public void setPinyinInitial(String pinyinInitial) {
            this.pinyinInitial = pinyinInitial;
        }
    }
}
