package com.bravolin.downloader.store.model;

/**
 * A page kept as a bookmark or a history entry.
 */
public class Bookmark {

    private String url;
    private String title;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
