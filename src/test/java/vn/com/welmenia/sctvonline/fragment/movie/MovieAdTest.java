/*
 * Checks that a movie flagged as advertised still starts its own stream directly, with no ad
 * player before it. playFreeMovie is also used by DrmKeyServerTest. It opens menu row 2, takes the
 * second poster of the second category row (movie 2003) and starts playback without signing in.
 */
package vn.com.welmenia.sctvonline.fragment.movie;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import stubbackend.StubBackend;
import vn.com.welmenia.sctvonline.AppTestBase;
import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;

/** A movie with a pre-roll ad (IS_ADVERTISEMENT): the ad server is not rebuilt, its tag counts as no ad. */
public class MovieAdTest extends AppTestBase {

    /** Plays the free movie 2003 (advertised), the second poster of the "Phim lẻ" row, as an anonymous user. */
    static void playFreeMovie(MainActivity main) {
        MovieTest.openMenuRow(main, 2);
        // All three category rows must be in the adapter and at least two laid out, since child
        // index 1 is read next.
        waitFor("category rows", () -> main.findViewById(R.id.recyclerview) != null
                && ((RecyclerView) main.findViewById(R.id.recyclerview)).getChildCount() >= 2
                && ((RecyclerView) main.findViewById(R.id.recyclerview)).getAdapter().getItemCount() == 3);
        RecyclerView posters = ((RecyclerView) main.findViewById(R.id.recyclerview)).getChildAt(1).findViewById(R.id.recycler_view);
        // The second poster may be off screen, so the list scrolls to it and waits until its view
        // holder is bound before clicking.
        posters.scrollToPosition(1);
        waitFor("second poster", () -> posters.findViewHolderForAdapterPosition(1) != null);
        posters.findViewHolderForAdapterPosition(1).itemView.performClick();
        MoviePlayFragment page = (MoviePlayFragment) main.getSupportFragmentManager().findFragmentByTag(MoviePlayFragment.FRAGMENT_TAG);
        waitFor("details", () -> page.getFragment(0) != null && page.getFragment(0).getView() != null
                && page.getFragment(0).getView().findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        assertEquals("Chuyến Tàu Cuối", MoviePlayTest.text(page.getFragment(0), R.id.title_text_view));
        // The stream for partition 1, quality 1 is registered before Watch is tapped, so the
        // shadow player can prepare it. No quality chooser is answered on this path.
        MoviePlayTest.streamable("2003", "1", "1");
        page.getFragment(0).getView().findViewById(R.id.layout_watch_movie).performClick();
        waitFor("playback", () -> MoviePlayTest.playing(main));
    }

    @Test
    public void anAdvertisedMovieStillPlaysItsContent() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer the app creates is recorded, so a pre-roll ad would show up as an
        // extra player.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        MainActivity main = startApp();
        playFreeMovie(main);
        // one player, straight on the movie's stream: no ad was played before it
        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        // The single player's source is the movie's own m3u8 built by the backend, not an ad URL.
        assertEquals(DataSource.toDataSource(StubBackend.baseUrl() + "/media/vod/2003/1/1.m3u8"), players.get(0).getDataSource());
    }
}
