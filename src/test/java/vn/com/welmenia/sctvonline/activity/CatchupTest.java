/*
 * Checks catch-up TV and the channel section's schedules on the main screen, reusing LiveTvTest's
 * helpers for players, the last play request, alerts and rows. openCatchup taps the fourth
 * left-menu row and waits for the channel grid, and tap clicks a grid item with a freshly built
 * item view. The tests cover three cases: a channel outside the anonymous product leads to the
 * package page, a scheduled programme replays and "Live" returns to the channel, and a programme
 * on a channel without replay gives only a toast.
 */
package vn.com.welmenia.sctvonline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.welmenia.sctvonline.activity.LiveTvTest.lastPlay;
import static vn.com.welmenia.sctvonline.activity.LiveTvTest.latestAlert;
import static vn.com.welmenia.sctvonline.activity.LiveTvTest.playing;
import static vn.com.welmenia.sctvonline.activity.LiveTvTest.row;
import static vn.com.welmenia.sctvonline.activity.LiveTvTest.text;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import vn.com.welmenia.sctvonline.AppTestBase;
import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.fragment.CatchupScheduleFragment;
import vn.com.welmenia.sctvonline.fragment.ChannelFragment2;

/** Catch-up TV from the left menu, and the schedules of the channel section. */
public class CatchupTest extends AppTestBase {

    private static GridView openCatchup(MainActivity main) {
        RecyclerView menu = main.findViewById(R.id.left_menu_recycler_view);
        // No wait comes before this click, so the left menu's row 3 must already be laid out when
        // the main screen comes up.
        menu.findViewHolderForAdapterPosition(3).itemView.performClick();
        GridView grid = main.findViewById(R.id.grid_view);
        waitFor("catch-up channels", () -> grid.getAdapter().getCount() > 0);
        return grid;
    }

    private static void tap(GridView grid, int position) {
        // getView with a null convertView builds a new item view; the position doubles as the item
        // id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    @Test
    public void catchupListsChannelsAndSendsANonPlayableOneToThePackages() {
        MainActivity main = startApp();
        GridView grid = openCatchup(main);
        // the channels that keep programmes: 101, 102, 129, 41
        assertEquals(4, grid.getAdapter().getCount());
        // The section title counts the grid's channels: 4 gives "4 kênh".
        assertEquals("4 kênh", text(main.findViewById(R.id.fragment_container), R.id.cate_title_text_view));

        // 102 is not in the anonymous product: its message, OK opens the package page
        tap(grid, 1);
        AlertDialog dialog = latestAlert();
        assertEquals(LiveTvTest.NOT_PLAYABLE, shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent[] started = new Intent[1];
        // getNextStartedActivity consumes the intent it returns, so the poll that finds one keeps
        // it in the array.
        waitFor("the package page", () -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), started[0].getComponent().getClassName());
        // OPEN_FRAGMENT_KEY tells LoginActivity to open its package upgrade page.
        assertEquals(LoginActivity.UPGRADE_PACKAGE_FRAGMENT_VALUE, started[0].getStringExtra(LoginActivity.OPEN_FRAGMENT_KEY));
    }

    @Test
    public void scheduleReplaysAProgrammeAndGoesBackToLive() {
        List<ShadowMediaPlayer> players = LiveTvTest.players();
        MainActivity main = startApp();
        tap(openCatchup(main), 0);

        // the panel: the channel plays live above its schedule
        playing(players, "101");
        assertEquals(View.VISIBLE, main.findViewById(R.id.drag_panel).getVisibility());
        CatchupScheduleFragment schedule = (CatchupScheduleFragment) main.getSupportFragmentManager().findFragmentById(R.id.drag_bottom);
        RecyclerView rows = schedule.getView().findViewById(R.id.recycle_view);
        // The programme on air is the row whose live_tv marker is visible; if several were
        // visible, the last one would win.
        waitFor("schedule", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 7);
        int current = -1;
        for (int i = 0; i < 7; i++) {
            if (row(rows, i).itemView.findViewById(R.id.live_tv).getVisibility() == View.VISIBLE) current = i;
        }
        assertTrue(current >= 0);

        // the programme on air from its beginning
        row(rows, current).itemView.performClick();
        playing(players, "101");
        // A catch-up play has a VOD_ID that starts with the channel id and an underscore, and a
        // path under /hls/catchup/; the live play below has an empty VOD_ID.
        String vodId = lastPlay().get("VOD_ID").getAsString();
        assertTrue(vodId, vodId.startsWith("101_"));
        assertTrue(lastPlay().get("PATH").getAsString().startsWith("/hls/catchup/"));

        // "Live" goes back to the channel
        row(rows, current).itemView.findViewById(R.id.live_tv).performClick();
        playing(players, "101");
        assertEquals("", lastPlay().get("VOD_ID").getAsString());

        // minimise leaves the player only
        View player = main.getSupportFragmentManager().findFragmentById(R.id.drag_top).getView();
        player.findViewById(R.id.minimize_view).performClick();
        // Minimising hides the schedule panel (drag_bottom), leaving only the player.
        assertEquals(View.GONE, main.findViewById(R.id.drag_bottom).getVisibility());
    }

    @Test
    public void aChannelWithoutReplayHasNoVideoForItsProgrammes() {
        List<ShadowMediaPlayer> players = LiveTvTest.players();
        MainActivity main = startApp();
        ChannelFragment2 section = LiveTvTest.openChannels(main);
        // The channel section starts on channel 129, and list row 6 is channel 103.
        playing(players, "129");
        RecyclerView list = section.getFragment(0).getView().findViewById(R.id.recycle_view_list);
        waitFor("channel list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 7);
        // 129 and 103 share their programme names: 103's schedule is the list that replaces 129's
        RecyclerView schedule = section.getFragment(1).getView().findViewById(R.id.recycle_view);
        waitFor("schedule of 129", () -> schedule.getAdapter() != null && schedule.getAdapter().getItemCount() == 4);
        // Both schedules have four rows and the same programme names, so only a different adapter
        // object shows that 103's schedule has replaced 129's.
        RecyclerView.Adapter<?> of129 = schedule.getAdapter();
        row(list, 6).itemView.performClick();
        playing(players, "103");

        waitFor("schedule of 103", () -> schedule.getAdapter() != of129 && schedule.getAdapter().getItemCount() == 4
                && text(row(schedule, 0).itemView, R.id.content_text_view).equals("Chương trình đêm"));
        row(schedule, 0).itemView.performClick();
        // A programme on 103 shows error_no_vod, and the last play request is still 103's live
        // one.
        assertEquals(main.getString(R.string.error_no_vod), ShadowToast.getTextOfLatestToast());
        assertEquals("103", lastPlay().get("CHANNEL_ID").getAsString());
    }
}
