/*
 * Factory that returns the InterviewSubjectContract.View2 supplied by an InterviewSubjectModule,
 * through the chain get, provideInstance, provideFromModule and provideView, which calls the
 * module's getView.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.InterviewSubjectContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShenlunViewFactory  implements Factory<InterviewSubjectContract.View2> {
    private final InterviewSubjectModule module;

    @Override
    public InterviewSubjectContract.View2 get() {
        return this.provideInstance();
    }

    public ShenlunViewFactory(InterviewSubjectModule module) {
        this.module = module;
    }

    public InterviewSubjectContract.View2 provideInstance() {
        return provideFromModule(this.module);
    }

    public static InterviewSubjectContract.View2 provideFromModule(InterviewSubjectModule module) {
        return provideView(module);
    }

    public static ShenlunViewFactory create(InterviewSubjectModule module) {
        return new ShenlunViewFactory(module);
    }

    public static InterviewSubjectContract.View2 provideView(InterviewSubjectModule instance) {
        // The value of getView is handed on unchanged; if it is null, checkNotNull throws
        // NullPointerException with this message, so consumers never get a null view from this
        // factory.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
