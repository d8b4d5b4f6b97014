package com.milador.smart.tablet;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.milador.smart.tablet.database.AppDatabase;
import com.milador.smart.tablet.database.bean.ThingBean;
import com.milador.smart.tablet.view.login.LoginActivity;
import com.milador.standin.StandInServer;
import com.tencent.bugly.beta.Beta;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the stand-in server (one per test JVM), the program's start, and waiting
 * for the app's background work, whose results arrive on the main looper.
 */
public final class AppHost {
    private static boolean serverStarted;
    /** Reads the database off the main thread, as Room wants. */
    private static final ExecutorService DATABASE = Executors.newSingleThreadExecutor();

    private AppHost() {}

    /** Starts the stand-in server once for this JVM; it stops when the JVM ends. */
    public static synchronized void startServer() {
        if (serverStarted) return;
        try {
            StandInServer.start();
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
        Runtime.getRuntime().addShutdownHook(new Thread(StandInServer::stop));
        serverStarted = true;
    }

    /** The code the stand-in last sent to a phone or e-mail, as its owner would read it. */
    public static String sentCode(String to) {
        try {
            return StandInServer.start().sentCode(to);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper and waits, up to 10 s, until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return true;
            sleep(20);
        }
        return condition.getAsBoolean();
    }

    /** The app's thing table, read off the main thread as Room wants. */
    public static List<ThingBean> things() {
        try {
            return DATABASE.submit(() -> AppDatabase.instance().getThingDao().getThings()).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The HTML that the screen's WebView wv_content is given, waiting for it. */
    public static String page(Activity screen) {
        WebView web = view(screen, R.id.wv_content);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertNotNull("no page loaded", shadowOf(web).getLastLoadDataWithBaseURL());
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /** The next activity that the given one starts, waiting for it up to 10 s. */
    public static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), next[0]);
        return next[0];
    }

    /** Creates, starts and resumes the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the next activity that the given one starts. */
    public static <T extends Activity> T follow(Activity from) {
        return open(nextStarted(from));
    }

    /** The program's start: the launcher activity, then the Login screen it opens. */
    public static LoginActivity start() {
        startServer();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return follow(splash);
    }

    /**
     * From the program's start, signs in with the Login screen and returns the screen it opens.
     * The main screen asks for its runtime permissions at once: they are allowed, as a user would.
     */
    public static <T extends Activity> T signIn(String user, String password) {
        LoginActivity login = start();
        type(login, R.id.et_user_name, user);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        T screen = follow(login);
        if (screen instanceof MainActivity) answerPermissions(screen, true);
        return screen;
    }

    /**
     * Answers the runtime-permission request that the screen's AndPermission opens (its bridge
     * activity), allowing or denying every permission asked, as the user would.
     */
    public static void answerPermissions(Activity from, boolean allow) {
        Activity bridge = follow(from);
        ShadowActivity.PermissionsRequest asked = shadowOf(bridge).getLastRequestedPermission();
        assertNotNull("no permission request from " + from.getClass().getSimpleName(), asked);
        // the system's permission screen that the request starts: answered here instead
        Intent system = shadowOf(bridge).peekNextStartedActivity();
        if (system != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(system.getAction())) {
            shadowOf(bridge).getNextStartedActivity();
        }
        if (allow) shadowOf(bridge.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] results = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        bridge.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        waitFor(() -> true);
    }

    /** The view with the id, waiting for it while a status page stands over the content. */
    @SuppressWarnings("unchecked")
    public static <V extends View> V view(Activity screen, int id) {
        waitFor(() -> screen.findViewById(id) != null);
        return (V) screen.findViewById(id);
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) view(screen, id)).setText(text);
        waitFor(() -> true);
    }

    /** The view with the id under the root, waiting for it as above. */
    @SuppressWarnings("unchecked")
    public static <V extends View> V view(View root, int id) {
        waitFor(() -> root.findViewById(id) != null);
        return (V) root.findViewById(id);
    }

    /** The view with the id in a dialog. */
    @SuppressWarnings("unchecked")
    public static <V extends View> V view(android.app.Dialog dialog, int id) {
        waitFor(() -> dialog.findViewById(id) != null);
        return (V) dialog.findViewById(id);
    }

    public static void click(Activity screen, int id) {
        View view = view(screen, id);
        assertNotNull("no view " + screen.getResources().getResourceEntryName(id), view);
        view.performClick();
        waitFor(() -> true);
    }

    /**
     * The text of the latest toast, waiting for one to appear. Bugly's own toasts of the upgrade
     * check that App starts (it finds no server here) are passed over.
     */
    public static String toast() {
        waitFor(() -> appToast() != null);
        return appToast();
    }

    private static String appToast() {
        List<String> bugly = Arrays.asList(Beta.strToastCheckingUpgrade, Beta.strToastCheckUpgradeError,
                Beta.strToastYourAreTheLatestVersion);
        shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()
                .removeIf(t -> bugly.contains(ReflectionHelpers.getField(Shadow.extract(t), "text")));
        return ShadowToast.getTextOfLatestToast();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
