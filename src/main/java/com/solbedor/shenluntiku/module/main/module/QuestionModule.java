/*
 * Keeps the SubjectListView given at construction and returns it unchanged. It also passes a
 * SubjectListRepository back out as the SubjectListModel, which QuestionPresenterFactory calls
 * for.
 */
package com.solbedor.shenluntiku.module.main.module;

import com.solbedor.shenluntiku.module.main.mvp.contract.SubjectListContract;
import com.solbedor.shenluntiku.module.main.mvp.repository.SubjectListRepository;

public class QuestionModule {
    private SubjectListContract.SubjectListView view;

    public QuestionModule(SubjectListContract.SubjectListView view) {
        this.view = view;
    }

    SubjectListContract.SubjectListView provideView() {
        return view;
    }

    SubjectListContract.SubjectListModel providePresenter(SubjectListRepository subjectListRepository) {
        return subjectListRepository;
    }

}
