/*
 * Shows the active downloads and keeps them in step with the presenter that polls DownloadManager.
 * onCreateView starts a poller for every stored download and binds an adapter to the presenter's
 * cached list. VideoInfo events from EventBus start new downloads. The presenter then calls back
 * updateProgress, onDownloadComplete or onDownloadFailed, and each of these saves the cached list
 * before the empty state is re-read from storage.
 */
package com.bravolin.downloader.progress;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.bravolin.core.mvp.BaseTiFragment;
import com.bravolin.downloader.store.model.DownloadItem;
import com.bravolin.downloader.store.model.VideoInfo;
import com.bravolin.downloader.adapter.ProgressAdapter;
import com.bravolin.videodownloader.R;

import app.databinding.binding.ProgressListBaseBinding;
import app.ui.FileUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

public class ProgressFragment extends BaseTiFragment<ProgressPresenter, ProgressView> implements ProgressView {
    ProgressListBaseBinding binding;

    private ProgressAdapter adapter;
    /**
     * Assigned only in setUpList, so onDownloadVideo relies on onCreateView having run before a
     * VideoInfo event arrives.
     */
    private DownloadManager downloadManager;

    public static ProgressFragment newInstance() {
        return new ProgressFragment();
    }

    @Override
    public ProgressPresenter providePresenter() {
        return new ProgressPresenter();
    }

    private void setUpList() {
        downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Each stored download gets its own polling thread, so downloads saved in the repository
        // are tracked again when the view is rebuilt.
        for (DownloadItem d : getPresenter().getDownloads()) {
            getPresenter().trackDownload(d, downloadManager);
        }
        binding.rvProgress.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter holds the presenter's cached list itself, so removals made through
        // getPresenter().getDownloads() are what it shows after a notify.
        adapter = new ProgressAdapter(getPresenter().getDownloads());
        binding.rvProgress.setAdapter(adapter);
        updateEmptyState();
    }

    /**
     * Reads the stored list from the repository, not the cached one, so call it only after
     * saveDownloads. The empty-state layout is shown only when nothing is stored.
     */
    private void updateEmptyState() {
        ArrayList<DownloadItem> downloads = getPresenter().fetchDownloads();
        if (downloads.isEmpty()) {
            binding.layoutNoVideo.setVisibility(View.VISIBLE);
        }else {
            binding.layoutNoVideo.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_progress, container, false);
        ButterKnife.bind(this, binding.getRoot());
        setUpList();
        return binding.getRoot();
    }

    @Override
    public void updateProgress(DownloadItem download) {
        // Example: 512 of 2048 bytes gives 25.0, stored as 25; the text pairs both sizes as
        // formatted by FileUtils.
        float p = download.getDownloadedBytes() * 100f / download.getTotalBytes();
        download.setProgress((int) p);
        download.setProgressText(FileUtils.formatSize(download.getDownloadedBytes()) + '/' + FileUtils.formatSize(download.getTotalBytes()));
        adapter.notifyDataSetChanged();

        // Persists the whole cached list on every progress tick, which comes about every half
        // second for each running download.
        getPresenter().saveDownloads(getPresenter().getDownloads());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void refresh() {
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    /**
     * Default-mode subscriber, so it runs on the posting thread. Already-downloaded videos are
     * skipped, which also ignores the VideoInfo this fragment reposts from onDownloadComplete.
     */
    @Subscribe
    public void onDownloadVideo(VideoInfo info) {
        if (!info.isDownloaded()) {
            getPresenter().startDownload(info, downloadManager);
        }
    }

    @Override
    public void onDownloadComplete(DownloadItem download) {
        download.getVideo().setDownloaded(true);
        // Marked downloaded before posting, so other subscribers see the finished state and
        // onDownloadVideo here does not enqueue it again.
        EventBus.getDefault().post(download.getVideo());

        getPresenter().getDownloads().remove(download);
        adapter.notifyDataSetChanged();
        // Saved before updateEmptyState, which reads the repository rather than the cached list.
        getPresenter().saveDownloads(getPresenter().getDownloads());

        updateEmptyState();

        try {
            String url = download.getVideo().getUrl();
            if (url.contains("/")) {
                url = url.split("/")[2];
            }
            trackEvent(getString(R.string.action_download_done), url, download.getVideo().getUrl());
        } catch (Exception e) {
            e.printStackTrace();
            trackEvent(activity.getString(R.string.action_download_done), download.getVideo().getUrl(), "");
        }
    }

    @Override
    public void onDownloadFailed(DownloadItem download) {
        getPresenter().getDownloads().remove(download);
        adapter.notifyDataSetChanged();
        getPresenter().saveDownloads(getPresenter().getDownloads());

        updateEmptyState();

        try {
            String url = download.getVideo().getUrl();
            if (url.contains("/")) {
                url = url.split("/")[2];
            }
            trackEvent(getString(R.string.action_download_failed), url, download.getVideo().getUrl());
        } catch (Exception e) {
            e.printStackTrace();
            trackEvent(getString(R.string.action_download_failed), download.getVideo().getUrl(), "");
        }
    }
}
