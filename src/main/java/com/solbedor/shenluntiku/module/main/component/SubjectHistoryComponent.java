/*
 * Connects a SubjectHistoryActivity to its presenter through a chain of providers built once per
 * component. An IntegrationManager taken from the AppComponent feeds a SubjectRepository, which
 * together with the ProfileModule yields the model. The ProfileModule alone yields the view, and
 * model plus view yield the SubjectPagingPresenter. Every provider except the IntegrationManager
 * one is wrapped in DoubleCheck, so each object is built on first request and then reused for the
 * life of this component. The Builder must receive both the ProfileModule and the AppComponent
 * before build, and inject hands the cached presenter to the activity.
 */
package com.solbedor.shenluntiku.module.main.component;

import com.solbedor.shenluntiku.module.main.module.ProfileModule;
import com.solbedor.shenluntiku.module.main.module.ProfilePresenterFactory;
import com.solbedor.shenluntiku.module.main.module.ProfileViewFactory;
import com.solbedor.shenluntiku.module.main.mvp.contract.SubjectContract;
import com.solbedor.shenluntiku.module.main.mvp.presenter.SubjectPagingPresenter;
import com.solbedor.shenluntiku.module.main.mvp.presenter.SubjectPagingPresenterFactory;
import com.solbedor.shenluntiku.module.main.mvp.repository.SubjectRepository;
import com.solbedor.shenluntiku.module.main.mvp.repository.SubjectRepositoryFactory;
import com.solbedor.shenluntiku.module.main.mvp.view.activity.SubjectHistoryActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class SubjectHistoryComponent implements SubjectHistoryInjector {
    /**
     * Not wrapped in DoubleCheck, so it keeps no value of its own; in this component only the
     * repository provider reads it.
     */
    private IntegrationManagerProvider integrationManagerProvider;
    private Provider<SubjectRepository> repositoryProvider;
    private Provider<SubjectContract.SubjectModel> modelProvider;
    private Provider<SubjectContract.SubjectView> viewProvider;
    private Provider<SubjectPagingPresenter> presenterProvider;

    private SubjectHistoryComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is made from those assigned before it, so this order is required: moving a
     * line up would hand a still-null field to its factory. Nothing is created here, since the
     * DoubleCheck wrappers build their object only on the first get.
     */
    private void initialize(Builder builder) {
        integrationManagerProvider = new IntegrationManagerProvider(builder.appComponent);
        repositoryProvider = DoubleCheck.provider(SubjectRepositoryFactory.create(integrationManagerProvider));
        modelProvider = DoubleCheck.provider(ProfilePresenterFactory.create(builder.objectGraph, repositoryProvider));
        viewProvider = DoubleCheck.provider(ProfileViewFactory.create(builder.objectGraph));
        presenterProvider = DoubleCheck.provider(SubjectPagingPresenterFactory.create(modelProvider, viewProvider));
    }

    @Override
    public void inject(SubjectHistoryActivity activity) {
        injectSubjectHistoryActivity(activity);
    }

    /**
     * presenterProvider is memoized, so every activity injected by this component gets the same
     * presenter instance. The first call here builds the repository, model, view and presenter; a
     * separate presenter needs a separate component.
     */
    private SubjectHistoryActivity injectSubjectHistoryActivity(SubjectHistoryActivity activity) {
        MvpActivityInjector.injectPresenter(activity, presenterProvider.get());
        return activity;
    }

    private static class IntegrationManagerProvider implements Provider<IntegrationManager> {
        private final AppComponent appComponent;

        IntegrationManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IntegrationManager get() {
            // A null from provideRepository fails here with NullPointerException. Because the
            // repository is built lazily, this happens during the first inject, not during build.
            return Preconditions.checkNotNull(appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public final static class Builder {
        private Builder() {
        }
        /**
         * Example: builder().appComponent(c).build() with no profileModule call throws
         * IllegalStateException naming ProfileModule. The module is checked first, so when both
         * are missing the message names the module. Each successful build returns a new component
         * with its own cached objects.
         */
        public SubjectHistoryInjector build() {
            if (objectGraph == null) {
                throw new IllegalStateException(ProfileModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new SubjectHistoryComponent(this);
        }
        /**
         * A null argument throws NullPointerException at once, so the checks in build only catch a
         * setter that was never called. A second call replaces the earlier module.
         */
        public Builder profileModule(ProfileModule module) {
            this.objectGraph = Preconditions.checkNotNull(module);
            return this;
        }
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
        /**
         * Read only by initialize while the component is constructed; later setter calls on this
         * builder do not reach a component already built.
         */
        private ProfileModule objectGraph;
        private AppComponent appComponent;
    }
}
