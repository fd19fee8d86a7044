/*
 * Wires two independent presenter chains for an MSTaskContentFragment and injects both into it.
 * The first chain runs from the IntegrationManager through ReportModel and the
 * ReportFragmentModule's EmptyContract Model and View2 to a ReviewPresenter. The second reuses the
 * same manager provider and runs through OrderDetailModel and the ExamModule's OrderDetailContract
 * Model and View2 to an OrderDetailPresenter. The builder requires a ReportFragmentModule, an
 * ExamModule and an AppComponent. All providers except the manager are DoubleCheck-wrapped, so
 * each object exists at most once per component and both presenters are shared by every fragment
 * this component injects.
 */
package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.common.provider.ExamPresenterFactory;
import com.solbedor.shenluntiku.module.common.provider.ExamModule;
import com.solbedor.shenluntiku.module.common.provider.ExamViewFactory;
import com.solbedor.shenluntiku.module.common.mvp.contract.OrderDetailContract;
import com.solbedor.shenluntiku.module.common.mvp.model.OrderDetailModel;
import com.solbedor.shenluntiku.module.common.mvp.model.OrderDetailModelFactory;
import com.solbedor.shenluntiku.module.common.mvp.presenter.OrderDetailPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.OrderDetailPresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.di.ReportFragmentModule_ProvideModelFactory;
import com.solbedor.shenluntiku.module.shenlun.di.ReportFragmentModule;
import com.solbedor.shenluntiku.module.shenlun.di.ReportFragmentModule_ProvideViewFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.EmptyContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.ReportModel;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.ReportModelFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.ReviewPresenter;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.ReviewPresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.interview.MSTaskContentFragment;

import me.garrevex.man.base.MvpFragmentInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class MSTaskContentComponentImpl implements MSTaskContentFragmentInjector {
    /**
     * Shared by both chains; each get asks the AppComponent for the repository again, while the
     * two models that consume it cache their own instances.
     */
    private MSTaskContentManProvider managerProvider;

    /**
     * Provider fields for the ReviewPresenter chain, from ReportModel up to the presenter.
     */
    private javax.inject.Provider<ReportModel> pageModelProvider;

    private javax.inject.Provider<EmptyContract.Model> contractModelProvider;

    private javax.inject.Provider<EmptyContract.View2> contractViewProvider;

    private javax.inject.Provider<ReviewPresenter> presenterProvider;

    /**
     * Provider fields for the OrderDetailPresenter chain, which sits alongside the first one and
     * uses the ExamModule instead of the ReportFragmentModule.
     */
    private javax.inject.Provider<OrderDetailModel> commonModelProvider;

    private javax.inject.Provider<OrderDetailContract.Model> commonContractModelProvider;

    private javax.inject.Provider<OrderDetailContract.View2> commonContractViewProvider;

    private javax.inject.Provider<OrderDetailPresenter> commonPresenterProvider;

    private MSTaskContentComponentImpl(MSTaskContentComponentBuilder builder) {
        initialize(builder);
    }

    public static MSTaskContentComponentBuilder builder() {
        return new MSTaskContentComponentBuilder();
    }

    /**
     * Within each chain, every provider depends on ones assigned above it, so the order inside a
     * chain must be kept; the two chains share only managerProvider.
     */
    private void initialize(final MSTaskContentComponentBuilder builder) {

        this.managerProvider = new MSTaskContentManProvider(builder.manComponent);

        // Only the first get builds a ReportModel; later requests return that cached model.
        this.pageModelProvider = dagger.internal.DoubleCheck.provider(ReportModelFactory.create(managerProvider));

        this.contractModelProvider =
                dagger.internal.DoubleCheck.provider(ReportFragmentModule_ProvideModelFactory.create(builder.module, pageModelProvider));

        this.contractViewProvider =
                dagger.internal.DoubleCheck.provider(ReportFragmentModule_ProvideViewFactory.create(builder.module));


        // The ReviewPresenter depends only on the EmptyContract model and view, not on anything in
        // the second chain.
        this.presenterProvider =
                dagger.internal.DoubleCheck.provider(
                        ReviewPresenterFactory.create(
                                contractModelProvider, contractViewProvider));

        // Uses the same managerProvider as the ReportModel, so both models are built from the
        // repository the AppComponent supplies.
        this.commonModelProvider = dagger.internal.DoubleCheck.provider(OrderDetailModelFactory.create(managerProvider));

        // The ExamModule turns the cached OrderDetailModel into the OrderDetailContract.Model for
        // the second presenter.
        this.commonContractModelProvider = dagger.internal.DoubleCheck.provider(ExamPresenterFactory.create(builder.commonModule, commonModelProvider));

        this.commonContractViewProvider = dagger.internal.DoubleCheck.provider(ExamViewFactory.create(builder.commonModule));

        // Created lazily and cached like the first presenter, so both presenters are built on the
        // first injection.
        this.commonPresenterProvider =
                dagger.internal.DoubleCheck.provider(
                        OrderDetailPresenterFactory.create(
                                commonContractModelProvider, commonContractViewProvider));
    }

    @Override
    public void inject(MSTaskContentFragment fragment) {
        injectFragment(fragment);
    }

    /**
     * Sets two presenters on the fragment: the ReviewPresenter through MvpFragmentInjector, then
     * the OrderDetailPresenter through the fragment-specific setPresenter helper. Both come from
     * caches, so every fragment injected by this component receives the same pair.
     */
    private MSTaskContentFragment injectFragment(MSTaskContentFragment instance) {
        MvpFragmentInjector.injectPresenter(instance, presenterProvider.get());
        com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.interview.MSTaskContentFragmentInjector.setPresenter(instance,commonPresenterProvider.get());
        return instance;
    }

    private static class MSTaskContentManProvider implements javax.inject.Provider<IntegrationManager> {
        private final AppComponent manComponent;

        MSTaskContentManProvider(AppComponent manComponent) {
            this.manComponent = manComponent;
        }

        @Override
        public IntegrationManager get() {
            // Throws NullPointerException with this message when the AppComponent returns no
            // repository, so neither chain builds a model around null.
            return dagger.internal.Preconditions.checkNotNull(manComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class MSTaskContentComponentBuilder {
        private ReportFragmentModule module;

        private ExamModule commonModule;

        private AppComponent manComponent;

        private MSTaskContentComponentBuilder() {
        }

        /**
         * Checks all three dependencies in turn and throws IllegalStateException for the first one
         * missing, before any provider is built.
         */
        public MSTaskContentFragmentInjector build() {
            if (module == null) {
                throw new IllegalStateException(ReportFragmentModule.class.getCanonicalName() + " must be set");
            }
            if (commonModule == null) {
                throw new IllegalStateException(ExamModule.class.getCanonicalName() + " must be set");
            }
            if (manComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new MSTaskContentComponentImpl(this);
        }

        public MSTaskContentComponentBuilder setModule(ReportFragmentModule module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public MSTaskContentComponentBuilder setCommonModule(ExamModule commonModule) {
            // Null is rejected here immediately, so a forgotten call is the only way to reach
            // build's null check.
            this.commonModule = dagger.internal.Preconditions.checkNotNull(commonModule);
            return this;
        }

        public MSTaskContentComponentBuilder setManComponent(AppComponent manComponent) {
            this.manComponent = dagger.internal.Preconditions.checkNotNull(manComponent);
            return this;
        }
    }
}
