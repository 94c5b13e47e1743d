/*
 * Holds the server config as Gson fills it; a key missing from the JSON leaves its field at 0,
 * false or null.
 */
package com.bravolin.downloader.store.model;

import java.util.List;

/**
 * The server's config.json, read by Gson: {"versionCode", "splashAdEnabled", "homeAdEnabled",
 * "sites"}.
 */
public class AppConfig {

    private int versionCode;
    private boolean splashAdEnabled;
    private boolean homeAdEnabled;
    /**
     * Null when "sites" is absent; BrowserFragment checks this before building its grid.
     */
    private List<SiteEntry> sites;

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isSplashAdEnabled() {
        return splashAdEnabled;
    }

    public boolean isHomeAdEnabled() {
        return homeAdEnabled;
    }

    public List<SiteEntry> getSites() {
        return sites;
    }
}
