/*
 * Adds member 1073 to the stub backend by copying member 1001 with a new id, a new number and an
 * empty device list, then signs in as that member. It checks that the account screen's last action
 * row opens ShowLogFragment. That screen lists recent API calls whose URLs start with the stub
 * base URL, and its clear button empties the list.
 */
package vn.com.welmenia.sctvonline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import stubbackend.StubBackend;
import vn.com.welmenia.sctvonline.AppTestBase;
import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.fragment.ShowLogFragment;

public class ShowLogTest extends AppTestBase {

    @Test
    public void member1073SeesTheLastApiCalls() {
        // the one account the account screen offers the call history to
        JsonObject tester = StubBackend.state().user(1001).deepCopy();
        tester.addProperty("MEMBER_ID", 1073);
        tester.addProperty("MEMBER_MOBILE", "0907300000");
        // An empty DEVICES array stops the copy from carrying member 1001's registered devices.
        tester.add("DEVICES", new JsonArray());
        StubBackend.state().array("users").add(tester);
        saveUser("0907300000", "123456");
        MainActivity main = startApp();
        main.findViewById(R.id.menu_account).performClick();
        LoginActivity account = followStart(main, LoginActivity.class);

        RecyclerView actions = account.findViewById(R.id.recycler_view);
        // The history entry is the last row, and its position is taken once from the adapter's
        // count.
        int last = actions.getAdapter().getItemCount() - 1;
        waitFor("the history row", () -> actions.findViewHolderForAdapterPosition(last) != null);
        View history = actions.findViewHolderForAdapterPosition(last).itemView;
        assertEquals("API Call History", ((TextView) history.findViewById(R.id.textView_title)).getText().toString());
        history.performClick();
        waitFor("the history", () -> account.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ShowLogFragment);

        RecyclerView calls = account.findViewById(R.id.RecyclerView);
        waitFor("the calls", () -> calls.findViewHolderForAdapterPosition(0) != null);
        // The list must be non-empty and hold at most ten calls.
        assertTrue(calls.getAdapter().getItemCount() > 0 && calls.getAdapter().getItemCount() <= 10);
        TextView url = calls.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.url_text_view);
        assertTrue(url.getText().toString().startsWith(StubBackend.baseUrl()));
        account.findViewById(R.id.clear_text_view).performClick();
        // Checked at once, without a wait, so the click must empty the adapter synchronously.
        assertEquals(0, calls.getAdapter().getItemCount());
    }
}
