/*
 * Supplies the InterviewDetailBaseContract.View2 kept by a QuizModule, re-reading it from the
 * module on each get() through provideView and provideViewChecked.
 */
package com.solbedor.shenluntiku.module.mianshi.di.provider.quiz;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interviewdetail.InterviewDetailBaseContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuizViewFactory implements Factory<InterviewDetailBaseContract.View2> {
    private final QuizModule quizModule;

    public QuizViewFactory(QuizModule quizModule) {
        this.quizModule = quizModule;
    }

    @Override
    public InterviewDetailBaseContract.View2 get() {
        return provideView(this.quizModule);
    }

    public static InterviewDetailBaseContract.View2 provideView(QuizModule quizModule) {
        return provideViewChecked(quizModule);
    }

    public static QuizViewFactory create(QuizModule quizModule) {
        return new QuizViewFactory(quizModule);
    }

    public static InterviewDetailBaseContract.View2 provideViewChecked(QuizModule quizModule) {
        // If QuizModule was given a null view, this throws NullPointerException with this message
        // instead of returning null.
        return Preconditions.checkNotNull(quizModule.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
