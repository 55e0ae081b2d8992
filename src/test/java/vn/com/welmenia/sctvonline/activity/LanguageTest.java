/*
 * Switches the app from Vietnamese to English through the language page and checks the restarted
 * app. Picking English, pressing the change button and confirming the dialog saves "en" under
 * LANGUAGE_KEY and finishes the activity. Following the started activities through the splash
 * screen yields a new main activity. In it the menu, the page title and the introduction fetched
 * from the backend are all English.
 */
package vn.com.welmenia.sctvonline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import vn.com.welmenia.sctvonline.AppTestBase;
import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.fragment.IntroFragment;
import vn.com.welmenia.sctvonline.fragment.LanguageFragment;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.PreferenceConnector;

public class LanguageTest extends AppTestBase {

    /**
     * Throws ClassCastException if the id is not a TextView in the activity's layout.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void switchingToEnglishRestartsWithEnglishTitles() {
        MainActivity main = startApp();
        assertEquals("Tin tức", text(main, R.id.menu_news));
        main.findViewById(R.id.menu_language).performClick();
        ListView languages = main.getSupportFragmentManager().findFragmentByTag(LanguageFragment.FRAGMENT_TAG)
                .getView().findViewById(R.id.listView);
        // Position 1 of the language list is English. The selection alone changes nothing until
        // the button below confirms it.
        shadowOf(languages).performItemClick(1); // English
        main.findViewById(R.id.button_change_language).performClick();
        // The change button only asks for confirmation, and the positive button applies the
        // choice.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The choice is saved asynchronously, so the test polls the preference before checking
        // that the activity finishes.
        waitFor("the choice saved", () -> "en".equals(PreferenceConnector.readString(AppController.context, "LANGUAGE_KEY", "")));
        assertTrue(main.isFinishing());
        // Two hops: the finishing main activity starts the splash screen, which in turn starts the
        // new main activity.
        MainActivity restarted = followStart(followStart(main, SplashScreenActivity.class), MainActivity.class);
        assertEquals("News", text(restarted, R.id.menu_news));
        assertEquals("Language", text(restarted, R.id.menu_language));
        restarted.findViewById(R.id.menu_intro).performClick();
        assertEquals("Introduction", text(restarted, R.id.title_text_view));
        WebView intro = restarted.getSupportFragmentManager().findFragmentByTag(IntroFragment.FRAGMENT_TAG).getView().findViewById(R.id.webView);
        waitFor("the English introduction", () -> shadowOf(intro).getLastLoadDataWithBaseURL() != null); // requests now carry lang=en
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("Watch live TV"));
    }
}
