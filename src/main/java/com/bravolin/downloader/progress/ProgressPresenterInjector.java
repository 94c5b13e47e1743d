/*
 * Sets the presenter's package-private repository field directly, bypassing the app component.
 */
package com.bravolin.downloader.progress;

import com.bravolin.downloader.store.repository.AppRepository;

public final class ProgressPresenterInjector {
    public static void inject(ProgressPresenter instance, AppRepository repository) {
        instance.repository = repository;
    }
}
