/*
 * Builds cached providers that end in an InterviewExercisePresenter and injects it into an
 * MSTaskDetailActivity. A builder holding both an InterviewExercisesModule and an AppComponent is
 * required; build() refuses to continue without either. initialize runs once from the constructor
 * and links the AppComponent's IntegrationManager to InterviewExercisesModel, then to the contract
 * Model and View2 supplied by the module, then to the presenter. Because DoubleCheck wraps every
 * link after the manager, one presenter and one model are shared by all activities this component
 * injects.
 */
package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.shenlun.di.InterviewExercisesModule_ProvideModelFactory;
import com.solbedor.shenluntiku.module.shenlun.di.InterviewExercisesModule;
import com.solbedor.shenluntiku.module.shenlun.di.InterviewExercisesModule_ProvideViewFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.InterviewExercisesContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.InterviewExercisesModel;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.InterviewExercisesModelFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.InterviewExercisePresenter;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.InterviewExercisePresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.interview.MSTaskDetailActivity;

import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class MSTaskDetailComponentImpl implements MSTaskDetailActivityInjector {
    /**
     * Queries the AppComponent on every get; the single cached model above it means it is normally
     * asked only once.
     */
    private MSTaskDetailManProvider managerProvider;

    private javax.inject.Provider<InterviewExercisesModel> pageModelProvider;

    private javax.inject.Provider<InterviewExercisesContract.Model> contractModelProvider;

    private javax.inject.Provider<InterviewExercisesContract.View2> contractViewProvider;

    private javax.inject.Provider<InterviewExercisePresenter> presenterProvider;

    private MSTaskDetailComponentImpl(MSTaskDetailComponentBuilder builder) {
        initialize(builder);
    }

    public static MSTaskDetailComponentBuilder builder() {
        return new MSTaskDetailComponentBuilder();
    }

    /**
     * Each assignment uses providers set by earlier lines, so this sequence cannot be reordered.
     */
    private void initialize(final MSTaskDetailComponentBuilder builder) {

        this.managerProvider = new MSTaskDetailManProvider(builder.manComponent);

        // The first get creates the InterviewExercisesModel from the manager; DoubleCheck returns
        // that same model afterwards.
        this.pageModelProvider = dagger.internal.DoubleCheck.provider(InterviewExercisesModelFactory.create(managerProvider));

        // The module receives the cached page model and exposes it as the
        // InterviewExercisesContract.Model.
        this.contractModelProvider =
                dagger.internal.DoubleCheck.provider(InterviewExercisesModule_ProvideModelFactory.create(builder.module, pageModelProvider));

        this.contractViewProvider =
                dagger.internal.DoubleCheck.provider(InterviewExercisesModule_ProvideViewFactory.create(builder.module));


        // No object is created until the first presenterProvider.get(), which then builds the
        // whole chain once.
        this.presenterProvider =
                dagger.internal.DoubleCheck.provider(
                        InterviewExercisePresenterFactory.create(
                                contractModelProvider, contractViewProvider));
    }

    @Override
    public void inject(MSTaskDetailActivity activity) {
        injectActivity(activity);
    }

    /**
     * Injects the cached presenter through MvpActivityInjector and returns the instance unchanged.
     */
    private MSTaskDetailActivity injectActivity(MSTaskDetailActivity instance) {
        MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    private static class MSTaskDetailManProvider implements javax.inject.Provider<IntegrationManager> {
        private final AppComponent manComponent;

        MSTaskDetailManProvider(AppComponent manComponent) {
            this.manComponent = manComponent;
        }

        @Override
        public IntegrationManager get() {
            // Converts a null repository from the AppComponent into a NullPointerException with
            // this message.
            return dagger.internal.Preconditions.checkNotNull(manComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class MSTaskDetailComponentBuilder {
        private InterviewExercisesModule module;

        private AppComponent manComponent;

        private MSTaskDetailComponentBuilder() {
        }

        /**
         * Throws IllegalStateException naming the missing type, so injection never runs with an
         * unset module or AppComponent.
         */
        public MSTaskDetailActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(InterviewExercisesModule.class.getCanonicalName() + " must be set");
            }
            if (manComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new MSTaskDetailComponentImpl(this);
        }

        public MSTaskDetailComponentBuilder setModule(InterviewExercisesModule module) {
            // A null argument fails here at once rather than later in build.
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public MSTaskDetailComponentBuilder setManComponent(AppComponent manComponent) {
            this.manComponent = dagger.internal.Preconditions.checkNotNull(manComponent);
            return this;
        }
    }
}
