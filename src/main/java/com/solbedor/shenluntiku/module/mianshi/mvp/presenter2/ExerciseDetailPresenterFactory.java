/*
 * Dagger factory for ExerciseDetailPresenter that pairs a provider of the interview-detail model
 * with a provider of its View2. get() pulls one value from each provider and builds a new
 * presenter on every call, with nothing cached. create only wraps the providers in a factory,
 * while newInstance builds a single presenter directly from the given providers without keeping a
 * factory around.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.presenter2;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interviewdetail.InterviewDetailContract;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExerciseDetailPresenterFactory implements Factory<ExerciseDetailPresenter> {
    private final Provider<InterviewDetailContract.Model> modelProvider;
    private final Provider<InterviewDetailContract.View2> viewProvider;

    public ExerciseDetailPresenterFactory(Provider<InterviewDetailContract.Model> modelProvider, Provider<InterviewDetailContract.View2> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }


    @Override
    public ExerciseDetailPresenter get() {
        return new ExerciseDetailPresenter(modelProvider.get(), viewProvider.get());

    }

    public static ExerciseDetailPresenter newInstance(Provider<InterviewDetailContract.Model> modelProvider, Provider<InterviewDetailContract.View2> viewProvider) {
        return new ExerciseDetailPresenter(modelProvider.get(), viewProvider.get());
    }

    public static ExerciseDetailPresenterFactory create(Provider<InterviewDetailContract.Model> modelProvider, Provider<InterviewDetailContract.View2> viewProvider) {
        return new ExerciseDetailPresenterFactory(modelProvider, viewProvider);
    }

}
