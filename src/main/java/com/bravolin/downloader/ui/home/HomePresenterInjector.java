package com.bravolin.downloader.ui.home;

import com.bravolin.downloader.store.repository.AppRepository;

/**
 * Sets the injected repository on a {@link HomePresenter}.
 */
public final class HomePresenterInjector {
    /**
     * Assigns the field directly, so it must stay non-private.
     */
    public static void inject(HomePresenter instance,AppRepository repository) {
        instance.repository = repository;
    }
}
