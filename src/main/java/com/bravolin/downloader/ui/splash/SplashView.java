/*
 * Callbacks the splash presenter sends to its view: the config result, then either showing the ad
 * or opening the main screen.
 */
package com.bravolin.downloader.ui.splash;

import com.bravolin.core.mvp.BaseView;
import com.bravolin.downloader.store.model.AppConfig;

public interface SplashView extends BaseView {

    void onConfigLoaded(AppConfig appConfig);
    void onConfigError();
    void openMain();
    void showAd();
}
