package vn.com.welmenia.sctvonline;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import stubbackend.StubBackend;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.activity.SplashScreenActivity;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.PreferenceConnector;

/**
 * Starts the local backend with fresh data and runs the app as a user starts it: the launcher
 * activity, then whatever it opens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void startBackend() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        StubBackend.start();
        StubBackend.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Robolectric doesn't start the manifest's content providers as the platform does; the Facebook SDK
        // initialises itself in its provider.
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class,
                "vn.com.welmenia.sctvonline.FacebookInitProvider");
    }

    /** Runs the main looper (where Volley and the socket deliver) until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Launches the splash and follows it to the activity it starts. */
    public static <T extends Activity> T followStart(Activity from, Class<T> expected) {
        Intent[] next = new Intent[1];
        waitFor("the next activity", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!expected.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("started " + next[0].getComponent().getClassName());
        }
        ActivityController<T> controller = Robolectric.buildActivity(expected, next[0]).setup();
        return controller.get();
    }

    public static SplashScreenActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
    }

    /** From the launcher to the main screen; with a mobile/password the user was saved before. */
    public static MainActivity startApp() {
        return followStart(launch(), MainActivity.class);
    }

    /** As startApp, launched with extras (the data a tapped notification hands the splash). */
    public static MainActivity startApp(android.os.Bundle extras) {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtras(extras);
        return followStart(Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get(), MainActivity.class);
    }

    public static void saveUser(String mobile, String password) {
        vn.com.welmenia.sctvonline.model.user.User user = new vn.com.welmenia.sctvonline.model.user.User();
        user.setMEMBER_MOBILE(mobile);
        user.setMEMBER_PASSWORD(vn.com.welmenia.sctvonline.utls.Utilities.md5Hash(password));
        user.setOPEN_ID("0");
        PreferenceConnector.writeObject(AppController.context, "USER_BE_KEY", user);
    }

    /** The toolbar's search field, opened. */
    public static android.widget.AutoCompleteTextView searchField(MainActivity main) {
        android.support.v7.widget.Toolbar toolbar = main.findViewById(R.id.toolbar);
        waitFor("toolbar menu", () -> toolbar.getMenu().findItem(R.id.action_search) != null);
        android.view.MenuItem item = toolbar.getMenu().findItem(R.id.action_search);
        item.expandActionView();
        return item.getActionView().findViewById(R.id.search_src_text);
    }

    /** Types the text into the toolbar search and submits it from the keyboard. */
    public static void search(MainActivity main, String text) {
        android.widget.AutoCompleteTextView field = searchField(main);
        field.setText(text);
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
    }
}
