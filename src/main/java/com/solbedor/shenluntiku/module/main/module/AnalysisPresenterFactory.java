/*
 * Supplies the RemoteCallModel on demand. get() asks the repository provider for an instance and
 * passes it through AnalysisModule.providePresenter, which returns it unchanged.
 * Preconditions.checkNotNull rejects a null result with a NullPointerException.
 */
package com.solbedor.shenluntiku.module.main.module;

import com.solbedor.shenluntiku.module.main.mvp.contract.RemoteCallContract;
import com.solbedor.shenluntiku.module.main.mvp.repository.RemoteCallRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalysisPresenterFactory implements Factory<RemoteCallContract.RemoteCallModel> {
    private final AnalysisModule module;
    /**
     * Queried on every get(), so whether callers share one repository depends on this provider's
     * own scoping.
     */
    private final Provider<RemoteCallRepository> modelProvider;

    @Override
    public RemoteCallContract.RemoteCallModel get() {
        return providePresenter();
    }

    public AnalysisPresenterFactory(AnalysisModule module, Provider<RemoteCallRepository> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public RemoteCallContract.RemoteCallModel providePresenter() {
        return providePresenter(module, modelProvider);
    }

    /**
     * Resolves the provider first, then delegates to the overload that takes a concrete
     * repository.
     */
    public static RemoteCallContract.RemoteCallModel providePresenter(AnalysisModule module, Provider<RemoteCallRepository> modelProvider) {
        return providePresenter(module, modelProvider.get());
    }

    /**
     * Static entry point; it only stores both arguments, and nothing is called until get().
     */
    public static AnalysisPresenterFactory create(AnalysisModule module, Provider<RemoteCallRepository> modelProvider) {
        return new AnalysisPresenterFactory(module, modelProvider);
    }

    public static RemoteCallContract.RemoteCallModel providePresenter(AnalysisModule module, RemoteCallRepository remoteCallRepository) {
        return Preconditions.checkNotNull(module.providePresenter(remoteCallRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
