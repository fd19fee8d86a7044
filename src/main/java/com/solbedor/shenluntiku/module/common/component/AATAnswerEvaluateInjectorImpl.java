/*
 * Builds a chain of providers from a PageModule and an app component, and hands the
 * AnswerEvaluatePresenter at its end to AATAnswerEvaluateActivity. The Builder checks both inputs,
 * and the constructor wires the chain in initialize. Nothing is created until inject first asks
 * for the presenter. That call pulls the contract model and view, which pull the AatEvaluateModel
 * and, through IntegrationProvider, the app component's repository manager. Every provider past
 * IntegrationProvider is cached, so one injector hands the same presenter to each activity it
 * injects.
 */
package com.solbedor.shenluntiku.module.common.component;

import com.solbedor.shenluntiku.module.common.provider.PageModule;
import com.solbedor.shenluntiku.module.common.di.provider.PageModelFactory;
import com.solbedor.shenluntiku.module.common.di.module.PageViewFactory;
import com.solbedor.shenluntiku.module.common.mvp.contract.AnswerEvaluateContract;
import com.solbedor.shenluntiku.module.common.mvp.model.AatEvaluateModel;
import com.solbedor.shenluntiku.module.common.mvp.model.AatEvaluateModelFactory;
import com.solbedor.shenluntiku.module.common.mvp.presenter.AnswerEvaluatePresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.FeedbackPresenterFactory;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.AATAnswerEvaluateActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AATAnswerEvaluateInjectorImpl implements AATAnswerEvaluateInjector {
    /**
     * Each provider field is assigned once in initialize and wrapped by DoubleCheck, so its
     * instance is made on the first get and reused afterwards.
     */
    private Provider<AatEvaluateModel> modelProvider;

    private Provider<AnswerEvaluateContract.Model> contractModelProvider;

    private Provider<AnswerEvaluateContract.View2> contractViewProvider;

    private Provider<AnswerEvaluatePresenter> presenterProvider;

    /**
     * Private, so instances come only from Builder.build, which has already rejected a missing
     * module or component.
     */
    private AATAnswerEvaluateInjectorImpl(Builder builder) {

        initialize(builder);
    }


    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Order in this method matters: each step captures a provider assigned above it, and
        // moving a line earlier would pass a still-null field to the next factory.
        this.integrationProvider = new IntegrationProvider(builder.appComponent);

        this.modelProvider = DoubleCheck.provider(AatEvaluateModelFactory.create(integrationProvider));

        // Contract model and contract view both come from the one PageModule the Builder received.
        this.contractModelProvider = DoubleCheck.provider(PageModelFactory.create(builder.pageModule, modelProvider));

        this.contractViewProvider = DoubleCheck.provider(PageViewFactory.create(builder.pageModule));

        // Presenter provider sits at the end of the chain; its get pulls the contract model and
        // view on demand.
        this.presenterProvider = DoubleCheck.provider(FeedbackPresenterFactory.create(contractModelProvider, contractViewProvider));

    }

    @Override
    public void inject(AATAnswerEvaluateActivity activity) {
        injectAATAnswerEvaluateActivity(activity);
    }

    private AATAnswerEvaluateActivity injectAATAnswerEvaluateActivity(AATAnswerEvaluateActivity instance) {
        // The first get here builds the whole chain; later injections through this injector reuse
        // the cached presenter.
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
            // This provider has no cache, so provideRepository is called on each get; a null
            // result throws NullPointerException with the message below.
            return Preconditions.checkNotNull(appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }


    public static final class Builder {
        private PageModule pageModule;

        private me.garrevex.man.component.AppComponent appComponent;

        private Builder() {
        }


        /**
         * pageModule is checked first, so when both inputs are missing the exception names
         * PageModule.
         */
        public AATAnswerEvaluateInjector build() {
            if (pageModule == null) {
                throw new IllegalStateException(PageModule.class.getCanonicalName() + " must be set");
            }

            if (appComponent == null) {
                throw new IllegalStateException(me.garrevex.man.component.AppComponent.class.getCanonicalName() + " must be set");
            }

            return new AATAnswerEvaluateInjectorImpl(this);
        }

        public Builder pageModule(PageModule pageModule) {
            // Null is refused at once with NullPointerException; calling this setter again
            // replaces the earlier module.
            this.pageModule = Preconditions.checkNotNull(pageModule);
            return this;
        }

        public Builder appComponent(me.garrevex.man.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }


    }
}
