package vn.com.welmenia.sctvonline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;

import vn.com.welmenia.sctvonline.AppTestBase;
import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.fragment.MainFragment;
import vn.com.welmenia.sctvonline.utls.AppController;

public class StartTest extends AppTestBase {

    @Test
    public void anonymousStartShowsHomeRowsFromTheBackend() {
        MainActivity main = startApp();

        assertEquals(0, AppController.bUser.getMEMBER_ID());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(MainFragment.FRAGMENT_TAG).isVisible());
        RecyclerView rows = main.findViewById(R.id.recycle_view);
        waitFor("home rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1);
    }
}
