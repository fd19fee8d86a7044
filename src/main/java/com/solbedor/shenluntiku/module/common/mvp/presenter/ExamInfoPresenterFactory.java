/*
 * Dagger factory for ExamInfoPresenter. get() goes through newInstance, which reads a PostContract
 * Model and View2 from the stored providers. create returns a new factory holding the same
 * providers.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.PostContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExamInfoPresenterFactory implements Factory<ExamInfoPresenter> {
    /**
     * Despite the names, viewProvider yields the Model and presenterViewProvider yields the View2.
     */
    private final Provider<PostContract.Model> viewProvider;
    private final Provider<PostContract.View2> presenterViewProvider;

    public ExamInfoPresenterFactory(Provider<PostContract.Model> viewProvider,Provider<PostContract.View2> presenterViewProvider){
        this.viewProvider=viewProvider;
        this.presenterViewProvider=presenterViewProvider;
    }
    @Override
    public ExamInfoPresenter get() {
        return newInstance(viewProvider,presenterViewProvider);
    }

    public static ExamInfoPresenter newInstance(Provider<PostContract.Model> viewProvider,Provider<PostContract.View2> presenterViewProvider){
        return new ExamInfoPresenter(viewProvider.get(),presenterViewProvider.get());
    }

    public static ExamInfoPresenterFactory create(Provider<PostContract.Model> viewProvider,Provider<PostContract.View2> presenterViewProvider){
        return new ExamInfoPresenterFactory(viewProvider,presenterViewProvider);
    }



}
