/*
 * Supplies the InterviewSubjectDetailContract.View2 held by an AnswerModule without caching it.
 * Each get() reads the module's view through provideView and provideViewChecked.
 */
package com.solbedor.shenluntiku.module.mianshi.di.provider.quiz;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interviewdetail.InterviewSubjectDetailContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnswerViewFactory implements Factory<InterviewSubjectDetailContract.View2> {
    private final AnswerModule answerModule;

    public AnswerViewFactory(AnswerModule answerModule) {
        this.answerModule = answerModule;
    }

    @Override
    public InterviewSubjectDetailContract.View2 get() {
        return provideView(this.answerModule);
    }

    public static InterviewSubjectDetailContract.View2 provideView(AnswerModule answerModule) {
        return provideViewChecked(answerModule);
    }

    public static AnswerViewFactory create(AnswerModule answerModule) {
        return new AnswerViewFactory(answerModule);
    }

    public static InterviewSubjectDetailContract.View2 provideViewChecked(AnswerModule answerModule) {
        // A null view stored in the module becomes a NullPointerException with this message rather
        // than a null injection.
        return Preconditions.checkNotNull(answerModule.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
