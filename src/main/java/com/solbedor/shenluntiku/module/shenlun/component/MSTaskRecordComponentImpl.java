/*
 * Wires two presenter chains for an MSTaskRecordActivity and injects both presenters into it. The
 * first chain runs from the IntegrationManager through InterviewSubjectModel and the
 * InterviewSubjectModule's contract Model and View2 to a SubmitPresenter. The second shares the
 * same manager provider and runs through UserModel and the QuestionModule's QuestionContract Model
 * and View2 to an OssUploadPresenter. The builder must receive an InterviewSubjectModule, a
 * QuestionModule and an AppComponent. Every provider except the manager is DoubleCheck-wrapped, so
 * each object is made once per component and both presenters are reused by every activity it
 * injects.
 */
package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.common.di.module.QuestionModelFactory;
import com.solbedor.shenluntiku.module.common.di.module.QuestionModule;
import com.solbedor.shenluntiku.module.common.di.module.QuestionViewFactory;
import com.solbedor.shenluntiku.module.common.mvp.contract.QuestionContract;
import com.solbedor.shenluntiku.module.common.mvp.model.UserModel;
import com.solbedor.shenluntiku.module.common.mvp.model.UserModelFactory;
import com.solbedor.shenluntiku.module.common.mvp.presenter.OssUploadPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.OssUploadPresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.di.InterviewSubjectModule;
import com.solbedor.shenluntiku.module.shenlun.di.ShenlunPresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.di.ShenlunViewFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.InterviewSubjectContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.InterviewSubjectModel;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.InterviewSubjectModelFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.SubmitPresenter;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.SubmitPresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.interview.MSTaskRecordActivity;

import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class MSTaskRecordComponentImpl implements MSTaskRecordActivityInjector {
    /**
     * Shared by both chains and not cached; each get calls provideRepository on the AppComponent.
     */
    private MSTaskRecordManProvider managerProvider;

    /**
     * Provider fields for the SubmitPresenter chain built on InterviewSubjectModel.
     */
    private javax.inject.Provider<InterviewSubjectModel> pageModelProvider;

    private javax.inject.Provider<InterviewSubjectContract.Model> contractModelProvider;

    private javax.inject.Provider<InterviewSubjectContract.View2> contractViewProvider;

    private javax.inject.Provider<SubmitPresenter> presenterProvider;

    /**
     * Provider fields for the OssUploadPresenter chain built on UserModel and the QuestionModule.
     */
    private javax.inject.Provider<UserModel> commonModelProvider;

    private javax.inject.Provider<QuestionContract.Model> commonContractModelProvider;

    private javax.inject.Provider<QuestionContract.View2> commonContractViewProvider;

    private javax.inject.Provider<OssUploadPresenter> commonPresenterProvider;

    private MSTaskRecordComponentImpl(MSTaskRecordComponentBuilder builder) {
        initialize(builder);
    }

    public static MSTaskRecordComponentBuilder builder() {
        return new MSTaskRecordComponentBuilder();
    }

    /**
     * Inside each chain a provider is built from those assigned before it, so each chain's order
     * must be kept; the chains share only managerProvider.
     */
    private void initialize(final MSTaskRecordComponentBuilder builder) {

        this.managerProvider = new MSTaskRecordManProvider(builder.manComponent);

        // DoubleCheck keeps the first InterviewSubjectModel, so the contract model always wraps
        // the same instance.
        this.pageModelProvider = dagger.internal.DoubleCheck.provider(InterviewSubjectModelFactory.create(managerProvider));

        // ShenlunPresenterFactory takes the module and the cached page model and yields the
        // InterviewSubjectContract.Model.
        this.contractModelProvider =
                dagger.internal.DoubleCheck.provider(ShenlunPresenterFactory.create(builder.module, pageModelProvider));

        this.contractViewProvider =
                dagger.internal.DoubleCheck.provider(ShenlunViewFactory.create(builder.module));


        // The SubmitPresenter uses only the first chain's model and view.
        this.presenterProvider =
                dagger.internal.DoubleCheck.provider(
                        SubmitPresenterFactory.create(
                                contractModelProvider, contractViewProvider));

        // The UserModel is built from the same manager provider as the InterviewSubjectModel.
        this.commonModelProvider = dagger.internal.DoubleCheck.provider(UserModelFactory.create(managerProvider));

        // The QuestionModule adapts the cached UserModel into the QuestionContract.Model.
        this.commonContractModelProvider = dagger.internal.DoubleCheck.provider(QuestionModelFactory.create(builder.commonModule, commonModelProvider));

        this.commonContractViewProvider = dagger.internal.DoubleCheck.provider(QuestionViewFactory.create(builder.commonModule));

        // Built lazily on first use and cached, like the SubmitPresenter.
        this.commonPresenterProvider =
                dagger.internal.DoubleCheck.provider(
                        OssUploadPresenterFactory.create(
                                commonContractModelProvider, commonContractViewProvider));
    }

    @Override
    public void inject(MSTaskRecordActivity activity) {
        injectActivity(activity);
    }

    /**
     * Gives the activity two presenters: the SubmitPresenter through MvpActivityInjector, then the
     * OssUploadPresenter through the activity-specific setPresenter helper. Both are cached, so
     * repeated injections through one component reuse the same pair.
     */
    private MSTaskRecordActivity injectActivity(MSTaskRecordActivity instance) {
        MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
        com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.interview.MSTaskRecordActivityInjector.setPresenter(instance, commonPresenterProvider.get());
        return instance;
    }

    private static class MSTaskRecordManProvider implements javax.inject.Provider<IntegrationManager> {
        private final AppComponent manComponent;

        MSTaskRecordManProvider(AppComponent manComponent) {
            this.manComponent = manComponent;
        }

        @Override
        public IntegrationManager get() {
            // A null repository throws NullPointerException with this message, stopping both
            // chains before a model is built.
            return dagger.internal.Preconditions.checkNotNull(manComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class MSTaskRecordComponentBuilder {
        private InterviewSubjectModule module;

        private QuestionModule commonModule;

        private AppComponent manComponent;

        private MSTaskRecordComponentBuilder() {
        }

        /**
         * Checks the three dependencies in order and throws IllegalStateException for the first
         * one missing, so the component is never built partly configured.
         */
        public MSTaskRecordActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(InterviewSubjectModule.class.getCanonicalName() + " must be set");
            }
            if (commonModule == null) {
                throw new IllegalStateException(QuestionModule.class.getCanonicalName() + " must be set");
            }
            if (manComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new MSTaskRecordComponentImpl(this);
        }

        public MSTaskRecordComponentBuilder setModule(InterviewSubjectModule module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public MSTaskRecordComponentBuilder setCommonModule(QuestionModule commonModule) {
            // checkNotNull rejects null immediately; build only catches a setter that was skipped.
            this.commonModule = dagger.internal.Preconditions.checkNotNull(commonModule);
            return this;
        }

        public MSTaskRecordComponentBuilder setManComponent(AppComponent manComponent) {
            this.manComponent = dagger.internal.Preconditions.checkNotNull(manComponent);
            return this;
        }
    }
}
