/*
 * Factory for the EmptyStubContract.Model: get calls the RecordModel provider, hands the value to
 * ShenlunStatsModule.providePresenter and rejects a null result. Nothing is cached between calls,
 * so each get reflects whatever the provider returns at that moment.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.EmptyStubContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.RecordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShenlunStatsPresenterFactory implements Factory<EmptyStubContract.Model> {

    /**
     * Both fields are final and set once; the factory keeps no other state.
     */
    private final ShenlunStatsModule module;
    private final Provider<RecordModel> modelProvider;

    @Override
    public EmptyStubContract.Model get() {
        return provideInstance();
    }

    public ShenlunStatsPresenterFactory(ShenlunStatsModule module, Provider<RecordModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public EmptyStubContract.Model provideInstance() {
        return provideFromProvider(this.module, this.modelProvider);
    }

    public static EmptyStubContract.Model provideFromProvider(ShenlunStatsModule module, Provider<RecordModel> modelProvider) {
        return providePresenter(module, modelProvider.get());
    }

    public static ShenlunStatsPresenterFactory create(ShenlunStatsModule module, Provider<RecordModel> modelProvider) {
        return new ShenlunStatsPresenterFactory(module, modelProvider);
    }

    public static EmptyStubContract.Model providePresenter(ShenlunStatsModule instance, RecordModel model) {
        // The module passes the RecordModel straight back, so this NullPointerException with its
        // message means the provider returned null.
        return Preconditions.checkNotNull(instance.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
