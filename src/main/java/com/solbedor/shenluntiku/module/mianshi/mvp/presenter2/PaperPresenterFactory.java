/*
 * Dagger factory for PaperPresenter built on providers of the base interview-detail model and
 * View2. Every get() call asks both providers for a value and returns a brand-new presenter, so
 * instances are not shared through this class. create just stores the two providers in a factory,
 * while newInstance builds one presenter immediately from the providers handed to it.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.presenter2;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interviewdetail.InterviewDetailBaseContract;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaperPresenterFactory implements Factory<PaperPresenter> {
    private final Provider<InterviewDetailBaseContract.Model> modelProvider;
    private final Provider<InterviewDetailBaseContract.View2> viewProvider;

    public PaperPresenterFactory(Provider<InterviewDetailBaseContract.Model> modelProvider, Provider<InterviewDetailBaseContract.View2> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }


    @Override
    public PaperPresenter get() {
        return new PaperPresenter(modelProvider.get(), viewProvider.get());

    }

    public static PaperPresenter newInstance(Provider<InterviewDetailBaseContract.Model> modelProvider, Provider<InterviewDetailBaseContract.View2> viewProvider) {
        return new PaperPresenter(modelProvider.get(), viewProvider.get());
    }

    public static PaperPresenterFactory create(Provider<InterviewDetailBaseContract.Model> modelProvider, Provider<InterviewDetailBaseContract.View2> viewProvider) {
        return new PaperPresenterFactory(modelProvider, viewProvider);
    }

}
