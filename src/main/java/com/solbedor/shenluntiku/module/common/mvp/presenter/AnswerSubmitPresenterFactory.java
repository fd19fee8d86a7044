/*
 * Dagger factory that builds an AnswerSubmitPresenter from two providers. get() delegates to
 * newInstance, which pulls a Model and a View2 and passes them to the constructor. create only
 * wraps the providers in a new factory, so they are read when a presenter is built, not when the
 * factory is made.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.AnswerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnswerSubmitPresenterFactory implements Factory<AnswerSubmitPresenter> {
    /**
     * viewProvider supplies the Model and presenterViewProvider the View2, matching the
     * constructor's argument order.
     */
    private final Provider<AnswerContract.Model> viewProvider;
    private final Provider<AnswerContract.View2> presenterViewProvider;

    public AnswerSubmitPresenterFactory(Provider<AnswerContract.Model> viewProvider,Provider<AnswerContract.View2> presenterViewProvider){
        this.viewProvider=viewProvider;
        this.presenterViewProvider=presenterViewProvider;
    }
    @Override
    public AnswerSubmitPresenter get() {
        return newInstance(viewProvider,presenterViewProvider);
    }

    public static AnswerSubmitPresenter newInstance(Provider<AnswerContract.Model> viewProvider,Provider<AnswerContract.View2> presenterViewProvider){
        return new AnswerSubmitPresenter(viewProvider.get(),presenterViewProvider.get());
    }

    public static AnswerSubmitPresenterFactory create(Provider<AnswerContract.Model> viewProvider,Provider<AnswerContract.View2> presenterViewProvider){
        return new AnswerSubmitPresenterFactory(viewProvider,presenterViewProvider);
    }



}
