/*
 * Keeps every BaseActivity that registers itself in one process-wide stack. Screens must add
 * themselves when created and remove themselves when gone, or the stack keeps finished screens.
 * getActivity searches from the top, and popToActivity uses it to close what lies above a screen.
 */
package net.velrotia.supplier.application;

import java.util.Stack;

import net.velrotia.supplier.ui.BaseActivity;

/**
 * The stack of open supplier screens, oldest first.
 */
public class AppManager {

    private static final AppManager instance = new AppManager();
    private final Stack<BaseActivity> activities = new Stack<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(BaseActivity activity) {
        activities.add(activity);
    }

    public void removeActivity(BaseActivity activity) {
        activities.remove(activity);
    }

    /**
     * The newest open screen of that class, or null.
     */
    public BaseActivity getActivity(Class<?> cls) {
        // The class must match exactly, so an instance of a subclass of cls is not found.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass().equals(cls)) {
                return activities.get(i);
            }
        }
        return null;
    }

    /**
     * Finishes every screen above the newest one of that class.
     */
    public void popToActivity(Class<?> cls) {
        BaseActivity target = getActivity(cls);
        if (target == null) {
            // Nothing is finished when no screen of that class is open.
            return;
        }
        // The loop only calls finish and never removes entries. For example, with A, B, C open and
        // cls the class of A, C and then B are finished, and A stays.
        for (int i = activities.size() - 1; i >= 0 && activities.get(i) != target; i--) {
            activities.get(i).finish();
        }
    }
}
