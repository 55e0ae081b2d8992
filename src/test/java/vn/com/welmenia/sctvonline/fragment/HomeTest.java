/*
 * Robolectric tests of the home screen, checked against the stub backend's home object. homeRows
 * waits until the main RecyclerView holds more than one item. row scrolls to a position, waits for
 * its view holder and then for the inner horizontal RecyclerView to lay out children, so taps can
 * target children by index. The first test compares the banner, every row title and every item
 * count with the backend data, then follows taps to movie, song, category and channel pages. The
 * second test removes the rows to force a load error, restores them and retries.
 */
package vn.com.welmenia.sctvonline.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;


import stubbackend.StubBackend;
import vn.com.welmenia.sctvonline.AppTestBase;
import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.fragment.ko.KoPlayInfoFragment;
import vn.com.welmenia.sctvonline.fragment.movie.MovieFragment;
import vn.com.welmenia.sctvonline.fragment.movie.MoviePlayFragment;

public class HomeTest extends AppTestBase {

    /** Scrolls the home list to a row and returns the row's horizontal list of items. */
    private static RecyclerView row(RecyclerView rows, int position) {
        // Scrolling does not bind the holder at once, and findViewHolderForAdapterPosition returns
        // null until the row is laid out, hence the wait.
        rows.scrollToPosition(position);
        waitFor("row " + position, () -> rows.findViewHolderForAdapterPosition(position) != null);
        RecyclerView items = rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.recycle_view);
        // Waiting for children, not item count, lets callers use getChildAt(0) or getChildAt(1) on
        // the returned list.
        waitFor("items of row " + position, () -> items.getChildCount() > 0);
        return items;
    }

    private static RecyclerView homeRows(MainActivity main) {
        RecyclerView rows = main.findViewById(R.id.recycle_view);
        // The count must exceed one, so an adapter with a single item does not end the wait.
        waitFor("home rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1);
        return rows;
    }

    private static Fragment shown(MainActivity main, int container) {
        return main.getSupportFragmentManager().findFragmentById(container);
    }

    @Test
    public void homeRowsShowTheBackendsItemsAndTapsOpenThem() {
        MainActivity main = startApp();
        RecyclerView rows = homeRows(main);
        JsonArray backendRows = StubBackend.state().object("home").getAsJsonArray("rows");
        // The adapter puts a banner at position 0 and a footer after the backend rows, so backend
        // row i sits at adapter position i + 1; with the stub's four rows that makes six items.
        assertEquals(backendRows.size() + 2, rows.getAdapter().getItemCount()); // banner, rows, footer
        // the banner: one slide (and indicator dot) per home.json banner entry
        View header = rows.findViewHolderForAdapterPosition(0).itemView;
        SliderLayout slider = header.findViewById(R.id.slider);
        waitFor("banner slides", () -> slider.getCurrentSlider() != null);
        // Each banner entry adds one indicator dot, so the dot count equals the size of the banner
        // array.
        assertEquals(StubBackend.state().object("home").getAsJsonArray("banner").size(),
                ((ViewGroup) header.findViewById(R.id.custom_indicator)).getChildCount());
        assertTrue(slider.getCurrentSlider().getDescription().length() > 0);
        for (int i = 0; i < backendRows.size(); i++) {
            JsonObject backendRow = backendRows.get(i).getAsJsonObject();
            RecyclerView items = row(rows, i + 1);
            View rowView = rows.findViewHolderForAdapterPosition(i + 1).itemView;
            assertEquals(backendRow.get("CATE_NAME").getAsString(), ((TextView) rowView.findViewById(R.id.textView)).getText().toString());
            assertEquals(backendRow.getAsJsonArray("ids").size(), items.getAdapter().getItemCount());
        }
        assertEquals("Kênh Thời Sự", ((TextView) row(rows, 1).getChildAt(0).findViewById(R.id.title_text_view)).getText().toString());

        // Position 2 is the second backend row; its second item opens movie 2002 in the
        // drag_bottom panel with vodSingle and typeId both 2.
        row(rows, 2).getChildAt(1).performClick();
        Fragment movie = shown(main, R.id.drag_bottom);
        assertTrue(movie instanceof MoviePlayFragment);
        assertEquals("2002", movie.getArguments().getString("vodId"));
        assertEquals("2", movie.getArguments().getString("vodSingle"));
        assertEquals("2", movie.getArguments().getString("typeId"));
        main.closeDragableView();

        // Position 4 is the fourth backend row, whose first item opens karaoke song 3001 in the
        // panel.
        row(rows, 4).getChildAt(0).performClick();
        Fragment song = shown(main, R.id.drag_bottom);
        assertTrue(song instanceof KoPlayInfoFragment);
        assertEquals("3001", song.getArguments().getString(KoPlayInfoFragment.KO_ID_PARAM));
        main.closeDragableView();

        row(rows, 2);
        // The row's cate_layout header opens the whole category: a MovieFragment in
        // fragment_container with the row's typeId, 2 here.
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cate_layout).performClick();
        assertTrue(shown(main, R.id.fragment_container) instanceof MovieFragment);
        assertEquals("2", shown(main, R.id.fragment_container).getArguments().getString("typeId"));

        // The category page replaced home, so the home menu is clicked and homeRows fetched again
        // before row 1 is read; its second item is channel 102.
        main.findViewById(R.id.menu_home).performClick();
        row(homeRows(main), 1).getChildAt(1).performClick();
        Fragment channel = shown(main, R.id.fragment_container);
        assertTrue(channel instanceof ChannelFragment2);
        assertEquals("102", channel.getArguments().getString("id"));
        assertEquals("Kênh Phim Việt", channel.getArguments().getString("channelName"));
        // The toolbar title follows the opened channel's name.
        assertEquals("Kênh Phim Việt", ((TextView) main.findViewById(R.id.title_text_view)).getText().toString());
    }

    @Test
    public void failedLoadShowsRetryWhichLoadsAgain() {
        JsonObject home = StubBackend.state().object("home");
        // The removed element is kept so the same rows can be put back before the retry.
        JsonElement rows = home.remove("rows"); // the backend fails on homepage_get_data
        MainActivity main = startApp();
        View error = main.findViewById(R.id.error_layout);
        waitFor("error layout", () -> error.getVisibility() == View.VISIBLE);

        home.add("rows", rows);
        main.findViewById(R.id.retry_button).performClick();
        // homeRows waits for the reload, after which the error layout must be gone.
        homeRows(main);
        assertEquals(View.GONE, error.getVisibility());
    }
}
