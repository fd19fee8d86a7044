/*
 * Wires three separate presenter chains for BJYVideoPlayerActivity on top of the app-wide
 * AppComponent. The Builder gathers four required inputs. The constructor runs initialize once,
 * linking memoizing providers from repository access through models, contract models and views up
 * to each presenter. inject then pulls the three presenters out of those providers. The chains
 * share only the IntegrationProvider, and every provider above it is wrapped in DoubleCheck, so
 * one component instance hands the same presenter objects to each activity it injects.
 */
package com.solbedor.shenluntiku.module.common.component;

import com.solbedor.shenluntiku.module.common.di.module.EmptyModelFactory;
import com.solbedor.shenluntiku.module.common.di.module.EmptyViewFactory;
import com.solbedor.shenluntiku.module.common.di.provider.EmptyModule;
import com.solbedor.shenluntiku.module.common.provider.ContractProviderFactory;
import com.solbedor.shenluntiku.module.common.provider.PageViewFactory;
import com.solbedor.shenluntiku.module.common.di.module.ScoreModule;
import com.solbedor.shenluntiku.module.common.di.module.ScoreViewFactory;
import com.solbedor.shenluntiku.module.common.di.module.ShareModule;
import com.solbedor.shenluntiku.module.common.mvp.contract.EmptyContract;
import com.solbedor.shenluntiku.module.common.mvp.contract.ScoreContract;
import com.solbedor.shenluntiku.module.common.mvp.contract.ShareContract;
import com.solbedor.shenluntiku.module.common.mvp.model.RecordModel;
import com.solbedor.shenluntiku.module.common.mvp.model.RecordModelFactory;
import com.solbedor.shenluntiku.module.common.mvp.model.ReservedModel;
import com.solbedor.shenluntiku.module.common.mvp.model.ReservedModelFactory;
import com.solbedor.shenluntiku.module.common.mvp.model.ScoreModel;
import com.solbedor.shenluntiku.module.common.mvp.model.ScoreModelFactory;
import com.solbedor.shenluntiku.module.common.mvp.presenter.ContractPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.ContractPresenterFactory;
import com.solbedor.shenluntiku.module.common.mvp.presenter.FavoritePresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.FavoritePresenterFactory;
import com.solbedor.shenluntiku.module.common.mvp.presenter.ProgressPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.ProgressPresenterFactory;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.BJYVideoPlayerActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.BJYVideoPlayerActivityInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

/**
 * Builds the three presenter graphs and injects them into BJYVideoPlayerActivity.
 */
public final class BJYVideoPlayerComponentImpl implements BJYVideoPlayerInjector {
    /**
     * Each provider field is assigned once in initialize; only the three presenter providers are
     * read again later, in injectActivity.
     */
    private Provider<ReservedModel> reservedModelProvider;
    /**
     * Left unwrapped by DoubleCheck, so every get() calls appComponent.provideRepository() again
     * instead of caching the result.
     */
    private IntegrationProvider integrationProvider;

    private Provider<EmptyContract.Model> emptyContractModelProvider;

    private Provider<EmptyContract.View2> emptyContractViewProvider;

    private Provider<ContractPresenter> presenterProvider;
    private Provider<RecordModel> recordModelProvider;
    private Provider<ShareContract.Model> shareContractModelProvider;
    private Provider<ShareContract.View2> shareContractViewProvider;
    private Provider<FavoritePresenter> favoritePresenterProvider;
    private Provider<ScoreModel> scoreModelProvider;
    private Provider<ScoreContract.Model> scoreContractModelProvider;
    private Provider<ScoreContract.View2> scoreContractViewProvider;
    private Provider<ProgressPresenter> progressPresenterProvider;


    /**
     * Private so that instances come only from Builder.build, after it has confirmed that every
     * module and the AppComponent are set.
     */
    private BJYVideoPlayerComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }


    /**
     * Order matters: each factory receives the provider fields it depends on at the moment it is
     * created, so assigning a provider before its dependencies would hand that factory a null
     * field. DoubleCheck.provider does not call the wrapped factory until the first get(), then
     * returns that same instance on every later call.
     */
    private void initialize(final Builder builder) {
        this.integrationProvider = new IntegrationProvider(builder.appComponent);
        this.reservedModelProvider =
                DoubleCheck.provider(ReservedModelFactory.create(integrationProvider));



        // One bjyVideoPlayerModule instance feeds both the contract model and the contract view of
        // the first chain.
        this.emptyContractModelProvider = DoubleCheck.provider(EmptyModelFactory.create(builder.bjyVideoPlayerModule, reservedModelProvider));

        this.emptyContractViewProvider = DoubleCheck.provider(EmptyViewFactory.create(builder.bjyVideoPlayerModule));

        this.presenterProvider =
                DoubleCheck.provider(ContractPresenterFactory.create(emptyContractModelProvider, emptyContractViewProvider));
        this.recordModelProvider =
                DoubleCheck.provider(RecordModelFactory.create(integrationProvider));
        this.shareContractModelProvider = DoubleCheck.provider(ContractProviderFactory.newInstance(builder.shareModule, recordModelProvider));
        this.shareContractViewProvider = DoubleCheck.provider(PageViewFactory.create(builder.shareModule));
        this.favoritePresenterProvider =
                DoubleCheck.provider(FavoritePresenterFactory.create(shareContractModelProvider,shareContractViewProvider));
        this.scoreModelProvider =
                DoubleCheck.provider(ScoreModelFactory.create(integrationProvider));
        // Fully qualified because the simple name ScoreModelFactory already refers to the imported
        // mvp.model class used just above; this one is the di.module factory that takes
        // scoreModule.
        this.scoreContractModelProvider = DoubleCheck.provider(com.solbedor.shenluntiku.module.common.di.module.ScoreModelFactory.create(builder.scoreModule, scoreModelProvider));
        this.scoreContractViewProvider = DoubleCheck.provider(ScoreViewFactory.create(builder.scoreModule));
        this.progressPresenterProvider =
                DoubleCheck.provider(ProgressPresenterFactory.create(scoreContractModelProvider,scoreContractViewProvider));


    }

    @Override
    public void inject(BJYVideoPlayerActivity bJYVideoPlayerActivity) {
        injectActivity(bJYVideoPlayerActivity);
    }

    /**
     * The first get() on each presenter provider builds that presenter with its model and view
     * chain; later calls, including injection into another activity from this same component,
     * reuse those instances.
     */
    private BJYVideoPlayerActivity injectActivity(BJYVideoPlayerActivity bJYVideoPlayerActivity) {
        MvpActivityInjector.injectPresenter(bJYVideoPlayerActivity, presenterProvider.get());
        BJYVideoPlayerActivityInjector.setPresenter(bJYVideoPlayerActivity, favoritePresenterProvider.get());
        BJYVideoPlayerActivityInjector.setVideoPlayerPresenter(bJYVideoPlayerActivity, progressPresenterProvider.get());
        return bJYVideoPlayerActivity;
    }

    public static final class Builder {
        private ShareModule shareModule;
        private ScoreModule scoreModule;
        private AppComponent appComponent;
        private EmptyModule bjyVideoPlayerModule;

        private Builder() {
        }

        /**
         * Checks stop at the first missing input, so a builder with only appComponent set fails
         * naming EmptyModule. The setters already reject null, so these checks catch only setters
         * never called.
         */
        public BJYVideoPlayerInjector build() {
            if (bjyVideoPlayerModule == null) {
                throw new IllegalStateException(EmptyModule.class.getCanonicalName() + " must be set");
            }
            if (shareModule == null) {
                throw new IllegalStateException(ShareModule.class.getCanonicalName() + " must be set");
            }
            if (scoreModule == null) {
                throw new IllegalStateException(ScoreModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new BJYVideoPlayerComponentImpl(this);
        }

        /**
         * A null argument throws NullPointerException at once; calling a setter again replaces the
         * earlier module.
         */
        public Builder emptyModule(EmptyModule bjyVideoPlayerModule) {
            this.bjyVideoPlayerModule = Preconditions.checkNotNull(bjyVideoPlayerModule);
            return this;
        }

        public Builder shareModule(ShareModule shareModule) {
            this.shareModule = Preconditions.checkNotNull(shareModule);
            return this;
        }

        public Builder scoreModule(ScoreModule scoreModule) {
            this.scoreModule = Preconditions.checkNotNull(scoreModule);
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
            // A null repository throws NullPointerException with this message here, before any
            // model factory receives it.
            return Preconditions.checkNotNull(appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
