package com.solbedor.shenluntiku.module.main.mvp.presenter;

import a.a.b_2;

import com.solbedor.shenluntiku.module.main.mvp.contract.SubjectListContract;

/**
 * Builds a QuestionPagingPresenter from the SubjectList model and view providers.
 */
public final class PaperListPresenterFactory implements b_2<QuestionPagingPresenter> {
    private final javax.a.a_2<SubjectListContract.SubjectListModel> modelProvider;
    private final javax.a.a_2<SubjectListContract.SubjectListView> viewProvider;

    public PaperListPresenterFactory(javax.a.a_2<SubjectListContract.SubjectListModel> modelProvider, javax.a.a_2<SubjectListContract.SubjectListView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public QuestionPagingPresenter b() {
        return createPresenter();
    }

    public QuestionPagingPresenter createPresenter() {
        return provideInstance(modelProvider, viewProvider);
    }

    /**
     * Both providers are read on every call, and a new presenter is created each time; nothing is
     * cached here.
     */
    public static QuestionPagingPresenter provideInstance(javax.a.a_2<SubjectListContract.SubjectListModel> modelProvider, javax.a.a_2<SubjectListContract.SubjectListView> viewProvider) {
        return new QuestionPagingPresenter(modelProvider.b(), viewProvider.b());
    }

    /**
     * Static entry point with the same effect as the constructor.
     */
    public static PaperListPresenterFactory create(javax.a.a_2<SubjectListContract.SubjectListModel> modelProvider, javax.a.a_2<SubjectListContract.SubjectListView> viewProvider) {

        return new PaperListPresenterFactory(modelProvider, viewProvider);
    }
}
