/*
 * Dagger factory for OrderAddressModel. It holds an IntegrationManager provider, and each get call
 * runs provide and then provideInstance to build a model around the manager that the provider
 * returns.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

public final class OrderAddressModelFactory implements Factory<OrderAddressModel> {
    private final Provider<IntegrationManager> managerProvider;

    @Override
    public OrderAddressModel get() {
        return provide();
    }

    public OrderAddressModelFactory(Provider<IntegrationManager> provider) {
        this.managerProvider = provider;
    }

    public OrderAddressModel provide() {
        return provideInstance(managerProvider);
    }

    public static OrderAddressModel provideInstance(Provider<IntegrationManager> provider) {
        return new OrderAddressModel(provider.get());
    }

    /**
     * Builds the factory only; no model is created until get or provide is called.
     */
    public static OrderAddressModelFactory create(Provider<IntegrationManager> provider) {
        return new OrderAddressModelFactory(provider);
    }
}
