/*
 * Robolectric tests of search, driven through AppTestBase's search helper against the stub
 * backend's channels and movies. results waits until the titles read from the laid-out rows equal
 * the expected ones in order, so a stale or partial list keeps the wait going. The tests cover
 * matching and the no-result text, where each kind of result leads when tapped, loading a second
 * page of results, and suggestions built from past searches and backend names.
 */
package vn.com.welmenia.sctvonline.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubbackend.StubBackend;
import vn.com.welmenia.sctvonline.AppTestBase;
import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.fragment.movie.MoviePlayFragment;

public class SearchTest extends AppTestBase {

    /** Waits until the result list shows these titles. */
    private static RecyclerView results(MainActivity main, String... expected) {
        RecyclerView list = main.findViewById(R.id.RecyclerView);
        // The comparison is exact and ordered: an extra title, a missing one or a different order
        // keeps it waiting.
        waitFor("results " + Arrays.toString(expected), () -> titles(list).equals(Arrays.asList(expected)));
        return list;
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Only child views are read, so the titles are those laid out on screen, not every adapter
        // item.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.textView_title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void searchShowsTheMatchingItemsOnlyOrTheNoResultText() {
        MainActivity main = startApp();
        // The lower-case query still finds titles written with capitals, so matching is expected
        // to ignore case; the three results are the channels containing that text.
        search(main, "kênh th");
        results(main, "Kênh Thời Sự", "Kênh Thể Thao", "Kênh Thiếu Nhi");
        // txtSearch is the no-result text, hidden while there are results.
        assertEquals(View.GONE, main.findViewById(R.id.txtSearch).getVisibility());

        search(main, "không có gì");
        waitFor("no result text", () -> main.findViewById(R.id.txtSearch).getVisibility() == View.VISIBLE);
        // In the no-result case the list has no rows left from the earlier search.
        assertEquals(0, titles(main.findViewById(R.id.RecyclerView)).size());
    }

    @Test
    public void resultTapsOpenTheChannelScheduleTheMovieOrTheMessage() {
        MainActivity main = startApp();
        search(main, "Kênh Thời");
        // A channel result opens its catchup schedule in the drag_bottom panel, keyed by
        // channelId, not the channel player.
        results(main, "Kênh Thời Sự").getChildAt(0).performClick();
        Fragment schedule = main.getSupportFragmentManager().findFragmentById(R.id.drag_bottom);
        assertTrue(schedule instanceof CatchupScheduleFragment);
        assertEquals("101", schedule.getArguments().getString("channelId"));
        main.closeDragableView();

        search(main, "Phim Việt");
        results(main, "Kênh Phim Việt").getChildAt(0).performClick(); // outside the anonymous package
        // Here the refusal comes as a dialog, read through android.R.id.message, and is dismissed
        // before the next search.
        assertEquals("Kênh này không có trong gói dịch vụ của bạn.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        search(main, "phố cổ");
        // A movie result opens MoviePlayFragment with the same arguments as a movie opened from
        // the home rows.
        results(main, "Phố Cổ Về Đêm").getChildAt(0).performClick();
        Fragment movie = main.getSupportFragmentManager().findFragmentById(R.id.drag_bottom);
        assertTrue(movie instanceof MoviePlayFragment);
        assertEquals("2002", movie.getArguments().getString("vodId"));
        assertEquals("2", movie.getArguments().getString("vodSingle"));
        assertEquals("2", movie.getArguments().getString("typeId"));
    }

    @Test
    public void scrollingToTheEndShowsTheNextPage() {
        for (int i = 1; i <= 6; i++) { // 11 channels named "Kênh ...": a page of 10, then one
            // deepCopy keeps each copy apart from the first channel's object, so changing its id
            // and name leaves the original unchanged; the new ids run 901 to 906.
            JsonObject c = StubBackend.state().array("channels").get(0).getAsJsonObject().deepCopy();
            c.addProperty("CHANNEL_ID", "90" + i);
            c.addProperty("CHANNEL_NAME", "Kênh Thêm " + i);
            StubBackend.state().array("channels").add(c);
        }
        MainActivity main = startApp();
        search(main, "kênh");
        RecyclerView list = main.findViewById(R.id.RecyclerView);
        // The adapter count, not the laid-out rows, shows how many results have been loaded.
        waitFor("first page", () -> list.getAdapter().getItemCount() == 10);
        // Scrolling to index 9, the last item of the first page, is what brings in the second
        // page.
        list.scrollToPosition(9);
        waitFor("second page", () -> list.getAdapter().getItemCount() == 11); // appended to the first
        list.scrollToPosition(10);
        // The eleventh item has to be scrolled into view before titles can read it.
        waitFor("its channel", () -> titles(list).contains("Kênh Thêm 6"));
    }

    @Test
    public void suggestionsListPastSearchesThenTheBackendsNames() {
        MainActivity main = startApp();
        search(main, "Phố");
        results(main, "Phố Cổ Về Đêm");
        AutoCompleteTextView field = searchField(main);
        // After one search, typing ph should list the past query Phố first, then the backend names
        // containing ph regardless of case.
        field.setText("ph");
        ListAdapter suggestions = field.getAdapter();
        // The wait ends only at exactly three entries, so any further suggestion would keep it
        // waiting.
        waitFor("suggestions", () -> suggestions.getCount() == 3);
        assertEquals(Arrays.asList("Phố", "Kênh Phim Việt", "Phố Cổ Về Đêm"),
                Arrays.asList(suggestions.getItem(0), suggestions.getItem(1), suggestions.getItem(2)));
    }
}
