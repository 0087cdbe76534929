/*
 * Lists the start stations as a bare list payload. The only field that can change is checked,
 * which a screen flips to record its pick; id and name stay as parsed.
 */
package net.velrotia.supplier.model.VO;

import java.util.List;

/**
 * The start stations a transport order can leave from; checked marks the one picked on screen.
 */
public class StartStationVO extends AbstractVO<List<StartStationVO.DataBean>> {

    public static class DataBean {
        private String id;
        private String name;
        private boolean checked;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
