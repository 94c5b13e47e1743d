/*
 * Fetches the remote config and decides whether the splash ad is shown before the main screen
 * opens. loadConfig runs the fetch on the IO scheduler, delivers the result on the main thread and
 * hands success or failure to the view, with the subscription given to manageSubscription. showAd
 * reads the config from the repository when called, so the activity stores a fetched config first;
 * on the error path it sees whatever config the repository already holds. Every branch of showAd
 * ends in openMain: at once when the ad is disabled, or after the ad fails to load or is closed.
 */
package com.bravolin.downloader.ui.splash;

import com.bravolin.core.mvp.BasePresenter;
import com.bravolin.downloader.AppApplication;
import com.bravolin.downloader.data.remote.DataService;
import com.bravolin.downloader.store.model.AppConfig;
import com.bravolin.downloader.store.repository.AppRepository;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import app.ui.AdHelper;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashPresenter extends BasePresenter<SplashView> {

    @Inject
    DataService dataService;

    @Inject AppRepository dataManager;

    public SplashPresenter() {
        AppApplication.getInstance().getAppComponent().inject(this);
    }

    public void loadConfig() {
        manageSubscription(dataService.getConfigData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(appConfig -> {
                    sendToView(view -> {
                        view.onConfigLoaded(appConfig);
                    });
                }, error -> {
                    // A failed fetch is not fatal; the view still moves on to the ad check.
                    sendToView(SplashView::onConfigError);
                }));
    }

    void showAd(InterstitialAd interstitialAd) {
        AppConfig appConfig = dataManager.getConfig();
        // Without a loaded config the ad is shown by default
        boolean showAd = appConfig == null ? true : appConfig.isSplashAdEnabled();

        if (showAd) {
            // A loaded ad is shown; a failed or closed one opens the main screen. The super calls
            // keep the base behaviour.
            AdHelper.loadInterstitialAd(interstitialAd, new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    // Without this the splash would stay open when no ad can be loaded.
                    sendToView(SplashView::openMain);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The ad is shown only once loaded; the main screen then waits for onAdClosed.
                    sendToView(SplashView::showAd);
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    sendToView(SplashView::openMain);
                }
            });
        } else
            sendToView(view -> {
                view.openMain();
            });
    }
}
