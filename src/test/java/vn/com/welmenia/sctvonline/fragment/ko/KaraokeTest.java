/*
 * Robolectric tests of the karaoke section, plus the static helpers that KaraokeQueueTest reuses.
 * openKaraoke opens the section from the left menu, and songs returns a tab's list once it holds a
 * given count. tapSong and songPage reach the song page inside the KoPlayInfoFragment in
 * drag_bottom, and player returns the PlayVideoFragment2 in drag_top. songMedia registers fake
 * media with ShadowMediaPlayer and records each player the app creates; lastPlay reads the plays
 * the app sent to the stub backend. The tests cover search and paging, favourites added and swiped
 * away, the login prompt, playback logging and a song outside the member's product.
 */
package vn.com.welmenia.sctvonline.fragment.ko;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import stubbackend.Json;
import stubbackend.StubBackend;
import vn.com.welmenia.sctvonline.AppTestBase;
import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.fragment.PlayVideoFragment2;

public class KaraokeTest extends AppTestBase {

    /** The left menu's karaoke row (menu.json TYPE_ID 24). */
    static KoFragment openKaraoke(MainActivity main) {
        RecyclerView menu = main.findViewById(R.id.left_menu_recycler_view);
        // Position 4 of the left menu is the karaoke entry; the section is then found by its
        // fragment tag.
        menu.findViewHolderForAdapterPosition(4).itemView.performClick();
        waitFor("karaoke section", () -> main.getSupportFragmentManager().findFragmentByTag(KoFragment.FRAGMENT_TAG) != null);
        return (KoFragment) main.getSupportFragmentManager().findFragmentByTag(KoFragment.FRAGMENT_TAG);
    }

    /** The list of a KoFragment tab (0 search, 1 favourites) once it shows count songs. */
    static RecyclerView songs(KoFragment ko, int tab, int count) {
        // Tab 0 maps to the search list, and any other tab number reads the favourites list id.
        RecyclerView list = ko.getFragment(tab).getView().findViewById(tab == 0 ? R.id.recyclerView_ko_search : R.id.recyclerView_ko_favourite);
        // The count must match exactly, so the same helper also waits for a list to shrink, as
        // after a search or a swipe.
        waitFor(count + " songs", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    static String title(RecyclerView list, int i) {
        // The holder at i must be laid out, or findViewHolderForAdapterPosition returns null.
        return ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.textView_title)).getText().toString();
    }

    /** Taps a song of a list; a KO opened in the panel gives its song page. */
    static KoInfoTabFragment tapSong(MainActivity main, RecyclerView list, int i) {
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        // The wait needs both the page and its view, so callers can read its text views at once.
        waitFor("song page", () -> songPage(main) != null && songPage(main).getView() != null);
        return songPage(main);
    }

    static KoInfoTabFragment songPage(MainActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.drag_bottom);
        // the tabs exist once the song is known (at once, or after karaoke_detail for a page opened by id)
        if (!(f instanceof KoPlayInfoFragment) || f.getView() == null
                || ((android.support.v4.view.ViewPager) f.getView().findViewById(R.id.view_pager)).getAdapter() == null) return null;
        Fragment tab = ((KoPlayInfoFragment) f).getFragment(0);
        // Tab 0 is expected to be the info tab; any other fragment there gives null, just as a
        // missing view or pager adapter does.
        return tab instanceof KoInfoTabFragment ? (KoInfoTabFragment) tab : null;
    }

    static PlayVideoFragment2 player(MainActivity main) {
        return (PlayVideoFragment2) main.getSupportFragmentManager().findFragmentById(R.id.drag_top);
    }

    static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** Lets the songs' links "play" for ms in Robolectric's MediaPlayer; returns the players the app makes. */
    static List<ShadowMediaPlayer> songMedia(int ms, String... ids) {
        for (String id : ids) {
            // The data source is built from the stub backend's base URL and the song id, so it
            // must match the link the app plays; MediaInfo gives it ms of duration and no
            // preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(StubBackend.baseUrl() + "/media/ko" + id + ".mp4"),
                    new ShadowMediaPlayer.MediaInfo(ms, 0));
        }
        List<ShadowMediaPlayer> made = new ArrayList<>();
        // The list receives the shadow of each player created afterwards, in creation order, so
        // its last entry is the newest player.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> made.add(shadow));
        return made;
    }

    /** A finger dragged over row i by dx pixels, as ItemTouchHelper reads a swipe. */
    static void swipe(RecyclerView list, int i, float dx) {
        View row = list.findViewHolderForAdapterPosition(i).itemView;
        // The touch starts at the row's centre, in the list's coordinates.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 30 ms apart spread dx evenly; with dx 1000 they go to x + 100, x + 200 and so
        // on up to x + 1000, and the up follows at 330 ms.
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 30, MotionEvent.ACTION_MOVE, x + dx * step / 10, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 330, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    /** The message of the alert dialog that the action leads to. */
    static String dialogAfter(Runnable action) {
        // The previous dialog is kept so the wait ends only on a different one.
        android.app.AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        action.run();
        waitFor("a dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != before);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    static JsonObject lastPlay() {
        // Callers use this only after at least one play has been recorded; the last element of
        // karaoke_plays is the newest.
        return StubBackend.state().array("karaoke_plays").get(StubBackend.state().array("karaoke_plays").size() - 1).getAsJsonObject();
    }

    @Test
    public void searchShowsMatchingSongs() {
        MainActivity main = startApp();
        KoFragment ko = openKaraoke(main);
        RecyclerView list = songs(ko, 0, 10);
        // Scrolling to the tenth song loads the next page, and the list grows to 12.
        list.scrollToPosition(9);
        songs(ko, 0, 12);
        EditText box = ko.getFragment(0).getView().findViewById(R.id.editText_ko_search);
        box.setText("song que");
        // The search runs on the keyboard's search action, sent through onEditorAction.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Only one song should match; the expected title has capitals and Vietnamese marks the
        // query lacks, so matching ignores both.
        songs(ko, 0, 1);
        assertEquals("Dòng Sông Quê Mẹ", title(list, 0));
    }

    @Test
    public void favouriteAddedFromSongPageAndRemovedBySwipe() {
        // With the saved user, the favourites tab loads member 1001's list, which starts with one
        // song.
        saveUser("0901234567", "123456");
        MainActivity main = startApp();
        KoFragment ko = openKaraoke(main);
        RecyclerView favourites = songs(ko, 1, 1);
        assertEquals("Trống Cơm", title(favourites, 0));

        tapSong(main, songs(ko, 0, 10), 1);
        assertEquals("Đã thêm bài hát vào danh sách yêu thích.",
                dialogAfter(() -> player(main).getView().findViewById(R.id.bt_favorite).performClick()));
        songs(ko, 1, 2);

        // A full-width left swipe removes the first favourite, leaving the song just added from
        // the page.
        swipe(favourites, 0, -favourites.getWidth());
        songs(ko, 1, 1);
        assertEquals("Lý Cây Đa", title(favourites, 0));
        // The stub state gets its own wait, apart from the list; only 3002 must remain there.
        waitFor("removed on the server", () -> StubBackend.state().object("favourites").getAsJsonObject("1001").getAsJsonArray("karaoke").size() == 1);
        assertEquals("3002", StubBackend.state().object("favourites").getAsJsonObject("1001").getAsJsonArray("karaoke").get(0).getAsString());
    }

    @Test
    public void favouritesAskAnonymousUserToLogIn() {
        MainActivity main = startApp();
        KoFragment ko = openKaraoke(main);
        // An anonymous user gets an empty favourites list and the no_data text.
        songs(ko, 1, 0);
        waitFor("no favourites", () -> ko.getFragment(1).getView().findViewById(R.id.no_data_text_view).getVisibility() == View.VISIBLE);
        android.support.v4.view.ViewPager pager = ko.getView().findViewById(R.id.view_pager);
        // Moving the pager to the favourites tab brings up the login_needed_error alert.
        assertEquals(main.getString(R.string.login_needed_error), dialogAfter(() -> pager.setCurrentItem(1)));
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the alert is expected to start LoginActivity.
        followStart(main, vn.com.welmenia.sctvonline.activity.LoginActivity.class);
    }

    @Test
    public void songPagePlays() {
        List<ShadowMediaPlayer> media = songMedia(1500, "3001");
        MainActivity main = startApp();
        KoInfoTabFragment page = tapSong(main, songs(openKaraoke(main), 0, 10), 0);
        assertEquals("Trống Cơm", text(page, R.id.title_text_view));
        assertEquals("Dân ca Bắc Bộ", text(page, R.id.actor_text_view));
        assertEquals("Dân gian", text(page, R.id.director_text_view));
        assertEquals("Gói Cơ bản", text(page, R.id.product_tv));
        // the same singer's or composer's songs
        waitFor("related songs", () -> ((android.widget.GridView) page.getView().findViewById(R.id.grid_view)).getAdapter().getCount() == 4);

        // Pressing play starts the first created player and records a play of 3001 on the backend.
        player(main).getView().findViewById(R.id.play_pause_button).performClick();
        waitFor("playing", () -> !media.isEmpty() && media.get(0).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals("3001", Json.str(lastPlay(), "KARAOKE_ID"));
        // With 1500 ms of media the song ends during the test, and the latest play record then
        // carries STATUS 1.
        waitFor("end logged", () -> "1".equals(Json.str(lastPlay(), "STATUS")));
    }

    @Test
    public void songOutsideTheMembersProductAsksForPayment() {
        MainActivity main = startApp();
        RecyclerView home = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView().findViewById(R.id.recycle_view);
        // The six items are the banner, four rows and the footer, so adapter position 4 is the
        // last row, the karaoke one.
        waitFor("home rows", () -> home.getAdapter() != null && home.getAdapter().getItemCount() == 6); // banner, 4 rows, footer
        home.scrollToPosition(4);
        waitFor("karaoke row", () -> home.findViewHolderForAdapterPosition(4) != null);
        RecyclerView row = home.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.recycle_view);
        // The row's third item has to be scrolled into view before its holder exists.
        row.scrollToPosition(2);
        waitFor("third song", () -> row.findViewHolderForAdapterPosition(2) != null);
        row.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor("song page by id", () -> songPage(main) != null && songPage(main).getView() != null);
        // The title shown is that of the song loaded for the tapped id.
        assertEquals("Bèo Dạt Mây Trôi", text(songPage(main), R.id.title_text_view));

        String refusal = dialogAfter(() -> player(main).getView().findViewById(R.id.play_pause_button).performClick());
        // The refusal names the package the song needs, and karaoke_plays stays empty, so no play
        // was recorded.
        assertTrue(refusal, refusal.contains("Gói VIP"));
        assertEquals(0, StubBackend.state().array("karaoke_plays").size());
    }
}
