/*
 * Assigns the settings presenter's package-private repository field directly, separately from the
 * constructor's injection.
 */
package com.bravolin.downloader.ui.settings;

public final class SettingsPresenterInjector {

    public static void injectDataManager(SettingsPresenter presenter, com.bravolin.downloader.store.repository.AppRepository dataManager) {
        presenter.dataManager = dataManager;
    }

}
