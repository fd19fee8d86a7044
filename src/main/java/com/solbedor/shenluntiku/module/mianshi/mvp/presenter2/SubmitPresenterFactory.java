/*
 * Dagger factory for SubmitPresenter fed by providers of the subject-detail model and View2. get()
 * pulls one value from each provider and builds a new presenter on every call, with no caching.
 * create only wraps the two providers in a factory, while newInstance skips the factory and
 * constructs a single presenter directly from the providers given to it.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.presenter2;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interviewdetail.InterviewSubjectDetailContract;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SubmitPresenterFactory  implements Factory<SubmitPresenter> {
    private final Provider<InterviewSubjectDetailContract.Model> modelProvider;
    private final Provider<InterviewSubjectDetailContract.View2> viewProvider;

    public SubmitPresenterFactory(Provider<InterviewSubjectDetailContract.Model> modelProvider, Provider<InterviewSubjectDetailContract.View2> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }


    @Override
    public SubmitPresenter get() {
        return new SubmitPresenter(modelProvider.get(), viewProvider.get());

    }

    public static SubmitPresenter newInstance(Provider<InterviewSubjectDetailContract.Model> modelProvider, Provider<InterviewSubjectDetailContract.View2> viewProvider) {
        return new SubmitPresenter(modelProvider.get(), viewProvider.get());
    }

    public static SubmitPresenterFactory create(Provider<InterviewSubjectDetailContract.Model> modelProvider, Provider<InterviewSubjectDetailContract.View2> viewProvider) {
        return new SubmitPresenterFactory(modelProvider, viewProvider);
    }

}
