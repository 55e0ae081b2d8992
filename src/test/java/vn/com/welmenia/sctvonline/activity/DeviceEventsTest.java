/*
 * Drives socket events between the app and the stub backend's socket hub, and checks how the app
 * reacts to each. The cases are a movie sent from another device, a password changed elsewhere,
 * and another device signing in and out. Each test signs member 1001 in and waits until the app's
 * own connection, matched by device id, is registered with the hub. OtherDevice plays a second
 * device of the same member: its emits and its close reach the app through that hub. Dialogs and
 * toasts are awaited through Robolectric shadows because the events arrive asynchronously.
 */
package vn.com.welmenia.sctvonline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubbackend.SocketHub;
import stubbackend.StubBackend;
import vn.com.welmenia.sctvonline.AppTestBase;
import vn.com.welmenia.sctvonline.OtherDevice;
import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.fragment.movie.MoviePlayFragment;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.Utilities;

public class DeviceEventsTest extends AppTestBase {

    /** Member 1001 signed in, with the app's device on the socket server. */
    private static MainActivity startSignedIn() {
        // Saving the credentials before startApp makes the app sign in on launch. Waiting for
        // appConn afterwards ensures later sends to the app's socket have a target.
        saveUser("0901234567", "123456");
        MainActivity main = startApp();
        waitFor("the app on the socket server", () -> appConn() != null);
        return main;
    }

    /**
     * Returns null until the app's connection is registered, which lets waitFor poll it. Filtering
     * by device id skips the member's other connections, such as the tablet's.
     */
    private static SocketHub.Conn appConn() {
        return StubBackend.sockets().ofMember(1001).stream()
                .filter(c -> c.deviceId.equals(AppController.bUser.getDEVICE_ID())).findFirst().orElse(null);
    }

    private static AlertDialog latestAlert() {
        // Requires the dialog to be showing, since the latest dialog may still exist after it was
        // dismissed.
        waitFor("a dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void aMovieSentFromTheTabletOpensOnOk() throws Exception {
        MainActivity main = startSignedIn();
        OtherDevice tablet = OtherDevice.tablet();
        // device_id_connect names this app's device, so the event is addressed to it. device_id
        // and device_name identify the tablet as the sender.
        tablet.emit("app_send_vod", "id", "2001", "vod_single", "1", "type_id", "2", "device_connect_type", "3",
                "device_id_connect", AppController.bUser.getDEVICE_ID(), "member_id", "1001", "device_id", tablet.deviceId,
                "device_name", tablet.deviceName);

        AlertDialog dialog = latestAlert();
        // The message embeds the sender's device name, checked against the same string resource
        // the app formats.
        assertEquals(main.getString(R.string.receive_movie, tablet.deviceName), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the movie page", () -> main.getSupportFragmentManager().findFragmentById(R.id.drag_bottom) != null);
        Fragment panel = main.getSupportFragmentManager().findFragmentById(R.id.drag_bottom);
        assertTrue(panel instanceof MoviePlayFragment);
        assertEquals("2001", panel.getArguments().getString("vodId"));
        // Accepting the movie makes the app answer the sending device with srv_connect_success.
        waitFor("the tablet told", () -> !tablet.heard("srv_connect_success").isEmpty());
        tablet.close();
    }

    @Test
    public void aPasswordChangedElsewhereSendsTheAppBackToSignIn() {
        MainActivity main = startSignedIn();
        // the password was changed on another device: the backend tells this one
        synchronized (StubBackend.state()) {
            // The stored password becomes the MD5 of a different one, so the password the app
            // saved no longer matches on the next sign-in.
            StubBackend.state().user(1001).addProperty("MEMBER_PASSWORD", Utilities.md5Hash("matkhaumoi"));
        }
        // An empty payload is enough: the event name alone makes the app show the password-changed
        // dialog.
        StubBackend.sockets().send(appConn().client, "srv_change_password", new JsonObject());

        AlertDialog dialog = latestAlert();
        assertEquals(main.getString(R.string.account_change_pass), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the main screen closes", main::isFinishing);
        SplashScreenActivity splash = followStart(main, SplashScreenActivity.class);
        // A SOCKET_LOGIN_KEY of 1 marks the restart as caused by a socket event, and the default 0
        // would mean a normal start.
        assertEquals(1, splash.getIntent().getIntExtra(SplashScreenActivity.SOCKET_LOGIN_KEY, 0));
        // the saved password no longer signs in: an anonymous main screen that asks to log in
        MainActivity again = followStart(splash, MainActivity.class);
        // The sign-in with the old password fails, leaving MEMBER_ID 0, the anonymous session.
        assertEquals(0, AppController.bUser.getMEMBER_ID());
        assertEquals(again.getString(R.string.login_needed_error), shadowOf(latestAlert()).getMessage().toString());
    }

    @Test
    public void anotherDeviceSigningInAndOutIsToasted() throws Exception {
        MainActivity main = startSignedIn();
        OtherDevice tablet = OtherDevice.tablet();
        // The tablet connecting is enough to trigger the log-in toast. Only the latest toast is
        // compared, so the wait passes once that toast is the newest.
        waitFor("log-in toast", () -> main.getString(R.string.account_log_in, tablet.deviceName).equals(ShadowToast.getTextOfLatestToast()));
        tablet.close();
        waitFor("log-out toast", () -> main.getString(R.string.account_log_out, tablet.deviceName).equals(ShadowToast.getTextOfLatestToast()));
    }
}
