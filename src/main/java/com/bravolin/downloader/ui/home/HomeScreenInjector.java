package com.bravolin.downloader.ui.home;

import com.bravolin.downloader.store.repository.AppRepository;

/**
 * Sets the injected repository on a {@link HomePresenter2}.
 */
public final class HomeScreenInjector {
    /**
     * Sets dataManager directly, so HomePresenter2 must keep that field non-private.
     */
    public static void inject(HomePresenter2 instance, AppRepository repository) {
        instance.dataManager = repository;
    }
}
