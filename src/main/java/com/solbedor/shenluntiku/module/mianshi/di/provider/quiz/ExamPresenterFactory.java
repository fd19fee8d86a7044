/*
 * Supplies InterviewBlankContract.Model: each get() pulls a CommentModel from the provider, passes
 * it through ExamModule.adaptModel and null-checks the result. The static provideFromProvider and
 * provideFromModel run the same chain starting from either a provider or a ready model.
 */
package com.solbedor.shenluntiku.module.mianshi.di.provider.quiz;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interviewdetail.InterviewBlankContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.api.CommentModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExamPresenterFactory implements Factory<InterviewBlankContract.Model> {
    private final ExamModule examModule;

    private final Provider<CommentModel> modelProvider;

    public ExamPresenterFactory(ExamModule examModule, Provider<CommentModel> modelProvider) {
        this.examModule = examModule;
        this.modelProvider = modelProvider;
    }

    @Override
    public InterviewBlankContract.Model get() {
        return provideFromProvider(this.examModule, this.modelProvider);
    }

    public static InterviewBlankContract.Model provideFromProvider(ExamModule examModule,
                                                                   Provider<CommentModel> modelProvider) {
        // Calls the provider first and the module second. The provider's result is not stored, so
        // each call may yield a different model.
        return provideFromModel(examModule, modelProvider.get());
    }

    public static ExamPresenterFactory create(ExamModule examModule,
                                              Provider<CommentModel> modelProvider) {
        return new ExamPresenterFactory(examModule, modelProvider);
    }

    public static InterviewBlankContract.Model provideFromModel(ExamModule examModule, CommentModel model) {
        // Since adaptModel returns its argument, a null CommentModel fails here with
        // NullPointerException and this message.
        return Preconditions.checkNotNull(examModule.adaptModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
