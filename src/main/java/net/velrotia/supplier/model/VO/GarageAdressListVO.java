/*
 * Typed response whose payload is a bare list of addresses; each entry is Serializable and carries
 * a checked flag that screens can change.
 */
package net.velrotia.supplier.model.VO;

import java.io.Serializable;
import java.util.List;

/**
 * A garage member's receiving addresses; checked marks the one picked on screen.
 */
public class GarageAdressListVO extends AbstractVO<List<GarageAdressListVO.DataBean>> {

    public static class DataBean implements Serializable {
        private String id;
        private String address;
        /**
         * Starts false unless the response sets it; setChecked never clears other entries, so
         * keeping a single entry checked is the caller's job.
         */
        private boolean checked;

        public String getId() {
            return id;
        }

        public String getAddress() {
            return address;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
