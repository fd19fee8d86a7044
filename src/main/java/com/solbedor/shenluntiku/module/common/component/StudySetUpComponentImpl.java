/*
 * Sets up the presenter chain for StudySetUpActivity. Builder.build needs a StudyModule and an
 * AppComponent. initialize wraps a StudySetModel, fed by the repository provider, into the
 * module's contract model, pairs it with the module's contract view, and combines both into a
 * StudySetPresenter. inject gives that presenter to the activity through MvpActivityInjector.
 * DoubleCheck guarantees each of these objects exists at most once for a given component.
 */
package com.solbedor.shenluntiku.module.common.component;

import com.solbedor.shenluntiku.module.common.di.provider.StudyModelFactory;
import com.solbedor.shenluntiku.module.common.di.provider.StudyModule;
import com.solbedor.shenluntiku.module.common.di.provider.StudyViewFactory;
import com.solbedor.shenluntiku.module.common.mvp.contract.StudyContract;
import com.solbedor.shenluntiku.module.common.mvp.model.StudySetModel;
import com.solbedor.shenluntiku.module.common.mvp.model.StudySetModelFactory;
import com.solbedor.shenluntiku.module.common.mvp.presenter.StudySetPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.StudySetPresenterFactory;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.StudySetUpActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

/**
 * Builds the presenter graph and injects it into StudySetUpActivity.
 */
public final class StudySetUpComponentImpl implements StudySetUpInjector {
    private Provider<StudySetModel> studySetModelProvider;
    /**
     * Unmemoized: every get() returns whatever appComponent.provideRepository() yields at that
     * moment.
     */
    private IntegrationProvider integrationProvider;

    private Provider<StudyContract.Model> studyContractModelProvider;

    private Provider<StudyContract.View2> studyContractViewProvider;

    private Provider<StudySetPresenter> presenterProvider;


    private StudySetUpComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }


    /**
     * The chain must be assigned bottom-up, because each factory takes the provider fields it
     * needs at creation time and a field not yet assigned would be passed as null.
     */
    private void initialize(final Builder builder) {
        this.integrationProvider = new IntegrationProvider(builder.appComponent);
        this.studySetModelProvider =
                DoubleCheck.provider(StudySetModelFactory.create(integrationProvider));



        // studySetUpModule backs both the contract model here and the contract view next, so one
        // module instance configures both sides.
        this.studyContractModelProvider = DoubleCheck.provider(StudyModelFactory.create(builder.studySetUpModule, studySetModelProvider));

        this.studyContractViewProvider = DoubleCheck.provider(StudyViewFactory.create(builder.studySetUpModule));

        this.presenterProvider =
                DoubleCheck.provider(StudySetPresenterFactory.create(studyContractModelProvider, studyContractViewProvider));
    }

    @Override
    public void inject(StudySetUpActivity studySetUpActivity) {
        injectActivity(studySetUpActivity);
    }

    /**
     * presenterProvider.get() creates the presenter chain on the first inject only; later
     * injections from this component reuse the identical presenter.
     */
    private StudySetUpActivity injectActivity(StudySetUpActivity studySetUpActivity) {
        MvpActivityInjector.injectPresenter(studySetUpActivity, presenterProvider.get());
        return studySetUpActivity;
    }

    public static final class Builder {
        private StudyModule studySetUpModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked before the AppComponent, so when both are missing the exception
         * names StudyModule.
         */
        public StudySetUpInjector build() {
            if (studySetUpModule == null) {
                throw new IllegalStateException(StudyModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new StudySetUpComponentImpl(this);
        }

        /**
         * Passing null throws NullPointerException at once; setting it twice keeps the second
         * module.
         */
        public Builder studySetUpModule(StudyModule studySetUpModule) {
            this.studySetUpModule = Preconditions.checkNotNull(studySetUpModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    private static class IntegrationProvider implements Provider<IntegrationManager> {
        private final AppComponent appComponent;

        IntegrationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IntegrationManager get() {
            // A null repository stops here with this message instead of reaching StudySetModel's
            // factory.
            return Preconditions.checkNotNull(appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
