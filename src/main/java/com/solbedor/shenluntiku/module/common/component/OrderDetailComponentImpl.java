/*
 * Assembles a single presenter chain for OrderDetailActivity. Builder.build requires an
 * OrderStatusModule and an AppComponent. initialize links a memoized OrderModel, which draws the
 * repository from the AppComponent, into the module's contract model. It pairs that with the
 * module's contract view to form the OrderPresenter. inject places that presenter into the
 * activity through the shared MvpActivityInjector, building the chain on the first call and
 * reusing it afterwards.
 */
package com.solbedor.shenluntiku.module.common.component;

import com.solbedor.shenluntiku.module.common.di.provider.OrderStatusModelFactory;
import com.solbedor.shenluntiku.module.common.di.provider.OrderStatusModule;
import com.solbedor.shenluntiku.module.common.di.provider.OrderStatusViewFactory;
import com.solbedor.shenluntiku.module.common.mvp.contract.OrderStatusContract;
import com.solbedor.shenluntiku.module.common.mvp.model.OrderModel;
import com.solbedor.shenluntiku.module.common.mvp.model.OrderModelFactory;
import com.solbedor.shenluntiku.module.common.mvp.presenter.OrderPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.OrderPresenterFactory;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.OrderDetailActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

/**
 * Builds the presenter graph and injects it into OrderDetailActivity.
 */
public final class OrderDetailComponentImpl implements OrderDetailInjector {
    private Provider<OrderModel> modelProvider;
    /**
     * Not memoized: each get() goes back to appComponent.provideRepository().
     */
    private IntegrationProvider integrationProvider;

    private Provider<OrderStatusContract.Model> contractModelProvider;

    private Provider<OrderStatusContract.View2> contractViewProvider;

    private Provider<OrderPresenter> presenterProvider;


    private OrderDetailComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }


    /**
     * Steps follow dependency order, because each factory captures the provider fields passed to
     * it at creation and a field assigned later would still be null then. Nothing is constructed
     * here; DoubleCheck waits for the first get().
     */
    private void initialize(final Builder builder) {
        this.integrationProvider = new IntegrationProvider(builder.appComponent);
        this.modelProvider =
                DoubleCheck.provider(OrderModelFactory.create(integrationProvider));



        // orderDetailModule supplies both the contract model here and the contract view below, so
        // both come from the same module instance.
        this.contractModelProvider = DoubleCheck.provider(OrderStatusModelFactory.create(builder.orderDetailModule, modelProvider));

        this.contractViewProvider = DoubleCheck.provider(OrderStatusViewFactory.create(builder.orderDetailModule));

        this.presenterProvider =
                DoubleCheck.provider(OrderPresenterFactory.create(contractModelProvider, contractViewProvider));
    }

    @Override
    public void inject(OrderDetailActivity orderDetailActivity) {
        injectActivity(orderDetailActivity);
    }

    /**
     * Because presenterProvider is memoized, injecting a second activity from this same component
     * gives it the identical OrderPresenter, model and view.
     */
    private OrderDetailActivity injectActivity(OrderDetailActivity orderDetailActivity) {
        MvpActivityInjector.injectPresenter(orderDetailActivity, presenterProvider.get());
        return orderDetailActivity;
    }

    public static final class Builder {
        private OrderStatusModule orderDetailModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * orderDetailModule is checked first, so if both inputs are missing the message names
         * OrderStatusModule.
         */
        public OrderDetailInjector build() {
            if (orderDetailModule == null) {
                throw new IllegalStateException(OrderStatusModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new OrderDetailComponentImpl(this);
        }

        /**
         * Rejects null immediately with NullPointerException; a repeated call overwrites the
         * earlier module.
         */
        public Builder orderDetailModule(OrderStatusModule orderDetailModule) {
            this.orderDetailModule = Preconditions.checkNotNull(orderDetailModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    private static class IntegrationProvider implements Provider<IntegrationManager> {
        private final AppComponent appComponent;

        IntegrationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IntegrationManager get() {
            // Turns a null repository into a NullPointerException carrying this message instead of
            // passing null on to OrderModel's factory.
            return Preconditions.checkNotNull(appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
