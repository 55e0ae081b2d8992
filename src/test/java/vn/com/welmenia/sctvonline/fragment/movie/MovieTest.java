/*
 * Robolectric UI tests for the movie section. Each test starts the app through AppTestBase and
 * opens the section with left menu position 2. It then polls with waitFor until the views and
 * adapters it reads are filled, because loading finishes after the click returns. The static
 * helpers wrap the same find, wait and read steps. The tests cover category rows and badges,
 * paging on a category page, a stored user's seen and favourite tabs, and the login prompt an
 * anonymous user gets.
 */
package vn.com.welmenia.sctvonline.fragment.movie;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import vn.com.welmenia.sctvonline.AppTestBase;
import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.model.movie.Movie;

public class MovieTest extends AppTestBase {

    /** Taps the left menu row of a TYPE_ID (menu.json order). */
    static void openMenuRow(MainActivity main, int position) {
        RecyclerView menu = main.findViewById(R.id.left_menu_recycler_view);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
        // throws unless the menu already shows the row at position.
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static MovieFragment movieSection(MainActivity main) {
        // The cast throws once the container holds another fragment, such as the category page, so
        // call this only while the movie section is shown.
        return (MovieFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The grid of a tab once it holds count movies. */
    static GridView grid(android.support.v4.app.Fragment tab, int count) {
        // The views are looked up again on each poll because the tab's view and adapter may not
        // exist yet; the count must match exactly, so a grid holding more movies never satisfies
        // the wait.
        waitFor(count + " movies in " + tab, () -> tab.getView() != null
                && ((GridView) tab.getView().findViewById(R.id.grid_view)).getAdapter() != null
                && ((GridView) tab.getView().findViewById(R.id.grid_view)).getAdapter().getCount() == count);
        return tab.getView().findViewById(R.id.grid_view);
    }

    @Test
    public void movieMenuShowsCategoryRowsWithBadges() {
        MainActivity main = startApp();
        openMenuRow(main, 2);
        // Three category rows are expected, but only the first two are read below, so only two
        // need to be laid out; the third may lie off screen.
        waitFor("category rows", () -> main.findViewById(R.id.recyclerview) != null
                && ((RecyclerView) main.findViewById(R.id.recyclerview)).getChildCount() >= 2
                && ((RecyclerView) main.findViewById(R.id.recyclerview)).getAdapter().getItemCount() == 3);
        RecyclerView rows = main.findViewById(R.id.recyclerview);

        assertEquals("Phim", ((TextView) main.findViewById(R.id.title_text_view)).getText().toString());
        // getChildAt counts laid-out children, which match adapter positions 0 and 1 only while
        // the list is unscrolled.
        View picked = rows.getChildAt(0), single = rows.getChildAt(1);
        assertEquals("Phim đề cử", ((TextView) picked.findViewById(R.id.cate_title_text_view)).getText().toString());
        assertEquals(View.GONE, picked.findViewById(R.id.all_layout).getVisibility());
        assertEquals("Phim lẻ", ((TextView) single.findViewById(R.id.cate_title_text_view)).getText().toString());
        assertEquals(View.VISIBLE, single.findViewById(R.id.all_layout).getVisibility());
        RecyclerView posters = picked.findViewById(R.id.recycler_view);
        View hot = posters.getChildAt(0);
        assertEquals("Phố Cổ Về Đêm", ((TextView) hot.findViewById(R.id.text_view)).getText().toString());
        assertEquals(View.VISIBLE, hot.findViewById(R.id.hot_new_image).getVisibility());
        assertEquals(View.GONE, hot.findViewById(R.id.free_image).getVisibility());
    }

    @Test
    public void allLinkOfACategoryPagesThroughItsMovies() {
        MainActivity main = startApp();
        openMenuRow(main, 2);
        waitFor("category rows", () -> main.findViewById(R.id.recyclerview) != null
                && ((RecyclerView) main.findViewById(R.id.recyclerview)).getChildCount() >= 2
                && ((RecyclerView) main.findViewById(R.id.recyclerview)).getAdapter().getItemCount() == 3);
        RecyclerView rows = main.findViewById(R.id.recyclerview);
        // Clicking the title area of the Phim lẻ row, whose all link is visible, replaces the
        // section with that category's page.
        rows.getChildAt(1).findViewById(R.id.cate_title_layout).performClick();
        waitFor("category page", () -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MovieCateDetailFragment);

        assertEquals("Phim lẻ", ((TextView) main.findViewById(R.id.title_text_view)).getText().toString());
        GridView grid = main.findViewById(R.id.grid_view);
        // 6 a page: the first page fits on screen, so its end asks for the next one
        waitFor("both pages", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 9);
        // Index 8 is the last of nine: page one holds items 0 to 5 and page two items 6 to 8, so
        // this checks that the second page was appended after the first.
        assertEquals("Vượt Đèo", ((Movie) grid.getAdapter().getItem(8)).getVOD_NAME());
    }

    @Test
    public void seenAndFavouriteTabsListTheMembersMovies() {
        // Called before startApp so the app starts with this member stored and can load the
        // member's seen and favourite lists.
        saveUser("0901234567", "123456");
        MainActivity main = startApp();
        openMenuRow(main, 2);
        waitFor("tabs", () -> main.findViewById(R.id.view_pager) != null);
        MovieFragment section = movieSection(main);
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Tab 2 is read without being selected, which relies on ViewPager keeping one page on each
        // side of the current one created by default.
        GridView seen = grid(section.getFragment(1), 1);
        assertEquals("Phố Cổ Về Đêm", ((Movie) seen.getAdapter().getItem(0)).getVOD_NAME());
        assertEquals("2002", ((Movie) grid(section.getFragment(2), 1).getAdapter().getItem(0)).getVOD_ID());
    }

    @Test
    public void seenTabAsksAnAnonymousUserToLogIn() {
        MainActivity main = startApp();
        openMenuRow(main, 2);
        waitFor("tabs", () -> main.findViewById(R.id.view_pager) != null);
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        // The dialog may appear after the tab change returns, so the wait checks both that one
        // exists and that it is showing.
        waitFor("login dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.login_needed_error), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor("back on the categories", () -> ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem() == 0);
    }
}
