/*
 * Dagger Factory for OrderAddressContract.Model. The SettingsModule and OrderAddressModel provider
 * are stored once; each get() draws a model from the provider, passes it to
 * SettingsModule.providePresenter via proxyProvidePresenter, and returns it after a null check.
 * create builds a factory from the same two arguments.
 */
package com.solbedor.shenluntiku.module.common.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.solbedor.shenluntiku.module.common.mvp.contract.OrderAddressContract;
import com.solbedor.shenluntiku.module.common.mvp.model.OrderAddressModel;
import javax.inject.Provider;

public final class SettingsPresenterFactory implements Factory<OrderAddressContract.Model> {
    private final SettingsModule module;
    private final Provider<OrderAddressModel> modelProvider;

    public SettingsPresenterFactory(SettingsModule module, Provider<OrderAddressModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public OrderAddressContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static OrderAddressContract.Model provideInstance(SettingsModule instance, Provider<OrderAddressModel> modelProvider) {
        return proxyProvidePresenter(instance, modelProvider.get());
    }

    public static SettingsPresenterFactory create(SettingsModule module, Provider<OrderAddressModel> modelProvider) {
        return new SettingsPresenterFactory(module, modelProvider);
    }

    public static OrderAddressContract.Model proxyProvidePresenter(SettingsModule instance, OrderAddressModel model) {
        // As providePresenter is package-private, outside code reaches it through this public
        // method, which throws NullPointerException when the model is null.
        return Preconditions.checkNotNull(instance.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
