/*
 * Robolectric tests of the karaoke queue, built on KaraokeTest's static helpers. Tapping a song
 * raises MyDialogKoQueue only while another song plays, so each test opens karaoke, taps the first
 * song and starts it with play before queueing more songs through the dialog. queueTab reads the
 * queue list from tab 1 of the KoPlayInfoFragment in drag_bottom. saved reads the queued ids
 * stored in preferences under KO_QUEUE_KEY, so the tests check both the screen and what persists.
 * restartApp reruns AppController's private initData by reflection before starting the activity
 * again.
 */
package vn.com.welmenia.sctvonline.fragment.ko;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.welmenia.sctvonline.fragment.ko.KaraokeTest.openKaraoke;
import static vn.com.welmenia.sctvonline.fragment.ko.KaraokeTest.player;
import static vn.com.welmenia.sctvonline.fragment.ko.KaraokeTest.songMedia;
import static vn.com.welmenia.sctvonline.fragment.ko.KaraokeTest.songPage;
import static vn.com.welmenia.sctvonline.fragment.ko.KaraokeTest.songs;
import static vn.com.welmenia.sctvonline.fragment.ko.KaraokeTest.swipe;
import static vn.com.welmenia.sctvonline.fragment.ko.KaraokeTest.tapSong;
import static vn.com.welmenia.sctvonline.fragment.ko.KaraokeTest.text;
import static vn.com.welmenia.sctvonline.fragment.ko.KaraokeTest.title;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import vn.com.welmenia.sctvonline.AppTestBase;
import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.custom.MyDialogKoQueue;
import vn.com.welmenia.sctvonline.model.ko.KoQueue;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.Constants;
import vn.com.welmenia.sctvonline.utls.PreferenceConnector;

public class KaraokeQueueTest extends AppTestBase {

    /** The play button of the panel's player, until the song's MediaPlayer runs. */
    private static void play(MainActivity main, List<ShadowMediaPlayer> media) {
        // The player count is taken before the click, so the wait ends only when a player made by
        // this click, the newest one, reaches STARTED.
        int before = media.size();
        player(main).getView().findViewById(R.id.play_pause_button).performClick();
        waitFor("playing", () -> media.size() > before && media.get(media.size() - 1).getState() == ShadowMediaPlayer.State.STARTED);
    }

    /** Taps a song while one plays and picks "add to queue" in the dialog that comes up. */
    private static void queue(MainActivity main, RecyclerView list, int i) {
        // A tap on another song while one plays is what brings up the queue dialog.
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        // the dialog is drawn before the user taps it
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MyDialogKoQueue && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_add_queue).performClick();
        // The toast is compared with the app's own string resource rather than a literal.
        assertEquals(main.getString(R.string.toast_added_ko_queue), ShadowToast.getTextOfLatestToast());
        // This second idle lets the work posted by the add button run before the caller looks at
        // the queue.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView queueTab(MainActivity main, int count) {
        KoPlayInfoFragment info = (KoPlayInfoFragment) main.getSupportFragmentManager().findFragmentById(R.id.drag_bottom);
        RecyclerView list = info.getFragment(1).getView().findViewById(R.id.recyclerView_ko_queue);
        // For a non-zero count the first row must also be laid out, so title(list, 0) can read it;
        // with zero there is no row to wait for.
        waitFor(count + " queued", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && (count == 0 || list.findViewHolderForAdapterPosition(0) != null));
        return list;
    }

    private static List<String> saved() {
        List<String> ids = new ArrayList<>();
        // readArrayListObject is given the Gson type of ArrayList<KoQueue>, and each karaoke id is
        // collected in stored order.
        for (Object q : PreferenceConnector.readArrayListObject(AppController.context, Constants.KO_QUEUE_KEY,
                new com.google.gson.reflect.TypeToken<ArrayList<KoQueue>>() {}.getType())) {
            ids.add(((KoQueue) q).getkARAOKEID());
        }
        return ids;
    }

    /** The app started again: AppController's start loads what the app saved, then the launcher runs. */
    private static MainActivity restartApp() throws Exception {
        // initData is private, so reflection makes it accessible and invokes it on the Robolectric
        // application.
        Method initData = AppController.class.getDeclaredMethod("initData");
        initData.setAccessible(true);
        initData.invoke(RuntimeEnvironment.getApplication());
        return startApp();
    }

    @Test
    public void queuedSongsPlayInOrderAndSurviveARestart() throws Exception {
        // Each song's media lasts two seconds, so a song ends while the test runs.
        List<ShadowMediaPlayer> media = songMedia(2000, "3001", "3002", "3004");
        MainActivity first = startApp();
        RecyclerView search = songs(openKaraoke(first), 0, 10);
        tapSong(first, search, 0);
        play(first, media);
        // Search rows 1 and 3 are queued; after the first song ends, only the second of them is
        // left in the queue.
        queue(first, search, 1);
        queue(first, search, 3);
        assertEquals("Lý Cây Đa", title(queueTab(first, 2), 0));

        // the song ends: the head of the queue comes next
        waitFor("next song", () -> songPage(first) != null && "Lý Cây Đa".equals(text(songPage(first), R.id.title_text_view)));
        // Once the head has played, only 3004 is left in preferences.
        assertEquals(java.util.Collections.singletonList("3004"), saved());

        // The restart loads the saved queue, so the one song left shows in the new activity's
        // queue tab.
        MainActivity again = restartApp();
        tapSong(again, songs(openKaraoke(again), 0, 10), 0);
        assertEquals("Qua Cầu Gió Bay", title(queueTab(again, 1), 0));
        play(again, media);
        // When the started song ends, the queued song takes over the song page.
        waitFor("queued song", () -> songPage(again) != null && "Qua Cầu Gió Bay".equals(text(songPage(again), R.id.title_text_view)));
        play(again, media);
        // The last play sent to the backend is song 3004, and the queue in preferences is then
        // empty.
        assertEquals("3004", stubbackend.Json.str(KaraokeTest.lastPlay(), "KARAOKE_ID"));
        assertEquals(0, saved().size());
    }

    @Test
    public void queueSwipesMoveASongToTheTopOrRemoveIt() {
        // One-minute media keeps the first song playing while the swipes are made.
        List<ShadowMediaPlayer> media = songMedia(60000, "3001");
        MainActivity main = startApp();
        RecyclerView search = songs(openKaraoke(main), 0, 10);
        tapSong(main, search, 0);
        play(main, media);
        queue(main, search, 1);
        queue(main, search, 2);
        queue(main, search, 3);
        RecyclerView queued = queueTab(main, 3);
        // A right swipe the full width of row 2 moves that song to the top; if rows 1 to 3 of the
        // search were 3002, 3003 and 3004, the queue becomes 3004, 3002, 3003.
        swipe(queued, 2, queued.getWidth());
        waitFor("moved to the top", () -> "Qua Cầu Gió Bay".equals(title(queued, 0)));
        // A left swipe removes row 1, which is 3002 after the move, so the saved ids become 3004
        // then 3003.
        swipe(queued, 1, -queued.getWidth());
        queueTab(main, 2);
        assertEquals(java.util.Arrays.asList("3004", "3003"), saved());
    }
}
