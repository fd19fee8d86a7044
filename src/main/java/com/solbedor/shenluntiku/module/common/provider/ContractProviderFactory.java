/*
 * Supplies ShareContract.Model to Dagger. get() pulls a RecordModel from its provider and passes
 * it to ShareModule.provideModel, whose result is checked for null before it is returned.
 */
package com.solbedor.shenluntiku.module.common.provider;

import com.solbedor.shenluntiku.module.common.di.module.ShareModule;
import com.solbedor.shenluntiku.module.common.mvp.contract.ShareContract;
import com.solbedor.shenluntiku.module.common.mvp.model.RecordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContractProviderFactory implements Factory<ShareContract.Model> {
    private final ShareModule module;
    /**
     * Asked once per get call; whether it yields a new or a shared RecordModel depends on the
     * scope of its binding.
     */
    private final Provider<RecordModel> modelProvider;

    public ContractProviderFactory(ShareModule module, Provider<RecordModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ShareContract.Model get() {
        return createFromProvider(module, modelProvider);
    }

    /**
     * Static path used by get; the provider is resolved at call time, not when the factory is
     * built.
     */
    public static ShareContract.Model createFromProvider(ShareModule module, Provider<RecordModel> modelProvider) {
        return provideContract(module, modelProvider.get());
    }

    /**
     * Equivalent to the constructor; no model lookup happens until get is called.
     */
    public static ContractProviderFactory newInstance(ShareModule module, Provider<RecordModel> modelProvider) {
        return new ContractProviderFactory(module, modelProvider);
    }

    public static ShareContract.Model provideContract(ShareModule module, RecordModel model) {
        // checkNotNull throws a NullPointerException carrying this message if provideModel returns
        // null, so a null never reaches an injection site.
        return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
