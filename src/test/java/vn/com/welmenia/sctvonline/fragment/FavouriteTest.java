/*
 * Robolectric tests of the favourites screen, which is opened from the left menu. openFavourites
 * clicks the menu entry and waits until the RecyclerView has one child per group. After that,
 * grid, name and tap reach into a group's GridView by position. The first test edits member 1001's
 * favourites in the stub state before startApp, so that edit must come first; it then checks the
 * two groups, their items, and where each tap leads. The second test skips saveUser and expects an
 * empty adapter.
 */
package vn.com.welmenia.sctvonline.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import vn.com.welmenia.sctvonline.AppTestBase;
import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.fragment.movie.MoviePlayFragment;
import vn.com.welmenia.sctvonline.model.favorite.FavoriteItem;

import stubbackend.StubBackend;

public class FavouriteTest extends AppTestBase {

    /** Opens the favourites from the left menu and waits for its groups. */
    private static RecyclerView openFavourites(MainActivity main, int groups) {
        // The wait counts laid-out children rather than adapter items, so every group row exists
        // as a view before grid looks one up by index.
        main.findViewById(R.id.menu_favorite).performClick();
        RecyclerView list = main.findViewById(R.id.recycle_view);
        waitFor("favourite groups", () -> list.getAdapter() != null && list.getChildCount() == groups);
        return list;
    }

    private static GridView grid(RecyclerView list, int group) {
        // group is a child index of the list, so only laid-out rows work; in the first test 0 is
        // the channel group and 1 the movie group.
        return list.getChildAt(group).findViewById(R.id.grid_view);
    }

    private static String name(GridView grid, int position) {
        // The adapter item is cast to FavoriteItem, so this helper only fits grids whose adapters
        // hold that type.
        return ((FavoriteItem) grid.getAdapter().getItem(position)).getFAVOURITE_NAME();
    }

    private static void tap(GridView grid, int position) {
        // performItemClick goes through the grid's item click listener with the child view,
        // position and id, as a user tap would; getChildAt(position) needs the item to be on
        // screen.
        grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
    }

    @Test
    public void theMembersMarkedChannelsAndMoviesOpenFromTheirGrids() {
        // member 1001 also marks a channel outside his package
        StubBackend.state().object("favourites").getAsJsonObject("1001").getAsJsonArray("channels").add("105");
        saveUser("0901234567", "123456");
        MainActivity main = startApp();
        RecyclerView list = openFavourites(main, 2);
        assertEquals("Truyền hình", ((TextView) list.getChildAt(0).findViewById(R.id.cate_title_text_view)).getText().toString());
        GridView channels = grid(list, 0), movies = grid(list, 1);
        assertEquals(2, channels.getCount());
        assertEquals("Kênh Thời Sự", name(channels, 0));
        assertEquals("Kênh Ca Nhạc", name(channels, 1));
        assertEquals(1, movies.getCount());
        assertEquals("Phố Cổ Về Đêm", ((TextView) movies.getChildAt(0).findViewById(R.id.text_view)).getText().toString());

        // The channel outside the member's package gives only a toast with the refusal text;
        // nothing opens.
        tap(channels, 1);
        assertEquals("Kênh này không có trong gói dịch vụ của bạn.", ShadowToast.getTextOfLatestToast());

        // A favourite movie opens in the drag_bottom panel with vodId and typeId arguments, and
        // the panel is closed before the channel tap.
        tap(movies, 0);
        Fragment movie = main.getSupportFragmentManager().findFragmentById(R.id.drag_bottom);
        assertTrue(movie instanceof MoviePlayFragment);
        assertEquals("2002", movie.getArguments().getString("vodId"));
        assertEquals("2", movie.getArguments().getString("typeId"));
        main.closeDragableView();

        // A channel inside the package goes to the main fragment_container as ChannelFragment2,
        // carrying the channel's id and name.
        tap(channels, 0);
        Fragment channel = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(channel instanceof ChannelFragment2);
        assertEquals("101", channel.getArguments().getString("id"));
        assertEquals("Kênh Thời Sự", channel.getArguments().getString("channelName"));
    }

    @Test
    public void aSignedOutMemberIsRefusedAndSeesNoFavourites() {
        MainActivity main = startApp();
        // No group rows are expected here, so openFavourites is not used; the wait is only for the
        // adapter to be set, and it must then hold zero items.
        main.findViewById(R.id.menu_favorite).performClick();
        RecyclerView list = main.findViewById(R.id.recycle_view);
        waitFor("the backend's answer", () -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
