/*
 * Supplies InterviewSubjectDetailContract.Model by asking the provider for a SubjectModel on each
 * get(), passing it through AnswerModule.adaptModel and rejecting a null result. get() goes to
 * provideFromProvider, which calls provideFromModel, and create builds an instance the same way
 * the constructor does.
 */
package com.solbedor.shenluntiku.module.mianshi.di.provider.quiz;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interviewdetail.InterviewSubjectDetailContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.api.SubjectModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnswerPresenterFactory implements Factory<InterviewSubjectDetailContract.Model> {
    private final AnswerModule answerModule;

    private final Provider<SubjectModel> modelProvider;

    public AnswerPresenterFactory(AnswerModule answerModule, Provider<SubjectModel> modelProvider) {
        this.answerModule = answerModule;
        this.modelProvider = modelProvider;
    }

    @Override
    public InterviewSubjectDetailContract.Model get() {
        return provideFromProvider(this.answerModule, this.modelProvider);
    }

    public static InterviewSubjectDetailContract.Model provideFromProvider(AnswerModule answerModule,
                                                                           Provider<SubjectModel> modelProvider) {
        // The provider is invoked here on every call, so whether repeated get() calls share one
        // model depends on the provider.
        return provideFromModel(answerModule, modelProvider.get());
    }

    public static AnswerPresenterFactory create(AnswerModule answerModule,
                                                Provider<SubjectModel> modelProvider) {
        return new AnswerPresenterFactory(answerModule, modelProvider);
    }

    public static InterviewSubjectDetailContract.Model provideFromModel(AnswerModule answerModule, SubjectModel model) {
        // adaptModel returns its argument, so in effect this rejects a null SubjectModel with
        // NullPointerException and this message.
        return Preconditions.checkNotNull(answerModule.adaptModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
