package vn.com.welmenia.sctvonline.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import vn.com.welmenia.sctvonline.AppTestBase;
import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.custom.CustomSearchView;

public class SearchTest extends AppTestBase {

    /** Types the text into the toolbar search and submits it from the keyboard. */
    static void search(MainActivity main, String text) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        waitFor("toolbar menu", () -> toolbar.getMenu().findItem(R.id.action_search) != null);
        MenuItem item = toolbar.getMenu().findItem(R.id.action_search);
        item.expandActionView();
        EditText field = item.getActionView().findViewById(R.id.search_src_text);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void explore() {
        MainActivity main = startApp();
        search(main, "Kênh Th");
        waitFor("x", () -> main.findViewById(R.id.RecyclerView) != null);
        RecyclerView list = main.findViewById(R.id.RecyclerView);
        waitFor("results", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        waitFor("x", () -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) System.out.println("XX " + ((TextView) list.getChildAt(i).findViewById(R.id.textView_title)).getText());
        search(main, "zzz");
        waitFor("no result", () -> main.findViewById(R.id.txtSearch).getVisibility() == View.VISIBLE);
    }
}
