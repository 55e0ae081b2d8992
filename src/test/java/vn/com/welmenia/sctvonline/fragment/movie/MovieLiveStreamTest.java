/*
 * Tests the live-event page reached from menu row 5: its details and parts tabs, playback with a
 * viewer count, an age badge, and the dialogs when the event link or request fails. Each test
 * changes the StubBackend state either before startApp or between taps. It then finds the page by
 * its fragment tag once the page has been added.
 */
package vn.com.welmenia.sctvonline.fragment.movie;

import static org.junit.Assert.assertEquals;
import static vn.com.welmenia.sctvonline.activity.AccountTestBase.dialogSaying;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubbackend.StubBackend;
import vn.com.welmenia.sctvonline.AppTestBase;
import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;

public class MovieLiveStreamTest extends AppTestBase {

    @Test
    public void liveEventMenuPlaysTheStreamWithTheViewerCount() {
        MainActivity main = startApp();
        // Registers the event stream with the shadow player before playback is requested, so
        // preparing it can succeed.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(StubBackend.baseUrl() + "/media/live/event1.m3u8"),
                new ShadowMediaPlayer.MediaInfo(-1, 0));
        MovieTest.openMenuRow(main, 5);
        waitFor("live event page", () -> main.getSupportFragmentManager().findFragmentByTag(MoviePlayFragmentLiveStream.FRAGMENT_TAG) != null);
        MoviePlayFragmentLiveStream page = (MoviePlayFragmentLiveStream) main.getSupportFragmentManager()
                .findFragmentByTag(MoviePlayFragmentLiveStream.FRAGMENT_TAG);
        waitFor("event details", () -> page.getFragment(0) != null && page.getFragment(0).getView() != null
                && (main.getString(R.string.string_live) + " Đêm Nhạc Mùa Thu").equals(MoviePlayTest.text(page.getFragment(0), R.id.title_text_view)));
        Fragment parts = page.getFragment(1);
        waitFor("parts", () -> parts.getView() != null && ((GridView) parts.getView().findViewById(R.id.grid_view)).getAdapter() != null
                && ((GridView) parts.getView().findViewById(R.id.grid_view)).getAdapter().getCount() == 2);

        View player = main.findViewById(R.id.drag_top);
        player.findViewById(R.id.play_pause_button).performClick();
        waitFor("stream playing", () -> MoviePlayTest.playing(main));
        TextView viewers = player.findViewById(R.id.txtShowCountView);
        // A count of 1 matches the single entry the backend keeps in WATCHERS once this viewer
        // plays.
        waitFor("viewer count", () -> viewers.getVisibility() == View.VISIBLE && "1".equals(viewers.getText().toString()));
        assertEquals(1, StubBackend.state().object("live_stream").getAsJsonArray("WATCHERS").size());
    }

    @Test
    public void anEventWithAnAgeRuleShowsItsAgeBadge() {
        com.google.gson.JsonArray movies = StubBackend.state().array("movies");
        movies.get(12).getAsJsonObject().add("VOD_AGE_DETAIL", movies.get(11).getAsJsonObject().get("VOD_AGE_DETAIL")); // 2013 gets 2012's 18+
        MainActivity main = startApp();
        MovieTest.openMenuRow(main, 5);
        waitFor("live event page", () -> main.getSupportFragmentManager().findFragmentByTag(MoviePlayFragmentLiveStream.FRAGMENT_TAG) != null);
        MoviePlayFragmentLiveStream page = (MoviePlayFragmentLiveStream) main.getSupportFragmentManager()
                .findFragmentByTag(MoviePlayFragmentLiveStream.FRAGMENT_TAG);
        // The age rule copied before startApp shows up as exactly one child in
        // image_contain_layout.
        waitFor("the age badge", () -> page.getFragment(0) != null && page.getFragment(0).getView() != null
                && ((android.view.ViewGroup) page.getFragment(0).getView().findViewById(R.id.image_contain_layout)).getChildCount() == 1);
    }

    @Test
    public void aLinkThatDoesNotComeBringsThePosterBackWithTheReason() {
        MainActivity main = startApp();
        MovieTest.openMenuRow(main, 5);
        waitFor("live event page", () -> main.getSupportFragmentManager().findFragmentByTag(MoviePlayFragmentLiveStream.FRAGMENT_TAG) != null);
        View player = main.findViewById(R.id.drag_top);
        // The event is removed after the page is open, so only the next tap finds no event. The
        // dialog text is shown and the poster stays visible.
        JsonObject event = StubBackend.state().object("live_stream").remove("event").getAsJsonObject(); // the event is over
        player.findViewById(R.id.play_pause_button).performClick();
        dialogSaying("Hiện chưa có sự kiện trực tiếp nào.");
        assertEquals(View.VISIBLE, player.findViewById(R.id.poster_layout).getVisibility());
        event.addProperty("START_TIME", ""); // the backend fails
        // Putting the event back with an empty START_TIME makes the next tap a failed request.
        // That gives the generic error_connection text instead, and the poster still stays.
        StubBackend.state().object("live_stream").add("event", event);
        player.findViewById(R.id.play_pause_button).performClick();
        dialogSaying(main.getString(R.string.error_connection));
        assertEquals(View.VISIBLE, player.findViewById(R.id.poster_layout).getVisibility());
    }

    @Test
    public void aFailedLiveEventRequestSaysSo() {
        // Broken before startApp, so the failure hits the page's first request, and opening row 5
        // alone brings the error dialog.
        StubBackend.state().object("live_stream").getAsJsonObject("event").addProperty("START_TIME", ""); // the backend fails
        MainActivity main = startApp();
        MovieTest.openMenuRow(main, 5);
        dialogSaying(main.getString(R.string.error_connection));
    }
}
