/*
 * Pairs a screen class with a MapBean of extras, set and read through plain accessors, so a
 * notice's target can be passed on and opened later.
 */
package net.velrotia.supplier.bean;

import net.velrotia.supplier.util.MapBean;

/**
 * A screen to open and the extras to give it (a notice's target).
 */
public class ActivityExra {
    private Class activityClass;
    private MapBean exra;

    public Class getActivityClass() {
        return activityClass;
    }

    public void setActivityClass(Class activityClass) {
        this.activityClass = activityClass;
    }

    public MapBean getExra() {
        return exra;
    }

    public void setExra(MapBean exra) {
        this.exra = exra;
    }
}
