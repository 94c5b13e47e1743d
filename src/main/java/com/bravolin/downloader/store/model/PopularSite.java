package com.bravolin.downloader.store.model;

/**
 * A site shown on the browser's start page, with its icon as a drawable resource.
 */
public class PopularSite {

    private final String name;
    private final int icon;
    private final String url;

    public PopularSite(String name, int icon, String url) {
        this.name = name;
        this.icon = icon;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
