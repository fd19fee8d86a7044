/*
 * Builds a chain of cached providers from an ExamPaperModule and an app component to one
 * ExamPaperPresenter, and injects it into the AAT list activity and the course AAT detail
 * activity. The Builder insists on both inputs, and initialize wires the chain with nothing
 * created yet. The first inject call pulls the presenter, which pulls the contract model and view,
 * which in turn pull the ExamPaperModel and the repository manager from the app component. Because
 * the presenter is cached, both activity types injected through one injector share one presenter.
 */
package com.solbedor.shenluntiku.module.common.component;

import com.solbedor.shenluntiku.module.common.di.module.ExamPaperModule;
import com.solbedor.shenluntiku.module.common.di.module.ExamPaperViewFactory;
import com.solbedor.shenluntiku.module.common.mvp.contract.ExamPaperContract;
import com.solbedor.shenluntiku.module.common.mvp.model.ExamPaperModel;
import com.solbedor.shenluntiku.module.common.mvp.model.ExamPaperModelFactory;
import com.solbedor.shenluntiku.module.common.mvp.presenter.ExamPaperPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.ExamPaperPresenterFactory;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.AATListActivity;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CourseAATDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AATListInjectorImpl implements AATListInjector {
    /**
     * Assigned once in initialize; DoubleCheck makes each provider create its instance on first
     * get and reuse it.
     */
    private Provider<ExamPaperModel> modelProvider;

    private Provider<ExamPaperContract.Model> contractModelProvider;

    private Provider<ExamPaperContract.View2> contractViewProvider;

    private Provider<ExamPaperPresenter> presenterProvider;

    /**
     * Private, so every instance passes through Builder.build and its null checks first.
     */
    private AATListInjectorImpl(Builder builder) {

        initialize(builder);
    }


    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Must come first: the model provider below captures it, and each later line likewise
        // captures one assigned above it.
        this.integrationProvider = new IntegrationProvider(builder.appComponent);

        this.modelProvider = DoubleCheck.provider(ExamPaperModelFactory.create(integrationProvider));

        // The fully qualified name picks the di.module ExamPaperModelFactory, which takes the
        // module and the cached ExamPaperModel. It is distinct from the imported mvp.model factory
        // of the same simple name used on the line above.
        this.contractModelProvider = DoubleCheck.provider(com.solbedor.shenluntiku.module.common.di.module.ExamPaperModelFactory.create(builder.aatListModule, modelProvider));

        // Contract View taken from the same ExamPaperModule instance.
        this.contractViewProvider = DoubleCheck.provider(ExamPaperViewFactory.create(builder.aatListModule));

        // Presenter is created from the contract model and view on its first get and cached
        // afterwards.
        this.presenterProvider = DoubleCheck.provider(ExamPaperPresenterFactory.create(contractModelProvider, contractViewProvider));

    }

    @Override
    public void inject(AATListActivity activity) {
        injectAATListActivity(activity);
    }

    @Override
    public void inject(CourseAATDetailActivity activity) {
        // Course detail activity takes the same path as the list activity and gets the same cached
        // presenter.
        injectCourseAATDetailActivity(activity);
    }

    private AATListActivity injectAATListActivity(AATListActivity instance) {
        // The first get builds the full chain; later injections reuse the cached presenter.
        me.garrevex.man.base.MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    private CourseAATDetailActivity injectCourseAATDetailActivity(CourseAATDetailActivity instance) {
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
            // Uncached, so provideRepository is called on every get; a null repository throws
            // NullPointerException with this message.
            return Preconditions.checkNotNull(appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }


    public static final class Builder {
        private ExamPaperModule aatListModule;

        private me.garrevex.man.component.AppComponent appComponent;

        private Builder() {
        }


        /**
         * ExamPaperModule is checked first, so it is the one named when both inputs are missing.
         */
        public AATListInjector build() {
            if (aatListModule == null) {
                throw new IllegalStateException(ExamPaperModule.class.getCanonicalName() + " must be set");
            }

            if (appComponent == null) {
                throw new IllegalStateException(me.garrevex.man.component.AppComponent.class.getCanonicalName() + " must be set");
            }

            return new AATListInjectorImpl(this);
        }

        /**
         * Null is rejected at once; calling this setter again keeps only the last module.
         */
        public Builder examPaperModule(ExamPaperModule aatListModule) {
            this.aatListModule = Preconditions.checkNotNull(aatListModule);
            return this;
        }

        public Builder appComponent(me.garrevex.man.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }


    }
}
