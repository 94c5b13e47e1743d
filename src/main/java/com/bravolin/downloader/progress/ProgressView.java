/*
 * Callbacks a presenter sends to the progress screen: per-poll progress, terminal completion or
 * failure, and a list refresh.
 */
package com.bravolin.downloader.progress;

import com.bravolin.core.mvp.BaseView;
import com.bravolin.downloader.store.model.DownloadItem;

public interface ProgressView extends BaseView {
    void updateProgress(DownloadItem download);
    void onDownloadFailed(DownloadItem download);
    void onDownloadComplete(DownloadItem download);
    void refresh();
}
