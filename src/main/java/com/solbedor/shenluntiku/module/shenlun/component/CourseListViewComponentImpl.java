/*
 * Assembles cached providers that produce a CourseDetailPresenter and injects it into a
 * CourseListViewActivity. A CourseListViewModule and an AppComponent must both be set on the
 * builder, or build() throws. initialize then links them in one fixed order: the AppComponent's
 * IntegrationManager feeds CourseDetailModel, the module adapts that model into the
 * CourseCatalogContract.Model and supplies the View2, and both go to the presenter factory.
 * DoubleCheck wrapping means each of these objects is built once per component and is reused by
 * every later inject call.
 */
package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.shenlun.di.CourseListViewModule_ProvideModelFactory;
import com.solbedor.shenluntiku.module.shenlun.di.CourseListViewModule;
import com.solbedor.shenluntiku.module.shenlun.di.CourseListViewModule_ProvideViewFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseCatalogContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.CourseDetailModel;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.CourseDetailModelFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.CourseDetailPresenter;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.CourseDetailPresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CourseListViewActivity;

import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class CourseListViewComponentImpl implements CourseListViewActivityInjector {
    /**
     * Not cached itself: every get calls provideRepository on the AppComponent again.
     */
    private CourseListViewManProvider managerProvider;

    private javax.inject.Provider<CourseDetailModel> pageModelProvider;

    private javax.inject.Provider<CourseCatalogContract.Model> contractModelProvider;

    private javax.inject.Provider<CourseCatalogContract.View2> contractViewProvider;

    private javax.inject.Provider<CourseDetailPresenter> presenterProvider;

    private CourseListViewComponentImpl(CourseListViewComponentBuilder builder) {
        initialize(builder);
    }

    public static CourseListViewComponentBuilder builder() {
        return new CourseListViewComponentBuilder();
    }

    /**
     * The assignments depend on each other top to bottom, so reordering them would hand a factory
     * a provider that has not been assigned yet.
     */
    private void initialize(final CourseListViewComponentBuilder builder) {

        this.managerProvider = new CourseListViewManProvider(builder.manComponent);

        // The cached CourseDetailModel is the single model instance behind every contract model
        // this component hands out.
        this.pageModelProvider = dagger.internal.DoubleCheck.provider(CourseDetailModelFactory.create(managerProvider));

        // Passes the module together with the cached page model, so the module decides how the
        // page model is exposed as CourseCatalogContract.Model.
        this.contractModelProvider =
                dagger.internal.DoubleCheck.provider(CourseListViewModule_ProvideModelFactory.create(builder.module, pageModelProvider));

        this.contractViewProvider =
                dagger.internal.DoubleCheck.provider(CourseListViewModule_ProvideViewFactory.create(builder.module));


        // The presenter and everything it depends on are created lazily on the first get, then
        // reused.
        this.presenterProvider =
                dagger.internal.DoubleCheck.provider(
                        CourseDetailPresenterFactory.create(
                                contractModelProvider, contractViewProvider));
    }

    @Override
    public void inject(CourseListViewActivity activity) {
        injectActivity(activity);
    }

    /**
     * Pulls the cached presenter and gives it to the activity through MvpActivityInjector. The
     * same presenter object reaches every activity injected by this component.
     */
    private CourseListViewActivity injectActivity(CourseListViewActivity instance) {
        MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    private static class CourseListViewManProvider implements javax.inject.Provider<IntegrationManager> {
        private final AppComponent manComponent;

        CourseListViewManProvider(AppComponent manComponent) {
            this.manComponent = manComponent;
        }

        @Override
        public IntegrationManager get() {
            // A null repository is turned into a NullPointerException carrying this message
            // instead of reaching the model factory.
            return dagger.internal.Preconditions.checkNotNull(manComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class CourseListViewComponentBuilder {
        private CourseListViewModule module;

        private AppComponent manComponent;

        private CourseListViewComponentBuilder() {
        }

        /**
         * Fails fast with IllegalStateException naming the missing dependency, so a
         * half-configured component is never built.
         */
        public CourseListViewActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(CourseListViewModule.class.getCanonicalName() + " must be set");
            }
            if (manComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new CourseListViewComponentImpl(this);
        }

        public CourseListViewComponentBuilder setModule(CourseListViewModule module) {
            // A null module is rejected here at once; build's check only covers a setter that was
            // never called.
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public CourseListViewComponentBuilder setManComponent(AppComponent manComponent) {
            this.manComponent = dagger.internal.Preconditions.checkNotNull(manComponent);
            return this;
        }
    }
}
