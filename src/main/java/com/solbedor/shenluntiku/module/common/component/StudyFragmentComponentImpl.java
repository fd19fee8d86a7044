/*
 * Builds two independent presenter chains for StudyFragment, a StudyTypePresenter and a
 * ReadablePresenter. Each chain runs from a memoized model that draws on the shared repository
 * provider, through its module's contract model and view, to the presenter. Builder.build requires
 * a StudyTypeModule, a ReadableModule and an AppComponent. injectFragment then hands the first
 * presenter over through MvpFragmentInjector and the second through the fragment's own injector.
 * The two chains share nothing but the IntegrationProvider.
 */
package com.solbedor.shenluntiku.module.common.component;

import com.solbedor.shenluntiku.module.common.di.provider.ReadableModule;
import com.solbedor.shenluntiku.module.common.di.provider.ReadableViewFactory;
import com.solbedor.shenluntiku.module.common.di.provider.StudyTypeModule;
import com.solbedor.shenluntiku.module.common.di.provider.StudyTypeViewFactory;
import com.solbedor.shenluntiku.module.common.mvp.contract.ReadableContract;
import com.solbedor.shenluntiku.module.common.mvp.contract.StudyTypeContract;
import com.solbedor.shenluntiku.module.common.mvp.model.ReadableModel;
import com.solbedor.shenluntiku.module.common.mvp.model.ReadableModelFactory;
import com.solbedor.shenluntiku.module.common.mvp.model.StudyTypeModel;
import com.solbedor.shenluntiku.module.common.mvp.model.StudyTypeModelFactory;
import com.solbedor.shenluntiku.module.common.mvp.presenter.ReadablePresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.ReadablePresenterFactory;
import com.solbedor.shenluntiku.module.common.mvp.presenter.StudyTypePresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.StudyTypePresenterFactory;
import com.solbedor.shenluntiku.module.common.mvp.view.fragment.StudyFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpFragmentInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

/**
 * Builds both presenter graphs and injects them into StudyFragment.
 */
public final class StudyFragmentComponentImpl implements StudyFragmentInjector {
    private Provider<StudyTypeModel> studyTypeModelProvider;
    /**
     * Not wrapped in DoubleCheck, so each get() calls provideRepository() afresh.
     */
    private IntegrationProvider integrationProvider;
    private Provider<ReadableModel> readableModelProvider;

    private Provider<StudyTypeContract.Model> studyTypeModelContractProvider;

    private Provider<StudyTypeContract.View2> studyTypeViewProvider;

    private Provider<StudyTypePresenter> presenterProvider;
    private Provider<ReadableContract.Model> readableModelContractProvider;
    private Provider<ReadableContract.View2> readableViewProvider;
    private Provider<ReadablePresenter> readablePresenterProvider;


    private StudyFragmentComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }


    /**
     * Within each chain, the providers must be assigned before the factories that take them,
     * because the factory receives the field's current value and an unassigned field is still
     * null. The study-type chain is fully wired before the readable chain starts, though the two
     * do not depend on each other.
     */
    private void initialize(final Builder builder) {
        this.integrationProvider = new IntegrationProvider(builder.appComponent);
        this.studyTypeModelProvider =
                DoubleCheck.provider(StudyTypeModelFactory.create(integrationProvider));



        // Fully qualified because StudyTypeModelFactory alone refers to the imported mvp.model
        // class; this di.provider factory takes studyTypeModule plus the model provider.
        this.studyTypeModelContractProvider = DoubleCheck.provider(com.solbedor.shenluntiku.module.common.di.provider.StudyTypeModelFactory.create(builder.studyTypeModule, studyTypeModelProvider));

        this.studyTypeViewProvider = DoubleCheck.provider(StudyTypeViewFactory.create(builder.studyTypeModule));

        this.presenterProvider =
                DoubleCheck.provider(StudyTypePresenterFactory.create(studyTypeModelContractProvider, studyTypeViewProvider));
        this.readableModelProvider =
                DoubleCheck.provider(ReadableModelFactory.create(integrationProvider));
        // Same name clash as above: the imported ReadableModelFactory is the mvp.model one, so the
        // di.provider factory must be spelled out.
        this.readableModelContractProvider = DoubleCheck.provider(com.solbedor.shenluntiku.module.common.di.provider.ReadableModelFactory.create(builder.readableModule, readableModelProvider));
        this.readableViewProvider = DoubleCheck.provider(ReadableViewFactory.create(builder.readableModule));
        this.readablePresenterProvider =
                DoubleCheck.provider(ReadablePresenterFactory.create(readableModelContractProvider,readableViewProvider));


    }

    @Override
    public void inject(StudyFragment studyFragment) {
        injectFragment(studyFragment);
    }

    /**
     * Each get() builds its presenter chain on first use and returns the cached one afterwards, so
     * two fragments injected by one component share both presenters.
     */
    private StudyFragment injectFragment(StudyFragment studyFragment) {
        MvpFragmentInjector.injectPresenter(studyFragment, presenterProvider.get());
        // Fully qualified because the unqualified name StudyFragmentInjector resolves to the
        // interface this class implements, which lives in the component package.
        com.solbedor.shenluntiku.module.common.mvp.view.fragment.StudyFragmentInjector.injectAReadablePresent(studyFragment, readablePresenterProvider.get());
        return studyFragment;
    }

    public static final class Builder {
        private StudyTypeModule studyTypeModule;
        private AppComponent appComponent;
        private ReadableModule readableModule;

        private Builder() {
        }

        /**
         * Checks run in the order studyTypeModule, readableModule, appComponent and throw for the
         * first one still unset; with only appComponent set the message names StudyTypeModule.
         */
        public StudyFragmentInjector build() {
            if (studyTypeModule == null) {
                throw new IllegalStateException(StudyTypeModule.class.getCanonicalName() + " must be set");
            }
            if (readableModule == null) {
                throw new IllegalStateException(ReadableModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new StudyFragmentComponentImpl(this);
        }

        /**
         * Null is rejected on the spot, so build's checks only catch setters that were skipped.
         */
        public Builder studyTypeModule(StudyTypeModule studyTypeModule) {
            this.studyTypeModule = Preconditions.checkNotNull(studyTypeModule);
            return this;
        }

        public Builder readableModule(ReadableModule readableModule) {
            this.readableModule = Preconditions.checkNotNull(readableModule);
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
            // Throws NullPointerException with this message when the AppComponent yields no
            // repository.
            return Preconditions.checkNotNull(appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
