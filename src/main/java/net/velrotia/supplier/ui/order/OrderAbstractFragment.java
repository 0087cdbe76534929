/*
 * Base for the order fragments. onCreate reads a layout id from the "resourceViewId" argument, and
 * onCreateView inflates it once, then returns the same view on later calls. The handler takes
 * results as messages: request_ok stores the message's object as orderInfo and calls updateView,
 * which hands off to the subclass's updateViewByData.
 */
package net.velrotia.supplier.ui.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public abstract class OrderAbstractFragment extends Fragment {

    protected View fragmentView;

    private int resourceViewId = 0;


    public abstract int getViewId();

    public abstract void updateViewByData();


    public static final int request_ok = 1;
    public static final int request_fail = 2;

    public Map<String, Object> orderInfo = null;

    public Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case request_ok:
                    // The cast is unchecked, so obj must be a Map<String, Object>; the map is kept
                    // in orderInfo first so updateViewByData can read it from there.
                    orderInfo = (Map<String, Object>) msg.obj;
                    updateView(orderInfo);
                break;
            }
        }
    };
    public void updateView(Map<String, Object> data){
        updateViewByData();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        resourceViewId = bundle.getInt("resourceViewId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reusing the cached view keeps its state when the fragment's view is created again, for
        // example when it comes back from the back stack.
        if (null == fragmentView) {
            fragmentView = inflater.inflate(resourceViewId, null);
        }

        return fragmentView;
    }
}
