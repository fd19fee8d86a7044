/*
 * Connects a SubjectWrongActivity to a QuestionPagingPresenter through providers set up once per
 * component. The AppComponent supplies an IntegrationManager for a SubjectListRepository. The
 * QuestionModule plus that repository supplies the SubjectListModel, and the QuestionModule alone
 * supplies the SubjectListView. PaperListPresenterFactory combines model and view into the
 * presenter. The DoubleCheck wrapping makes the repository, model, view and presenter lazy and
 * single per component. build requires both the QuestionModule and the AppComponent, and inject
 * sets the cached presenter on the activity through MvpActivityInjector.
 */
package com.solbedor.shenluntiku.module.main.component;

import com.solbedor.shenluntiku.module.main.module.QuestionModule;
import com.solbedor.shenluntiku.module.main.module.QuestionPresenterFactory;
import com.solbedor.shenluntiku.module.main.module.SubjectWrongViewModule;
import com.solbedor.shenluntiku.module.main.mvp.contract.SubjectListContract;
import com.solbedor.shenluntiku.module.main.mvp.presenter.PaperListPresenterFactory;
import com.solbedor.shenluntiku.module.main.mvp.presenter.QuestionPagingPresenter;
import com.solbedor.shenluntiku.module.main.mvp.repository.SubjectListRepository;
import com.solbedor.shenluntiku.module.main.mvp.repository.SubjectListRepositoryFactory;
import com.solbedor.shenluntiku.module.main.mvp.view.activity.SubjectWrongActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class SubjectWrongComponent implements SubjectWrongInjector {
    private IntegrationManagerProvider integrationManagerProvider;
    private Provider<SubjectListRepository> repositoryProvider;
    private Provider<SubjectListContract.SubjectListModel> modelProvider;
    private Provider<SubjectListContract.SubjectListView> viewProvider;
    private Provider<QuestionPagingPresenter> presenterProvider;

    private SubjectWrongComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each line passes providers assigned above it, so the order cannot change: a factory given a
     * field before its assignment would keep a null. No object is built until the presenter is
     * first requested.
     */
    private void initialize(Builder builder) {
        // Plain provider: appComponent.provideRepository() is called per get(). The memoized
        // repository above it keeps that to one call.
        integrationManagerProvider = new IntegrationManagerProvider(builder.appComponent);
        repositoryProvider = DoubleCheck.provider(SubjectListRepositoryFactory.create(integrationManagerProvider));
        // The same QuestionModule feeds both this model and the view below, so the model and view
        // of one component always come from one module instance.
        modelProvider = DoubleCheck.provider(QuestionPresenterFactory.create(builder.objectGraph, repositoryProvider));
        viewProvider = DoubleCheck.provider(SubjectWrongViewModule.create(builder.objectGraph));
        presenterProvider = DoubleCheck.provider(PaperListPresenterFactory.create(modelProvider, viewProvider));
    }

    @Override
    public void inject(SubjectWrongActivity activity) {
        injectSubjectWrongActivity(activity);
    }

    /**
     * The presenter is memoized, so every activity injected by this component shares one
     * QuestionPagingPresenter. The first call here is what creates the repository, model, view and
     * presenter.
     */
    private SubjectWrongActivity injectSubjectWrongActivity(SubjectWrongActivity activity) {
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
            // Throws NullPointerException with this message when provideRepository returns null.
            // Since the repository is built lazily, this surfaces on the first inject, not in
            // build.
            return Preconditions.checkNotNull(appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public final static class Builder {
        private Builder() {
        }
        /**
         * The QuestionModule is checked before the AppComponent, so with both unset the exception
         * names QuestionModule. Each successful call gives a separate component with its own
         * cached presenter.
         */
        public SubjectWrongInjector build() {
            if (objectGraph == null) {
                throw new IllegalStateException(QuestionModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new SubjectWrongComponent(this);
        }
        /**
         * Rejects null at once with NullPointerException; a later call overwrites the earlier
         * module.
         */
        public Builder questionModule(QuestionModule module) {
            this.objectGraph = Preconditions.checkNotNull(module);
            return this;
        }
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
        /**
         * Read only by initialize during construction; changing the builder after build does not
         * affect the component already returned.
         */
        private QuestionModule objectGraph;
        private AppComponent appComponent;
    }
}
