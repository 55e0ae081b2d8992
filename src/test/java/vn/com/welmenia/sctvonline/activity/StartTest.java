/*
 * Covers app start in three cases: an anonymous start that reaches the home rows, a saved member
 * whose password the backend refuses, and a backend minimum version that forces an update. The
 * splash tests read the latest AlertDialog through ShadowAlertDialog, press its positive button
 * and follow the activity that starts. followIntent handles the login-needed prompt MainActivity
 * shows to a guest and returns the intent that prompt starts.
 */
package vn.com.welmenia.sctvonline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowAlertDialog;
import stubbackend.StubBackend;

import org.junit.Test;

import vn.com.welmenia.sctvonline.AppTestBase;
import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.fragment.MainFragment;
import vn.com.welmenia.sctvonline.utls.AppController;

public class StartTest extends AppTestBase {

    @Test
    public void anonymousStartShowsHomeRowsFromTheBackend() {
        MainActivity main = startApp();

        // Member id 0 is the anonymous user.
        assertEquals(0, AppController.bUser.getMEMBER_ID());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(MainFragment.FRAGMENT_TAG).isVisible());
        RecyclerView rows = main.findViewById(R.id.recycle_view);
        // More than one row must arrive, so the home screen is filled from backend data.
        waitFor("home rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1);
    }

    private static String splashDialogMessage() {
        // The splash shows its dialog only after its checks finish, so the test waits for any
        // dialog before reading its message.
        waitFor("a dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void savedUserWithRefusedPasswordIsAskedToLogInAgainAndLoginOpensTheLoginScreen() {
        saveUser("0901234567", "wrong-password");
        SplashScreenActivity splash = launch();

        assertEquals(splash.getString(R.string.toast_relogin), splashDialogMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the relogin prompt the app continues to MainActivity as a guest (id 0), which then
        // asks the user to log in.
        MainActivity main = followStart(splash, MainActivity.class);
        assertEquals(0, AppController.bUser.getMEMBER_ID());
        assertEquals(LoginActivity.class.getName(), followIntent(main).getComponent().getClassName());
    }

    @Test
    public void tooOldAppGetsTheMustUpdateDialogThatOpensTheDownloadLink() {
        // MIN_VERSION_CODE is set to 2, which the test expects to exceed the app's own version
        // code, so the must-update dialog appears.
        StubBackend.state().object("settings").addProperty("MIN_VERSION_CODE", 2);
        SplashScreenActivity splash = launch();

        assertTrue(splashDialogMessage().contains("cập nhật"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the click queued before the test reads the started activity.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The started intent opens the backend's download page, and the splash finishes.
        assertTrue(shadowOf(splash).getNextStartedActivity().getDataString().endsWith("/pages/download"));
        assertTrue(splash.isFinishing());
    }

    private static android.content.Intent followIntent(MainActivity main) {
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.login_needed_error),
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        // The positive button of the login prompt starts the activity whose intent the helper
        // returns.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }
}
