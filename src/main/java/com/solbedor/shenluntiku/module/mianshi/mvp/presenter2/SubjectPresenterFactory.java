/*
 * Dagger factory for SubjectPresenter using providers of the blank-interview model and View2.
 * get() takes a fresh value from each provider and constructs a new presenter on every call,
 * keeping no instance. create stores the providers inside a factory, whereas newInstance
 * constructs one presenter at once from the providers supplied.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.presenter2;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interviewdetail.InterviewBlankContract;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SubjectPresenterFactory  implements Factory<SubjectPresenter> {
    private final Provider<InterviewBlankContract.Model> modelProvider;
    private final Provider<InterviewBlankContract.View2> viewProvider;

    public SubjectPresenterFactory(Provider<InterviewBlankContract.Model> modelProvider, Provider<InterviewBlankContract.View2> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }


    @Override
    public SubjectPresenter get() {
        return new SubjectPresenter(modelProvider.get(), viewProvider.get());

    }

    public static SubjectPresenter newInstance(Provider<InterviewBlankContract.Model> modelProvider, Provider<InterviewBlankContract.View2> viewProvider) {
        return new SubjectPresenter(modelProvider.get(), viewProvider.get());
    }

    public static SubjectPresenterFactory create(Provider<InterviewBlankContract.Model> modelProvider, Provider<InterviewBlankContract.View2> viewProvider) {
        return new SubjectPresenterFactory(modelProvider, viewProvider);
    }

}
