/*
 * Builds QuestionPagingPresenter objects, not a type named after the factory, from
 * SubjectListContract model and view providers. get() runs createPresenter, which calls
 * provideInstance. That method reads both providers at that moment and constructs a new presenter,
 * so each request gets its own instance. Providers are held from construction and resolved only
 * when a presenter is requested.
 */
package com.solbedor.shenluntiku.module.main.mvp.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.solbedor.shenluntiku.module.main.mvp.contract.SubjectListContract;

public final class PaperListPresenterFactory implements Factory<QuestionPagingPresenter> {
    private final Provider<SubjectListContract.SubjectListModel> modelProvider;
    private final Provider<SubjectListContract.SubjectListView> viewProvider;

    public PaperListPresenterFactory(Provider<SubjectListContract.SubjectListModel> modelProvider, Provider<SubjectListContract.SubjectListView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public QuestionPagingPresenter get() {
        return createPresenter();
    }

    public QuestionPagingPresenter createPresenter() {
        return provideInstance(modelProvider, viewProvider);
    }

    public static QuestionPagingPresenter provideInstance(Provider<SubjectListContract.SubjectListModel> modelProvider, Provider<SubjectListContract.SubjectListView> viewProvider) {
        return new QuestionPagingPresenter(modelProvider.get(), viewProvider.get());
    }

    /**
     * Static entry point that wraps the providers; nothing is resolved until get() is called.
     */
    public static PaperListPresenterFactory create(Provider<SubjectListContract.SubjectListModel> modelProvider, Provider<SubjectListContract.SubjectListView> viewProvider) {

        return new PaperListPresenterFactory(modelProvider, viewProvider);
    }
}
