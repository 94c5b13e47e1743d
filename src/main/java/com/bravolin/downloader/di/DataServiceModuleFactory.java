/*
 * Supplies a DataService through the Factory interface by delegating to AppModule. get() goes
 * through proxyProvideDataService to provideDataService, which calls the module's
 * provideDataService and fails with the given message if that returns null. The static methods let
 * callers obtain a DataService from a module without creating a factory.
 */
package com.bravolin.downloader.di;

import com.bravolin.downloader.data.remote.DataService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataServiceModuleFactory implements Factory<DataService> {
    private final AppModule module;

    public DataServiceModuleFactory(AppModule module) {
        this.module = module;
    }

    public static DataServiceModuleFactory create(AppModule module) {
        return new DataServiceModuleFactory(module);
    }

    public static DataService proxyProvideDataService(AppModule instance) {
        return provideDataService(instance);
    }

    public DataService get() {
        return proxyProvideDataService(this.module);
    }

    public static DataService provideDataService(AppModule instance) {
        // A null from the module is not passed on; checkNotNull throws with this message.
        return Preconditions.checkNotNull(instance.provideDataService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
