/*
 * Declares which presenter types can be injected; each inject call fills that presenter's fields
 * from the providers made off AppModule.
 */
package com.bravolin.downloader.di;

import com.bravolin.downloader.progress.ProgressPresenter;
import com.bravolin.downloader.ui.bookmark.BookmarkPresenter;
import com.bravolin.downloader.ui.history.HistoryPresenter;
import com.bravolin.downloader.ui.home.HomePresenter;
import com.bravolin.downloader.ui.home.HomeScreenPresenter;
import com.bravolin.downloader.ui.settings.SettingsPresenter;
import com.bravolin.downloader.ui.splash.SplashPresenter;

/**
 * Fills the injected fields of the presenters from {@link AppModule}; built by
 * {@link DaggerAppComponent}.
 */
public interface AppComponent {

    /**
     * The only presenter given a DataService as well as a repository.
     */
    void inject(SplashPresenter presenter);

    void inject(HomePresenter presenter);

    void inject(HomeScreenPresenter presenter);

    void inject(BookmarkPresenter presenter);

    void inject(HistoryPresenter presenter);

    void inject(SettingsPresenter presenter);

    void inject(ProgressPresenter presenter);
}
