/*
 * Dagger factory for StudyTypePresenter. get() goes through newInstance, which reads a
 * StudyTypeContract Model and View2 from the stored providers and builds the presenter. create
 * returns a new factory around the same two providers.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.StudyTypeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyTypePresenterFactory implements Factory<StudyTypePresenter> {
    /**
     * viewProvider supplies the Model and presenterViewProvider the View2, in the order the
     * constructor takes them.
     */
    private final Provider<StudyTypeContract.Model> viewProvider;
    private final Provider<StudyTypeContract.View2> presenterViewProvider;

    public StudyTypePresenterFactory(Provider<StudyTypeContract.Model> viewProvider,Provider<StudyTypeContract.View2> presenterViewProvider){
        this.viewProvider=viewProvider;
        this.presenterViewProvider=presenterViewProvider;
    }
    @Override
    public StudyTypePresenter get() {
        return newInstance(viewProvider,presenterViewProvider);
    }

    public static StudyTypePresenter newInstance(Provider<StudyTypeContract.Model> viewProvider,Provider<StudyTypeContract.View2> presenterViewProvider){
        return new StudyTypePresenter(viewProvider.get(),presenterViewProvider.get());
    }

    public static StudyTypePresenterFactory create(Provider<StudyTypeContract.Model> viewProvider,Provider<StudyTypeContract.View2> presenterViewProvider){
        return new StudyTypePresenterFactory(viewProvider,presenterViewProvider);
    }



}
