/*
 * Holds one download's id, video and byte counts, plus its progress number and text. Only setters
 * and getters are shown; nothing here derives progress from the byte counts, so callers keep the
 * fields consistent.
 */
package com.bravolin.downloader.store.model;

/**
 * A running download of the DownloadManager and its progress; the progress text is the status.
 */
public class DownloadItem {

    private long downloadId;
    private VideoInfo video;
    private long downloadedBytes;
    private long totalBytes;
    /**
     * Set independently of downloadedBytes and totalBytes.
     */
    private int progress;
    private String progressText;

    public long getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public VideoInfo getVideo() {
        return video;
    }

    public void setVideo(VideoInfo video) {
        this.video = video;
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    public void setDownloadedBytes(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * The text stored here is what getStatus returns; there is no getProgressText.
     */
    public void setProgressText(String progressText) {
        this.progressText = progressText;
    }

    public String getStatus() {
        return progressText;
    }
}
