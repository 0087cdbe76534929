/*
 * Static helpers that drive the app's screens and its in-process backend in the Robolectric tests
 * of this package. Every write to or read of app.backend happens inside a synchronized block on
 * that object, so test code takes the same lock as any other code that synchronizes on it. The
 * helpers that act on the UI (tap, clickRow, pick, returnResult and the RecyclerView scrollToEnd)
 * end with AppDriver.idle, so a test can check the outcome on its next line. The finders listIn,
 * sns, text and tabList only read the current view tree and change nothing.
 */
package net.velrotia.supplier;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import backend.Backend;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntFunction;
import java.util.function.Supplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers the tests share: records added to the backend, taps, rows of lists, results handed back,
 * lists scrolled to their end, tab lists, toasts, and reads of the backend's state.
 */
class Screens {

    /** Adds n records to a list of the backend's data, each made by make from its index. */
    static void add(AppDriver app, String list, int n, IntFunction<JsonObject> make) {
        // The lock is held for the whole loop, so other code that synchronizes on app.backend sees
        // either none or all n inserts. make gets the indices 0 to n-1, and an n of zero or less
        // inserts nothing.
        synchronized (app.backend) {
            for (int i = 0; i < n; i++) {
                app.backend.insert(list, make.apply(i));
            }
        }
    }

    /** A record for the backend's data from name, value pairs (numbers, texts, or JSON). */
    static JsonObject record(Object... nameValues) {
        JsonObject o = new JsonObject();
        // Walks the arguments in pairs, and the bound i + 1 < length drops a trailing name that
        // has no value: record("a", 1, "b") holds only a. A name that is not a String fails the
        // cast. A repeated name keeps the later value, because JsonObject.add replaces an existing
        // member.
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            o.add((String) nameValues[i], Backend.json(nameValues[i + 1]));
        }
        return o;
    }

    /**
     * A notice (a custom IM message) from sender to the IM user im_sp5, added to the backend;
     * delivered: the IM server has handed it over (at login it is in the user's history).
     */
    static JsonObject notice(AppDriver app, String sender, long time, String desc, String params, boolean delivered) {
        // The data field is built by joining strings, so params must already be JSON text, such as
        // an object literal, for data to parse. Every notice starts with read set to false.
        JsonObject m = record("from", sender, "to", "im_sp5", "time", time, "type", "Custom", "desc", desc,
                "data", "{\"title\":\"新消息\",\"params\":" + params + "}", "read", false, "delivered", delivered);
        synchronized (app.backend) {
            // The insert runs under the same lock as add and read.
            return app.backend.insert("imMessages", m);
        }
    }

    /** Reads the backend's state under its lock (its handlers change it on their own threads). */
    static <T> T read(AppDriver app, Supplier<T> reader) {
        synchronized (app.backend) {
            // Only the work inside reader is guarded. An object that reader returns is no longer
            // under the lock once read returns.
            return reader.get();
        }
    }

    /** Clicks a view of the screen and lets the click settle (ButterKnife ignores a second click in one frame). */
    static void tap(Activity screen, int id) {
        // findViewById returns null for an id that is not on this screen, and tap(View) then fails
        // with a NullPointerException.
        tap(screen.findViewById(id));
    }

    static void tap(View v) {
        v.performClick();
        AppDriver.idle();
    }

    /** Taps the row of a list under root that shows text, once it shows, as a finger on the row would. */
    static void clickRow(View root, String text) {
        // A one-element array lets the lambda store the view it finds, because a lambda cannot
        // assign a local variable.
        View[] v = new View[1];
        AppDriver.waitFor(() -> (v[0] = AppDriver.find(root, text)) != null);
        // The matching view is usually a text deep inside a row. Climbing until the parent is an
        // AdapterView gives the row itself, which getPositionForView needs. If no ancestor is an
        // AdapterView, the climb ends in an exception.
        while (!(v[0].getParent() instanceof AdapterView)) {
            v[0] = (View) v[0].getParent();
        }
        AdapterView<?> list = (AdapterView<?>) v[0].getParent();
        int position = list.getPositionForView(v[0]);
        // Passing the row, its position and the adapter's id for that position calls the list's
        // item-click listener with the same arguments a real tap would give.
        list.performItemClick(v[0], position, list.getItemIdAtPosition(position));
        AppDriver.idle();
    }

    /** Taps the item of a list (laid out or not) whose text is text. */
    static void pick(ListView list, String text) {
        // Compares the adapter's items through String.valueOf, so an item's toString must equal
        // text exactly. Only the first match is clicked.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                // getChildAt(i) is the i-th laid-out child, not adapter item i. For a list that is
                // not laid out it is null, and the listener then gets a null view. The position is
                // also passed as the id.
                list.performItemClick(list.getChildAt(i), i, i);
                AppDriver.idle();
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }

    /** Hands the result of the finished screen back to the screen that started it for a result. */
    static void returnResult(Activity caller, Activity finished) {
        // Robolectric looks up the request code from the intent that started finished. The result
        // code and data are whatever finished set before it finished.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        AppDriver.idle();
    }

    /** The first shown list under root. */
    static ListView listIn(View root) {
        // A hidden subtree is skipped whole, so a ListView inside a GONE container is never
        // returned. The search is depth-first in child order.
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof ListView) {
            return (ListView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The record numbers (texts starting with prefix) shown under root. */
    static List<String> sns(View root, String prefix) {
        List<String> out = new ArrayList<>();
        // Keeps the order and the duplicates of AppDriver.texts.
        for (String t : AppDriver.texts(root)) {
            if (t.startsWith(prefix)) {
                out.add(t);
            }
        }
        return out;
    }

    static String text(Activity screen, int id) {
        // Fails with a ClassCastException if the view with id is not a TextView. An EditText is a
        // TextView, so its typed text can be read here.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Scrolls a list to its last row and lets it come to rest, which asks for the next page. */
    static void scrollToEnd(RecyclerView list) {
        // An empty adapter gives position -1. After the scroll settles, the list's own
        // onScrollStateChanged hook is called with SCROLL_STATE_IDLE, the state that a finished
        // scroll reports.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppDriver.idle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        AppDriver.idle();
    }

    static void scrollToEnd(ListView list) {
        // setSelection jumps without a real scroll, so nothing would report a scroll state. The
        // test calls the scroll listener that Robolectric recorded for the list with
        // SCROLL_STATE_IDLE instead. The call throws if the list has no scroll listener.
        list.setSelection(list.getCount() - 1);
        AppDriver.idle();
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** The list of a tab's fragment. */
    static ListView tabList(ViewPager pager, int tab) {
        // Requires the pager's adapter to be a FragmentPagerAdapter and the fragment returned for
        // tab to have a view that contains R.id.xcr_listview.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.xcr_listview);
    }

    static String toast() {
        // The text of the latest toast Robolectric recorded, or null when there is none.
        return ShadowToast.getTextOfLatestToast();
    }
}
