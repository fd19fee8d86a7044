/*
 * Dagger factory that builds InterviewHomePresenter instances from a provider of the
 * interview-home model and a provider of its View2. Each get() call asks both providers for a
 * value at that moment and constructs a fresh presenter, so nothing is cached here. The static
 * create wraps providers into a factory, while newInstance skips the factory and builds one
 * presenter straight from the providers passed in.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.factory;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewHomeContract;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExamPresenterFactory implements Factory<InterviewHomePresenter> {
    private final Provider<InterviewHomeContract.Model> firstProvider;
    private final Provider<InterviewHomeContract.View2> secondProvider;

    public ExamPresenterFactory(Provider<InterviewHomeContract.Model> first,
                                Provider<InterviewHomeContract.View2> second) {

        firstProvider = first;
        secondProvider = second;
    }


    @Override
    public InterviewHomePresenter get() {
        return new InterviewHomePresenter(firstProvider.get(), secondProvider.get());

    }

    public static InterviewHomePresenter newInstance(Provider<InterviewHomeContract.Model> first,
                                                     Provider<InterviewHomeContract.View2> second) {
        return new InterviewHomePresenter(first.get(), second.get());
    }

    public static ExamPresenterFactory create(Provider<InterviewHomeContract.Model> first,
                                              Provider<InterviewHomeContract.View2> second) {
        return new ExamPresenterFactory(first, second);
    }

}
