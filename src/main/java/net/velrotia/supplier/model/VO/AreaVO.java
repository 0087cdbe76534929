package net.velrotia.supplier.model.VO;

import java.util.List;

/**
 * One level of the area tree (provinces, cities, counties, streets) and whether a level below it
 * exists.
 */
public class AreaVO extends AbstractVO<AreaVO.AreaList> {

    public static class AreaList {
        private boolean hasNextLevel;
        private List<Area> areaList;

        public boolean isHasNextLevel() {
            return hasNextLevel;
        }

        public List<Area> getAreaList() {
            return areaList;
        }
    }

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
