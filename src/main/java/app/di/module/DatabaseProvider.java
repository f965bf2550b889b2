package app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.data.ApiRepository;

public final class DatabaseProvider implements Factory {
    public final Provider<ApiRepository> provider;

    public final AppModule module;

    public DatabaseProvider(final AppModule module, final Provider<ApiRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        final AppModule appModule = this.module;
        final ApiRepository repository = this.provider.get();
        // The result of provideRepository is not used. The repository is returned, which matches
        // only while that method returns its argument unchanged.
        appModule.provideRepository(repository);
        Preconditions.
                checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");

        return repository;
    }
}
