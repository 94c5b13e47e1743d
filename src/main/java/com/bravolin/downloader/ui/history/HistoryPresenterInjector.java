package com.bravolin.downloader.ui.history;

import com.bravolin.downloader.store.repository.AppRepository;

/**
 * Sets the injected repository on a {@link HistoryPresenter}.
 */
public final class HistoryPresenterInjector {
    /**
     * Assigns the field directly, so it must stay non-private.
     */
    public static void inject(HistoryPresenter instance,AppRepository repository) {
        instance.repository = repository;
    }
}
