/*
 * Checks both effects for the home screen and for the movie section opened from the third menu
 * row. It waits until the device's POSITION field in the stub backend's device list changes, then
 * reads the newest hit the analytics Tracker recorded.
 */
package vn.com.welmenia.sctvonline.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.google.android.gms.analytics.Tracker;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Map;

import stubbackend.Json;
import stubbackend.StubBackend;
import vn.com.welmenia.sctvonline.AppTestBase;
import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.utls.AppController;

/** Each screen the user opens tells the socket server where this device is, and the analytics tracker its name. */
public class ScreenTrackingTest extends AppTestBase {

    @Test
    public void openingAScreenSendsItsPositionAndScreenView() {
        MainActivity main = startApp();
        Tracker tracker = ((AppController) main.getApplication()).getDefaultTracker();
        // devicesOf(0) is the device list of member 0, the anonymous user the app runs as here;
        // Json.find picks this install's entry by DEVICE_ID.
        JsonObject device = Json.find(StubBackend.state().devicesOf(0), "DEVICE_ID", AppController.bUser.getDEVICE_ID());
        waitFor("home position", () -> "Trang chủ".equals(Json.str(device, "POSITION")));
        // The newest hit is the last one in sentHits, and its "&cd" field holds the screen name.
        assertEquals("MainFragment", tracker.sentHits.get(tracker.sentHits.size() - 1).get("&cd"));

        RecyclerView menu = main.findViewById(R.id.left_menu_recycler_view);
        // Adapter position 2 is the movie section, as in MainActivityTest's expected order.
        menu.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor("movie position", () -> "Phim".equals(Json.str(device, "POSITION")));
        Map<String, String> hit = tracker.sentHits.get(tracker.sentHits.size() - 1);
        assertEquals("MovieFragment-Phim", hit.get("&cd"));
        // "&t" is the hit type, which must be a screen view.
        assertEquals("screenview", hit.get("&t"));
    }
}
