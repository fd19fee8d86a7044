/*
 * Dagger Factory for MediaContract.Model. get() routes the stored ReportModule and MediaListModel
 * provider through provideInstance, which pulls one model from the provider, then through
 * proxyProvidePresenter, which calls ReportModule.providePresenter and refuses a null result.
 */
package com.solbedor.shenluntiku.module.common.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.solbedor.shenluntiku.module.common.mvp.contract.MediaContract;
import com.solbedor.shenluntiku.module.common.mvp.model.MediaListModel;
import javax.inject.Provider;

public final class ReportPresenterFactory implements Factory<MediaContract.Model> {
    private final ReportModule module;
    private final Provider<MediaListModel> modelProvider;

    public ReportPresenterFactory(ReportModule module, Provider<MediaListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public MediaContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static MediaContract.Model provideInstance(ReportModule instance, Provider<MediaListModel> modelProvider) {
        // Calls the provider once per invocation; the factory itself keeps no model between calls.
        return proxyProvidePresenter(instance, modelProvider.get());
    }

    public static ReportPresenterFactory create(ReportModule module, Provider<MediaListModel> modelProvider) {
        return new ReportPresenterFactory(module, modelProvider);
    }

    public static MediaContract.Model proxyProvidePresenter(ReportModule instance, MediaListModel model) {
        // A null model from the provider comes back unchanged from providePresenter and ends here
        // as NullPointerException.
        return Preconditions.checkNotNull(instance.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
