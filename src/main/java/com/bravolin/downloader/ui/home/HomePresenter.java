/*
 * Backs the home screen with repository data: bookmark and history lists, saved videos, the remote
 * config and search items. The bookmark and history lists are loaded lazily on first access and
 * then kept; every add or remove edits that cached list and writes the whole list back. Search
 * results pair config site names matched against a query with suggestion strings.
 */
package com.bravolin.downloader.ui.home;

import android.text.TextUtils;
import android.webkit.WebView;

import com.bravolin.core.mvp.BasePresenter;
import com.bravolin.downloader.AppApplication;
import com.bravolin.downloader.store.repository.AppRepository;
import com.bravolin.downloader.store.model.AppConfig;
import com.bravolin.downloader.store.model.Bookmark;
import com.bravolin.downloader.store.model.ItemType;
import com.bravolin.downloader.store.model.SearchItem;
import com.bravolin.downloader.store.model.SiteEntry;
import com.bravolin.downloader.store.model.VideoInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomePresenter extends BasePresenter<HomeView> {

    @Inject
    AppRepository repository;

    private ArrayList<Bookmark> historyItems;
    private ArrayList<Bookmark> bookmarkItems;


    public HomePresenter() {
        AppApplication.getInstance().getAppComponent().inject(this);
    }

    public void saveVideos(ArrayList<VideoInfo> videoItems) {
        repository.saveVideos(videoItems);
    }

    /**
     * Only the first entry whose URL equals the page's is removed; break ends the loop right after
     * the removal, since continuing a for-each over the changed list can throw
     * ConcurrentModificationException.
     */
    public void removeBookmark(WebView webView) {
        for (Bookmark it : getBookmarks()) {
            if (it.getUrl().equals(webView.getUrl())) {
                getBookmarks().remove(it);
                repository.saveBookmarks(getBookmarks());
                break;
            }
        }
    }

    /**
     * Nothing is saved when the page has no URL; otherwise the entry goes to the front and is
     * added even if that URL is already bookmarked.
     */
    public void addBookmark(WebView webView) {
        Bookmark bookmark = new Bookmark();
        String url = webView.getUrl();
        if (!TextUtils.isEmpty(url)) {
            bookmark.setUrl(url);
            String title = webView.getTitle();
            // Without a page title the host part of the URL is used, else the whole URL
            if (TextUtils.isEmpty(title)) {
                try {
                    title = url.split("/")[2];
                } catch (Exception e) {
                    e.printStackTrace();
                    title = url;
                }
            }
            bookmark.setTitle(title);
            getBookmarks().add(0, bookmark);
            repository.saveBookmarks(getBookmarks());
        }
    }

    /**
     * Records the current page at the front of history on every call, with the same title rule as
     * addBookmark; an empty URL records nothing.
     */
    public void addHistory(WebView webView) {
        Bookmark bookmark = new Bookmark();
        String url = webView.getUrl();
        if (!TextUtils.isEmpty(url)) {
            bookmark.setUrl(url);
            String title = webView.getTitle();
            // Without a page title the host part of the URL is used, else the whole URL
            if (TextUtils.isEmpty(title)) {
                try {
                    title = url.split("/")[2];
                } catch (Exception e) {
                    e.printStackTrace();
                    title = url;
                }
            }
            bookmark.setTitle(title);
            getHistory().add(0, bookmark);
            repository.saveHistory(getHistory());
        }
    }

    public AppConfig getConfig() {
        return repository.getConfig();
    }

    public ArrayList<VideoInfo> getVideoInfos() {
        return repository.getVideos();
    }

    public ArrayList<Bookmark> getBookmarks() {
        // Only the first call reads the repository; later calls return the same list, which the
        // add and remove methods edit before saving.
        if (bookmarkItems == null) bookmarkItems = repository.getBookmarks();
        return bookmarkItems;
    }

    public ArrayList<Bookmark> getHistory() {
        if (historyItems == null) historyItems = repository.getHistory();
        return historyItems;
    }

    public boolean isBookmarked(WebView webView) {
        for (Bookmark bookmark : getBookmarks()) {
            // Exact string comparison, so URLs differing only by a trailing slash count as
            // different.
            if (bookmark.getUrl().equals(webView.getUrl())) {
                return true;
            }
        }
        return false;
    }

    public List<SearchItem> searchWebItems(String query) {
        List<SearchItem> searches = new ArrayList<>();
        AppConfig config = repository.getConfig();
        // With no config or no sites the result is an empty list.
        if (config != null && config.getSites() != null) {
            for (SiteEntry en : config.getSites()) {
                // Matching is a substring test on the site name, both in lower case.
                if (en.getName().toLowerCase().contains(query.toLowerCase())) {
                    SearchItem item = new SearchItem();
                    item.setText(en.getName());
                    item.setType(ItemType.WEB.getValue());
                    searches.add(item);
                }
            }
        }
        return searches;
    }

    public List<SearchItem> addSuggestions(List<SearchItem> searches, List<String> urls) {
        // Suggestions are appended to the given list itself, after its existing items, and that
        // same list is returned; null or empty urls leave it unchanged.
        if (urls == null || urls.size() == 0) return searches;

        for (String url : urls) {
            SearchItem item = new SearchItem();
            item.setText(url);
            item.setType(ItemType.SUGGESTION.getValue());
            searches.add(item);
        }
        return searches;
    }
}
