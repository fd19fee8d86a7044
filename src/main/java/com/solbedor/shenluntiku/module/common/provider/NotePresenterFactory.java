/*
 * Dagger Factory for DistrictContract.Model. The module and the DistrictModel provider are fixed
 * at construction, and every get() draws one model from the provider and sends it through
 * NoteModule.providePresenter with a null check.
 */
package com.solbedor.shenluntiku.module.common.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.solbedor.shenluntiku.module.common.mvp.contract.DistrictContract;
import com.solbedor.shenluntiku.module.common.mvp.model.DistrictModel;
import javax.inject.Provider;

public final class NotePresenterFactory implements Factory<DistrictContract.Model> {
    private final NoteModule module;
    private final Provider<DistrictModel> modelProvider;

    public NotePresenterFactory(NoteModule module, Provider<DistrictModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public DistrictContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static DistrictContract.Model provideInstance(NoteModule instance, Provider<DistrictModel> modelProvider) {
        // Being static, it can be called with any module and provider without a factory instance.
        return proxyProvidePresenter(instance, modelProvider.get());
    }

    public static NotePresenterFactory create(NoteModule module, Provider<DistrictModel> modelProvider) {
        return new NotePresenterFactory(module, modelProvider);
    }

    public static DistrictContract.Model proxyProvidePresenter(NoteModule instance, DistrictModel model) {
        // With a null DistrictModel, providePresenter returns null and this line throws
        // NullPointerException carrying the message shown.
        return Preconditions.checkNotNull(instance.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
