/*
 * Dagger Factory for OrderDetailContract.Model. get() hands the module and OrderDetailModel
 * provider to provideInstance, which fetches a model and passes it to proxyProvidePresenter; that
 * calls ExamModule.providePresenter and checks that the result is not null. create is a static
 * shortcut for the constructor.
 */
package com.solbedor.shenluntiku.module.common.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.solbedor.shenluntiku.module.common.mvp.contract.OrderDetailContract;
import com.solbedor.shenluntiku.module.common.mvp.model.OrderDetailModel;
import javax.inject.Provider;

public final class ExamPresenterFactory implements Factory<OrderDetailContract.Model> {
    private final ExamModule module;
    private final Provider<OrderDetailModel> modelProvider;

    public ExamPresenterFactory(ExamModule module, Provider<OrderDetailModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public OrderDetailContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static OrderDetailContract.Model provideInstance(ExamModule instance, Provider<OrderDetailModel> modelProvider) {
        // The provider is queried on each call; whether that yields a fresh OrderDetailModel
        // depends on the provider's own scope.
        return proxyProvidePresenter(instance, modelProvider.get());
    }

    public static ExamPresenterFactory create(ExamModule module, Provider<OrderDetailModel> modelProvider) {
        return new ExamPresenterFactory(module, modelProvider);
    }

    public static OrderDetailContract.Model proxyProvidePresenter(ExamModule instance, OrderDetailModel model) {
        return Preconditions.checkNotNull(instance.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
