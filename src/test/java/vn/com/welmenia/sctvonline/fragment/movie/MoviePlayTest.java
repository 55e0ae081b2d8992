/*
 * Tests the movie details page and player: the details shown, watching with a quality choice and
 * the member's log, resuming a series part, a payment refusal, votes and favourites, and row
 * recycling in two list adapters. The static helpers are shared with the cast, ad and share tests.
 * openMovie reaches a details page, streamable registers a stream with Robolectric's MediaPlayer
 * shadow, chooseQuality answers the quality dialog, and playing tells whether video is on screen.
 * A test that plays must call streamable for the exact VOD, partition and quality before tapping
 * Watch. Backend effects are checked by reading the stub's stored state directly.
 */
package vn.com.welmenia.sctvonline.fragment.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubbackend.Json;
import stubbackend.StubBackend;
import vn.com.welmenia.sctvonline.AppTestBase;
import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.adapter.DialogQualityLVAdapter;
import vn.com.welmenia.sctvonline.adapter.DialogScheduleLVAdapter;
import vn.com.welmenia.sctvonline.model.movie.Movie;
import vn.com.welmenia.sctvonline.model.movie.MovieQuality;
import vn.com.welmenia.sctvonline.model.movie.MovieSeries;

public class MoviePlayTest extends AppTestBase {

    /** From the movie menu, taps a poster of a category row; returns the details page in the player panel. */
    static MoviePlayFragment openMovie(MainActivity main, int row, int poster) {
        // Always goes through menu row 2. row picks the category row and poster the child view
        // within it, so the poster must already be laid out; unlike playFreeMovie, nothing is
        // scrolled.
        MovieTest.openMenuRow(main, 2);
        waitFor("category rows", () -> main.findViewById(R.id.recyclerview) != null
                && ((RecyclerView) main.findViewById(R.id.recyclerview)).getChildCount() >= 2
                && ((RecyclerView) main.findViewById(R.id.recyclerview)).getAdapter().getItemCount() == 3);
        RecyclerView posters = ((RecyclerView) main.findViewById(R.id.recyclerview)).getChildAt(row).findViewById(R.id.recycler_view);
        posters.getChildAt(poster).performClick();
        // The fragment is read by tag straight after the click, before any wait, so it has to
        // exist by then. Only its first tab's content is waited on.
        MoviePlayFragment page = (MoviePlayFragment) main.getSupportFragmentManager().findFragmentByTag(MoviePlayFragment.FRAGMENT_TAG);
        waitFor("details", () -> page.getFragment(0) != null && page.getFragment(0).getView() != null
                && page.getFragment(0).getView().findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        return page;
    }

    /**
     * The tab's view must already exist, or this throws.
     */
    static String text(Fragment tab, int id) {
        return ((TextView) tab.getView().findViewById(id)).getText().toString();
    }

    /** Lets the player find the movie URL the backend hands out, as a stream of the given length. */
    static void streamable(String vodId, String partition, String quality) {
        // For example, 2001, 1, 2 gives base/media/vod/2001/1/2.m3u8. The 5,400,000 ms duration is
        // 90 minutes, long enough for break points such as 1200 s.
        String url = StubBackend.baseUrl() + "/media/vod/" + vodId + "/" + partition + "/" + quality + ".m3u8";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5_400_000, 0));
    }

    static boolean playing(MainActivity main) {
        // Playing needs both a SurfaceView in video_frame and a hidden poster overlay. Without a
        // SurfaceView the result is false even when the poster is hidden.
        ViewGroup frame = main.findViewById(R.id.drag_top).findViewById(R.id.video_frame);
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i) instanceof SurfaceView) {
                return main.findViewById(R.id.drag_top).findViewById(R.id.poster_layout).getVisibility() != View.VISIBLE;
            }
        }
        return false;
    }

    /** Picks the quality of the chooser's row (OK). */
    static void chooseQuality(int row) {
        // The chooser is taken as the latest dialog once it shows a listView. The assert then
        // requires exactly two qualities.
        waitFor("quality chooser", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.listView) != null);
        Dialog chooser = ShadowDialog.getLatestDialog();
        android.widget.ListView list = chooser.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        chooser.findViewById(R.id.button_ok).performClick();
    }

    @Test
    public void posterOpensTheDetailsPage() {
        MainActivity main = startApp();
        MoviePlayFragment page = openMovie(main, 1, 0);
        Fragment info = page.getFragment(0);

        assertEquals("Mùa Lúa Chín", text(info, R.id.title_text_view));
        assertEquals("1250", text(info, R.id.view_text_view));
        assertEquals("120", text(info, R.id.like_text_view));
        assertEquals("Lê Minh", text(info, R.id.director_text_view));
        assertEquals("Phim lẻ", text(info, R.id.category_text_view));
        assertEquals("Mùa Lúa Chín", ((TextView) main.findViewById(R.id.drag_top).findViewById(R.id.vod_title_text_view)).getText().toString());
        // a single movie: no parts tab; related movies of its category
        assertEquals(1, page.getCount());
        assertEquals(6, ((RecyclerView) info.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void watchPicksAQualityPlaysTheMovieAndLogsWhereItStopped() {
        saveUser("0901234567", "123456");
        MainActivity main = startApp();
        MoviePlayFragment page = openMovie(main, 1, 0);
        MovieFragment section = MovieTest.movieSection(main);
        MovieTest.grid(section.getFragment(1), 1);
        streamable("2001", "1", "2");
        page.getFragment(0).getView().findViewById(R.id.layout_watch_movie).performClick();
        chooseQuality(1);
        waitFor("playback", () -> playing(main));

        // the seen tab of the movie section behind the panel now starts with it
        assertEquals("2001", ((Movie) MovieTest.grid(section.getFragment(1), 2).getAdapter().getItem(0)).getVOD_ID());
        // The first log entry is kept as a live JsonObject, since the later STATUS wait polls this
        // same object and needs the backend to update it in place.
        JsonObject log = StubBackend.state().object("movie_members").getAsJsonArray("logs").get(0).getAsJsonObject();
        assertEquals("2001", Json.str(log, "VOD_ID"));
        assertEquals("2", Json.str(log, "QUALITY_ID"));
        // 65 s later the user leaves: the player logs where it stopped
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(65));
        main.onBackPressed();
        // STATUS appears once the player reports where it stopped. Member 1001's history then
        // begins with 2001 and its break point.
        waitFor("vod_log", () -> log.has("STATUS"));
        JsonObject seen = StubBackend.state().object("movie_members").getAsJsonObject("history").getAsJsonArray("1001").get(0).getAsJsonObject();
        assertEquals("2001", Json.str(seen, "VOD_ID"));
        assertTrue(Json.str(seen, "BREAK_POINT"), seen.get("BREAK_POINT").getAsInt() >= 65);
    }

    @Test
    public void aRecycledQualityOrScheduleRowShowsItsOwnText() {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        ViewGroup parent = new android.widget.FrameLayout(context);
        java.util.ArrayList<MovieQuality> qualities = new java.util.ArrayList<>();
        for (String name : new String[]{"SD", "HD"}) {
            MovieQuality quality = new MovieQuality();
            quality.setQUALITY_NAME(name);
            qualities.add(quality);
        }
        DialogQualityLVAdapter qualityAdapter = new DialogQualityLVAdapter(qualities, context);
        View row = qualityAdapter.getView(1, qualityAdapter.getView(0, null, parent), parent);
        assertEquals("HD", ((TextView) row.findViewById(R.id.text_view)).getText().toString());
        DialogScheduleLVAdapter scheduleAdapter = new DialogScheduleLVAdapter(new java.util.ArrayList<>(java.util.Arrays.asList("Hôm nay", "Ngày mai")), context);
        row = scheduleAdapter.getView(1, scheduleAdapter.getView(0, null, parent), parent);
        assertEquals("Ngày mai", ((TextView) row.findViewById(R.id.text_view)).getText().toString());
    }

    @Test
    public void aPartOfASeriesResumesWhereTheMemberStopped() {
        saveUser("0901234567", "123456");
        MainActivity main = startApp();
        MoviePlayFragment page = openMovie(main, 0, 0);
        assertEquals(2, page.getCount());
        GridView parts = page.getFragment(1).getView().findViewById(R.id.grid_view);
        waitFor("parts", () -> parts.getAdapter() != null && parts.getAdapter().getCount() == 12);
        assertEquals("1", ((MovieSeries) parts.getAdapter().getItem(1)).getWATCHED());
        assertEquals("0", ((MovieSeries) parts.getAdapter().getItem(2)).getWATCHED());

        streamable("2002", "2", "1");
        // Index 1 is partition 2, matching the stream registered just above.
        parts.performItemClick(parts.getAdapter().getView(1, null, parts), 1, 1);
        chooseQuality(0);
        // part 2 was left at 20 min: the resume prompt, then playback from there
        waitFor("resume prompt", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog resume = ShadowAlertDialog.getLatestAlertDialog();
        // 20 minutes is 1200 s, which is why the log's break point must be at least 1200 even
        // though back is pressed right after playback starts.
        assertTrue(shadowOf(resume).getMessage().toString().contains("20"));
        resume.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("playback", () -> playing(main));
        JsonObject log = StubBackend.state().object("movie_members").getAsJsonArray("logs").get(0).getAsJsonObject();
        assertEquals("2", Json.str(log, "PARTITION"));
        main.onBackPressed();
        waitFor("vod_log", () -> log.has("STATUS"));
        assertTrue(Json.str(log, "BREAK_POINT"), log.get("BREAK_POINT").getAsInt() >= 1200);
    }

    @Test
    public void aMovieTheMembersProductDoesNotCoverGivesThePaymentMessage() {
        // This member's product does not cover movie 2002, so after the quality pick the alert
        // names Gói VIP. Nothing is logged or played.
        saveUser("0912345678", "matkhau2");
        MainActivity main = startApp();
        MoviePlayFragment page = openMovie(main, 0, 0);
        page.getFragment(0).getView().findViewById(R.id.layout_watch_movie).performClick();
        chooseQuality(0);
        waitFor("payment message", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Gói VIP"));
        assertEquals(0, StubBackend.state().object("movie_members").getAsJsonArray("logs").size());
        assertTrue(!playing(main));
    }

    @Test
    public void votesAndTheHeartChangeWhatTheBackendKeeps() {
        saveUser("0901234567", "123456");
        MainActivity main = startApp();
        Fragment info = openMovie(main, 1, 0).getFragment(0);
        info.getView().findViewById(R.id.vote_image_view).performClick();
        waitFor("like", () -> text(info, R.id.like_text_view).equals("121"));
        info.getView().findViewById(R.id.devote_image_view).performClick();
        waitFor("dislike", () -> text(info, R.id.dislike_text_view).equals("5"));
        assertEquals("120", text(info, R.id.like_text_view));

        // The heart in the player panel stores 2001 among member 1001's favourite movies. The
        // alert is waited on as the sign that the call has finished.
        main.findViewById(R.id.drag_top).findViewById(R.id.bt_favorite).performClick();
        waitFor("favourite", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(StubBackend.state().object("favourites").getAsJsonObject("1001").getAsJsonArray("movies").contains(new JsonPrimitive("2001")));
    }
}
