/*
 * Forwards the home screen's sort-order, view-mode and list-mode settings and its download and
 * history queries to the repository, and decides whether to load the home interstitial ad. The
 * repository is injected in the constructor through the application component, so every method
 * depends on that call having run. showAd reads the config each time it is called, so a config
 * stored after construction still takes effect.
 */
package com.bravolin.downloader.ui.home;

import com.bravolin.core.mvp.BasePresenter;
import com.bravolin.downloader.AppApplication;
import com.bravolin.downloader.store.model.AppConfig;
import com.bravolin.downloader.store.model.Bookmark;
import com.bravolin.downloader.store.model.DownloadItem;
import com.bravolin.downloader.store.model.VideoInfo;
import com.bravolin.downloader.store.repository.AppRepository;
import com.google.android.gms.ads.InterstitialAd;

import app.ui.AdHelper;

import java.util.ArrayList;

import javax.inject.Inject;

public class HomeScreenPresenter extends BasePresenter<HomeScreenView> {

    /**
     * Null until the constructor's inject call fills it.
     */
    @Inject AppRepository dataManager;
    public HomeScreenPresenter() {
        AppApplication.getInstance().getAppComponent().inject(this);
    }

    public void setSortOrder(int sortOrder) {
        dataManager.setSortOrder(sortOrder);
    }

    public void setViewMode(int viewMode) {
        dataManager.setViewMode(viewMode);
    }

    public AppConfig getConfig() {
        return dataManager.getConfig();
    }

    public ArrayList<DownloadItem> getDownloads() {
        return dataManager.getDownloads();
    }

    public ArrayList<Bookmark> getHistory() {
        return dataManager.getHistory();
    }

    public int getDownloadCount() {
        return dataManager.getDownloadCount();
    }

    public int getHistoryCount() {
        return dataManager.getHistoryCount();
    }

    public void setListMode(boolean listMode) {
        dataManager.setListMode(listMode);
    }
    public void showAd(InterstitialAd interstitialAd) {
        AppConfig appConfig = dataManager.getConfig();
        // Without a loaded config the ad is shown by default
        boolean showAd = appConfig == null ? true : appConfig.isHomeAdEnabled();
        if (showAd) {
            // No listener is passed, so this presenter takes no action when the ad loads, fails or
            // closes, unlike the splash flow.
            AdHelper.loadInterstitialAd(interstitialAd, null);
        }
    }
}
