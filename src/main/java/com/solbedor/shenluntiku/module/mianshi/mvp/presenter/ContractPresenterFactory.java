/*
 * Builds ContractPresenter instances for Dagger from a model provider and a view provider. get
 * delegates to newInstance, which calls get on each Provider when the presenter is constructed;
 * create only wraps the two providers.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.presenter;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.Contract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContractPresenterFactory implements Factory<ContractPresenter> {
    private final Provider<Contract.Model> modelProvider;
    private final Provider<Contract.View2> viewProvider;

    public ContractPresenterFactory(Provider<Contract.Model> modelProvider, Provider<Contract.View2> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public ContractPresenter get() {
        // The providers are read on every get call rather than in the constructor, so each
        // presenter takes whatever they return at that moment.
        return newInstance(modelProvider, viewProvider);
    }

    public static ContractPresenter newInstance(Provider<Contract.Model> modelProvider, Provider<Contract.View2> viewProvider) {
        return new ContractPresenter(modelProvider.get(), viewProvider.get());
    }

    /**
     * Static entry point equivalent to calling the constructor directly.
     */
    public static ContractPresenterFactory create(Provider<Contract.Model> modelProvider, Provider<Contract.View2> viewProvider) {
        return new ContractPresenterFactory(modelProvider, viewProvider);
    }
}
