/*
 * Assigns the splash presenter's package-private data service and repository fields directly, an
 * injection path separate from the constructor's application-component call; each method
 * overwrites one field.
 */
package com.bravolin.downloader.ui.splash;

import com.bravolin.downloader.data.remote.DataService;
import com.bravolin.downloader.store.repository.AppRepository;

public final class SplashPresenterInjector {

    public static void injectDataService(SplashPresenter presenter, DataService dataService) {
        presenter.dataService = dataService;
    }

    public static void injectDataManager(SplashPresenter presenter, AppRepository dataManager) {
        presenter.dataManager = dataManager;
    }

}
