package com.bravolin.downloader.store.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravolin.downloader.store.model.AppConfig;
import com.bravolin.downloader.store.model.Bookmark;
import com.bravolin.downloader.store.model.DownloadItem;
import com.bravolin.downloader.store.model.VideoInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps the app's data in SharedPreferences as Gson text. The lists it returns are live: every
 * repository of one application hands out the same list instances, so a change made through one
 * screen is seen by all.
 */
public class AppRepository {

    /**
     * The live lists of each application, loaded on first use.
     */
    private static class Lists {
        ArrayList<Bookmark> bookmarks;
        ArrayList<Bookmark> history;
        ArrayList<VideoInfo> videos;
        ArrayList<DownloadItem> downloads;
    }

    private static final Map<Context, Lists> LISTS = new WeakHashMap<>();

    private final Gson gson = new Gson();
    private final SharedPreferences prefs;
    private final Lists lists;

    public AppRepository(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        prefs = app.getSharedPreferences("app_data", Context.MODE_PRIVATE);
        synchronized (LISTS) {
            Lists found = LISTS.get(app);
            if (found == null) {
                found = new Lists();
                LISTS.put(app, found);
            }
            lists = found;
        }
    }

    public static AppRepository getInstance(Context context) {
        return new AppRepository(context);
    }

    /**
     * Null until a config has been stored.
     */
    public AppConfig getConfig() {
        return gson.fromJson(prefs.getString("config", null), AppConfig.class);
    }

    public void setConfig(AppConfig config) {
        prefs.edit().putString("config", gson.toJson(config)).apply();
    }

    public ArrayList<Bookmark> getBookmarks() {
        if (lists.bookmarks == null) lists.bookmarks = load("bookmarks", Bookmark.class);
        return lists.bookmarks;
    }

    public void saveBookmarks(ArrayList<Bookmark> bookmarks) {
        save("bookmarks", getBookmarks(), bookmarks);
    }

    public ArrayList<Bookmark> getHistory() {
        if (lists.history == null) lists.history = load("history", Bookmark.class);
        return lists.history;
    }

    public void saveHistory(ArrayList<Bookmark> history) {
        save("history", getHistory(), history);
    }

    public ArrayList<VideoInfo> getVideos() {
        if (lists.videos == null) lists.videos = load("videos", VideoInfo.class);
        return lists.videos;
    }

    public void saveVideos(ArrayList<VideoInfo> videos) {
        save("videos", getVideos(), videos);
    }

    public ArrayList<DownloadItem> getDownloads() {
        if (lists.downloads == null) lists.downloads = load("downloads", DownloadItem.class);
        return lists.downloads;
    }

    public void saveDownloads(ArrayList<DownloadItem> downloads) {
        save("downloads", getDownloads(), downloads);
    }

    /**
     * Empties the bookmarks; the argument is left as it is (unless it is the live list), so a
     * copy of them passed here can be handed to restoreItems.
     */
    public void clearItems(ArrayList<Bookmark> bookmarks) {
        getBookmarks().clear();
        saveBookmarks(getBookmarks());
    }

    /**
     * The bookmarks become the given ones.
     */
    public void restoreItems(ArrayList<Bookmark> bookmarks) {
        saveBookmarks(bookmarks);
    }

    public void setSortOrder(int sortOrder) {
        prefs.edit().putInt("sort_order", sortOrder).apply();
    }

    public void setViewMode(int viewMode) {
        prefs.edit().putInt("view_mode", viewMode).apply();
    }

    public void setListMode(boolean listMode) {
        prefs.edit().putBoolean("list_mode", listMode).apply();
    }

    public int getDownloadCount() {
        return getDownloads().size();
    }

    public int getHistoryCount() {
        return getHistory().size();
    }

    private <T> ArrayList<T> load(String key, Class<T> type) {
        ArrayList<T> list = gson.fromJson(prefs.getString(key, null),
                TypeToken.getParameterized(ArrayList.class, type).getType());
        return list != null ? list : new ArrayList<>();
    }

    /**
     * A list other than the live one replaces the live list's content; the live list is stored.
     */
    private <T> void save(String key, ArrayList<T> live, ArrayList<T> list) {
        if (list != live) {
            live.clear();
            live.addAll(list);
        }
        prefs.edit().putString(key, gson.toJson(live)).apply();
    }
}
