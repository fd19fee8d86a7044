/*
 * Builds a chain of cached providers from a SubjectTypeModule and an app component to one
 * SubjectTypePresenter, and injects it into the subject and video analysis list activities.
 * Builder.build checks both inputs, and the constructor wires the chain in initialize without
 * creating anything. The first inject call pulls the presenter, then the contract model and view,
 * then the SubjectTypeModel and the app component's repository manager. Since the presenter is
 * cached, both activity types injected through one injector share it.
 */
package com.solbedor.shenluntiku.module.common.component;

import com.solbedor.shenluntiku.module.common.di.module.SubjectTypeModule;
import com.solbedor.shenluntiku.module.common.di.module.SubjectTypeViewFactory;
import com.solbedor.shenluntiku.module.common.mvp.contract.SubjectTypeContract;
import com.solbedor.shenluntiku.module.common.mvp.model.SubjectTypeModel;
import com.solbedor.shenluntiku.module.common.mvp.model.SubjectTypeModelFactory;
import com.solbedor.shenluntiku.module.common.mvp.presenter.SubjectTypePresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.SubjectTypePresenterFactory;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.SubjectAnalysisListActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.VideoAnalysisListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalysisListActivityInjectorImpl implements AnalysisListActivityInjector {
    /**
     * Each provider is set once in initialize and wrapped by DoubleCheck, so it creates its
     * instance on first get and then reuses it.
     */
    private Provider<SubjectTypeModel> modelProvider;

    private Provider<SubjectTypeContract.Model> contractModelProvider;

    private Provider<SubjectTypeContract.View2> contractViewProvider;

    private Provider<SubjectTypePresenter> presenterProvider;

    /**
     * Reachable only from Builder.build, which has already ensured neither input is null.
     */
    private AnalysisListActivityInjectorImpl(Builder builder) {

        initialize(builder);
    }


    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Keep the order of this method: each line captures a provider assigned above it, and
        // moving one earlier would pass a null field on.
        this.integrationProvider = new IntegrationProvider(builder.appComponent);

        this.modelProvider = DoubleCheck.provider(SubjectTypeModelFactory.create(integrationProvider));

        // The fully qualified name selects the di.module SubjectTypeModelFactory, which takes the
        // module and the cached model. It differs from the imported mvp.model factory of the same
        // simple name used just above.
        this.contractModelProvider = DoubleCheck.provider(com.solbedor.shenluntiku.module.common.di.module.SubjectTypeModelFactory.create(builder.subjectTypeModule, modelProvider));

        // View comes from the same SubjectTypeModule instance as the contract model.
        this.contractViewProvider = DoubleCheck.provider(SubjectTypeViewFactory.create(builder.subjectTypeModule));

        // Presenter is created from the two contract providers on its first get only.
        this.presenterProvider = DoubleCheck.provider(SubjectTypePresenterFactory.create(contractModelProvider, contractViewProvider));

    }

    @Override
    public void inject(SubjectAnalysisListActivity activity) {
        injectSubjectAnalysisListActivity(activity);
    }

    @Override
    public void inject(VideoAnalysisListActivity activity) {
        // Video list activity follows the same path and receives the same cached presenter as the
        // subject list activity.
        injectVideoAnalysisListActivity(activity);
    }

    private SubjectAnalysisListActivity injectSubjectAnalysisListActivity(SubjectAnalysisListActivity instance) {
        // The first get builds the entire chain; every later injection reuses the presenter.
        me.garrevex.man.base.MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    private VideoAnalysisListActivity injectVideoAnalysisListActivity(VideoAnalysisListActivity instance) {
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
            // No caching here: provideRepository runs on each get, and a null result throws
            // NullPointerException with this message.
            return Preconditions.checkNotNull(appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }


    public static final class Builder {
        private SubjectTypeModule subjectTypeModule;

        private me.garrevex.man.component.AppComponent appComponent;

        private Builder() {
        }


        /**
         * SubjectTypeModule is checked before the app component, so it is named when both are
         * missing.
         */
        public AnalysisListActivityInjector build() {
            if (subjectTypeModule == null) {
                throw new IllegalStateException(SubjectTypeModule.class.getCanonicalName() + " must be set");
            }

            if (appComponent == null) {
                throw new IllegalStateException(me.garrevex.man.component.AppComponent.class.getCanonicalName() + " must be set");
            }

            return new AnalysisListActivityInjectorImpl(this);
        }

        /**
         * Rejects null immediately; a repeated call replaces the module set before.
         */
        public Builder subjectTypeModule(SubjectTypeModule subjectTypeModule) {
            this.subjectTypeModule = Preconditions.checkNotNull(subjectTypeModule);
            return this;
        }

        public Builder appComponent(me.garrevex.man.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }


    }
}
