/*
 * The payload is a bare list of DataBeans; each is Serializable, which lets the list be written to
 * the cache file, and only title and name can change after reading.
 */
package net.velrotia.supplier.model.VO;

import java.io.Serializable;
import java.util.List;

/**
 * The supplier's promotions; kept in the cache file so the list can show when offline.
 */
public class PromotionListVO extends AbstractVO<List<PromotionListVO.DataBean>> {

    public static class DataBean implements Serializable {
        /**
         * Id and createDate have no setters, so they always stay as read or as restored from the
         * cache.
         */
        private int id;
        private String title;
        private String name;
        private long createDate;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getCreateDate() {
            return createDate;
        }
    }
}
