/*
 * Typed response whose payload wraps one list of warranty options, each an int id and a name.
 */
package net.velrotia.supplier.model.VO;

import java.util.List;

/**
 * The warranty (三包) policies a product can take.
 */
public class AfterSalesVO extends AbstractVO<AfterSalesVO.DataEntity> {

    public static class DataEntity {
        private List<WarrantyListEntity> warrantyList;

        public List<WarrantyListEntity> getWarrantyList() {
            return warrantyList;
        }

        /**
         * The id is an int here, while GoodsEditVO carries its warrantyId as a String, so convert
         * before matching them.
         */
        public static class WarrantyListEntity {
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
}
