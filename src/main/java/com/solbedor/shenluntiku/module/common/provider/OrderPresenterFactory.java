/*
 * Dagger Factory that produces InterviewContract.Model. Each get() asks the InterviewListModel
 * provider for a model, passes it to OrderModule.providePresenter through proxyProvidePresenter,
 * and checks the result against null before returning it.
 */
package com.solbedor.shenluntiku.module.common.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.solbedor.shenluntiku.module.common.mvp.contract.InterviewContract;
import com.solbedor.shenluntiku.module.common.mvp.model.InterviewListModel;
import javax.inject.Provider;

public final class OrderPresenterFactory implements Factory<InterviewContract.Model> {
    /**
     * The module and provider bound at construction are used for every get() and never replaced.
     */
    private final OrderModule module;
    private final Provider<InterviewListModel> modelProvider;

    public OrderPresenterFactory(OrderModule module, Provider<InterviewListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public InterviewContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static InterviewContract.Model provideInstance(OrderModule instance, Provider<InterviewListModel> modelProvider) {
        return proxyProvidePresenter(instance, modelProvider.get());
    }

    public static OrderPresenterFactory create(OrderModule module, Provider<InterviewListModel> modelProvider) {
        return new OrderPresenterFactory(module, modelProvider);
    }

    public static InterviewContract.Model proxyProvidePresenter(OrderModule instance, InterviewListModel model) {
        // providePresenter returns its argument, so this throws only when modelProvider supplied
        // null.
        return Preconditions.checkNotNull(instance.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
