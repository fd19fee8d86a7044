/*
 * Dagger Factory that returns the InterviewContract view held by an OrderModule, passing the
 * module from get() through provideInstance to view.
 */
package com.solbedor.shenluntiku.module.common.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.solbedor.shenluntiku.module.common.mvp.contract.InterviewContract;

public final class OrderViewFactory implements Factory<InterviewContract.View2> {
    private final OrderModule module;

    public OrderViewFactory(OrderModule module) {
        this.module = module;
    }

    @Override
    public InterviewContract.View2 get() {
        return provideInstance(module);
    }

    public static InterviewContract.View2 provideInstance(OrderModule instance) {
        return view(instance);
    }

    public static OrderViewFactory create(OrderModule module) {
        return new OrderViewFactory(module);
    }

    public static InterviewContract.View2 view(OrderModule instance) {
        // Reads the view through package-private getView; throws NullPointerException if
        // OrderModule was constructed with null.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
