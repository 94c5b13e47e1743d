/*
 * Builds the objects the factory classes hand out: the application as Context, a DataService from
 * DataService.DataServiceFactory and an AppRepository. createRepository makes a new AppRepository
 * on each call, built with the application context.
 */
package com.bravolin.downloader.di;

import android.app.Application;
import android.content.Context;

import com.bravolin.downloader.store.repository.AppRepository;
import com.bravolin.downloader.data.remote.DataService;

public class AppModule {

    protected final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    /**
     * Returns the application itself, so the context lives as long as the process.
     */
    Context provideContext() {
        return application;
    }

    DataService provideDataService() {
        return DataService.DataServiceFactory.create();
    }

    AppRepository createRepository() {
        return new AppRepository(provideContext());
    }

}
