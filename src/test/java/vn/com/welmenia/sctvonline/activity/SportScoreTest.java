/*
 * Opens the tournament section from the fixed menu and checks that the tournament Spinner drives
 * the match list. Three tournaments load, and the default one lists three matches with the
 * earliest first. After position 1 is selected, the list shows a single quarter-final. The row
 * helper waits for a row's view holder and then reads one of its TextViews.
 */
package vn.com.welmenia.sctvonline.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;

import vn.com.welmenia.sctvonline.AppTestBase;
import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.fragment.SportLiveScoreFragment;

public class SportScoreTest extends AppTestBase {

    private static String row(RecyclerView list, int position, int id) {
        // Without this wait, findViewHolderForAdapterPosition is null for a row that is not yet
        // laid out.
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void tournamentPickerChangesTheMatchList() {
        MainActivity main = startApp();
        main.findViewById(R.id.menu_tournament).performClick();
        // The fragment is found by its FRAGMENT_TAG rather than its container id, right after the
        // click.
        View screen = main.getSupportFragmentManager().findFragmentByTag(SportLiveScoreFragment.FRAGMENT_TAG).getView();
        Spinner picker = screen.findViewById(R.id.spinner_tournament);
        RecyclerView matches = screen.findViewById(R.id.recyclerView);

        waitFor("the tournaments", () -> picker.getAdapter() != null && picker.getAdapter().getCount() == 3);
        waitFor("the league's matches", () -> matches.getAdapter().getItemCount() == 3);
        assertEquals("Cần Thơ", row(matches, 0, R.id.home_team_text_view)); // earliest first
        assertEquals("3", row(matches, 0, R.id.away_score_text_view));
        assertEquals("Vòng 2", row(matches, 2, R.id.round_text_view));

        // The selection change reloads the list for position 1, and the next wait awaits that
        // reload.
        picker.setSelection(1); // the cup
        waitFor("the cup's matches", () -> matches.getAdapter().getItemCount() == 1);
        assertEquals("Tứ kết", row(matches, 0, R.id.round_text_view));
        assertEquals("Hải Phòng", row(matches, 0, R.id.home_team_text_view));
        // The title bar still shows the tournament section's title after the switch.
        assertEquals(main.getString(R.string.title_tournament), ((TextView) main.findViewById(R.id.title_text_view)).getText().toString());
    }
}
