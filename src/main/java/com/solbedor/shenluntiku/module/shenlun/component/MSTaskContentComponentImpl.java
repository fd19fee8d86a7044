package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.common.di.module.CommonContentModelProviderFactory;
import com.solbedor.shenluntiku.module.common.di.module.CommonContentModule;
import com.solbedor.shenluntiku.module.common.di.module.CommonContentViewProviderFactory;
import com.solbedor.shenluntiku.module.common.mvp.contract.CommonContentContract;
import com.solbedor.shenluntiku.module.common.mvp.model.CommonContentModel;
import com.solbedor.shenluntiku.module.common.mvp.model.CommonContentModelFactory;
import com.solbedor.shenluntiku.module.common.mvp.presenter.CommonContentPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.CommonContentPresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.di.module.MSTaskContentModelProviderFactory;
import com.solbedor.shenluntiku.module.shenlun.di.module.MSTaskContentModule;
import com.solbedor.shenluntiku.module.shenlun.di.module.MSTaskContentViewProviderFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.MSTaskContentContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.MSTaskContentModel;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.MSTaskContentModelFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.MSTaskContentPresenter;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.MSTaskContentPresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.interview.MSTaskContentFragment;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.interview.MSTaskContentFragmentMembersInjector;

import me.garrevex.man.base.MvpFragmentInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

/**
 * Wires two separate MVP stacks for one MSTaskContentFragment: MSTaskContent and CommonContent.
 * They share the RepositoryManager provider but get their own memoized models, views and
 * presenters. Repeated inject calls on one component receive the same two presenters.
 */
public final class MSTaskContentComponentImpl implements MSTaskContentFragmentInjector {
    private MSTaskContentManProvider managerProvider;

    private javax.inject.Provider<MSTaskContentModel> pageModelProvider;

    /**
     * Holds the contract Model binding, which the module builds from the page model.
     */
    private javax.inject.Provider<MSTaskContentContract.Model> listPresenterProvider;

    private javax.inject.Provider<MSTaskContentContract.View> listViewProvider;

    private javax.inject.Provider<MSTaskContentPresenter> presenterProvider;

    private javax.inject.Provider<CommonContentModel> commonModelProvider;

    private javax.inject.Provider<CommonContentContract.Model> commonListPresenterProvider;

    private javax.inject.Provider<CommonContentContract.View> commonListViewProvider;

    private javax.inject.Provider<CommonContentPresenter> commonPresenterProvider;

    private MSTaskContentComponentImpl(MSTaskContentComponentBuilder builder) {
        initialize(builder);
    }

    public static MSTaskContentComponentBuilder builder() {
        return new MSTaskContentComponentBuilder();
    }

    /**
     * Each factory keeps the provider fields already assigned, so every dependency must be created
     * above its user. Moving a line upward would capture null.
     */
    private void initialize(final MSTaskContentComponentBuilder builder) {

        this.managerProvider = new MSTaskContentManProvider(builder.manComponent);

        // Memoized, so repositoryManager() is first called when this model is built. It is called
        // once more for the common model.
        this.pageModelProvider = dagger.internal.DoubleCheck.provider(MSTaskContentModelFactory.create(managerProvider));

        this.listPresenterProvider =
                dagger.internal.DoubleCheck.provider(MSTaskContentModelProviderFactory.create(builder.module, pageModelProvider));

        this.listViewProvider =
                dagger.internal.DoubleCheck.provider(MSTaskContentViewProviderFactory.create(builder.module));


        this.presenterProvider =
                dagger.internal.DoubleCheck.provider(
                        MSTaskContentPresenterFactory.create(
                                listPresenterProvider, listViewProvider));

        // The common stack is built from commonModule, not module. Its model is a separate
        // memoized instance even though it uses the same managerProvider.
        this.commonModelProvider = dagger.internal.DoubleCheck.provider(CommonContentModelFactory.create(managerProvider));

        this.commonListPresenterProvider = dagger.internal.DoubleCheck.provider(CommonContentModelProviderFactory.create(builder.commonModule, commonModelProvider));

        this.commonListViewProvider = dagger.internal.DoubleCheck.provider(CommonContentViewProviderFactory.create(builder.commonModule));

        this.commonPresenterProvider =
                dagger.internal.DoubleCheck.provider(
                        CommonContentPresenterFactory.create(
                                commonListPresenterProvider, commonListViewProvider));
    }

    @Override
    public void inject(MSTaskContentFragment fragment) {
        injectFragment(fragment);
    }

    private MSTaskContentFragment injectFragment(MSTaskContentFragment instance) {
        // The base presenter is injected first, then the common one. Each get() builds its own
        // stack on first use only.
        MvpFragmentInjector.injectPresenter(instance, presenterProvider.get());
        MSTaskContentFragmentMembersInjector.injectCommonPresenter(instance,commonPresenterProvider.get());
        return instance;
    }

    private static class MSTaskContentManProvider implements javax.inject.Provider<IntegrationManager> {
        private final AppComponent manComponent;

        MSTaskContentManProvider(AppComponent manComponent) {
            this.manComponent = manComponent;
        }

        @Override
        public IntegrationManager get() {
            // Throws NullPointerException with this message if the AppComponent returns null. This
            // is checked on every get(), not when the provider is created.
            return dagger.internal.Preconditions.checkNotNull(manComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class MSTaskContentComponentBuilder {
        private MSTaskContentModule module;

        private CommonContentModule commonModule;

        private AppComponent manComponent;

        private MSTaskContentComponentBuilder() {
        }

        /**
         * All three inputs are required. They are checked in the order module, commonModule,
         * AppComponent, so the first one missing is reported.
         */
        public MSTaskContentFragmentInjector build() {
            if (module == null) {
                throw new IllegalStateException(MSTaskContentModule.class.getCanonicalName() + " must be set");
            }
            if (commonModule == null) {
                throw new IllegalStateException(CommonContentModule.class.getCanonicalName() + " must be set");
            }
            if (manComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new MSTaskContentComponentImpl(this);
        }

        public MSTaskContentComponentBuilder setModule(MSTaskContentModule module) {
            // Null is rejected here with NullPointerException rather than at build().
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public MSTaskContentComponentBuilder setCommonModule(CommonContentModule commonModule) {
            this.commonModule = dagger.internal.Preconditions.checkNotNull(commonModule);
            return this;
        }

        public MSTaskContentComponentBuilder setManComponent(AppComponent manComponent) {
            this.manComponent = dagger.internal.Preconditions.checkNotNull(manComponent);
            return this;
        }
    }
}
