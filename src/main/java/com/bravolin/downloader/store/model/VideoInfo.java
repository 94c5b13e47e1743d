/*
 * Holds one found video; name and url each have two getters, and the downloaded flag is set apart
 * from the constructor.
 */
package com.bravolin.downloader.store.model;

/**
 * A video found on a page: file name, source url, thumbnail url and duration in seconds.
 */
public class VideoInfo {

    private String name;
    private String url;
    private String thumbnail;
    /**
     * Seconds; BrowserFragment multiplies it by 1000 before formatting, so 95 shows as 95000 ms.
     */
    private long duration;
    /**
     * Starts false, as the constructor does not set it.
     */
    private boolean downloaded;

    public VideoInfo(String name, String url, String thumbnail, long duration) {
        this.name = name;
        this.url = url;
        this.thumbnail = thumbnail;
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the same field as getName.
     */
    public String getFileName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns the same url as getUrl.
     */
    public String getPath() {
        return url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }
}
