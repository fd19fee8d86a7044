/*
 * Dagger Factory that returns the OrderDetailContract view kept in an ExamModule, reached through
 * get(), provideInstance and view in turn.
 */
package com.solbedor.shenluntiku.module.common.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.solbedor.shenluntiku.module.common.mvp.contract.OrderDetailContract;

public final class ExamViewFactory implements Factory<OrderDetailContract.View2> {
    private final ExamModule module;

    public ExamViewFactory(ExamModule module) {
        this.module = module;
    }

    @Override
    public OrderDetailContract.View2 get() {
        return provideInstance(module);
    }

    public static OrderDetailContract.View2 provideInstance(ExamModule instance) {
        return view(instance);
    }

    public static ExamViewFactory create(ExamModule module) {
        return new ExamViewFactory(module);
    }

    public static OrderDetailContract.View2 view(ExamModule instance) {
        // getView is package-private, so this lookup works only from this package; a null view
        // stored by the constructor makes it throw NullPointerException.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
