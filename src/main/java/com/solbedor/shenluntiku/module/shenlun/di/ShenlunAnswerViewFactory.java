/*
 * Factory that hands out the SubjectAnalysisContract.View2 stored in a ShenlunAnswerModule; get,
 * provideInstance, provideFromModule and provideView form a straight chain ending at the module's
 * getView.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.SubjectAnalysisContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShenlunAnswerViewFactory  implements Factory<SubjectAnalysisContract.View2> {
    private final ShenlunAnswerModule module;

    @Override
    public SubjectAnalysisContract.View2 get() {
        return this.provideInstance();
    }

    public ShenlunAnswerViewFactory(ShenlunAnswerModule module) {
        this.module = module;
    }

    public SubjectAnalysisContract.View2 provideInstance() {
        return provideFromModule(this.module);
    }

    public static SubjectAnalysisContract.View2 provideFromModule(ShenlunAnswerModule module) {
        return provideView(module);
    }

    public static ShenlunAnswerViewFactory create(ShenlunAnswerModule module) {
        return new ShenlunAnswerViewFactory(module);
    }

    public static SubjectAnalysisContract.View2 provideView(ShenlunAnswerModule instance) {
        // The view is the one given to the module's constructor, returned as is on every call; a
        // null view throws NullPointerException here instead of reaching the consumer.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
