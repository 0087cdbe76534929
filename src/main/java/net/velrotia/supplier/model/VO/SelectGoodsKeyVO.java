/*
 * A bare list where each DataBean holds one name, so the choices are read as data, then each
 * getName().
 */
package net.velrotia.supplier.model.VO;

import java.util.List;

/**
 * Goods names offered for a transport order row.
 */
public class SelectGoodsKeyVO extends AbstractVO<List<SelectGoodsKeyVO.DataBean>> {

    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
