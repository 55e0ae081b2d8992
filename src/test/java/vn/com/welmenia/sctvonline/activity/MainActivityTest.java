/*
 * Drives MainActivity through the test base's app start and checks its navigation, its share
 * broadcast and its socket login. The menu test taps the first five left-menu rows and then the
 * four fixed menu entries, and after each tap reads the fragment in fragment_container through the
 * shown helper. For the fixed entries it also checks that only the tapped CheckableTextView is
 * checked. The broadcast test follows the snackbar action to the MoviePlayFragment placed in
 * drag_bottom. The socket test waits until the stub backend's socket registry lists this device
 * for member 1001.
 */
package vn.com.welmenia.sctvonline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;

import vn.com.welmenia.sctvonline.AppTestBase;
import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.custom.CheckableTextView;
import vn.com.welmenia.sctvonline.fragment.CatchupTVFragment;
import vn.com.welmenia.sctvonline.fragment.ChannelFragment2;
import vn.com.welmenia.sctvonline.fragment.FavoriteFragment;
import vn.com.welmenia.sctvonline.fragment.MainFragment;
import vn.com.welmenia.sctvonline.fragment.NewsFragment;
import vn.com.welmenia.sctvonline.fragment.SportLiveScoreFragment;
import vn.com.welmenia.sctvonline.fragment.ko.KoFragment;
import vn.com.welmenia.sctvonline.fragment.movie.MovieFragment;
import vn.com.welmenia.sctvonline.fragment.movie.MoviePlayFragment;
import vn.com.welmenia.sctvonline.utls.AppController;
import stubbackend.StubBackend;

public class MainActivityTest extends AppTestBase {

    /**
     * Returns whichever fragment currently occupies R.id.fragment_container, or null if none has
     * been added there.
     */
    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void menuEntriesOpenTheirSections() {
        MainActivity main = startApp();
        RecyclerView menu = main.findViewById(R.id.left_menu_recycler_view);
        // Each index is an adapter position: row 0 must open MainFragment and row 4 must open
        // KoFragment, so the first five menu rows are expected in this order.
        Class<?>[] expected = {MainFragment.class, ChannelFragment2.class, MovieFragment.class, CatchupTVFragment.class, KoFragment.class};
        for (int i = 0; i < expected.length; i++) {
            // findViewHolderForAdapterPosition is null for rows that are not laid out, so this
            // relies on the first five rows being on screen without scrolling.
            menu.findViewHolderForAdapterPosition(i).itemView.performClick();
            waitFor("section " + i, () -> true);
            assertTrue("row " + i + " opened " + shown(main), expected[i].isInstance(shown(main)));
        }
        // After the loop, row 4 was the last section opened, so the title bar shows its name.
        assertEquals("Karaoke", ((TextView) main.findViewById(R.id.title_text_view)).getText().toString());
        // These entries are views outside the recycler; home comes last, so the loop also checks
        // the return to MainFragment after the other sections.
        int[] fixed = {R.id.menu_tournament, R.id.menu_favorite, R.id.menu_news, R.id.menu_home};
        Class<?>[] fixedExpected = {SportLiveScoreFragment.class, FavoriteFragment.class, NewsFragment.class, MainFragment.class};
        for (int i = 0; i < fixed.length; i++) {
            main.findViewById(fixed[i]).performClick();
            waitFor("fixed " + i, () -> true);
            assertTrue(fixedExpected[i].isInstance(shown(main)));
            for (int entry : fixed) { // the open section's entry alone is marked
                // For example, when i is 1 (favorite), only menu_favorite must report checked, and
                // tournament, news and home must not.
                assertEquals(entry == fixed[i], ((CheckableTextView) main.findViewById(entry)).isChecked());
            }
        }
    }

    @Test
    public void sharedVodBroadcastShowsSnackbarWhoseWatchOpensTheMovie() {
        MainActivity main = startApp();
        // The action string and the extra keys must match what MainActivity's receiver reads; the
        // type and single flags travel with the movie id.
        main.sendBroadcast(new Intent("vn.com.welmenia.sctvonline.sharevod").putExtra("message", "An chia sẻ phim")
                .putExtra("vod_id", "2001").putExtra("vod_single", "1").putExtra("type_id", "2"));
        // The wait is on the action button rather than the text, because the test clicks that
        // button next.
        waitFor("the snackbar", () -> main.findViewById(android.support.design.R.id.snackbar_action) != null);
        TextView text = main.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("An chia sẻ phim", text.getText().toString());

        main.findViewById(android.support.design.R.id.snackbar_action).performClick();
        waitFor("the panel", () -> main.getSupportFragmentManager().findFragmentById(R.id.drag_bottom) != null);
        Fragment panel = main.getSupportFragmentManager().findFragmentById(R.id.drag_bottom);
        assertTrue(panel instanceof MoviePlayFragment);
        // The fragment gets the shared id under the argument key "vodId", not the broadcast's
        // "vod_id".
        assertEquals("2001", panel.getArguments().getString("vodId"));
    }

    @Test
    public void socketConnectsAndAuthenticatesTheSignedInDevice() {
        saveUser("0901234567", "123456");
        startApp();
        // Polls member 1001's socket connections until any one of them carries the device id the
        // app holds in AppController.bUser.
        waitFor("the device on the socket server", () -> StubBackend.sockets().ofMember(1001).stream()
                .anyMatch(c -> c.deviceId.equals(AppController.bUser.getDEVICE_ID())));
    }
}
