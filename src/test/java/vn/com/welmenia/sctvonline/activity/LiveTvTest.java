/*
 * Covers live TV opened from the left menu. The cases are the default channel's playback, the
 * channel list with its locks, the schedule tab, and the player's favourite, report and fullscreen
 * buttons. Playback errors and retries, a package changed after the list loaded, another device of
 * the member already playing, and a scheduled event's countdown are covered too. The static
 * helpers work together: players() collects every MediaPlayer the app creates and gives it media
 * info for the newest stream. lastPlay and lastStream read the links the stub backend recorded
 * under "livetv", and playing waits for the newest player to start on the expected channel. Tests
 * call players() before startApp so the listener is in place before any player exists. Besides the
 * views, tests check the records the backend kept: plays, channel logs, reports, error logs and
 * favourites.
 */
package vn.com.welmenia.sctvonline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import io.socket.client.IO;
import io.socket.client.Socket;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubbackend.Json;
import stubbackend.StubBackend;
import vn.com.welmenia.sctvonline.AppTestBase;
import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.fragment.CatchupScheduleFragment;
import vn.com.welmenia.sctvonline.fragment.ChannelFragment2;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.MCrypt;

/** Live TV from the left menu: the channel section, its player, list and schedule tab. */
public class LiveTvTest extends AppTestBase {
    /**
     * Shown both in the alert for a locked channel and in the player's error view when the backend
     * refuses a link.
     */
    static final String NOT_PLAYABLE = "Gói cước của bạn chưa có kênh này. Vui lòng nâng cấp gói cước để xem.";

    /**
     * The platform players the app creates. Video is not decoded here: each new player can "play" the
     * stream the backend handed out last (its playlist URL with the token), as the platform would.
     */
    static List<ShadowMediaPlayer> players() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Runs for each MediaPlayer created after this call, so players made earlier are neither
        // listed nor given media info.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            players.add(shadow);
            // Before any link has been handed out there is no stream to register, and lastStream
            // would fail on the empty array.
            if (livetv("plays").size() > 0) {
                // MediaInfo(3600000, 50) means a one-hour duration and a 50 ms preparation delay.
                // With it the prepare call completes, so the app can start the player.
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(lastStream()), new ShadowMediaPlayer.MediaInfo(3600000, 50));
            }
        });
        return players;
    }

    static JsonArray livetv(String records) {
        // lastPlay treats the last element of each returned array as the newest record.
        return StubBackend.state().object("livetv").getAsJsonArray(records);
    }

    static JsonObject lastPlay() {
        JsonArray plays = livetv("plays");
        // Throws on an empty array, since index plays.size() - 1 would be -1. Call it only after a
        // link was handed out.
        return plays.get(plays.size() - 1).getAsJsonObject();
    }

    /** The URL the app must give the player for the last link: the playlist without its query, and the token. */
    static String lastStream() {
        JsonObject p = lastPlay();
        // The split on an escaped "?" keeps the path up to the first question mark. Example: PATH
        // "/live/129.m3u8?a=1" with TOKEN "t9" gives baseUrl + "/live/129.m3u8?token=t9".
        return StubBackend.baseUrl() + p.get("PATH").getAsString().split("\\?")[0] + "?token=" + p.get("TOKEN").getAsString();
    }

    /** Waits until the newest player plays the newest link, which must be of this channel. */
    static ShadowMediaPlayer playing(List<ShadowMediaPlayer> players, String channelId) {
        // All three conditions must hold together. This stops an older player that is still
        // started, or a link for another channel, from passing.
        waitFor("playing " + channelId, () -> !players.isEmpty()
                && players.get(players.size() - 1).getState() == ShadowMediaPlayer.State.STARTED
                && channelId.equals(lastPlay().get("CHANNEL_ID").getAsString()));
        ShadowMediaPlayer player = players.get(players.size() - 1);
        // Confirms the app handed the player the rebuilt URL with the token, not the raw PATH.
        assertEquals(DataSource.toDataSource(lastStream()), player.getDataSource());
        return player;
    }

    static ChannelFragment2 openChannels(MainActivity main) {
        RecyclerView menu = main.findViewById(R.id.left_menu_recycler_view);
        // Row 1 of the left menu is the channel section. findViewHolderForAdapterPosition returns
        // null if that row is not laid out, and the click then throws.
        menu.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The condition is always true, so this call only lets waitFor process pending work before
        // the section's fragment is looked up by tag.
        waitFor("channel section", () -> true);
        return (ChannelFragment2) main.getSupportFragmentManager().findFragmentByTag(ChannelFragment2.FRAGMENT_TAG);
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // scrolled again while waiting: a reloaded list scrolls itself to the current programme
        waitFor("row " + position, () -> {
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // Returns the holder for the row most recently scrolled into view by the wait above.
        return list.findViewHolderForAdapterPosition(position);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static AlertDialog latestAlert() {
        // Requires the dialog to be showing, because a dismissed earlier dialog can still be the
        // latest one.
        waitFor("a dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void channelMenuPlaysTheDefaultChannelAboveTheList() {
        List<ShadowMediaPlayer> players = players();
        MainActivity main = startApp();
        ChannelFragment2 section = openChannels(main);

        // SCTV9 (129) is played when the first channel is playable; the link is the anonymous session's
        playing(players, "129");
        // No user is saved, so the link is requested as member "0", the anonymous session.
        assertEquals("0", lastPlay().get("MEMBER_ID").getAsString());
        // the socket told the backend what this device watches
        JsonObject device = StubBackend.state().devicesOf(0).get(0).getAsJsonObject();
        waitFor("play state", () -> device.has("PLAY_ID") && "129".equals(device.get("PLAY_ID").getAsString()));
        assertEquals("SCTV 9 HD", text(main.findViewById(R.id.toolbar), R.id.title_text_view));
        View player = section.getPlayVideoFragment2().getView();
        // The loading overlay is hidden only after playback starts, so its state is polled rather
        // than read once.
        waitFor("loading hidden", () -> player.findViewById(R.id.progress_layout).getVisibility() == View.GONE);

        RecyclerView list = section.getFragment(0).getView().findViewById(R.id.recycle_view_list);
        // The backend's channel list has seven rows; the count is polled because the list loads
        // after the player.
        waitFor("channel list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 7);
        View first = row(list, 0).itemView;
        assertEquals("Tin tức", text(first, R.id.list_cate_title_text_view));
        assertEquals("Kênh Thời Sự", text(first, R.id.textView_title));
        // The current programme name is filled in after the schedule data arrives, later than the
        // rows themselves.
        waitFor("now playing", () -> !text(row(list, 0).itemView, R.id.textview_name_channel_current).isEmpty());
        // the anonymous product lacks channel 102 (row 2) and nobody's has 105 (row 4)
        assertEquals(View.VISIBLE, row(list, 2).itemView.findViewById(R.id.lock_layout).getVisibility());
        assertEquals(View.VISIBLE, row(list, 4).itemView.findViewById(R.id.lock_layout).getVisibility());
        // Row 0 is channel 101, which the anonymous product includes, so it shows no lock.
        assertEquals(View.GONE, row(list, 0).itemView.findViewById(R.id.lock_layout).getVisibility());
    }

    @Test
    public void channelTapPlaysItWithItsScheduleAndALockedOneExplains() {
        List<ShadowMediaPlayer> players = players();
        MainActivity main = startApp();
        ChannelFragment2 section = openChannels(main);
        playing(players, "129");
        // The LOG_ID of the first link, used later to match the log written when that channel is
        // released.
        String firstLog = lastPlay().get("LOG_ID").getAsString();
        RecyclerView list = section.getFragment(0).getView().findViewById(R.id.recycle_view_list);
        waitFor("now playing", () -> list.getAdapter() != null && !text(row(list, 0).itemView, R.id.textview_name_channel_current).isEmpty());

        // Tapping row 0 switches to channel 101 and releases the 129 link.
        row(list, 0).itemView.performClick();
        playing(players, "101");
        assertEquals("Kênh Thời Sự", text(main.findViewById(R.id.toolbar), R.id.title_text_view));
        // the released channel is logged against its link
        waitFor("channel_log", () -> livetv("channel_logs").size() > 0);
        // The first channel log carries the log id of the released 129 link, which ties the log to
        // that link rather than to the new one.
        assertEquals(firstLog, livetv("channel_logs").get(0).getAsJsonObject().get("log_id").getAsString());
        // the schedule tab follows the channel and marks what the list shows as playing now
        RecyclerView schedule = section.getFragment(1).getView().findViewById(R.id.recycle_view);
        String now = text(row(list, 0).itemView, R.id.textview_name_channel_current);
        waitFor("schedule of 101", () -> schedule.getAdapter() != null && schedule.getAdapter().getItemCount() == 7);
        // Stays -1 if no schedule row shows the marker, and the row lookup below then cannot
        // succeed. If several rows are marked, the loop keeps the last.
        int current = -1;
        for (int i = 0; i < 7; i++) {
            if (row(schedule, i).itemView.findViewById(R.id.line_view).getVisibility() == View.VISIBLE) current = i;
        }
        assertEquals(now, text(row(schedule, current).itemView, R.id.content_text_view));
        assertEquals(View.VISIBLE, row(schedule, current).itemView.findViewById(R.id.live_tv).getVisibility());

        // Row 2 is channel 102, which the anonymous product lacks. The tap only alerts and
        // requests no link, so the newest play is still 101.
        row(list, 2).itemView.performClick();
        assertEquals(NOT_PLAYABLE, shadowOf(latestAlert()).getMessage().toString());
        assertEquals("101", lastPlay().get("CHANNEL_ID").getAsString());

        // the switch shows the channels by category in a grid
        section.getFragment(0).getView().<SwitchCompat>findViewById(R.id.toogleButtonChannel).setChecked(true);
        RecyclerView grid = section.getFragment(0).getView().findViewById(R.id.recycle_view);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        // Three categories in the grid, built from the seven channels of the list.
        assertEquals(3, grid.getAdapter().getItemCount());
    }

    @Test
    public void playerFavouriteReportAndFullscreen() {
        // Signing in as member 1001 lets the favourite and report buttons act instead of asking to
        // log in.
        saveUser("0901234567", "123456");
        List<ShadowMediaPlayer> players = players();
        MainActivity main = startApp();
        ChannelFragment2 section = openChannels(main);
        playing(players, "129");
        View player = section.getPlayVideoFragment2().getView();

        // favourite: the heart follows the backend's state of member 1001
        player.findViewById(R.id.bt_favorite).performClick();
        assertEquals("Đã thêm kênh vào danh sách yêu thích.", shadowOf(latestAlert()).getMessage().toString());
        // Favourites are kept per member id under "favourites". This array is read again after the
        // second tap, so the backend changes it in place.
        JsonArray favourites = StubBackend.state().object("favourites").getAsJsonObject("1001").getAsJsonArray("channels");
        assertTrue(favourites.toString(), favourites.contains(new JsonPrimitive("129")));
        // getCreatedFromResId shows which drawable the heart was set from, so the filled icon
        // marks a favourite.
        assertEquals(R.drawable.ico_like_1, shadowOf(((ImageView) player.findViewById(R.id.image_favorite)).getDrawable()).getCreatedFromResId());
        // Dismissed so the next latestAlert waits for the new removal dialog instead of returning
        // this one.
        latestAlert().dismiss();
        player.findViewById(R.id.bt_favorite).performClick();
        assertEquals("Đã xóa kênh khỏi danh sách yêu thích.", shadowOf(latestAlert()).getMessage().toString());
        assertFalse(favourites.contains(new JsonPrimitive("129")));

        // report: the dialog lists the backend's reasons, OK sends the chosen one for this channel
        player.findViewById(R.id.report_layout).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        ListView reasons = report.findViewById(R.id.listView);
        // The reasons load from the backend, so the count of four is polled before OK is pressed.
        waitFor("reasons", () -> reasons.getAdapter().getCount() == 4);
        report.findViewById(R.id.button_ok).performClick();
        waitFor("report sent", () -> livetv("reports").size() == 1);
        JsonObject sent = livetv("reports").get(0).getAsJsonObject();
        // The channel id is sent under the key contend_id, and the member under member_id.
        assertEquals("129", sent.get("contend_id").getAsString());
        assertEquals("1001", sent.get("member_id").getAsString());
        // The thanks alert appears after the backend answers, so it is awaited by its opening
        // word.
        waitFor("thanks", () -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Cảm ơn"));

        // fullscreen turns the screen; in landscape only the player is left
        player.findViewById(R.id.bt_fullscreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, main.getRequestedOrientation());
        Configuration land = new Configuration(main.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Robolectric does not rotate on a requested orientation, so the landscape configuration
        // is delivered to the activity by hand.
        main.onConfigurationChanged(land);
        assertEquals(View.GONE, main.findViewById(R.id.tab_layout).getVisibility());
        assertFalse(main.getSupportActionBar().isShowing());
    }

    @Test
    public void playbackErrorIsReportedAndRetriedAndAnonymousFavouriteAsksLogin() {
        List<ShadowMediaPlayer> players = players();
        MainActivity main = startApp();
        ChannelFragment2 section = openChannels(main);
        ShadowMediaPlayer failing = playing(players, "129");
        View player = section.getPlayVideoFragment2().getView();

        // the first error retries on its own with a fresh link; the second shows the error
        int first = players.size();
        // what 1 is MediaPlayer.MEDIA_ERROR_UNKNOWN and extra -1004 is MEDIA_ERROR_IO, a failure
        // to read the stream.
        failing.invokeErrorListener(1, -1004);
        waitFor("automatic retry", () -> players.size() > first);
        assertEquals(View.GONE, player.findViewById(R.id.linear_layout_error_view).getVisibility());
        // The same error on the retried player is the second one, so it shows the error view
        // instead of retrying again.
        playing(players, "129").invokeErrorListener(1, -1004);
        waitFor("error view", () -> player.findViewById(R.id.linear_layout_error_view).getVisibility() == View.VISIBLE);
        assertEquals("Nội dung này hiện không xem được. Vui lòng thử lại!", text(player, R.id.error_textview));
        // Only one error log is written, for the failure that reached the error view; the code
        // checked is whatever the app sends for this failure.
        waitFor("error log", () -> livetv("error_logs").size() == 1);
        JsonObject log = livetv("error_logs").get(0).getAsJsonObject();
        assertEquals("129", log.get("content_id").getAsString());
        assertEquals("0017", log.get("error_code").getAsString());

        // retry plays the same link again in a new player
        int before = players.size();
        player.findViewById(R.id.button_retry_play).performClick();
        waitFor("new player", () -> players.size() > before);
        // The new player's source is again the newest link, rebuilt with its token.
        assertEquals(DataSource.toDataSource(lastStream()), playing(players, "129").getDataSource());
        assertEquals(View.GONE, player.findViewById(R.id.linear_layout_error_view).getVisibility());

        // Without a signed-in member the favourite button only asks to log in.
        player.findViewById(R.id.bt_favorite).performClick();
        assertEquals(main.getString(R.string.login_needed_error), shadowOf(latestAlert()).getMessage().toString());
    }

    @Test
    public void theLinkFollowsTheMembersPackageNotTheList() {
        saveUser("0901234567", "123456");
        List<ShadowMediaPlayer> players = players();
        MainActivity main = startApp();
        ChannelFragment2 section = openChannels(main);
        playing(players, "129");
        RecyclerView list = section.getFragment(0).getView().findViewById(R.id.recycle_view_list);
        waitFor("channel list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 7);
        // member 1001's package covers 102 when the list loads, then changes to the basic one
        assertEquals(View.GONE, row(list, 2).itemView.findViewById(R.id.lock_layout).getVisibility());
        // The package changes after the list has loaded, so row 2 still shows unlocked while the
        // backend now judges links by the basic product.
        StubBackend.state().user(1001).addProperty("PRODUCT_ID", "1");

        row(list, 2).itemView.performClick();
        assertEquals(NOT_PLAYABLE, shadowOf(latestAlert()).getMessage().toString());
        View player = section.getPlayVideoFragment2().getView();
        waitFor("error view", () -> player.findViewById(R.id.linear_layout_error_view).getVisibility() == View.VISIBLE);
        // The refusal also reaches the player, which shows the same message in its error view.
        assertEquals(NOT_PLAYABLE, text(player, R.id.error_textview));
        // The refused request added no play record, so the newest link is still 129.
        assertEquals("129", lastPlay().get("CHANNEL_ID").getAsString());
    }

    @Test
    public void anotherDeviceOfTheMemberIsPlaying() throws Exception {
        // member 1001's tablet (D1001) plays channel 102, reported through its own socket.io connection
        String socketUrl = new String(new MCrypt()
                .decrypt("66e4d0265713d0c0ccc63d70422235673b13599c32debf77eb8f40e85b161511")).trim();
        // The string is decrypted with the app's MCrypt into the address passed to IO.socket. trim
        // removes leading and trailing characters at or below space left in the decrypted text.
        Socket tablet = IO.socket(socketUrl);
        tablet.on(Socket.EVENT_CONNECT, args -> tablet.emit("authentication",
                json("{member_id:'1001', device_id:'D1001', device_name:'Máy tính bảng của An', device_type:'3'}")));
        // The viewing report is sent only after the server answers "authenticated", so it is tied
        // to an authenticated device.
        tablet.on("authenticated", args -> tablet.emit("app_view_livetv",
                json("{member_id:'1001', device_id:'D1001', id:'102', watching:'Kênh Phim Việt', status:'1'}")));
        tablet.connect();
        // The finally block closes the tablet's socket even when an assertion fails, so the
        // connection does not outlive the test.
        try {
            // The member's first DEVICES entry is the tablet's. It is fetched once and polled, so
            // the backend must update it in place.
            JsonObject d1001 = StubBackend.state().user(1001).getAsJsonArray("DEVICES").get(0).getAsJsonObject();
            waitFor("tablet playing", () -> d1001.has("PLAY_ID") && "102".equals(d1001.get("PLAY_ID").getAsString()));

            saveUser("0901234567", "123456");
            List<ShadowMediaPlayer> players = players();
            MainActivity main = startApp();
            // The app asks about other devices only once this flag is on, so it is awaited before
            // the channels open.
            waitFor("member check on", () -> AppController.isCheckMemberStatus);
            openChannels(main);
            AlertDialog asked = latestAlert();
            assertEquals("Device Máy tính bảng của An is playing Kênh Phim Việt", shadowOf(asked).getMessage().toString());
            // No link is requested while the question is open, since playback waits for the
            // answer.
            assertEquals(0, livetv("plays").size());

            // OK opens what the tablet plays: the channel's schedule in the panel, and its player plays it
            asked.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            playing(players, "102");
            // The drag panel holds the tablet channel's schedule while the player above it plays
            // that channel.
            assertEquals(View.VISIBLE, main.findViewById(R.id.drag_panel).getVisibility());
            assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.drag_bottom)
                    instanceof CatchupScheduleFragment);
            // the tablet leaves; the app's log-out toast is its last event
            tablet.close();
            waitFor("the tablet gone", () -> main.getString(R.string.account_log_out, "Máy tính bảng của An")
                    .equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            tablet.close();
        }
    }

    @Test
    public void scheduledLiveEventCountsDownThenPlaysTheChannel() {
        List<ShadowMediaPlayer> players = players();
        MainActivity main = startApp();
        // Opens movie 2014's page with its broadcast due in five seconds and the countdown
        // running.
        openCountdown(main);

        // The channel section appears only when the countdown reaches the start time, so this wait
        // spans those seconds.
        waitFor("event start", () -> main.getSupportFragmentManager().findFragmentByTag(ChannelFragment2.FRAGMENT_TAG) != null);
        playing(players, "103");
        ChannelFragment2 section = (ChannelFragment2) main.getSupportFragmentManager().findFragmentByTag(ChannelFragment2.FRAGMENT_TAG);
        assertEquals("Kênh Thể Thao", text(section.getPlayVideoFragment2().getView(), R.id.vod_title_text_view));
        // Starting the event closes the drag panel that held the countdown.
        assertEquals(View.GONE, main.findViewById(R.id.drag_panel).getVisibility());
    }

    @Test
    public void aCountdownLeftBeforeTheStartStartsNothing() {
        MainActivity main = startApp();
        openCountdown(main);
        main.onBackPressed(); // closes the panel
        // Advances the main looper's clock by seven seconds, past the five-second start, so any
        // delayed start task would have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7)); // past the start
        // No channel section means closing the panel stopped the countdown before it could start
        // playback.
        assertNull(main.getSupportFragmentManager().findFragmentByTag(ChannelFragment2.FRAGMENT_TAG));
    }

    private static void openCountdown(MainActivity main) {
        // the final's page: its broadcast on channel 103 begins in 5 s (VOD_LIVE_STATUS "0")
        String begin = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                .format(new Date(System.currentTimeMillis() + 5000));
        // Sets the start on the LIVE object of movie 2014 in the backend's state, before the
        // search returns that movie.
        Json.find(StubBackend.state().array("movies"), "VOD_ID", "2014").getAsJsonObject("LIVE")
                .addProperty("SCHEDULE_BEGINDATE", begin);
        search(main, "chung kết");
        android.support.v7.widget.RecyclerView results = main.findViewById(R.id.RecyclerView);
        waitFor("the result", () -> results.getChildCount() == 1);
        // The single search result is the final, and tapping it opens its page in the drag panel.
        results.getChildAt(0).performClick();
        waitFor("the countdown player", () -> main.getSupportFragmentManager().findFragmentById(R.id.drag_top) != null
                && main.getSupportFragmentManager().findFragmentById(R.id.drag_top).getArguments().containsKey("scheduleBegin"));
        View top = main.getSupportFragmentManager().findFragmentById(R.id.drag_top).getView();
        TextView countdown = top.findViewById(R.id.time_countdown_sport);
        // The "00:00:0" prefix means less than ten seconds remain, which confirms the countdown
        // uses the start time set above.
        waitFor("countdown", () -> countdown.getText().toString().startsWith("Diễn ra sau: 00:00:0"));
        assertEquals(View.VISIBLE, countdown.getVisibility());
    }

    /**
     * org.json accepts single quotes and unquoted keys, which the tablet payloads use. The checked
     * JSONException is rethrown unchecked so the lambdas can call this method.
     */
    private static JSONObject json(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
