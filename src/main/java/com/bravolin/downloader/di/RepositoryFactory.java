/*
 * Supplies an AppRepository through the Factory interface by delegating to
 * AppModule.createRepository. get() calls proxyProvideRepository, which calls provideRepository,
 * which rejects a null result with the given message. Because createRepository builds a new
 * object, each get() returns a separate AppRepository.
 */
package com.bravolin.downloader.di;

import com.bravolin.downloader.store.repository.AppRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory<AppRepository> {
    private final AppModule module;

    public RepositoryFactory(AppModule module) {
        this.module = module;
    }

    public static RepositoryFactory create(AppModule module) {
        return new RepositoryFactory(module);
    }

    public static AppRepository proxyProvideRepository(AppModule instance) {
        return provideRepository(instance);
    }

    public AppRepository get() {
        return proxyProvideRepository(this.module);
    }

    public static AppRepository provideRepository(AppModule instance) {
        // Throws with this message if createRepository returns null, so get() never returns null.
        return Preconditions.checkNotNull(instance.createRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
