/*
 * Assembles the presenter chain for OrderPayActivity. Builder.build insists on a PayModule and an
 * AppComponent. initialize chains a memoized PayModel, built from the repository provider, into
 * the module's contract model and contract view, and combines those into a PayPresenter. inject
 * hands that presenter to the activity via MvpActivityInjector. Each object in the chain is
 * created at most once per component instance.
 */
package com.solbedor.shenluntiku.module.common.component;

import com.solbedor.shenluntiku.module.common.di.provider.PayModelFactory;
import com.solbedor.shenluntiku.module.common.di.provider.PayModule;
import com.solbedor.shenluntiku.module.common.di.provider.PayViewFactory;
import com.solbedor.shenluntiku.module.common.mvp.contract.PayContract;
import com.solbedor.shenluntiku.module.common.mvp.model.PayModel;
import com.solbedor.shenluntiku.module.common.mvp.presenter.PayPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.PayPresenterFactory;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.OrderPayActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

/**
 * Builds the presenter graph and injects it into OrderPayActivity.
 */
public final class OrderPayComponentImpl implements OrderPayInjector {
    private Provider<PayModel> modelProvider;
    /**
     * Unwrapped provider: every get() queries the AppComponent again.
     */
    private IntegrationProvider integrationProvider;

    private Provider<PayContract.Model> contractModelProvider;

    private Provider<PayContract.View2> contractViewProvider;

    private Provider<PayPresenter> presenterProvider;


    private OrderPayComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }


    /**
     * Assignment order follows the dependency chain, since each factory keeps the provider
     * reference it is given when created, and a later-assigned field would still be null at that
     * point.
     */
    private void initialize(final Builder builder) {
        this.integrationProvider = new IntegrationProvider(builder.appComponent);
        // Fully qualified because the imported simple name PayModelFactory already means the
        // di.provider factory used on the next step; this one is the mvp.model factory taking the
        // repository provider.
        this.modelProvider =
                DoubleCheck.provider(com.solbedor.shenluntiku.module.common.mvp.model.PayModelFactory.create(integrationProvider));



        this.contractModelProvider = DoubleCheck.provider(PayModelFactory.create(builder.orderPayModule, modelProvider));

        this.contractViewProvider = DoubleCheck.provider(PayViewFactory.create(builder.orderPayModule));

        this.presenterProvider =
                DoubleCheck.provider(PayPresenterFactory.create(contractModelProvider, contractViewProvider));
    }

    @Override
    public void inject(OrderPayActivity orderPayActivity) {
        injectActivity(orderPayActivity);
    }

    /**
     * The first presenterProvider.get() triggers construction of the PayPresenter, its model and
     * view; every later inject from this component receives the same objects.
     */
    private OrderPayActivity injectActivity(OrderPayActivity orderPayActivity) {
        MvpActivityInjector.injectPresenter(orderPayActivity, presenterProvider.get());
        return orderPayActivity;
    }

    public static final class Builder {
        private PayModule orderPayModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module check runs before the AppComponent check, so with neither set the error names
         * PayModule.
         */
        public OrderPayInjector build() {
            if (orderPayModule == null) {
                throw new IllegalStateException(PayModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new OrderPayComponentImpl(this);
        }

        /**
         * A null module fails immediately with NullPointerException rather than later in build.
         */
        public Builder orderPayModule(PayModule orderPayModule) {
            this.orderPayModule = Preconditions.checkNotNull(orderPayModule);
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
            // Fails fast with this message if the AppComponent returns no repository.
            return Preconditions.checkNotNull(appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
