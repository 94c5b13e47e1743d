/*
 * Owns the download list for the progress screen and drives DownloadManager for it. startDownload
 * enqueues a request, appends the item to the lazily loaded cached list, persists it and starts
 * trackDownload. trackDownload's background thread polls the status and reports progress,
 * completion or failure to the view through sendToView. The cached list is shared with the view's
 * adapter, while fetchDownloads re-reads the repository on each call.
 */
package com.bravolin.downloader.progress;

import android.app.DownloadManager;
import android.database.Cursor;
import android.net.Uri;

import com.bravolin.core.mvp.BasePresenter;
import com.bravolin.downloader.AppApplication;
import com.bravolin.downloader.store.model.DownloadItem;
import com.bravolin.downloader.store.model.VideoInfo;
import com.bravolin.downloader.store.repository.AppRepository;

import app.ui.FileUtils;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

public class ProgressPresenter extends BasePresenter<ProgressView> {

    @Inject
    AppRepository repository;

    private ArrayList<DownloadItem> downloads;

    public ProgressPresenter() {
        // The app component fills the repository field here, so it is set before any other method
        // runs.
        AppApplication.getInstance().getAppComponent().inject(this);
    }

    public void saveDownloads(final ArrayList<DownloadItem> item) {
        repository.saveDownloads(item);
    }

    public ArrayList<DownloadItem> fetchDownloads() {
        return repository.getDownloads();
    }

    ArrayList<DownloadItem> getDownloads() {
        // Loaded once from the repository; later additions and removals go to this same list and
        // reach storage only through saveDownloads.
        if (null == downloads) {
            downloads = repository.getDownloads();
        }
        return downloads;
    }

    // Polls the DownloadManager until the download succeeds, fails or the query throws.
    void trackDownload(DownloadItem download, DownloadManager manager) {
        new Thread(() -> {

            boolean done = false;

            // Only a terminal status or an exception stops polling.
            while (!done) {
                Cursor cursor = null;
                try {
                    DownloadManager.Query q = new DownloadManager.Query();
                    q.setFilterById(download.getDownloadId());

                    cursor = manager.query(q);
                    // If the id is unknown the cursor is empty, getInt throws, and the catch
                    // reports the download as failed.
                    cursor.moveToFirst();
                    if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                        done = true;
                        sendToView((ProgressView view) -> view.onDownloadComplete(download));
                    } else if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED) {
                        done = true;
                        sendToView((ProgressView view) -> view.onDownloadFailed(download));
                    } else if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_RUNNING) {
                        long bytesDownloaded = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                        long bytesTotal = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

                        download.setDownloadedBytes(bytesDownloaded);
                        download.setTotalBytes(bytesTotal);

                        sendToView((ProgressView view) -> view.updateProgress(download));
                    }
                    cursor.close();
                    // One poll every half second, so the view is not flooded with updates.
                    Thread.sleep(500);
                } catch (Exception e) {
                    if (cursor != null) cursor.close();
                    done = true;
                    e.printStackTrace();
                    sendToView((ProgressView view) -> view.onDownloadFailed(download));
                }
            }
        }).start();
    }

    void startDownload(VideoInfo info, DownloadManager manager) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(info.getUrl()));
        File appDir = FileUtils.getAppDirectory();
        // If the directory is missing and cannot be created, nothing is enqueued and the view is
        // not told.
        if (!appDir.exists()) {
            if (!appDir.mkdirs()) {
                return;
            }
        }

        request.setDestinationUri(Uri.fromFile(new File(appDir, info.getFileName())));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        long downloadId = manager.enqueue(request);

        DownloadItem downloadItem = new DownloadItem();
        downloadItem.setDownloadId(downloadId);
        downloadItem.setVideo(info);

        getDownloads().add(downloadItem);

        // Stored before refresh, because the view reads its empty state back from the repository.
        repository.saveDownloads(getDownloads());

        sendToView((ProgressView view) -> view.refresh());

        // Polling starts only after the item is in the list, so callbacks from the thread find it
        // there to remove.
        trackDownload(downloadItem, manager);
    }
}
