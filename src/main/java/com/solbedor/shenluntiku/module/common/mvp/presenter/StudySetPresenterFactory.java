/*
 * Dagger factory for StudySetPresenter. get() delegates to newInstance, which reads a
 * StudyContract Model and View2 from the stored providers and calls the constructor. create wraps
 * the providers in a new factory without calling them.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.StudyContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudySetPresenterFactory implements Factory<StudySetPresenter> {
    private final Provider<StudyContract.Model> viewProvider;
    private final Provider<StudyContract.View2> presenterViewProvider;

    public StudySetPresenterFactory(Provider<StudyContract.Model> viewProvider,Provider<StudyContract.View2> presenterViewProvider){
        this.viewProvider=viewProvider;
        this.presenterViewProvider=presenterViewProvider;
    }
    @Override
    public StudySetPresenter get() {
        return newInstance(viewProvider,presenterViewProvider);
    }

    public static StudySetPresenter newInstance(Provider<StudyContract.Model> viewProvider,Provider<StudyContract.View2> presenterViewProvider){
        // Each call pulls fresh values from both providers, so repeated get() calls build separate
        // presenters.
        return new StudySetPresenter(viewProvider.get(),presenterViewProvider.get());
    }

    public static StudySetPresenterFactory create(Provider<StudyContract.Model> viewProvider,Provider<StudyContract.View2> presenterViewProvider){
        return new StudySetPresenterFactory(viewProvider,presenterViewProvider);
    }



}
