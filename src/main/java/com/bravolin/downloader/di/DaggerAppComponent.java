/*
 * Implements AppComponent in hand-written Dagger form. Builder takes the AppModule and build
 * checks it is set; the constructor makes the two providers from module factories once, and each
 * public inject routes to a private method that asks the providers for values and hands them to
 * that presenter's Injector class. Injection order within a presenter follows the order of those
 * calls.
 */
package com.bravolin.downloader.di;

import com.bravolin.downloader.data.remote.DataService;
import com.bravolin.downloader.progress.ProgressPresenter;
import com.bravolin.downloader.progress.ProgressPresenterInjector;
import com.bravolin.downloader.store.repository.AppRepository;
import com.bravolin.downloader.ui.bookmark.BookmarkPresenter;
import com.bravolin.downloader.ui.bookmark.BookmarkPresenterInjector;
import com.bravolin.downloader.ui.history.HistoryPresenter;
import com.bravolin.downloader.ui.history.HistoryPresenterInjector;
import com.bravolin.downloader.ui.home.HomePresenter;
import com.bravolin.downloader.ui.home.HomeScreenPresenter;
import com.bravolin.downloader.ui.home.HomePresenterInjector;
import com.bravolin.downloader.ui.home.HomeScreenInjector;
import com.bravolin.downloader.ui.settings.SettingsPresenter;
import com.bravolin.downloader.ui.settings.SettingsPresenterInjector;
import com.bravolin.downloader.ui.splash.SplashPresenter;
import com.bravolin.downloader.ui.splash.SplashPresenterInjector;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * {@link AppComponent} in the form Dagger generates; nothing is scoped, so each injection gets a
 * new DataService and a new AppRepository.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Read only by the SplashPresenter injection.
     */
    private Provider<DataService> provideDataServiceProvider;

    /**
     * Read by every injection; AppRepository instances of one application share their list
     * objects, so presenters see each other's list changes.
     */
    private Provider<AppRepository> provideRepositoryProvider;

    private DaggerAppComponent(AppModule appModuleParam) {
        initialize(appModuleParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The providers are created once; their get calls happen at each injection.
     */
    private void initialize(final AppModule appModuleParam) {
        this.provideDataServiceProvider = DataServiceModuleFactory.create(appModuleParam);
        this.provideRepositoryProvider = RepositoryFactory.create(appModuleParam);
    }

    @Override
    public void inject(SplashPresenter presenter) {
        injectSplashPresenter(presenter);
    }

    @Override
    public void inject(HomePresenter presenter) {
        injectHomePresenter(presenter);
    }

    @Override
    public void inject(HomeScreenPresenter presenter) {
        injectHomeScreenPresenter(presenter);
    }

    @Override
    public void inject(BookmarkPresenter presenter) {
        injectBookmarkPresenter(presenter);
    }

    @Override
    public void inject(HistoryPresenter presenter) {
        injectHistoryPresenter(presenter);
    }

    @Override
    public void inject(SettingsPresenter presenter) {
        injectSettingsPresenter(presenter);
    }

    @Override
    public void inject(ProgressPresenter presenter) {
        injectProgressPresenter(presenter);
    }

    private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
        // The DataService is set before the repository.
        SplashPresenterInjector.injectDataService(instance, provideDataServiceProvider.get());
        SplashPresenterInjector.injectDataManager(instance, provideRepositoryProvider.get());
        return instance;
    }

    private HomePresenter injectHomePresenter(HomePresenter instance) {
        HomePresenterInjector.inject(instance, provideRepositoryProvider.get());
        return instance;
    }

    private HomeScreenPresenter injectHomeScreenPresenter(HomeScreenPresenter instance) {
        HomeScreenInjector.inject(instance, provideRepositoryProvider.get());
        return instance;
    }

    private BookmarkPresenter injectBookmarkPresenter(BookmarkPresenter instance) {
        BookmarkPresenterInjector.inject(instance, provideRepositoryProvider.get());
        return instance;
    }

    private HistoryPresenter injectHistoryPresenter(HistoryPresenter instance) {
        HistoryPresenterInjector.inject(instance, provideRepositoryProvider.get());
        return instance;
    }

    private SettingsPresenter injectSettingsPresenter(SettingsPresenter instance) {
        // Uses the injectDataManager name, as Splash does for its repository.
        SettingsPresenterInjector.injectDataManager(instance, provideRepositoryProvider.get());
        return instance;
    }

    private ProgressPresenter injectProgressPresenter(ProgressPresenter instance) {
        ProgressPresenterInjector.inject(instance, provideRepositoryProvider.get());
        return instance;
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            // A null module throws at once, not at build.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public AppComponent build() {
            // Throws when appModule was never called, since no default module exists.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            return new DaggerAppComponent(appModule);
        }
    }
}
