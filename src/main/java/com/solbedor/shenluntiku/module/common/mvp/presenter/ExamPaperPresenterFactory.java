package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.ExamPaperContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ExamPaperPresenter. viewProvider supplies the model and presenterViewProvider
 * the view, in the constructor's argument order.
 */
public final class ExamPaperPresenterFactory implements Factory<ExamPaperPresenter> {
    private final Provider<ExamPaperContract.Model> viewProvider;
    private final Provider<ExamPaperContract.View2> presenterViewProvider;

    public ExamPaperPresenterFactory(Provider<ExamPaperContract.Model> viewProvider,Provider<ExamPaperContract.View2> presenterViewProvider){
        this.viewProvider=viewProvider;
        this.presenterViewProvider=presenterViewProvider;
    }
    @Override
    public ExamPaperPresenter get() {
        return newInstance(viewProvider,presenterViewProvider);
    }

    /**
     * Each call asks both providers once and builds a new presenter instance.
     */
    public static ExamPaperPresenter newInstance(Provider<ExamPaperContract.Model> viewProvider,Provider<ExamPaperContract.View2> presenterViewProvider){
        return new ExamPaperPresenter(viewProvider.get(),presenterViewProvider.get());
    }

    public static ExamPaperPresenterFactory create(Provider<ExamPaperContract.Model> viewProvider,Provider<ExamPaperContract.View2> presenterViewProvider){
        return new ExamPaperPresenterFactory(viewProvider,presenterViewProvider);
    }



}
