package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import a.a.b_2;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.SubjectAnalysisContract;

/**
 * Builds AnalysisPresenter from SubjectAnalysisContract providers. It stores the providers rather
 * than the model and view they return.
 */
public final class AnalysisPresenterFactory implements b_2<AnalysisPresenter> {
    private final javax.a.a_2<SubjectAnalysisContract.Model> modelProvider;

    private final javax.a.a_2<SubjectAnalysisContract.View2> viewProvider;

    /**
     * b() is a plain pass-through to createPresenter.
     */
    @Override
    public AnalysisPresenter b() {
        return createPresenter();
    }

    public AnalysisPresenterFactory(
            javax.a.a_2<SubjectAnalysisContract.Model> modelProvider,
            javax.a.a_2<SubjectAnalysisContract.View2> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    public AnalysisPresenter createPresenter() {
        return newPresenter(modelProvider, viewProvider);
    }

    public static AnalysisPresenter newPresenter(
            javax.a.a_2<SubjectAnalysisContract.Model> modelProvider,
            javax.a.a_2<SubjectAnalysisContract.View2> viewProvider) {
        // Both providers are asked on each call, model first, then view.
        return new AnalysisPresenter(modelProvider.b(), viewProvider.b());
    }

    public static AnalysisPresenterFactory create(
            javax.a.a_2<SubjectAnalysisContract.Model> modelProvider,
            javax.a.a_2<SubjectAnalysisContract.View2> viewProvider) {
        return new AnalysisPresenterFactory(modelProvider, viewProvider);
    }
}
