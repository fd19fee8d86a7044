/*
 * Builds the VerCodeContract.Model on request. get() passes through providePresenter() to the
 * static overload that takes a Provider. That overload obtains a VerCodeModel and forwards it to
 * VerCodeModule.provideModel. A null result is rejected by checkNotNull with a
 * NullPointerException carrying the fixed message, so callers never receive null.
 */
package com.solbedor.shenluntiku.module.login.di;

import com.solbedor.shenluntiku.module.login.mvp.contract.VerCodeContract;
import com.solbedor.shenluntiku.module.login.mvp.model.VerCodeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VerCodePresenterFactory implements Factory<VerCodeContract.Model> {
    
    private final VerCodeModule module;
    
    private final Provider<VerCodeModel> modelProvider;
    
    public VerCodePresenterFactory(VerCodeModule module, Provider<VerCodeModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public VerCodeContract.Model get() {
        return providePresenter();
    }

    public VerCodeContract.Model providePresenter() {  
        return providePresenter(module, modelProvider);
    }

    public static VerCodeContract.Model providePresenter(VerCodeModule instance, Provider<VerCodeModel> modelProvider) {  
        // The provider is consulted on every call, so whether repeated get() calls return one
        // VerCodeModel depends on its scoping.
        return providePresenter(instance, modelProvider.get());
    }

    public static VerCodePresenterFactory create(VerCodeModule module, Provider<VerCodeModel> modelProvider) {
        return new VerCodePresenterFactory(module, modelProvider);
    }

    public static VerCodeContract.Model providePresenter(VerCodeModule instance, VerCodeModel model) {  
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
