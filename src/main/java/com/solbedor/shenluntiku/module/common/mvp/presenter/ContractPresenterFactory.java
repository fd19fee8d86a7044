/*
 * Dagger factory for ContractPresenter. get() forwards to newInstance, which reads one Model and
 * one View2 from the stored providers and constructs the presenter. create builds a factory around
 * the same two providers without calling them.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.EmptyContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContractPresenterFactory implements Factory<ContractPresenter> {
    private final Provider<EmptyContract.Model> viewProvider;
    private final Provider<EmptyContract.View2> presenterViewProvider;

    public ContractPresenterFactory(Provider<EmptyContract.Model> viewProvider,Provider<EmptyContract.View2> presenterViewProvider){
        this.viewProvider=viewProvider;
        this.presenterViewProvider=presenterViewProvider;
    }
    @Override
    public ContractPresenter get() {
        return newInstance(viewProvider,presenterViewProvider);
    }

    /**
     * Each call asks both providers again, so each presenter gets whatever they hand out at that
     * moment.
     */
    public static ContractPresenter newInstance(Provider<EmptyContract.Model> viewProvider,Provider<EmptyContract.View2> presenterViewProvider){
        return new ContractPresenter(viewProvider.get(),presenterViewProvider.get());
    }

    public static ContractPresenterFactory create(Provider<EmptyContract.Model> viewProvider,Provider<EmptyContract.View2> presenterViewProvider){
        return new ContractPresenterFactory(viewProvider,presenterViewProvider);
    }



}
