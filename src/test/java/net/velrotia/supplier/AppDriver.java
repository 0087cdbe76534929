/*
 * Sets up one test's world and drives the app through it. The constructor resets the preferences
 * singleton, loads a Backend from JSON and points HttpProvider at it through a system property;
 * stop undoes both and destroys every screen it launched. Screens are built with Robolectric
 * controllers and kept in a list for teardown, and next turns the app's own activity starts into
 * real launches. The static helpers run the main looper until a condition holds, and read or click
 * what views and dialogs show.
 */
package net.velrotia.supplier;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.TIMManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import net.velrotia.http.HttpProvider;
import net.velrotia.supplier.ui.MainActivity;
import net.velrotia.supplier.ui.SplashActivity;
import net.velrotia.supplier.ui.login.LoginActivity;
import net.velrotia.supplier.util.PreferenceUtil;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app under Robolectric against the replacement backend: starts the backend from a
 * data file, launches screens as the app starts them, waits for answers, reads what is shown.
 */
public class AppDriver {

    public final Backend backend;
    /**
     * Every screen launched, in launch order, so stop can end them all.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    /** A backend loaded from a data file on the test class path (e.g. "/core.json"). */
    public AppDriver(String resource) throws Exception {
        // Reads the resource as UTF-8 JSON whose top level must be an object. A missing resource
        // fails here.
        this(JsonParser.parseReader(new InputStreamReader(AppDriver.class.getResourceAsStream(resource),
                StandardCharsets.UTF_8)).getAsJsonObject());
    }

    public AppDriver(JsonObject data) throws Exception {
        // Robolectric gives each test a new application but keeps the classes' static state:
        // the preferences singleton would still hold the last test's stored user.
        java.lang.reflect.Field prefs = PreferenceUtil.class.getDeclaredField("preferenceUtil");
        prefs.setAccessible(true);
        // The field is cleared before init runs with this test's application.
        prefs.set(null, null);
        PreferenceUtil.init(RuntimeEnvironment.getApplication());
        backend = new Backend(data);
        // Set here, before any screen is launched, and cleared again in stop.
        System.setProperty(HttpProvider.BACKEND_PROPERTY, backend.start(0));
    }

    public void stop() {
        for (ActivityController<?> c : controllers) {
            try {
                // Takes each controller through pause, stop and destroy. One that is already
                // finished may throw; that is ignored so the rest are still torn down and the
                // backend still stops.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
        backend.stop();
        // Cleared so a later test does not see this test's backend setting.
        System.clearProperty(HttpProvider.BACKEND_PROPERTY);
    }

    public <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup runs the standard startup through resume, and idle then runs whatever that startup
        // posted.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /** Starts the app as the launcher does. */
    public SplashActivity startApp() {
        return launch(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
    }

    /**
     * From the app's start: agrees to the consent dialog if it shows, logs in with the given user
     * and returns the main screen.
     */
    public MainActivity login(String user, String password) {
        startApp();
        // The dialog may be absent, so it is clicked only when one is showing.
        Dialog consent = dialog();
        if (consent != null && consent.isShowing()) {
            click(consent.getWindow().getDecorView(), "同意");
        }
        // Picks up the login screen the splash screen started and launches it.
        LoginActivity login = next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // Pressing login must lead to the main screen. Any other started screen fails the test
        // inside next.
        return next(MainActivity.class);
    }

    /**
     * Launches the screen the app started last (the newest), after waiting for it to be started;
     * a singleTask screen that is open gets the intent instead, as on a device.
     */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T next(Class<T> expected) {
        Intent[] found = new Intent[1];
        // The array lets the lambda hand the intent out. Each poll takes one started intent off
        // the queue, so it is consumed here.
        waitFor(() -> (found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Intent intent = found[0];
        String cls = intent.getComponent().getClassName();
        // A different screen means the flow went somewhere else, and the failure names both
        // classes.
        if (!cls.equals(expected.getName())) {
            throw new AssertionError("started " + cls + ", expected " + expected.getName());
        }
        try {
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
            for (ActivityController<?> c : controllers) {
                // A live singleTask screen gets onNewIntent instead of a second instance.
                // Finishing or destroyed ones are skipped, so a closed screen is launched anew.
                if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK && c.get().getClass() == expected
                        && !c.get().isFinishing() && !c.get().isDestroyed()) {
                    c.newIntent(intent);
                    idle();
                    return (T) c.get();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        // Any other launch mode, or a singleTask screen that is not open, gets a new instance.
        return launch(expected, intent);
    }

    /** The class names of the screens started and not yet launched, oldest first. */
    public List<String> started() {
        List<String> out = new ArrayList<>();
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Adding at the front puts the polled intents in oldest-first order. An intent with no
            // component is listed by its action.
            out.add(0, i.getComponent() == null ? i.getAction() : i.getComponent().getClassName());
        }
        return out;
    }

    /**
     * Waits until the app is logged in to IM as user against this test's backend: the IM stand-in
     * still names the last test's user until its login here reaches the backend.
     */
    public void waitForIm(String user) {
        waitFor(() -> {
            synchronized (backend) {
                return user.equals(TIMManager.getInstance().getLoginUser())
                        && backend.find("imUsers", "username", user).has("session");
            }
        });
    }

    public static void idle() {
        // Runs the main-looper tasks that are due, so posted UI work takes effect before the test
        // looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until cond holds; fails after 10 seconds. */
    public static void waitFor(BooleanSupplier cond) {
        // The deadline is in real time. Between checks the thread sleeps 20 ms so work off the
        // main looper can progress, and the condition is always checked at least once before the
        // deadline test.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The dialog opened last, leaving out the wait boxes ("加载中...") that requests made in the
     * background open and close at any time.
     */
    public static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (!(shown.get(i) instanceof ProgressDialog)) {
                return shown.get(i);
            }
        }
        // Reached when only wait boxes, or no dialogs, were shown. The latest dialog is returned,
        // which may itself be a ProgressDialog or null.
        return ShadowDialog.getLatestDialog();
    }

    /** The texts of the shown views under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree, so nothing under it is collected.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            // Walks depth first in child order, so a parent's text comes before its children's.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    public static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Clicks the view showing text in the newest open dialog that shows it, once one does. */
    public static void clickInDialog(String text) {
        View[] v = new View[1];
        try {
            waitFor(() -> {
                List<Dialog> shown = ShadowDialog.getShownDialogs();
                for (int i = shown.size() - 1; i >= 0; i--) {
                    // Only showing dialogs count. The first match from the newest dialog wins and
                    // is stored in v[0] for the click below.
                    if (shown.get(i).isShowing() && (v[0] = find(shown.get(i).getWindow().getDecorView(), text)) != null) {
                        return true;
                    }
                }
                return false;
            });
        } catch (AssertionError e) {
            // Replaces the generic timeout with a message that names the text.
            throw new AssertionError("no open dialog shows \"" + text + "\"");
        }
        // The click is followed by idle, so the work it posts runs before the method returns.
        v[0].performClick();
        idle();
    }

    /** Clicks the shown view under root whose text is text, once it shows. */
    public static void click(View root, String text) {
        View[] v = new View[1];
        try {
            waitFor(() -> (v[0] = find(root, text)) != null);
        } catch (AssertionError e) {
            // The failure lists the texts the tree shows at the timeout, to show what was there
            // instead.
            throw new AssertionError("no view shows \"" + text + "\" in " + texts(root));
        }
        v[0].performClick();
        idle();
    }

    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches the whole text exactly, so a longer label that contains text does not match.
        // String.valueOf turns a null text into "null".
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Searches depth first, so the first match in layout order is returned.
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
