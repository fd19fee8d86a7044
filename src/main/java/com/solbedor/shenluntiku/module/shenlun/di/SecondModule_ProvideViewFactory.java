/*
 * Returns the ExamReportContract.View2 stored in a SecondModule. The get, provideInstance and
 * provideView methods all lead to SecondModule.getView, and create wraps a module in a new
 * factory.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.ExamReportContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondModule_ProvideViewFactory implements Factory<ExamReportContract.View2> {
    private final SecondModule module;

    public SecondModule_ProvideViewFactory(SecondModule module) {
        this.module = module;
    }

    @Override
    public ExamReportContract.View2 get() {
        return provideInstance(module);
    }

    public static ExamReportContract.View2 provideInstance(SecondModule module) {
        return provideView(module);
    }

    public static SecondModule_ProvideViewFactory create(SecondModule module) {
        return new SecondModule_ProvideViewFactory(module);
    }

    public static ExamReportContract.View2 provideView(SecondModule instance) {
        // Every call yields the one view given to the SecondModule constructor; a null view throws
        // here instead of being returned.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
