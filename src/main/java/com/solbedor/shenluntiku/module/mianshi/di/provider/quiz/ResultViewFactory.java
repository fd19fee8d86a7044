/*
 * Supplies the InterviewDetailContract.View2 stored in a ResultModule, reading it on every get()
 * and null-checking it. get() and provideView both lead into provideViewChecked.
 */
package com.solbedor.shenluntiku.module.mianshi.di.provider.quiz;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interviewdetail.InterviewDetailContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResultViewFactory implements Factory<InterviewDetailContract.View2> {
    private final ResultModule resultModule;

    public ResultViewFactory(ResultModule resultModule) {
        this.resultModule = resultModule;
    }

    @Override
    public InterviewDetailContract.View2 get() {
        return provideView(this.resultModule);
    }

    public static InterviewDetailContract.View2 provideView(ResultModule resultModule) {
        return provideViewChecked(resultModule);
    }

    public static ResultViewFactory create(ResultModule resultModule) {
        return new ResultViewFactory(resultModule);
    }

    public static InterviewDetailContract.View2 provideViewChecked(ResultModule resultModule) {
        // A ResultModule built with a null view makes this throw NullPointerException with this
        // message rather than hand out null.
        return Preconditions.checkNotNull(resultModule.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
