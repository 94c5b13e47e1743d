/*
 * Robolectric tests of the settings page inside the main activity. They cover the folder, rate,
 * share and clear-cookie rows and the clear-history and clear-bookmark rows, including their
 * confirm dialogs, toast and undo. start builds a MainActivity and keeps its controller for
 * tearDown, and fragment finds pages in that same activity later. Stored lists are checked by
 * parsing the JSON in the "app_data" prefs with Gson, and the history and bookmark screens are
 * built anew to see their empty-state views.
 */
package com.bravolin.downloader.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.bravolin.downloader.TestServer;
import com.bravolin.downloader.store.model.Bookmark;
import com.bravolin.downloader.store.repository.AppRepository;
import com.bravolin.downloader.ui.bookmark.BookmarkActivity;
import com.bravolin.downloader.ui.history.HistoryActivity;
import com.bravolin.downloader.ui.home.BrowserFragment;
import com.bravolin.downloader.ui.home.MainActivity;
import com.bravolin.videodownloader.R;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import app.ui.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /**
     * Set by start; it stays null if a test fails before start, which is why tearDown checks it.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        // Pending main-looper work runs first, then the activity goes through pause, stop and
        // destroy in lifecycle order.
        idle();
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void rowsShowTheFolderRateShareAndClearCookies() throws Exception {
        View root = start(SettingsFragment.class).getView();
        String folder = FileUtils.getAppDirectory().getPath();
        assertEquals(folder, ((TextView) root.findViewById(R.id.tv_folder)).getText().toString());
        click(root, R.id.layout_folder);
        Dialog alert = ShadowDialog.getLatestDialog();
        // The folder row opens an alert whose message ends with the same path the row shows.
        assertEquals("Your videos are saved in " + folder,
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());

        // The same "details?id=" part is checked in the market link and in the https store link
        // shared below.
        String id = "details?id=" + RuntimeEnvironment.getApplication().getPackageName();
        click(root, R.id.layout_rate_us);
        Dialog rating = ShadowDialog.getLatestDialog();
        // The fifth face of the smile rating starts out selected.
        assertTrue(((ViewGroup) rating.findViewById(R.id.smile_rating)).getChildAt(4).isSelected());
        rating.findViewById(R.id.btn_rate).performClick();
        // btn_rate opens the market link and dismisses the dialog; btn_later only dismisses it, so
        // no activity is started.
        assertEquals("market://" + id, next().getDataString());
        assertFalse(rating.isShowing());
        click(root, R.id.layout_rate_us);
        rating = ShadowDialog.getLatestDialog();
        rating.findViewById(R.id.btn_later).performClick();
        assertFalse(rating.isShowing());
        assertNull(next());

        click(root, R.id.layout_share);
        // The share row starts a chooser, and the actual share intent is carried in its
        // EXTRA_INTENT.
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/" + id, share.getStringExtra(Intent.EXTRA_TEXT));

        // A cookie is set first, so the null afterwards shows the row removed it.
        CookieManager.getInstance().setCookie("http://127.0.0.1/", "k=v");
        click(root, R.id.layout_clear_cookie);
        assertNull(CookieManager.getInstance().getCookie("http://127.0.0.1/"));
    }

    @Test
    public void clearAsksFirstEmptiesTheScreensAndTheBrowserWritesNoOldEntriesBack() throws Exception {
        String base = TestServer.start();
        AppRepository repository = AppRepository.getInstance(RuntimeEnvironment.getApplication());
        // One "old" entry is stored in each list before the activity starts, so the browser reads
        // it; after one visit and one bookmark each list holds 2.
        repository.saveHistory(list(base + "old"));
        repository.saveBookmarks(list(base + "old"));
        BrowserFragment browser = start(BrowserFragment.class);
        // The browser has loaded its lists: it visited and bookmarked a page.
        visitAndBookmark(browser, base + "pages/novideo.html");

        View root = fragment(SettingsFragment.class).getView();
        // Both rows are answered with the negative button first, and the unchanged count of 2
        // proves that cancelling deletes nothing.
        for (int row : new int[]{R.id.layout_clear_history, R.id.layout_clear_bookmark}) {
            click(root, row);
            answer(AlertDialog.BUTTON_NEGATIVE);
        }
        assertEquals(2, stored("history").length);
        assertEquals(2, stored("bookmarks").length);
        click(root, R.id.layout_clear_history);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("History cleared", ShadowToast.getTextOfLatestToast());
        click(root, R.id.layout_clear_bookmark);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, stored("history").length);
        assertEquals(0, stored("bookmarks").length);
        // Newly built history and bookmark screens show their empty-state text, so they read the
        // emptied store.
        assertEquals(View.VISIBLE, screen(HistoryActivity.class).findViewById(R.id.tv_no_history).getVisibility());
        assertEquals(View.VISIBLE, screen(BookmarkActivity.class).findViewById(R.id.tv_no_bookmark).getVisibility());

        // After clearing, the same browser instance visits and bookmarks again; each list must
        // hold only the new entry, so its in-memory lists did not write the old ones back.
        visitAndBookmark(browser, base + "pages/video.html");
        assertEquals(base + "pages/video.html", stored("history")[0].getUrl());
        assertEquals(1, stored("history").length);
        assertEquals(1, stored("bookmarks").length);
    }

    @Test
    public void undoAfterClearingBookmarksPutsThemBack() throws Exception {
        // Two bookmarks are stored before the activity starts.
        AppRepository.getInstance(RuntimeEnvironment.getApplication()).saveBookmarks(list("http://127.0.0.1/a", "http://127.0.0.1/b"));
        View root = start(SettingsFragment.class).getView();
        click(root, R.id.layout_clear_bookmark);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, stored("bookmarks").length);

        // The undo action is found by its "Undo" text anywhere in the window and clicked; false
        // means none was found.
        assertTrue(undo(controller.get().getWindow().getDecorView()));
        // Both bookmarks come back in their first order, with b still at index 1.
        assertEquals("http://127.0.0.1/b", stored("bookmarks")[1].getUrl());
        assertEquals(2, stored("bookmarks").length);
        assertEquals(View.GONE, screen(BookmarkActivity.class).findViewById(R.id.tv_no_bookmark).getVisibility());
    }

    private <T extends Fragment> T start(Class<T> type) throws Exception {
        // The local test server is started before the activity is built, and idling then runs work
        // queued during setup.
        TestServer.start();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return fragment(type);
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        // Returns the first fragment of the type held by the activity's fragment manager; when
        // none matches, the AssertionError names the class.
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getName());
    }

    private Intent next() {
        // Each call removes the next started intent from the shadow's queue and returns null when
        // none is left.
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    private static void idle() {
        // Advancing the clock 50 ms also runs delayed posts due within that time, not only tasks
        // due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /**
     * The latest dialog must be an androidx AlertDialog; the chosen button is clicked and its
     * posted effects are run.
     */
    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    private static Activity screen(Class<? extends Activity> type) {
        // Each call builds and resumes a new activity, so it reads the store as it is at that
        // moment.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** The browser's own page-finished step and bookmark menu item, as after a page loads. */
    private static void visitAndBookmark(BrowserFragment browser, String url) {
        browser.loadUrl(url);
        WebView web = browser.getView().findViewById(R.id.webview);
        // The shadow WebView runs no page, so the client's onPageFinished is called directly with
        // the loaded URL.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        ((Toolbar) browser.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_bookmark, 0);
        idle();
    }

    private static boolean undo(View view) {
        // Depth-first: the first TextView reading "Undo" is clicked and the search stops there.
        if (view instanceof TextView && "Undo".contentEquals(((TextView) view).getText())) return view.performClick();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (undo(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    private static ArrayList<Bookmark> list(String... urls) {
        ArrayList<Bookmark> list = new ArrayList<>();
        for (String url : urls) {
            // Only the URL is set on each entry; history is stored as Bookmark entries too.
            list.add(new Bookmark());
            list.get(list.size() - 1).setUrl(url);
        }
        return list;
    }

    /** What a restarted app reads: the stored prefs text. */
    private static Bookmark[] stored(String key) {
        // key is "history" or "bookmarks", and both are parsed as Bookmark arrays.
        return new Gson().fromJson(RuntimeEnvironment.getApplication()
                .getSharedPreferences("app_data", Context.MODE_PRIVATE).getString(key, null), Bookmark[].class);
    }
}
