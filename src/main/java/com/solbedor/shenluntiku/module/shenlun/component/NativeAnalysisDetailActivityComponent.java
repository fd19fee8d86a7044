/*
 * Used by building it through the Builder, which demands a ShenlunAnswerModule, a ShareModule and
 * an AppComponent and then calls inject on the activity. initialize assigns the provider fields in
 * dependency order, and each is DoubleCheck-wrapped. So nothing is created until inject calls
 * get(), and every later inject through the same component receives the same two presenter
 * instances. The IntegrationManager is fetched from the AppComponent only when a model is first
 * built.
 */
package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.common.provider.ContractProviderFactory;
import com.solbedor.shenluntiku.module.common.di.module.ShareModule;
import com.solbedor.shenluntiku.module.common.provider.PageViewFactory;
import com.solbedor.shenluntiku.module.common.mvp.contract.ShareContract;
import com.solbedor.shenluntiku.module.common.mvp.model.RecordModel;
import com.solbedor.shenluntiku.module.common.mvp.model.RecordModelFactory;
import com.solbedor.shenluntiku.module.common.mvp.presenter.FavoritePresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.FavoritePresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.di.ShenlunAnswerModule;
import com.solbedor.shenluntiku.module.shenlun.di.ShenlunAnswerPresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.di.ShenlunAnswerViewFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.SubjectAnalysisContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.SubjectAnalysisModel;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.SubjectAnalysisModelFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.AnalysisPresenter;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.AnalysisPresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.NativeAnalysisDetailActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

/**
 * Wires two presenter chains for one activity. An AnalysisPresenter is built from
 * ShenlunAnswerModule and a FavoritePresenter from ShareModule, and both models share
 * integrationProvider.
 */
public final class NativeAnalysisDetailActivityComponent implements NativeAnalysisDetailActivityInjector {
  /**
   * Queried separately by each model chain's factory; it does not cache the repository itself.
   */
  private IntegrationProvider integrationProvider;

  /**
   * Cached SubjectAnalysisModel, the model input for the answer-module chain.
   */
  private Provider<SubjectAnalysisModel> modelProvider;

  /**
   * Contract Model produced by ShenlunAnswerModule from the cached SubjectAnalysisModel.
   */
  private Provider<SubjectAnalysisContract.Model> contractModelProvider;

  /**
   * View2 supplied by ShenlunAnswerModule alone.
   */
  private Provider<SubjectAnalysisContract.View2> contractViewProvider;

  /**
   * Delivered to the activity through MvpActivityInjector.
   */
  private Provider<AnalysisPresenter> presenterProvider;

  /**
   * RecordModel here is the common-package type, a different class from the shenlun-package
   * RecordModel.
   */
  private Provider<RecordModel> commonModelProvider;

  /**
   * ShareContract Model built by ShareModule from the cached RecordModel.
   */
  private Provider<ShareContract.Model> commonContractModelProvider;

  /**
   * View2 for the share chain, supplied by ShareModule alone.
   */
  private Provider<ShareContract.View2> commonContractViewProvider;

  /**
   * Delivered to the activity through the activity-package injector in
   * injectNativeAnalysisDetailActivity.
   */
  private Provider<FavoritePresenter> commonPresenterProvider;

  /**
   * Private, so only Builder.build can call it, and only after all three inputs have been checked
   * as non-null.
   */
  private NativeAnalysisDetailActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty Builder; build throws until setModule, setCommonModule and
   * setIntegrationComponent have all been called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory call captures provider fields assigned above it, so reordering
   * could pass a still-null field into a factory.
   */
  private void initialize(final Builder builder) {

    this.integrationProvider = new IntegrationProvider(builder.integrationComponent);

    // DoubleCheck makes the model a single instance per component, built on first get().
    this.modelProvider =
        DoubleCheck.provider(SubjectAnalysisModelFactory.create(integrationProvider));

    this.contractModelProvider =
        DoubleCheck.provider(
            ShenlunAnswerPresenterFactory.create(builder.module, this.modelProvider));

    this.contractViewProvider = DoubleCheck.provider(ShenlunAnswerViewFactory.create(builder.module));

    // Cached, so two activities injected through one component would share one AnalysisPresenter.
    this.presenterProvider =
        DoubleCheck.provider(
            AnalysisPresenterFactory.create(contractModelProvider, contractViewProvider));

    this.commonModelProvider =
        DoubleCheck.provider(RecordModelFactory.create(integrationProvider));

    // Unlike the other links, this one is obtained through newInstance, but its result is still
    // wrapped by DoubleCheck.
    this.commonContractModelProvider =
        DoubleCheck.provider(
            ContractProviderFactory.newInstance(builder.commonModule, commonModelProvider));

    this.commonContractViewProvider = DoubleCheck.provider(PageViewFactory.create(builder.commonModule));

    this.commonPresenterProvider =
        DoubleCheck.provider(
            FavoritePresenterFactory.create(
                commonContractModelProvider,
                commonContractViewProvider));
  }

  /**
   * Delegates and drops the returned instance, since the activity is filled in place.
   */
  @Override
  public void inject(NativeAnalysisDetailActivity activity) {
    injectNativeAnalysisDetailActivity(activity);
  }

  /**
   * The first get() on each presenter provider triggers creation of that whole chain, including
   * provideRepository, so a failure in the AppComponent appears here.
   */
  private NativeAnalysisDetailActivity injectNativeAnalysisDetailActivity(
      NativeAnalysisDetailActivity instance) {
    MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
    // This NativeAnalysisDetailActivityInjector is the activity-package type, not the interface
    // this class implements, hence the fully qualified name; it receives the FavoritePresenter.
    com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.NativeAnalysisDetailActivityInjector.inject(
        instance, commonPresenterProvider.get());
    return instance;
  }

  /**
   * Each get() calls provideRepository anew and throws NullPointerException on a null result.
   * Caching is left to the DoubleCheck-wrapped model providers.
   */
  private static class IntegrationProvider implements Provider<IntegrationManager> {
    private final AppComponent integrationComponent;

    IntegrationProvider(AppComponent integrationComponent) {
      this.integrationComponent = integrationComponent;
    }

    @Override
    public IntegrationManager get() {
      return Preconditions.checkNotNull(
          integrationComponent.provideRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Holds the three inputs; the setters reject null immediately, so build only finds null where a
   * setter was skipped.
   */
  public static final class Builder {
    private ShenlunAnswerModule module;

    private ShareModule commonModule;

    private AppComponent integrationComponent;

    private Builder() {}

    /**
     * Checks the inputs in field order and names the first missing type. For example, setting only
     * the AppComponent fails on ShenlunAnswerModule.
     */
    public NativeAnalysisDetailActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(ShenlunAnswerModule.class.getCanonicalName() + " must be set");
      }
      if (commonModule == null) {
        throw new IllegalStateException(ShareModule.class.getCanonicalName() + " must be set");
      }
      if (integrationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new NativeAnalysisDetailActivityComponent(this);
    }

    /**
     * Returns this for chaining; a second call replaces the earlier module.
     */
    public Builder setModule(ShenlunAnswerModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setCommonModule(ShareModule commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    public Builder setIntegrationComponent(AppComponent integrationComponent) {
      this.integrationComponent = Preconditions.checkNotNull(integrationComponent);
      return this;
    }
  }
}
