package com.bravolin.downloader.ui.home;

import com.bravolin.downloader.store.repository.AppRepository;

/**
 * Sets the injected repository on a {@link HomeScreenPresenter}.
 */
public final class HomeScreenInjector {
    /**
     * Sets dataManager directly, so HomeScreenPresenter must keep that field non-private.
     */
    public static void inject(HomeScreenPresenter instance, AppRepository repository) {
        instance.dataManager = repository;
    }
}
