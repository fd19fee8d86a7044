/*
 * Supplies InterviewDetailBaseContract.Model by requesting an InterviewBankModel from the provider
 * on each get(), sending it through QuizModule.adaptModel and refusing a null result. create and
 * the constructor only store the module and provider; the provider is first called in
 * provideFromProvider.
 */
package com.solbedor.shenluntiku.module.mianshi.di.provider.quiz;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interviewdetail.InterviewDetailBaseContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.api.InterviewBankModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class QuizPresenterFactory implements Factory<InterviewDetailBaseContract.Model> {
    private final QuizModule quizModule;

    private final Provider<InterviewBankModel> modelProvider;

    public QuizPresenterFactory(QuizModule quizModule, Provider<InterviewBankModel> modelProvider) {
        this.quizModule = quizModule;
        this.modelProvider = modelProvider;
    }

    @Override
    public InterviewDetailBaseContract.Model get() {
        return provideFromProvider(this.quizModule, this.modelProvider);
    }

    public static InterviewDetailBaseContract.Model provideFromProvider(QuizModule quizModule,
                                                                        Provider<InterviewBankModel> modelProvider) {
        // Exceptions from the provider propagate from here unchanged, before QuizModule is used.
        return provideFromModel(quizModule, modelProvider.get());
    }

    public static QuizPresenterFactory create(QuizModule quizModule,
                                              Provider<InterviewBankModel> modelProvider) {
        return new QuizPresenterFactory(quizModule, modelProvider);
    }

    public static InterviewDetailBaseContract.Model provideFromModel(QuizModule quizModule, InterviewBankModel model) {
        // A null InterviewBankModel comes back from adaptModel as null and is rejected here with
        // NullPointerException and this message.
        return Preconditions.checkNotNull(quizModule.adaptModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
