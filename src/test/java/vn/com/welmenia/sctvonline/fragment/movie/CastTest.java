/*
 * Robolectric tests that drive the player's cast button against a simulated second device from
 * OtherDevice. They check both the messages that device hears and how the app's views react.
 * castDialog and pick are the shared steps: castDialog opens the device chooser and waits for its
 * list, and pick selects a row and confirms with OK, so pick needs a dialog that castDialog has
 * already waited on. Both tests save a member, start the app and open movie 2001. They then read
 * the static AppController.isConnectedOtherDevice flag to judge the pairing state.
 */
package vn.com.welmenia.sctvonline.fragment.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import vn.com.welmenia.sctvonline.AppTestBase;
import vn.com.welmenia.sctvonline.OtherDevice;
import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.utls.AppController;

public class CastTest extends AppTestBase {

    /** The player's cast button: the device chooser once the member's devices have arrived. */
    static Dialog castDialog(MainActivity main) {
        // Clicking the cast button inside the player panel (drag_top) opens the chooser, which is
        // then fetched as the most recently created dialog.
        main.findViewById(R.id.drag_top).findViewById(R.id.bt_cast).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.listView);
        // Waiting for the list to become visible keeps callers from reading the adapter before the
        // devices are in it.
        waitFor("the devices", () -> list.getVisibility() == View.VISIBLE);
        return dialog;
    }

    /**
     * The item click passes row as the view's position and as its id. Row 0 is the first device
     * and, with one box, row 1 is the Disconnect entry.
     */
    static void pick(Dialog dialog, int row) {
        ListView list = dialog.findViewById(R.id.listView);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        dialog.findViewById(R.id.button_ok).performClick();
    }

    @Test
    public void castSendsTheMovieToTheBoxAndTheRemotePanelFollowsIt() throws Exception {
        saveUser("0901234567", "123456");
        OtherDevice box = OtherDevice.box();
        MainActivity main = startApp();
        MoviePlayFragment page = MoviePlayTest.openMovie(main, 1, 0);

        Dialog dialog = castDialog(main);
        ListView list = dialog.findViewById(R.id.listView);
        // Two rows: the single box, then the Disconnect entry after it.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(box.deviceName, ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.text_view)).getText().toString());
        assertEquals(main.getString(R.string.disconnect), ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.text_view)).getText().toString());
        pick(dialog, 0);
        // Picking the box sends it srv_send_vod carrying id 2001, the movie at category row 1,
        // poster 0.
        waitFor("the box gets the movie", () -> !box.heard("srv_send_vod").isEmpty());
        assertEquals("2001", box.heard("srv_send_vod").get(0).getString("id"));
        // The flag changes asynchronously, so it is waited for rather than asserted at once.
        waitFor("connected", () -> AppController.isConnectedOtherDevice);
        ImageView cast = main.findViewById(R.id.drag_top).findViewById(R.id.image_cast);
        // While paired the icon is ico_cast_1; the second test checks that it goes back to
        // ico_cast once the box leaves.
        assertEquals(R.drawable.ico_cast_1, shadowOf(cast.getDrawable()).getCreatedFromResId());

        // Watch hands the movie over to the box, which reports that it plays it
        page.getFragment(0).getView().findViewById(R.id.layout_watch_movie).performClick();
        MoviePlayTest.chooseQuality(1);
        waitFor("the hand-over", () -> !box.heard("srv_start_play").isEmpty());
        assertEquals("2001", box.heard("srv_start_play").get(0).getString("vod_id"));
        // The box reports 600 of 5400, and the remote seek bar then shows progress 600, the same
        // figure as current_time.
        box.emit("app_start_play", "member_id", "1001", "device_id", box.deviceId, "current_time", "600", "duration", "5400");
        View remote = main.findViewById(R.id.remote_layout);
        waitFor("the remote panel", () -> remote.getVisibility() == View.VISIBLE);
        assertEquals("Mùa Lúa Chín", ((TextView) main.findViewById(R.id.remote_title_text_view)).getText().toString());
        assertEquals(600, ((SeekBar) main.findViewById(R.id.remote_seek_bar)).getProgress());

        // A pause reported by the box turns the remote button into the play icon, and clicking
        // that icon asks the box to resume via srv_resume_vod.
        box.emit("app_pause_vod", "member_id", "1001", "device_id", box.deviceId);
        ImageView playPause = main.findViewById(R.id.remote_play_pause);
        waitFor("paused", () -> shadowOf(playPause.getDrawable()).getCreatedFromResId() == R.drawable.ico_play);
        playPause.performClick();
        waitFor("resumed on the box", () -> !box.heard("srv_resume_vod").isEmpty());
        box.emit("app_stop_vod", "member_id", "1001", "device_id", box.deviceId);
        waitFor("the remote panel closes", () -> remote.getVisibility() == View.GONE);

        // the chooser now marks the box; its Disconnect row ends the pairing on both sides
        pick(castDialog(main), 1);
        // The flag must be cleared by the time the box has heard srv_disconnect_pairing, because
        // it is asserted straight after.
        waitFor("the box is let go", () -> !box.heard("srv_disconnect_pairing").isEmpty());
        assertTrue(!AppController.isConnectedOtherDevice);
        box.close();
    }

    @Test
    public void nothingGoesWithoutAnotherDeviceOrToABusyBoxAndTheCastEndsWhenTheBoxLeaves() throws Exception {
        saveUser("0901234567", "123456");
        MainActivity main = startApp();
        MoviePlayTest.openMovie(main, 1, 0);
        // With no device online the chooser shows the no_device text in its error view, and its
        // list never appears, so castDialog cannot be used here.
        main.findViewById(R.id.drag_top).findViewById(R.id.bt_cast).performClick();
        TextView error = ShadowDialog.getLatestDialog().findViewById(R.id.error_textview);
        waitFor("no device", () -> main.getString(R.string.no_device).equals(error.getText().toString()));
        ShadowDialog.getLatestDialog().dismiss();

        // the box plays something of its own: it refuses the movie
        OtherDevice box = OtherDevice.box();
        // The box reports status 2 for its own movie 2003. Picking it then brings the device_busy
        // alert, and no srv_send_vod is sent and no pairing is made.
        box.emit("app_start_play", "member_id", "1001", "device_id", box.deviceId, "id", "2003", "status", "2");
        pick(castDialog(main), 0);
        waitFor("busy", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(main.getString(R.string.device_busy), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(box.heard("srv_send_vod").isEmpty());
        assertTrue(!AppController.isConnectedOtherDevice);

        // once it has stopped it takes the movie; when it goes away the cast is off
        box.emit("app_stop_livetv", "member_id", "1001", "device_id", box.deviceId);
        // After the box reports app_stop_livetv, the same pick pairs.
        pick(castDialog(main), 0);
        waitFor("connected", () -> AppController.isConnectedOtherDevice);
        box.close();
        // Closing the box from its side, without any disconnect sent by the app, is enough to
        // clear the flag and restore the plain ico_cast icon.
        waitFor("disconnected", () -> !AppController.isConnectedOtherDevice);
        ImageView cast = main.findViewById(R.id.drag_top).findViewById(R.id.image_cast);
        assertEquals(R.drawable.ico_cast, shadowOf(cast.getDrawable()).getCreatedFromResId());
    }
}
