package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.common.provider.ContractProviderFactory;
import com.solbedor.shenluntiku.module.common.provider.I2Module;
import com.solbedor.shenluntiku.module.common.provider.PageViewFactory;
import com.solbedor.shenluntiku.module.common.mvp.contract.ShareContract;
import com.solbedor.shenluntiku.module.common.mvp.model.ShareModel;
import com.solbedor.shenluntiku.module.common.mvp.model.ShareModel_Factory;
import com.solbedor.shenluntiku.module.common.mvp.presenter.FavoritePresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.FavoritePresenter_Factory;
import com.solbedor.shenluntiku.module.shenlun.di.ShenlunAnswerModule;
import com.solbedor.shenluntiku.module.shenlun.di.ShenlunAnswerPresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.di.ShenlunAnswerViewFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.AnalysisContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.SubjectAnalysisModel;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.SubjectAnalysisModel_Factory;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.AnalysisPresenter;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.AnalysisPresenter_Factory;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.NativeAnalysisDetailActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

/**
 * Wires two presenter chains for one activity. An AnalysisPresenter is built from
 * ShenlunAnswerModule and a FavoritePresenter from I2Module, and both models share
 * integrationProvider.
 */
public final class NativeAnalysisDetailActivityComponent implements NativeAnalysisDetailActivityInjector {
  private IntegrationProvider integrationProvider;

  private Provider<SubjectAnalysisModel> modelProvider;

  private Provider<AnalysisContract.Model> apiProvider;

  private Provider<AnalysisContract.View> serviceProvider;

  private Provider<AnalysisPresenter> presenterProvider;

  private Provider<ShareModel> commonModelProvider;

  private Provider<ShareContract.Model> commonApiProvider;

  private Provider<ShareContract.View> commonServiceProvider;

  private Provider<FavoritePresenter> commonPresenterProvider;

  private NativeAnalysisDetailActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order. Each factory takes the provider it is handed at that
   * moment, so reordering could pass in a null field.
   */
  private void initialize(final Builder builder) {

    // This one is not memoized: each get() calls provideRepository() again.
    this.integrationProvider = new IntegrationProvider(builder.integrationComponent);

    // DoubleCheck keeps one instance per provider for the life of this component.
    this.modelProvider =
        DoubleCheck.provider(SubjectAnalysisModel_Factory.create(integrationProvider));

    this.apiProvider =
        DoubleCheck.provider(
            ShenlunAnswerPresenterFactory.create(builder.module, this.modelProvider));

    this.serviceProvider = DoubleCheck.provider(ShenlunAnswerViewFactory.create(builder.module));

    this.presenterProvider =
        DoubleCheck.provider(
            AnalysisPresenter_Factory.create(apiProvider, serviceProvider));

    this.commonModelProvider =
        DoubleCheck.provider(ShareModel_Factory.create(integrationProvider));

    // Unlike the other steps, this one uses newInstance, and its result is still wrapped by
    // DoubleCheck.
    this.commonApiProvider =
        DoubleCheck.provider(
            ContractProviderFactory.newInstance(builder.commonModule, commonModelProvider));

    this.commonServiceProvider = DoubleCheck.provider(PageViewFactory.create(builder.commonModule));

    this.commonPresenterProvider =
        DoubleCheck.provider(
            FavoritePresenter_Factory.create(
                commonApiProvider,
                commonServiceProvider));
  }

  /**
   * Repeated inject calls on one component reuse the same memoized presenters.
   */
  @Override
  public void inject(NativeAnalysisDetailActivity activity) {
    injectNativeAnalysisDetailActivity(activity);
  }

  private NativeAnalysisDetailActivity injectNativeAnalysisDetailActivity(
      NativeAnalysisDetailActivity instance) {
    // The analysis presenter fills the framework's presenter slot, and the favorite presenter goes
    // into a separate member after it.
    MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
    com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.NativeAnalysisDetailActivityMembersInjector.inject(
        instance, commonPresenterProvider.get());
    return instance;
  }

  /**
   * Adapts AppComponent.provideRepository() to a Provider for the model factories.
   */
  private static class IntegrationProvider implements Provider<IntegrationManager> {
    private final AppComponent integrationComponent;

    IntegrationProvider(AppComponent integrationComponent) {
      this.integrationComponent = integrationComponent;
    }

    @Override
    public IntegrationManager get() {
      // A null repository throws a NullPointerException here with this message.
      return Preconditions.checkNotNull(
          integrationComponent.provideRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Module, common module and AppComponent are all required. A null setter argument fails at once.
   */
  public static final class Builder {
    private ShenlunAnswerModule module;

    private I2Module commonModule;

    private AppComponent integrationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first unset part. Otherwise it returns a fresh
     * component with its own memoized providers.
     */
    public NativeAnalysisDetailActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(ShenlunAnswerModule.class.getCanonicalName() + " must be set");
      }
      if (commonModule == null) {
        throw new IllegalStateException(I2Module.class.getCanonicalName() + " must be set");
      }
      if (integrationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new NativeAnalysisDetailActivityComponent(this);
    }

    /**
     * A repeated call replaces the earlier value.
     */
    public Builder setModule(ShenlunAnswerModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setCommonModule(I2Module commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    public Builder setIntegrationComponent(AppComponent integrationComponent) {
      this.integrationComponent = Preconditions.checkNotNull(integrationComponent);
      return this;
    }
  }
}
