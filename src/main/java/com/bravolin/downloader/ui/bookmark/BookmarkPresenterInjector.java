package com.bravolin.downloader.ui.bookmark;

import com.bravolin.downloader.store.repository.AppRepository;

/**
 * Sets the injected repository on a {@link BookmarkPresenter}.
 */
public final class BookmarkPresenterInjector {
    /**
     * Assigns the field directly, so it must stay non-private.
     */
    public static void inject(BookmarkPresenter instance,AppRepository repository) {
        instance.repository = repository;
    }
}
