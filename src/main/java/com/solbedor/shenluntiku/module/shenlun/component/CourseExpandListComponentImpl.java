/*
 * Builds a chain of cached providers that ends in a CoursePresenter and hands that presenter to a
 * CourseExpandListActivity. The builder must receive a CurriculumModule and an AppComponent before
 * build(). The private constructor then runs initialize once, wiring the IntegrationManager into a
 * CourseInfoDetailModel, that model into the contract Model, the module's View2 alongside it, and
 * both into the presenter. Every provider after the manager is wrapped in DoubleCheck, so each
 * object is created at most once per component and is reused by every later inject call.
 */
package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.shenlun.di.CurriculumModule_ProvideModelFactory;
import com.solbedor.shenluntiku.module.shenlun.di.CurriculumModule;
import com.solbedor.shenluntiku.module.shenlun.di.CurriculumModule_ProvideViewFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CurriculumContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.CourseInfoDetailModel;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.CourseInfoDetailModelFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.CoursePresenter;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.CoursePresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CourseExpandListActivity;

import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class CourseExpandListComponentImpl implements CourseExpandListActivityInjector {
    /**
     * Asks the AppComponent for the IntegrationManager on every get; only the providers built on
     * top of it cache their results.
     */
    private CourseExpandListManProvider managerProvider;

    private javax.inject.Provider<CourseInfoDetailModel> pageModelProvider;

    private javax.inject.Provider<CurriculumContract.Model> contractModelProvider;

    private javax.inject.Provider<CurriculumContract.View2> contractViewProvider;

    private javax.inject.Provider<CoursePresenter> presenterProvider;

    private CourseExpandListComponentImpl(CourseExpandListComponentBuilder builder) {
        initialize(builder);
    }

    public static CourseExpandListComponentBuilder builder() {
        return new CourseExpandListComponentBuilder();
    }

    /**
     * Each provider is built from the ones assigned above it, so these assignments must keep this
     * order.
     */
    private void initialize(final CourseExpandListComponentBuilder builder) {

        this.managerProvider = new CourseExpandListManProvider(builder.manComponent);

        // DoubleCheck keeps the first CourseInfoDetailModel it creates, so the contract model and
        // any later requests share one instance for the life of this component.
        this.pageModelProvider = dagger.internal.DoubleCheck.provider(CourseInfoDetailModelFactory.create(managerProvider));

        // The module turns the concrete page model into the CurriculumContract.Model the presenter
        // expects.
        this.contractModelProvider =
                dagger.internal.DoubleCheck.provider(CurriculumModule_ProvideModelFactory.create(builder.module, pageModelProvider));

        this.contractViewProvider =
                dagger.internal.DoubleCheck.provider(CurriculumModule_ProvideViewFactory.create(builder.module));


        // Nothing is created here; the first presenterProvider.get() builds the manager, model,
        // contract model and view in turn, then caches the presenter.
        this.presenterProvider =
                dagger.internal.DoubleCheck.provider(
                        CoursePresenterFactory.create(
                                contractModelProvider, contractViewProvider));
    }

    @Override
    public void inject(CourseExpandListActivity activity) {
        injectActivity(activity);
    }

    /**
     * Returns the instance it was given. Because the presenter is cached, injecting two activities
     * through one component gives both the same CoursePresenter.
     */
    private CourseExpandListActivity injectActivity(CourseExpandListActivity instance) {
        MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    private static class CourseExpandListManProvider implements javax.inject.Provider<IntegrationManager> {
        private final AppComponent manComponent;

        CourseExpandListManProvider(AppComponent manComponent) {
            this.manComponent = manComponent;
        }

        @Override
        public IntegrationManager get() {
            // If the AppComponent returns a null repository, this throws NullPointerException with
            // the message, before a model can be built from it.
            return dagger.internal.Preconditions.checkNotNull(manComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class CourseExpandListComponentBuilder {
        private CurriculumModule module;

        private AppComponent manComponent;

        private CourseExpandListComponentBuilder() {
        }

        /**
         * Both checks run before construction, so a missing module or AppComponent fails here with
         * IllegalStateException rather than during a later injection.
         */
        public CourseExpandListActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(CurriculumModule.class.getCanonicalName() + " must be set");
            }
            if (manComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new CourseExpandListComponentImpl(this);
        }

        public CourseExpandListComponentBuilder setModule(CurriculumModule module) {
            // checkNotNull rejects a null argument immediately, so the checks in build only catch
            // a setter that was never called.
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public CourseExpandListComponentBuilder setManComponent(AppComponent manComponent) {
            this.manComponent = dagger.internal.Preconditions.checkNotNull(manComponent);
            return this;
        }
    }
}
