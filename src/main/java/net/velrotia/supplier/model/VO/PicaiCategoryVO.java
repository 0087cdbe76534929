/*
 * The payload is a bare list; each DataBean pairs a type with a display name, both read-only
 * strings.
 */
package net.velrotia.supplier.model.VO;

import java.util.List;

/**
 * The sale categories bulk purchases can be filtered by.
 */
public class PicaiCategoryVO extends AbstractVO<List<PicaiCategoryVO.DataBean>> {

    public static class DataBean {
        private String type;
        private String name;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }
}
