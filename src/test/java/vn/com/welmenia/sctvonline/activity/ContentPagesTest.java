/*
 * Checks the web-content pages: news and promotion load a URL into their WebView, while intro and
 * about show content fetched from the stub backend. A tapped push bundle carrying a type and a
 * LINK opens the news page on that link. Back presses walk the WebView history before leaving for
 * the main fragment. Menu clicks give no link, so each page falls back to its fixed service
 * address. The loaded helper finds a page's fragment by tag and reads the last URL its WebView was
 * asked to load.
 */
package vn.com.welmenia.sctvonline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;

import stubbackend.StubBackend;
import vn.com.welmenia.sctvonline.AppTestBase;
import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.fragment.AboutFragment;
import vn.com.welmenia.sctvonline.fragment.IntroFragment;
import vn.com.welmenia.sctvonline.fragment.MainFragment;
import vn.com.welmenia.sctvonline.fragment.NewsFragment;
import vn.com.welmenia.sctvonline.fragment.PromoteFragment;

public class ContentPagesTest extends AppTestBase {

    /**
     * Throws NullPointerException when no fragment has that tag or its view is not created yet, so
     * call it only after the page is open.
     */
    private static String loaded(MainActivity main, String tag) {
        WebView web = main.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.webView);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void newsAndPromotionLoadThePageTheyAreGiven() {
        saveUser("0901234567", "123456");
        Bundle push = new Bundle(); // a tapped news notification
        push.putString("PUSH_TYPE", "3");
        push.putString("LINK", StubBackend.baseUrl() + "/pages/news");
        MainActivity main = startApp(push);
        assertEquals(StubBackend.baseUrl() + "/pages/news", loaded(main, NewsFragment.FRAGMENT_TAG));
        WebView news = main.getSupportFragmentManager().findFragmentByTag(NewsFragment.FRAGMENT_TAG).getView().findViewById(R.id.webView);
        // The Robolectric WebView shadow fetches nothing, so history entries are pushed by hand.
        // Without them the back press would find no earlier page to return to.
        shadowOf(news).pushEntryToHistory(StubBackend.baseUrl() + "/pages/news"); // the page loaded (no fetching here)
        // Calling the app's WebViewClient directly acts as a tap on a link inside the page. The
        // next line records whatever URL that made the view load as a second history entry.
        shadowOf(news).getWebViewClient().shouldOverrideUrlLoading(news, StubBackend.baseUrl() + "/pages/terms"); // a link in it
        shadowOf(news).pushEntryToHistory(shadowOf(news).getLastLoadedUrl());
        main.onBackPressed(); // back inside the page first
        assertEquals(StubBackend.baseUrl() + "/pages/news", news.getUrl());
        // The history now sits at its first entry, so this back press leaves the news page instead
        // of going back inside it.
        main.onBackPressed();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MainFragment);

        // from the menu no link is given: the service's own pages
        main.findViewById(R.id.menu_promotion).performClick();
        // The two fallback pages are built on different hosts, so each page uses its own base
        // address rather than a shared one.
        assertEquals("http://streaming.example/client/mobile/promotion", loaded(main, PromoteFragment.FRAGMENT_TAG));
        main.findViewById(R.id.menu_news).performClick();
        assertEquals("http://app.example/client/mobile/news", loaded(main, NewsFragment.FRAGMENT_TAG));
    }

    @Test
    public void introAndAboutShowTheBackendsContent() {
        MainActivity main = startApp();
        main.findViewById(R.id.menu_intro).performClick();
        WebView intro = main.getSupportFragmentManager().findFragmentByTag(IntroFragment.FRAGMENT_TAG).getView().findViewById(R.id.webView);
        // The introduction arrives from the backend asynchronously through loadDataWithBaseURL, so
        // the test polls until a load is recorded.
        waitFor("the introduction", () -> shadowOf(intro).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("Xem truyền hình trực tiếp, phim và karaoke"));

        main.findViewById(R.id.menu_about).performClick();
        ListView links = main.getSupportFragmentManager().findFragmentByTag(AboutFragment.FRAGMENT_TAG).getView().findViewById(R.id.list_view);
        // The backend serves three links. Item 2 is a phone link, and the app opens it through a
        // chooser that wraps the dial intent.
        waitFor("the links", () -> links.getAdapter() != null && links.getAdapter().getCount() == 3);
        assertEquals("Điều khoản sử dụng", links.getAdapter().getItem(0));
        shadowOf(links).performItemClick(2);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("tel:19001234", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
    }
}
