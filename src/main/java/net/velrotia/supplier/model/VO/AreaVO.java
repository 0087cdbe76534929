/*
 * Typed response for one step down the area tree: a list of areas plus a single flag for the whole
 * list.
 */
package net.velrotia.supplier.model.VO;

import java.util.List;

/**
 * One level of the area tree (provinces, their cities, counties or streets), and whether the
 * areas listed have a level below them.
 */
public class AreaVO extends AbstractVO<AreaVO.AreaList> {

    public static class AreaList {
        private List<Area> areaList;
        /**
         * One flag covers every area in the list, not each area separately; it reads false when
         * the response leaves it unset.
         */
        private boolean hasNextLevel;

        public List<Area> getAreaList() {
            return areaList;
        }

        public boolean isHasNextLevel() {
            return hasNextLevel;
        }
    }

    /**
     * Area is nested in AreaVO rather than in AreaList, but AreaList's list holds it.
     */
    public static class Area {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
