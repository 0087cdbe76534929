/*
 * Holds the product unit choices under productUnits, each entry carrying only its label in TEXT;
 * the beans are read-only and filled by parsing.
 */
package net.velrotia.supplier.model.VO;

import java.util.List;

/**
 * The units a product can be sold or counted in.
 */
public class UnitVO extends AbstractVO<UnitVO.DataEntity> {

    public static class DataEntity {
        private List<ProductUnitsEntity> productUnits;

        public List<ProductUnitsEntity> getProductUnits() {
            return productUnits;
        }

        public static class ProductUnitsEntity {
            private String TEXT;

            public String getTEXT() {
                return TEXT;
            }
        }
    }
}
