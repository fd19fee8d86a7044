/*
 * Builds two separate chains of cached providers from an AnalysisModule, a ReadableModule and an
 * app component. One chain ends in an AnalysisPresenter2 and the other in a ReadablePresenter, and
 * both start from the same IntegrationProvider. Each inject call gives its target both presenters:
 * the analysis one through the MVP base injector, and the readable one through an injector for
 * that target type. The Builder requires all three inputs. Every provider past IntegrationProvider
 * is cached, so the two fragments and the activity injected through one injector share one
 * presenter of each kind.
 */
package com.solbedor.shenluntiku.module.common.component;

import com.solbedor.shenluntiku.module.common.di.module.AnalysisModule;
import com.solbedor.shenluntiku.module.common.di.module.AnalysisViewFactory;
import com.solbedor.shenluntiku.module.common.di.provider.ReadableModule;
import com.solbedor.shenluntiku.module.common.di.provider.ReadableViewFactory;
import com.solbedor.shenluntiku.module.common.mvp.contract.AnalysisContract;
import com.solbedor.shenluntiku.module.common.mvp.contract.ReadableContract;
import com.solbedor.shenluntiku.module.common.mvp.model.AnalysisModel;
import com.solbedor.shenluntiku.module.common.mvp.model.AnalysisModelFactory;
import com.solbedor.shenluntiku.module.common.mvp.model.ReadableModel;
import com.solbedor.shenluntiku.module.common.mvp.model.ReadableModelFactory;
import com.solbedor.shenluntiku.module.common.mvp.presenter.AnalysisPresenter2;
import com.solbedor.shenluntiku.module.common.mvp.presenter.AnalysisPresenterFactory2;
import com.solbedor.shenluntiku.module.common.mvp.presenter.ReadablePresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.ReadablePresenterFactory;
import com.solbedor.shenluntiku.module.common.mvp.view.fragment.SubjectAnalysisListFragment;
import com.solbedor.shenluntiku.module.common.mvp.view.fragment.SubjectAnalysisListFragmentInjector;
import com.solbedor.shenluntiku.module.common.mvp.view.fragment.VideoAnalysisListFragment;
import com.solbedor.shenluntiku.module.common.mvp.view.fragment.VideoAnalysisListFragmentInjector;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.OpenClassActivity;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.OpenClassActivityInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalysisListInjectorImpl implements AnalysisListInjector {
    /**
     * Providers of the analysis chain; those of the readable chain are declared further down, and
     * all of them are assigned in initialize.
     */
    private Provider<AnalysisModel> modelProvider;

    private Provider<AnalysisContract.Model> contractModelProvider;

    private Provider<AnalysisContract.View2> contractViewProvider;

    private Provider<AnalysisPresenter2> presenterProvider;

    /**
     * Private, so instances exist only after Builder.build has checked all three inputs.
     */
    private AnalysisListInjectorImpl(Builder builder) {

        initialize(builder);
    }


    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Both chains capture this one provider, so it must be assigned before either. Within each
        // chain every line also captures the provider assigned just above it.
        this.integrationProvider = new IntegrationProvider(builder.appComponent);

        this.modelProvider = DoubleCheck.provider(AnalysisModelFactory.create(integrationProvider));

        // The fully qualified name picks the di.module AnalysisModelFactory, which takes the
        // module and the cached AnalysisModel, over the imported mvp.model factory of the same
        // simple name.
        this.contractModelProvider = DoubleCheck.provider(com.solbedor.shenluntiku.module.common.di.module.AnalysisModelFactory.create(builder.analysisModule, modelProvider));

        this.contractViewProvider = DoubleCheck.provider(AnalysisViewFactory.create(builder.analysisModule));

        // Analysis chain ends here; its presenter is made on first get and cached.
        this.presenterProvider = DoubleCheck.provider(AnalysisPresenterFactory2.create(contractModelProvider, contractViewProvider));

        // Readable chain starts here and uses none of the analysis providers, only the shared
        // IntegrationProvider and the ReadableModule.
        this.readableModelProvider = DoubleCheck.provider(ReadableModelFactory.create(integrationProvider));

        // The fully qualified name selects the di.provider ReadableModelFactory, distinct from the
        // imported mvp.model ReadableModelFactory used one line above.
        this.readableContractModelProvider = DoubleCheck.provider(com.solbedor.shenluntiku.module.common.di.provider.ReadableModelFactory.create(builder.readableModule, readableModelProvider));

        this.readableViewProvider = DoubleCheck.provider(ReadableViewFactory.create(builder.readableModule));

        // Readable presenter is built from its own contract model and view and cached like the
        // analysis presenter.
        this.readablePresenterProvider = DoubleCheck.provider(ReadablePresenterFactory.create(readableContractModelProvider, readableViewProvider));

    }

    @Override
    public void inject(SubjectAnalysisListFragment fragment) {
        injectSubjectAnalysisListFragment(fragment);
    }

    @Override
    public void inject(VideoAnalysisListFragment fragment) {
        injectVideoAnalysisListFragment(fragment);
    }

    @Override
    public void inject(OpenClassActivity activity) {
        injectOpenClassActivity(activity);
    }

    private SubjectAnalysisListFragment injectSubjectAnalysisListFragment(SubjectAnalysisListFragment instance) {
        // The analysis presenter goes in first through the framework's fragment injector, then the
        // readable presenter through this fragment type's own injector; both come from caches
        // after the first get.
        me.garrevex.man.base.MvpFragmentInjector.injectPresenter(instance, presenterProvider.get());
        SubjectAnalysisListFragmentInjector.inject(instance, this.readablePresenterProvider.get());
        return instance;
    }

    private VideoAnalysisListFragment injectVideoAnalysisListFragment(VideoAnalysisListFragment instance) {
        me.garrevex.man.base.MvpFragmentInjector.injectPresenter(instance, presenterProvider.get());
        // Video fragment gets the same two cached presenters as the subject fragment.
        VideoAnalysisListFragmentInjector.inject(instance, this.readablePresenterProvider.get());
        return instance;
    }

    private OpenClassActivity injectOpenClassActivity(OpenClassActivity instance) {
        // The activity uses the activity form of the base injector, unlike the fragments above.
        me.garrevex.man.base.MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
        // For the activity, the readable presenter goes through injectReader rather than an inject
        // method.
        OpenClassActivityInjector.injectReader(instance, this.readablePresenterProvider.get());
        return instance;
    }

    private IntegrationProvider integrationProvider;

    /**
     * Readable-chain providers, assigned in initialize after the analysis chain and wrapped by
     * DoubleCheck the same way.
     */
    private Provider<ReadableModel> readableModelProvider;

    private Provider<ReadableContract.Model> readableContractModelProvider;

    private Provider<ReadableContract.View2> readableViewProvider;

    private Provider<ReadablePresenter> readablePresenterProvider;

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
            // Uncached, so provideRepository runs on every get from either chain; a null result
            // throws NullPointerException with this message.
            return Preconditions.checkNotNull(appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }


    public static final class Builder {
        private AnalysisModule analysisModule;

        private ReadableModule readableModule;

        private me.garrevex.man.component.AppComponent appComponent;

        private Builder() {
        }


        /**
         * Checks run in the order analysisModule, readableModule, appComponent, so the first
         * missing one is the one named in the exception.
         */
        public AnalysisListInjector build() {
            if (analysisModule == null) {
                throw new IllegalStateException(AnalysisModule.class.getCanonicalName() + " must be set");
            }

            if (readableModule == null) {
                throw new IllegalStateException(ReadableModule.class.getCanonicalName() + " must be set");
            }

            if (appComponent == null) {
                throw new IllegalStateException(me.garrevex.man.component.AppComponent.class.getCanonicalName() + " must be set");
            }

            return new AnalysisListInjectorImpl(this);
        }

        /**
         * Each setter rejects null immediately and replaces any earlier value on a second call.
         */
        public Builder analysisModule(AnalysisModule analysisModule) {
            this.analysisModule = Preconditions.checkNotNull(analysisModule);
            return this;
        }

        public Builder readableModule(ReadableModule readableModule) {
            this.readableModule = Preconditions.checkNotNull(readableModule);
            return this;
        }

        public Builder appComponent(me.garrevex.man.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }


    }
}
