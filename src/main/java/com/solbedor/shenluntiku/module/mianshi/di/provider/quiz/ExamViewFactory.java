/*
 * Supplies the InterviewBlankContract.View2 held in an ExamModule, fetching it from the module on
 * every get() and null-checking it before return.
 */
package com.solbedor.shenluntiku.module.mianshi.di.provider.quiz;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interviewdetail.InterviewBlankContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExamViewFactory implements Factory<InterviewBlankContract.View2> {
    private final ExamModule examModule;

    public ExamViewFactory(ExamModule examModule) {
        this.examModule = examModule;
    }

    @Override
    public InterviewBlankContract.View2 get() {
        return provideView(this.examModule);
    }

    public static InterviewBlankContract.View2 provideView(ExamModule examModule) {
        return provideViewChecked(examModule);
    }

    public static ExamViewFactory create(ExamModule examModule) {
        return new ExamViewFactory(examModule);
    }

    public static InterviewBlankContract.View2 provideViewChecked(ExamModule examModule) {
        // Throws NullPointerException with this message when the module's view is null.
        return Preconditions.checkNotNull(examModule.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
