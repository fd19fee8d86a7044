/*
 * Builds cached providers that end in a ReportPresenter and injects it into an
 * MSTaskSubjectActivity. The builder must hold a ShenlunRecordModule and an AppComponent before
 * build() creates the component. initialize links the AppComponent's IntegrationManager to a
 * NoteModel, hands that model to the module for the EmptyBaseContract Model, takes the View2 from
 * the module, and combines both in the presenter factory. DoubleCheck makes every link after the
 * manager a single cached instance per component, reused by each later inject call.
 */
package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.shenlun.di.ShenlunRecordModule;
import com.solbedor.shenluntiku.module.shenlun.di.ShenlunRecordPresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.di.ShenlunRecordViewFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.EmptyBaseContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.NoteModel;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.NoteModelFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.ReportPresenter;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.ReportPresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.interview.MSTaskSubjectActivity;

import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class MSTaskSubjectComponentImpl implements MSTaskSubjectActivityInjector {
    /**
     * Calls provideRepository on the AppComponent each time get runs; caching happens only in the
     * providers built from it.
     */
    private MSTaskSubjectManProvider managerProvider;

    private javax.inject.Provider<NoteModel> pageModelProvider;

    private javax.inject.Provider<EmptyBaseContract.Model> contractModelProvider;

    private javax.inject.Provider<EmptyBaseContract.View2> contractViewProvider;

    private javax.inject.Provider<ReportPresenter> presenterProvider;

    private MSTaskSubjectComponentImpl(MSTaskSubjectComponentBuilder builder) {
        initialize(builder);
    }

    public static MSTaskSubjectComponentBuilder builder() {
        return new MSTaskSubjectComponentBuilder();
    }

    /**
     * Each provider is built from the ones assigned above it, so the assignments must stay in this
     * order.
     */
    private void initialize(final MSTaskSubjectComponentBuilder builder) {

        this.managerProvider = new MSTaskSubjectManProvider(builder.manComponent);

        // The first get creates the NoteModel and later gets return that same cached model.
        this.pageModelProvider = dagger.internal.DoubleCheck.provider(NoteModelFactory.create(managerProvider));

        // ShenlunRecordPresenterFactory receives the module and the cached NoteModel and produces
        // the EmptyBaseContract.Model.
        this.contractModelProvider =
                dagger.internal.DoubleCheck.provider(ShenlunRecordPresenterFactory.create(builder.module, pageModelProvider));

        this.contractViewProvider =
                dagger.internal.DoubleCheck.provider(ShenlunRecordViewFactory.create(builder.module));


        // Building waits for the first presenterProvider.get(), which creates the model, contract
        // model and view once.
        this.presenterProvider =
                dagger.internal.DoubleCheck.provider(
                        ReportPresenterFactory.create(
                                contractModelProvider, contractViewProvider));
    }

    @Override
    public void inject(MSTaskSubjectActivity activity) {
        injectActivity(activity);
    }

    /**
     * Injects the cached ReportPresenter through MvpActivityInjector; every activity injected by
     * this component gets the same presenter.
     */
    private MSTaskSubjectActivity injectActivity(MSTaskSubjectActivity instance) {
        MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    private static class MSTaskSubjectManProvider implements javax.inject.Provider<IntegrationManager> {
        private final AppComponent manComponent;

        MSTaskSubjectManProvider(AppComponent manComponent) {
            this.manComponent = manComponent;
        }

        @Override
        public IntegrationManager get() {
            // Throws NullPointerException with this message if the AppComponent gives back a null
            // repository.
            return dagger.internal.Preconditions.checkNotNull(manComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class MSTaskSubjectComponentBuilder {
        private ShenlunRecordModule module;

        private AppComponent manComponent;

        private MSTaskSubjectComponentBuilder() {
        }

        /**
         * Fails with IllegalStateException naming the missing type, before any provider is set up.
         */
        public MSTaskSubjectActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(ShenlunRecordModule.class.getCanonicalName() + " must be set");
            }
            if (manComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new MSTaskSubjectComponentImpl(this);
        }

        public MSTaskSubjectComponentBuilder setModule(ShenlunRecordModule module) {
            // A null module is refused here immediately, leaving build's check for a setter that
            // was never called.
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public MSTaskSubjectComponentBuilder setManComponent(AppComponent manComponent) {
            this.manComponent = dagger.internal.Preconditions.checkNotNull(manComponent);
            return this;
        }
    }
}
