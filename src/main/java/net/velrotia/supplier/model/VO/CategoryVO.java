/*
 * Typed response whose payload is a bare list of category nodes, with no wrapper object around it.
 */
package net.velrotia.supplier.model.VO;

import java.util.List;

/**
 * One level of the goods category tree.
 */
public class CategoryVO extends AbstractVO<List<CategoryVO.DataEntity>> {

    public static class DataEntity {
        private int id;
        private String text;
        private String treePath;
        /**
         * leaf is a primitive that reads false when unset; treePath is kept as one String and is
         * never split here.
         */
        private boolean leaf;

        public int getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public String getTreePath() {
            return treePath;
        }

        public boolean isLeaf() {
            return leaf;
        }
    }
}
