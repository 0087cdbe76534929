/*
 * Gives the supplier fragments a shared tag, a title setter, a toast helper and a request method
 * that goes through BaseActivity.request under that tag, so onDestroy can cancel by the same tag
 * every request the fragment sent.
 */
package net.velrotia.supplier.ui;

import android.support.v4.app.Fragment;
import android.widget.Toast;

import java.util.Map;

import net.velrotia.http.RestCallback;
import net.velrotia.http.RestRequest;

/**
 * Base of the supplier fragments, with the toast and request helpers of BaseActivity.
 */
public class BaseFragment extends Fragment {

    /**
     * Requests are sent under this tag and cancelled by it. It is the simple class name, so it is
     * the same for every instance of one subclass.
     */
    protected final String TAG = getClass().getSimpleName();

    /** Sets the title bar of the screen this fragment is in. */
    public void setTitle(String title) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setTitle(title);
        }
    }

    public void showToast(String msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends a request tagged with this fragment: method 1 GET, 2 params as a form, 3 params as a
     * JSON body.
     */
    public void request(String url, Map params, int method, Class clazz, RestCallback callback) {
        BaseActivity.request(TAG, getActivity(), url, params, method, clazz, callback);
    }

    @Override
    public void onDestroy() {
        // Cancels by TAG the requests sent through request, before the fragment itself is torn
        // down.
        RestRequest.cancelRequest(TAG);
        super.onDestroy();
    }
}
