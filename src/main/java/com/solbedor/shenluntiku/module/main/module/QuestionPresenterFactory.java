/*
 * Supplies the SubjectListModel. get() draws a SubjectListRepository from the provider, and
 * QuestionModule.providePresenter returns it unchanged. Preconditions.checkNotNull throws a
 * NullPointerException with the fixed message if the value is null.
 */
package com.solbedor.shenluntiku.module.main.module;

import com.solbedor.shenluntiku.module.main.mvp.contract.SubjectListContract;
import com.solbedor.shenluntiku.module.main.mvp.repository.SubjectListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class QuestionPresenterFactory implements Factory<SubjectListContract.SubjectListModel> {
    private final QuestionModule module;
    /**
     * Consulted once per get(); any sharing of the repository instance is up to this provider.
     */
    private final Provider<SubjectListRepository> modelProvider;

    @Override
    public SubjectListContract.SubjectListModel get() {
        return providePresenter();
    }

    public QuestionPresenterFactory(QuestionModule module, Provider<SubjectListRepository> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public SubjectListContract.SubjectListModel providePresenter() {
        return providePresenter(module, modelProvider);
    }

    /**
     * Unwraps the provider before delegating, so a provider that throws fails before the module is
     * touched.
     */
    public static SubjectListContract.SubjectListModel providePresenter(QuestionModule module, Provider<SubjectListRepository> modelProvider) {
        return providePresenter(module, modelProvider.get());
    }

    /**
     * Static constructor wrapper; nothing is resolved until get().
     */
    public static QuestionPresenterFactory create(QuestionModule module, Provider<SubjectListRepository> modelProvider) {
        return new QuestionPresenterFactory(module, modelProvider);
    }

    public static SubjectListContract.SubjectListModel providePresenter(QuestionModule module, SubjectListRepository subjectListRepository) {
        return Preconditions.checkNotNull(module.providePresenter(subjectListRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
