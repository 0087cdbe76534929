/*
 * Runs as a launcher rather than a check: the test asserts nothing and fails only when a step
 * throws or a wait never ends. Every screen is printed through show, which idles first so the
 * printed texts are those after pending work has run. The driver is stopped in finally, whether
 * the run ends after the first screen, prints a refusal dialog or fails.
 */
package net.velrotia.supplier;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import net.velrotia.supplier.ui.login.LoginActivity;

/**
 * README's start command: starts the replacement backend from stubs/backend/data.json and the
 * app from its launcher screen under Robolectric, and prints each screen reached: its class and
 * the texts it shows. With -Dstart.user and -Dstart.password it agrees to the consent dialog and
 * logs in with them.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // -Dstart.data can point to another data file.
        AppDriver app = new AppDriver(backend.Backend.load(System.getProperty("start.data", "stubs/backend/data.json")));
        try {
            Activity screen = app.startApp();
            show(screen);
            String user = System.getProperty("start.user");
            // Without a user, only the launcher screen is printed.
            if (user == null) {
                return;
            }
            Dialog consent = AppDriver.dialog();
            // The consent dialog appears only until it is agreed once, so it is clicked only when
            // it is showing.
            if (consent != null && consent.isShowing()) {
                AppDriver.click(consent.getWindow().getDecorView(), "同意");
            }
            LoginActivity login = app.next(LoginActivity.class);
            show(login);
            ((EditText) login.findViewById(R.id.et_username)).setText(user);
            ((EditText) login.findViewById(R.id.et_password)).setText(System.getProperty("start.password", ""));
            login.findViewById(R.id.btn_login).performClick();
            // A finishing login screen means the login went through. A showing dialog means it was
            // refused, and the branch below prints the refusal instead.
            AppDriver.waitFor(() -> login.isFinishing() || (AppDriver.dialog() != null && AppDriver.dialog().isShowing()));
            if (login.isFinishing()) {
                List<String> started = app.started();
                // app.started() lists the started screens in order, and the last one is the screen
                // that login opened. It is launched again so that show can print it.
                show(app.launch(activityClass(started.get(started.size() - 1)), null));
            } else {
                System.out.println("dialog: " + AppDriver.texts(AppDriver.dialog().getWindow().getDecorView()));
            }
        } finally {
            app.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(String name) throws ClassNotFoundException {
        // Class.forName returns Class<?>. The cast does not check that the class is an Activity,
        // so a wrong name fails later, at launch.
        return (Class<? extends Activity>) Class.forName(name);
    }

    private static void show(Activity screen) {
        AppDriver.idle();
        System.out.println("screen: " + screen.getClass().getName());
        System.out.println("texts: " + AppDriver.texts(screen));
        Dialog dialog = AppDriver.dialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + AppDriver.texts(dialog.getWindow().getDecorView()));
        }
    }
}
