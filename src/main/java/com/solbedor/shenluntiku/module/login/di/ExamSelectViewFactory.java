/*
 * Supplies the ExamSelect View2 by reading it back from ExamSelectModule. get() goes through
 * provideView to provideViewChecked, which returns the stored view.
 */
package com.solbedor.shenluntiku.module.login.di;

import com.solbedor.shenluntiku.module.login.mvp.contract.ExamSelectContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExamSelectViewFactory implements Factory<ExamSelectContract.View2> {
    
    private final ExamSelectModule module;
    
    public ExamSelectViewFactory(ExamSelectModule module) {
        this.module = module;
    }

    @Override
    public ExamSelectContract.View2 get() {
        return provideView();
    }

    public ExamSelectContract.View2 provideView() {  
        return provideView(module);
    }

    public static ExamSelectContract.View2 provideView(ExamSelectModule instance) {  
        return provideViewChecked(instance);
    }

    public static ExamSelectViewFactory create(ExamSelectModule module) {
        return new ExamSelectViewFactory(module);
    }

    public static ExamSelectContract.View2 provideViewChecked(ExamSelectModule instance) {  
        // checkNotNull throws a NullPointerException with this message when the module was built
        // with a null view, so the missing view fails here at lookup rather than later at first
        // use.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
