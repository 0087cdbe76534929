/*
 * Typed response whose payload wraps the list of matching values for one attribute, each an id and
 * a name.
 */
package net.velrotia.supplier.model.VO;

import java.util.List;

/**
 * The values of one goods attribute that match a search.
 */
public class AttributeVO extends AbstractVO<AttributeVO.DataEntity> {

    public static class DataEntity {
        private List<AttributeValueListEntity> attributeValueList;

        public List<AttributeValueListEntity> getAttributeValueList() {
            return attributeValueList;
        }

        /**
         * Its int id and String name have the same types as GoodsEditVO's attributeValueId and
         * attributeValue, which have setters.
         */
        public static class AttributeValueListEntity {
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
