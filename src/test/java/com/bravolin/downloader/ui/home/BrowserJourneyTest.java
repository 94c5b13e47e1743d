/*
 * Drives the browser screen the way a user would: typing in the search box, picking suggestions,
 * social and popular-site buttons, the toolbar menu, and the bookmark and history lists. start
 * loads config.json from the test server into the repository before building MainActivity, so
 * sites and popular pages come from it. The web view is a Robolectric shadow that loads nothing,
 * so page events are fed by calling its clients' callbacks directly. List activities started for a
 * result are built by hand, and their results are handed back to main through the started field.
 */
package com.bravolin.downloader.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravolin.downloader.TestServer;
import com.bravolin.downloader.store.model.AppConfig;
import com.bravolin.downloader.store.model.Bookmark;
import com.bravolin.downloader.store.repository.AppRepository;
import com.bravolin.downloader.ui.bookmark.BookmarkActivity;
import com.bravolin.downloader.ui.history.HistoryActivity;
import com.bravolin.videodownloader.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStreamReader;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class BrowserJourneyTest {

    /**
     * Search text is appended to this prefix URL-encoded, with %20 for spaces and %26 for an
     * ampersand.
     */
    private static final String SEARCH = "https://www.google.com/search?q=";

    private MainActivity main;
    private BrowserFragment browser;

    private BrowserFragment start() throws Exception {
        String base = TestServer.start();
        // The config is read over HTTP and parsed with Gson before the activity is built, so the
        // fragment sees its sites from the first frame.
        try (InputStreamReader in = new InputStreamReader(new URL(base + "config.json").openStream())) {
            AppRepository.getInstance(RuntimeEnvironment.getApplication())
                    .setConfig(new Gson().fromJson(in, AppConfig.class));
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work the activity posted during setup before its fragments are searched.
        idle();
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BrowserFragment) browser = (BrowserFragment) f;
        }
        return browser;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Same polling as the other tests: up to 50 rounds of 100 ms sleep plus 100 ms of main-looper
     * time, then a final assertion.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    private ShadowWebView web() {
        return shadowOf((WebView) browser.binding.webview);
    }

    private TextView row(int position) {
        // Builds a row view from the adapter under a throwaway parent and returns its suggestion
        // text view.
        return browser.binding.etSearch.getAdapter().getView(position, null, new FrameLayout(main)).findViewById(R.id.tv_suggestion);
    }

    private static int icon(TextView row) {
        // Index 0 of the compound drawables is the left one; its resource id tells a site row from
        // a suggestion row.
        return shadowOf(row.getCompoundDrawables()[0]).getCreatedFromResId();
    }

    private void type(String text) throws InterruptedException {
        AutoCompleteTextView search = browser.binding.etSearch;
        // The search box must have focus for its popup to show. The wait ends only once the filter
        // has produced results.
        search.requestFocus();
        search.setText(text);
        waitFor(search::isPopupShowing);
    }

    private void pick(int position) {
        AutoCompleteTextView search = browser.binding.etSearch;
        // Selecting a position and completing mimics tapping that row of the popup.
        search.setListSelection(position);
        search.performCompletion();
        idle();
    }

    private void go(String text) {
        browser.binding.etSearch.setText(text);
        // Simulates the keyboard's Go key, which is how typed text is submitted.
        browser.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_GO);
        idle();
    }

    private void menu(int id) {
        browser.binding.toolbar.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    /** A page load as the web view reports it. */
    private void visit(String url) {
        // Fires page started, full progress and page finished in the order a real load reports
        // them; history is only checked after such complete loads.
        browser.loadUrl(url);
        WebView view = browser.binding.webview;
        web().getWebViewClient().onPageStarted(view, url, null);
        web().getWebChromeClient().onProgressChanged(view, 100);
        web().getWebViewClient().onPageFinished(view, url);
        idle();
    }

    @Test
    public void searchShowsSitesAndSuggestionsAndOpensThePick() throws Exception {
        start();
        type("in");
        ListAdapter items = browser.binding.etSearch.getAdapter();
        // Site matches come first, and suggestions arrive later from the server, so the test waits
        // for more than one item.
        waitFor(() -> items.getCount() > 1);
        assertEquals("instagram.com", row(0).getText().toString());
        assertEquals(R.drawable.ic_star_border_gray_24dp, icon(row(0)));
        assertEquals("dogs playing", row(1).getText().toString());
        assertEquals(R.drawable.ic_search_gray_24dp, icon(row(1)));
        pick(0);
        // Picking a site row opens its name with an https scheme.
        assertEquals("https://instagram.com", web().getLastLoadedUrl());

        type("cats");
        // The three items for "cats" are the server's suggestions; index 2 is "cats & dogs",
        // encoded in the URL below.
        waitFor(() -> items.getCount() == 3);
        pick(2);
        assertEquals(SEARCH + "cats%20%26%20dogs", web().getLastLoadedUrl());

        // Plain words become a search, a full URL loads as typed, a bare domain gets an http
        // scheme, and blank text loads nothing, leaving the last URL in place.
        go("funny cats");
        assertEquals(SEARCH + "funny%20cats", web().getLastLoadedUrl());
        go("https://vimeo.com/76979871?a=1");
        assertEquals("https://vimeo.com/76979871?a=1", web().getLastLoadedUrl());
        go("dailymotion.com/video");
        assertEquals("http://dailymotion.com/video", web().getLastLoadedUrl());
        go("  ");
        assertEquals("http://dailymotion.com/video", web().getLastLoadedUrl());
    }

    @Test
    public void socialButtonsAndPopularSitesOpenTheirSites() throws Exception {
        start();
        RecyclerView popular = browser.binding.getRoot().findViewById(R.id.rv_popular);
        // The five popular sites come from the loaded config.
        assertEquals(5, popular.getAdapter().getItemCount());
        View vimeo = popular.getLayoutManager().findViewByPosition(0);
        assertEquals("vimeo.com", ((TextView) vimeo.findViewById(R.id.txt_app_name)).getText().toString());
        vimeo.findViewById(R.id.card_main).performClick();
        assertEquals("https://vimeo.com", web().getLastLoadedUrl());
        // Opening a site shows the web view and hides the popular list.
        assertEquals(View.VISIBLE, browser.binding.webview.getVisibility());
        assertEquals(View.GONE, popular.getVisibility());

        int[] buttons = {R.id.btn_facebook, R.id.btn_twitter, R.id.btn_instagram, R.id.btn_dailymotion, R.id.btn_vimeo};
        String[] urls = {"https://www.facebook.com", "https://twitter.com", "https://www.instagram.com",
                "https://www.dailymotion.com", "https://vimeo.com"};
        // The buttons and urls arrays are paired by index, so their orders must match.
        for (int i = 0; i < buttons.length; i++) {
            browser.binding.layoutSocial.getRoot().findViewById(buttons[i]).performClick();
            idle();
            assertEquals(urls[i], web().getLastLoadedUrl());
        }
    }

    @Test
    public void loadingShowsProgressCloseStopsRefreshReloadsAndHistoryGrows() throws Exception {
        start();
        WebView view = browser.binding.webview;
        browser.loadUrl("https://vimeo.com");
        web().getWebViewClient().onPageStarted(view, "https://vimeo.com", null);
        // Progress of 40 shows the bar and switches the corner icon to close.
        web().getWebChromeClient().onProgressChanged(view, 40);
        assertEquals(View.VISIBLE, browser.binding.progressBar.getVisibility());
        assertEquals(40, browser.binding.progressBar.getProgress());
        assertEquals(R.drawable.ic_close_red_24dp, shadowOf(browser.binding.ivCloseRefresh.getDrawable()).getCreatedFromResId());
        // While loading, the first click stops the page and hides the bar without reloading. Once
        // stopped, the same button reloads.
        browser.binding.ivCloseRefresh.performClick();
        idle();
        assertEquals(View.GONE, browser.binding.progressBar.getVisibility());
        assertEquals(0, web().getReloadInvocations());
        browser.binding.ivCloseRefresh.performClick();
        assertEquals(1, web().getReloadInvocations());

        // Finishing vimeo and then visiting twitter leaves two history entries, newest first.
        web().getWebViewClient().onPageFinished(view, "https://vimeo.com");
        visit("https://twitter.com");
        List<Bookmark> history = AppRepository.getInstance(main).getHistory();
        assertEquals(2, history.size());
        assertEquals("https://twitter.com", history.get(0).getUrl());
        assertEquals("https://vimeo.com", history.get(1).getUrl());
    }

    @Test
    public void bookmarkTheShownPageAndOpenItFromBookmarks() throws Exception {
        start();
        // With no page shown, bookmarking adds nothing, and the bookmark list shows its empty
        // message.
        menu(R.id.menu_bookmark);
        assertTrue(AppRepository.getInstance(main).getBookmarks().isEmpty());
        assertEquals(View.VISIBLE, openList(R.id.menu_bookmarks, BookmarkActivity.class).findViewById(R.id.tv_no_bookmark).getVisibility());

        visit("https://vimeo.com/1");
        // The menu item toggles, and its title follows the state; the third press adds the
        // bookmark back.
        menu(R.id.menu_bookmark);
        assertEquals("Remove bookmark", browser.binding.toolbar.getMenu().findItem(R.id.menu_bookmark).getTitle().toString());
        menu(R.id.menu_bookmark);
        assertTrue(AppRepository.getInstance(main).getBookmarks().isEmpty());
        assertEquals("Add bookmark", browser.binding.toolbar.getMenu().findItem(R.id.menu_bookmark).getTitle().toString());
        menu(R.id.menu_bookmark);
        // Moving to another page lets the later check see the bookmark reopen vimeo.
        visit("https://twitter.com");

        Activity list = openList(R.id.menu_bookmarks, BookmarkActivity.class);
        assertEquals(View.GONE, list.findViewById(R.id.tv_no_bookmark).getVisibility());
        // Backing out of the list returns RESULT_CANCELED with no intent, so the browser loads
        // nothing.
        list.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(list).getResultCode());
        assertNull(shadowOf(list).getResultIntent());
        openFromList(R.id.menu_bookmarks, BookmarkActivity.class, R.id.rv_bookmark);
        assertEquals("https://vimeo.com/1", web().getLastLoadedUrl());
    }

    @Test
    public void historyListsVisitedPagesAndOpensThePick() throws Exception {
        start();
        assertEquals(View.VISIBLE, openList(R.id.menu_history, HistoryActivity.class).findViewById(R.id.tv_no_history).getVisibility());
        visit("https://vimeo.com/1");
        visit("https://twitter.com");
        // History's first row is the newest visit, twitter.
        openFromList(R.id.menu_history, HistoryActivity.class, R.id.rv_history);
        assertEquals("https://twitter.com", web().getLastLoadedUrl());
    }

    /**
     * Intent from the latest openList; openFromList uses it to return the list's result to main.
     */
    private Intent started;

    private Activity openList(int menuId, Class<? extends Activity> type) {
        menu(menuId);
        // The menu starts the list for a result, and Robolectric only records the intent, so the
        // activity is built here from it.
        started = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), started.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(type, started).setup().get();
        idle();
        return list;
    }

    /** Taps the list's first row and hands its result back to the browser. */
    private void openFromList(int menuId, Class<? extends Activity> type, int listId) {
        Activity list = openList(menuId, type);
        RecyclerView rows = list.findViewById(listId);
        // Clicking the first row must finish the list with RESULT_OK.
        rows.getLayoutManager().findViewByPosition(0).performClick();
        ShadowActivity shadow = shadowOf(list);
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // Delivers the list's result to main by hand, as the system would when the list finishes.
        shadowOf(main).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
        idle();
    }
}
