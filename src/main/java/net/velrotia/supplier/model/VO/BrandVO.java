/*
 * Typed response whose payload wraps a list of brands, each an id and a name.
 */
package net.velrotia.supplier.model.VO;

import java.util.List;

/**
 * The brands of the supplier's own goods.
 */
public class BrandVO extends AbstractVO<BrandVO.DataEntity> {

    public static class DataEntity {
        private List<BrandListEntity> brandList;

        public List<BrandListEntity> getBrandList() {
            return brandList;
        }

        public static class BrandListEntity {
            /**
             * brandId is a String here, whereas BaojiadanDetailVO's quoted lines carry brandId as
             * an int, so convert before matching them.
             */
            private String brandId;
            private String brandName;

            public String getBrandId() {
                return brandId;
            }

            public String getBrandName() {
                return brandName;
            }
        }
    }
}
