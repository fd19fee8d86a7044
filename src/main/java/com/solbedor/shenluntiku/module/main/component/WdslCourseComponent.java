/*
 * Connects a WdslCourseFragment to its CourseListPresenter through providers set up once per
 * component. An IntegrationManager from the AppComponent feeds a CourseListRepository.
 * WdslCourseProvider turns the WdslCourseModule and that repository into the CourseListModel,
 * WdslCourseViewProvider takes the view from the same module, and CourseListPresenterFactory joins
 * the two. Every provider except the IntegrationManager one is wrapped in DoubleCheck, so objects
 * are built on first use and reused afterwards. build requires both the module and the
 * AppComponent, and inject passes the presenter to the fragment through MvpFragmentInjector.
 */
package com.solbedor.shenluntiku.module.main.component;

import com.solbedor.shenluntiku.module.main.module.WdslCourseModule;
import com.solbedor.shenluntiku.module.main.module.WdslCourseProvider;
import com.solbedor.shenluntiku.module.main.module.WdslCourseViewProvider;
import com.solbedor.shenluntiku.module.main.mvp.contract.CourseListContract;
import com.solbedor.shenluntiku.module.main.mvp.presenter.CourseListPresenter;
import com.solbedor.shenluntiku.module.main.mvp.presenter.CourseListPresenterFactory;
import com.solbedor.shenluntiku.module.main.mvp.repository.CourseListRepository;
import com.solbedor.shenluntiku.module.main.mvp.repository.CourseListRepositoryFactory;
import com.solbedor.shenluntiku.module.main.mvp.view.fragment.WdslCourseFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpFragmentInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class WdslCourseComponent implements WdslCourseInjector {
    /**
     * Unlike the fields below, it is not wrapped in DoubleCheck, so it holds no cached value of
     * its own.
     */
    private IntegrationManagerProvider integrationManagerProvider;
    private Provider<CourseListRepository> repositoryProvider;
    private Provider<CourseListContract.CourseListModel> modelProvider;
    private Provider<CourseListContract.CourseListView> viewProvider;
    private Provider<CourseListPresenter> presenterProvider;

    private WdslCourseComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is built from those assigned above it, so reordering these lines would pass a
     * null field into a factory. Nothing is created until the first inject asks for the presenter.
     */
    private void initialize(Builder builder) {
        integrationManagerProvider = new IntegrationManagerProvider(builder.appComponent);
        repositoryProvider = DoubleCheck.provider(CourseListRepositoryFactory.create(integrationManagerProvider));
        // WdslCourseModule.getModel returns the repository it receives, so here the model and the
        // cached repository are the same object.
        modelProvider = DoubleCheck.provider(WdslCourseProvider.create(builder.objectGraph, repositoryProvider));
        // The view is whatever CourseListView was given to the WdslCourseModule constructor. A
        // null one passes construction and fails with NullPointerException on the first inject.
        viewProvider = DoubleCheck.provider(WdslCourseViewProvider.create(builder.objectGraph));
        presenterProvider = DoubleCheck.provider(CourseListPresenterFactory.create(modelProvider, viewProvider));
    }

    @Override
    public void inject(WdslCourseFragment fragment) {
        injectWdslCourseFragment(fragment);
    }

    /**
     * Uses MvpFragmentInjector rather than the activity injector. Because the presenter is
     * memoized, every fragment injected by one component shares a single presenter.
     */
    private WdslCourseFragment injectWdslCourseFragment(WdslCourseFragment fragment) {
        MvpFragmentInjector.injectPresenter(fragment, presenterProvider.get());
        return fragment;
    }

    private static class IntegrationManagerProvider implements Provider<IntegrationManager> {
        private final AppComponent appComponent;

        IntegrationManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IntegrationManager get() {
            // A null from provideRepository throws NullPointerException with this message. The
            // repository is built lazily, so this happens during the first inject rather than
            // during build.
            return Preconditions.checkNotNull(appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public final static class Builder {
        private Builder() {
        }
        /**
         * Example: builder().appComponent(c).build() without wdslCourseModule throws
         * IllegalStateException naming WdslCourseModule. The module is checked first, so its name
         * appears when both are unset. Each build gives a new component with its own cached
         * objects.
         */
        public WdslCourseInjector build() {
            if (objectGraph == null) {
                throw new IllegalStateException(WdslCourseModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new WdslCourseComponent(this);
        }
        /**
         * Null is rejected immediately with NullPointerException; calling again replaces the
         * stored module.
         */
        public Builder wdslCourseModule(WdslCourseModule module) {
            this.objectGraph = Preconditions.checkNotNull(module);
            return this;
        }
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
        /**
         * Copied out by initialize only during construction; later builder changes do not reach an
         * existing component.
         */
        private WdslCourseModule objectGraph;
        private AppComponent appComponent;
    }
}
