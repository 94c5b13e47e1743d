/*
 * Tests HomePresenter's rules without the browser UI. These cover site search against the
 * repository's config, appending suggestions, and the history and bookmark records made from a
 * page's address and title. Pages are WebView subclasses that report fixed values. The presenter
 * and the test read the same repository lists, taken from the application context.
 */
package com.bravolin.downloader.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.bravolin.downloader.store.model.AppConfig;
import com.bravolin.downloader.store.model.Bookmark;
import com.bravolin.downloader.store.model.ItemType;
import com.bravolin.downloader.store.model.SearchItem;
import com.bravolin.downloader.store.repository.AppRepository;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomePresenterRulesTest {

    private final HomePresenter presenter = new HomePresenter();

    /** A page as the web view reports it. */
    private static WebView page(String url, String title) {
        // Overriding getUrl and getTitle lets each record use the given values without loading
        // anything.
        return new WebView(RuntimeEnvironment.getApplication()) {
            @Override
            public String getUrl() {
                return url;
            }

            @Override
            public String getTitle() {
                return title;
            }
        };
    }

    /**
     * Checks every item's type while collecting its text, so a mixed list fails here.
     */
    private static List<String> texts(List<SearchItem> items, int type) {
        List<String> texts = new ArrayList<>();
        for (SearchItem item : items) {
            assertEquals(type, item.getType());
            texts.add(item.getText());
        }
        return texts;
    }

    private static List<String> titles(List<Bookmark> items) {
        List<String> titles = new ArrayList<>();
        // Joins title and address with a space, so one string shows both.
        for (Bookmark item : items) titles.add(item.getTitle() + " " + item.getUrl());
        return titles;
    }

    @Test
    public void searchMatchesTheConfigSitesAndAppendsSuggestions() {
        // Before a config with sites is set, a search finds nothing.
        assertTrue(presenter.searchWebItems("vim").isEmpty());
        AppRepository.getInstance(RuntimeEnvironment.getApplication()).setConfig(new Gson().fromJson(
                "{\"sites\": [{\"name\": \"vimeo.com\"}, {\"name\": \"facebook.com\"}, {\"name\": \"twitter.com\"}, {\"name\": \"NASA.gov\"}]}",
                AppConfig.class));
        int web = ItemType.WEB.getValue();
        // Matching ignores case and keeps config order: "i" finds vimeo.com and twitter.com but
        // not facebook.com, and "nasa" finds NASA.gov as stored.
        assertEquals(Arrays.asList("vimeo.com"), texts(presenter.searchWebItems("VIM"), web));
        assertEquals(Arrays.asList("vimeo.com", "twitter.com"), texts(presenter.searchWebItems("i"), web));
        assertEquals(Arrays.asList("NASA.gov"), texts(presenter.searchWebItems("nasa"), web));
        assertTrue(presenter.searchWebItems("youtube").isEmpty());

        List<SearchItem> items = presenter.searchWebItems("face");
        // A null list returns the same list unchanged, an empty one adds nothing, and suggestions
        // follow the site items in order with the SUGGESTION type.
        assertSame(items, presenter.addSuggestions(items, null));
        presenter.addSuggestions(items, new ArrayList<>());
        assertEquals(1, items.size());
        presenter.addSuggestions(items, Arrays.asList("face swap", "facebook login"));
        assertEquals(Arrays.asList("face swap", "facebook login"),
                texts(items.subList(1, 3), ItemType.SUGGESTION.getValue()));
    }

    @Test
    public void historyIsNewestFirstTitledByTitleOrHost() {
        // Several page cases are checked. A null title falls back to the host, m.vimeo.com. A null
        // address adds no entry. about:blank with an empty title is titled by its whole address.
        // Each new entry goes first.
        presenter.addHistory(page("https://m.vimeo.com/watch/1", null));
        presenter.addHistory(page(null, "No page"));
        presenter.addHistory(page("https://twitter.com/", "Twitter"));
        presenter.addHistory(page("about:blank", ""));
        assertEquals(Arrays.asList("about:blank about:blank", "Twitter https://twitter.com/",
                "m.vimeo.com https://m.vimeo.com/watch/1"), titles(presenter.getHistory()));
        // The presenter hands out the repository's own history list, not a copy.
        assertSame(presenter.getHistory(), AppRepository.getInstance(RuntimeEnvironment.getApplication()).getHistory());
    }

    @Test
    public void bookmarkTogglesForTheShownPage() {
        WebView vimeo = page("https://vimeo.com/1", "");
        WebView twitter = page("https://twitter.com/", "Twitter");
        // A page with an empty address is never bookmarked.
        presenter.addBookmark(page("", "Blank"));
        assertTrue(presenter.getBookmarks().isEmpty());
        assertFalse(presenter.isBookmarked(vimeo));
        presenter.addBookmark(vimeo);
        // The newest bookmark comes first, and vimeo's empty title falls back to its host.
        presenter.addBookmark(twitter);
        assertTrue(presenter.isBookmarked(vimeo));
        assertEquals(Arrays.asList("Twitter https://twitter.com/", "vimeo.com https://vimeo.com/1"),
                titles(presenter.getBookmarks()));
        // Removal matches by the shown page's address and leaves other bookmarks in place, in the
        // repository as well.
        presenter.removeBookmark(vimeo);
        assertFalse(presenter.isBookmarked(vimeo));
        assertTrue(presenter.isBookmarked(twitter));
        assertEquals(1, AppRepository.getInstance(RuntimeEnvironment.getApplication()).getBookmarks().size());
    }
}
