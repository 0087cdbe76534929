package net.velrotia.supplier;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.AbsListView;
import android.widget.ListView;

import com.google.gson.JsonObject;

import backend.Backend;

import org.robolectric.shadows.ShadowToast;

import java.util.function.IntFunction;
import java.util.function.Supplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the finance and customer tests: records added to the backend, taps, lists scrolled to
 * their end, tab lists, toasts, and reads of the backend's state.
 */
class Screens {

    /** Adds n records to a list of the backend's data, each made by make from its index. */
    static void add(AppDriver app, String list, int n, IntFunction<JsonObject> make) {
        synchronized (app.backend) {
            for (int i = 0; i < n; i++) {
                app.backend.insert(list, make.apply(i));
            }
        }
    }

    /** A record for the backend's data from name, value pairs (numbers, texts, or JSON). */
    static JsonObject record(Object... nameValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            o.add((String) nameValues[i], Backend.json(nameValues[i + 1]));
        }
        return o;
    }

    /** Reads the backend's state under its lock (its handlers change it on their own threads). */
    static <T> T read(AppDriver app, Supplier<T> reader) {
        synchronized (app.backend) {
            return reader.get();
        }
    }

    /** Clicks a view of the screen and lets the click settle (ButterKnife ignores a second click in one frame). */
    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        AppDriver.idle();
    }

    /** Scrolls a list to its last row and lets it come to rest, which asks for the next page. */
    static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppDriver.idle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    static void scrollToEnd(ListView list) {
        list.setSelection(list.getCount() - 1);
        AppDriver.idle();
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** The list of a tab's fragment. */
    static ListView tabList(ViewPager pager, int tab) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.xcr_listview);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
