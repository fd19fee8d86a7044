/*
 * Wires a chain of cached providers from an AnswerModule and an app component to one
 * AnswerSubmitPresenter, and gives that presenter to both the scan and the submit activity.
 * Builder.build refuses to go on without both inputs, and the constructor then runs initialize.
 * The first inject call creates the AatAnswerModel, contract model, contract view and presenter,
 * each only when the next one asks for it. The presenter provider is cached, so a scan activity
 * and a submit activity injected through the same injector receive the same presenter instance.
 */
package com.solbedor.shenluntiku.module.common.component;

import com.solbedor.shenluntiku.module.common.di.module.AnswerModelFactory;
import com.solbedor.shenluntiku.module.common.di.module.AnswerModule;
import com.solbedor.shenluntiku.module.common.di.module.AnswerViewFactory;
import com.solbedor.shenluntiku.module.common.mvp.contract.AnswerContract;
import com.solbedor.shenluntiku.module.common.mvp.model.AatAnswerModel;
import com.solbedor.shenluntiku.module.common.mvp.model.AatAnswerModelFactory;
import com.solbedor.shenluntiku.module.common.mvp.presenter.AnswerSubmitPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.AnswerSubmitPresenterFactory;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.AATAnswerScanActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.AATAnswerSubmitActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AATAnswerScanSubmitInjectorImpl implements AATAnswerScanSubmitInjector {
    /**
     * Provider fields are set once in initialize and wrapped by DoubleCheck, so each yields one
     * instance per injector.
     */
    private Provider<AatAnswerModel> modelProvider;

    private Provider<AnswerContract.Model> contractModelProvider;

    private Provider<AnswerContract.View2> contractViewProvider;

    private Provider<AnswerSubmitPresenter> presenterProvider;

    /**
     * Reachable only through Builder.build, so the module and app component are known to be
     * non-null here.
     */
    private AATAnswerScanSubmitInjectorImpl(Builder builder) {

        initialize(builder);
    }


    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Keep this order: every later line captures a provider assigned above it, and reordering
        // would hand a null field to a factory.
        this.integrationProvider = new IntegrationProvider(builder.appComponent);

        this.modelProvider = DoubleCheck.provider(AatAnswerModelFactory.create(integrationProvider));

        // Contract Model for the presenter, built from the AnswerModule and the cached
        // AatAnswerModel.
        this.contractModelProvider = DoubleCheck.provider(AnswerModelFactory.create(builder.aatAnswerModule, modelProvider));

        // Same AnswerModule as the contract model step, so the model and the view come from one
        // module instance.
        this.contractViewProvider = DoubleCheck.provider(AnswerViewFactory.create(builder.aatAnswerModule));

        // Presenter is built from the two contract providers only when first requested.
        this.presenterProvider = DoubleCheck.provider(AnswerSubmitPresenterFactory.create(contractModelProvider, contractViewProvider));

    }

    @Override
    public void inject(AATAnswerSubmitActivity activity) {
        injectAATAnswerSubmitActivity(activity);
    }

    @Override
    public void inject(AATAnswerScanActivity activity) {
        // Scan and submit activities take the same path and receive the same cached presenter.
        injectAATAnswerScanActivity(activity);
    }

    private AATAnswerSubmitActivity injectAATAnswerSubmitActivity(AATAnswerSubmitActivity instance) {
        // The first get here builds the full chain; any later inject reuses that presenter.
        me.garrevex.man.base.MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    private AATAnswerScanActivity injectAATAnswerScanActivity(AATAnswerScanActivity instance) {
        me.garrevex.man.base.MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    private IntegrationProvider integrationProvider;

    /**
     * Hands out the repository manager held by the app component.
     */
    private static class IntegrationProvider implements Provider<me.garrevex.man.integration.IntegrationManager> {
        private final me.garrevex.man.component.AppComponent appComponent;

        IntegrationProvider(me.garrevex.man.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public me.garrevex.man.integration.IntegrationManager get() {
            // Not cached, so provideRepository runs on every get; a null repository throws
            // NullPointerException with this message.
            return Preconditions.checkNotNull(appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }


    public static final class Builder {
        private AnswerModule aatAnswerModule;

        private me.garrevex.man.component.AppComponent appComponent;

        private Builder() {
        }


        /**
         * AnswerModule is checked before the app component, so it is the one named when both are
         * missing.
         */
        public AATAnswerScanSubmitInjector build() {
            if (aatAnswerModule == null) {
                throw new IllegalStateException(AnswerModule.class.getCanonicalName() + " must be set");
            }

            if (appComponent == null) {
                throw new IllegalStateException(me.garrevex.man.component.AppComponent.class.getCanonicalName() + " must be set");
            }

            return new AATAnswerScanSubmitInjectorImpl(this);
        }

        /**
         * Setter is named module rather than after its field; null is rejected immediately, and a
         * second call replaces the first value.
         */
        public Builder module(AnswerModule aatAnswerModule) {
            this.aatAnswerModule = Preconditions.checkNotNull(aatAnswerModule);
            return this;
        }

        public Builder appComponent(me.garrevex.man.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }


    }
}
