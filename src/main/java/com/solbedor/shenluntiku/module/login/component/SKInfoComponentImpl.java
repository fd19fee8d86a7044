/*
 * Builds a RegisterPresenter and an ExamInfoPresenter and injects both into an SKInfoFragment. A
 * Builder takes a RegisterModule, a PostModule and an AppComponent. initialize chains the
 * AppComponent's IntegrationManager into a ConfigModel, which RegisterModule turns into the
 * RegisterContract.Model. It also chains it into a ShenlunDataModel, which PostModule turns into
 * the PostContract.Model. Each module supplies the View2 that its presenter pairs with the
 * contract model. All links are memoized with DoubleCheck, so one component keeps one instance of
 * each.
 */
package com.solbedor.shenluntiku.module.login.component;

import com.solbedor.shenluntiku.module.common.di.provider.PostModelFactory;
import com.solbedor.shenluntiku.module.common.di.provider.PostModule;
import com.solbedor.shenluntiku.module.common.di.provider.PostViewFactory;
import com.solbedor.shenluntiku.module.common.mvp.contract.PostContract;
import com.solbedor.shenluntiku.module.common.mvp.model.ShenlunDataModel;
import com.solbedor.shenluntiku.module.common.mvp.model.ShenlunDataModelFactory;
import com.solbedor.shenluntiku.module.common.mvp.presenter.ExamInfoPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.ExamInfoPresenterFactory;
import com.solbedor.shenluntiku.module.login.di.RegisterModule;
import com.solbedor.shenluntiku.module.login.di.RegisterViewFactory;
import com.solbedor.shenluntiku.module.login.mvp.contract.RegisterContract;
import com.solbedor.shenluntiku.module.login.mvp.model.ConfigModel;
import com.solbedor.shenluntiku.module.login.mvp.model.ConfigModelFactory;
import com.solbedor.shenluntiku.module.login.mvp.presenter.RegisterPresenter;
import com.solbedor.shenluntiku.module.login.mvp.presenter.RegisterPresenterFactory;
import com.solbedor.shenluntiku.module.login.mvp.view.fragment.SKInfoFragment;
import com.solbedor.shenluntiku.module.login.mvp.view.fragment.SKInfoFragmentInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpFragmentInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

/**
 * Implements this package's SKInfoFragmentInjector. It is written fully qualified because the
 * fragment package's SKInfoFragmentInjector is imported under the same short name.
 */
@SuppressWarnings("all")
public final class SKInfoComponentImpl implements com.solbedor.shenluntiku.module.login.component.SKInfoFragmentInjector {
  /**
   * Shared by the ConfigModel and ShenlunDataModel providers.
   */
  private NonNullServiceProvider serviceProvider;

  /**
   * Register chain: ConfigModel, with the contract model and view from RegisterModule.
   */
  private Provider<ConfigModel> configModelProvider;

  private Provider<RegisterContract.Model> contractModelProvider;

  private Provider<RegisterContract.View2> contractViewProvider;

  private Provider<RegisterPresenter> registerPresenterProvider;

  /**
   * Post chain feeding the ExamInfoPresenter: ShenlunDataModel, with the contract model and view
   * from PostModule.
   */
  private Provider<ShenlunDataModel> shenlunDataModelProvider;

  private Provider<PostContract.Model> postInteractorProvider;

  private Provider<PostContract.View2> postViewProvider;

  private Provider<ExamInfoPresenter> examInfoPresenterProvider;

  private SKInfoComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.serviceProvider = new NonNullServiceProvider(builder.appComponent);
    this.configModelProvider = DoubleCheck.provider(ConfigModelFactory.create(serviceProvider));

    // Written fully qualified because the presenter package's RegisterPresenterFactory is imported
    // under the short name. This di-package one takes RegisterModule and the ConfigModel provider.
    this.contractModelProvider =
        DoubleCheck.provider(
            com.solbedor.shenluntiku.module.login.di.RegisterPresenterFactory.create(builder.registerModule, configModelProvider));

    this.contractViewProvider =
        DoubleCheck.provider(RegisterViewFactory.create(builder.registerModule));

    this.registerPresenterProvider =
        DoubleCheck.provider(
            RegisterPresenterFactory.create(contractModelProvider, contractViewProvider));

    this.shenlunDataModelProvider = DoubleCheck.provider(ShenlunDataModelFactory.create(serviceProvider));

    // PostModule builds the PostContract.Model from the memoized ShenlunDataModel.
    this.postInteractorProvider =
        DoubleCheck.provider(PostModelFactory.create(builder.postModule, shenlunDataModelProvider));

    this.postViewProvider =
        DoubleCheck.provider(PostViewFactory.create(builder.postModule));

    this.examInfoPresenterProvider =
        DoubleCheck.provider(
            ExamInfoPresenterFactory.create(postInteractorProvider, postViewProvider));
  }

  @Override
  public void inject(SKInfoFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * The RegisterPresenter goes through the base MVP injector, and the ExamInfoPresenter through
   * the fragment package's SKInfoFragmentInjector. If provideRepository returns null, the first
   * get that reaches it throws NullPointerException. The fragment is then left with no presenter,
   * or with only the register one.
   */
  private SKInfoFragment injectFragment(SKInfoFragment instance) {
    MvpFragmentInjector.injectPresenter(instance, registerPresenterProvider.get());
    SKInfoFragmentInjector.injectPresenter(instance, examInfoPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private RegisterModule registerModule;

    private PostModule postModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing input, in the order RegisterModule,
     * PostModule, AppComponent. Each call returns a new component.
     */
    public com.solbedor.shenluntiku.module.login.component.SKInfoFragmentInjector build() {
      if (registerModule == null) {
        throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
      }
      if (postModule == null) {
        throw new IllegalStateException(PostModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SKInfoComponentImpl(this);
    }

    /**
     * Each setter throws NullPointerException on null and returns this for chaining.
     */
    public Builder setRegisterModule(RegisterModule registerModule) {
      this.registerModule = Preconditions.checkNotNull(registerModule);
      return this;
    }

    public Builder setPostModule(PostModule postModule) {
      this.postModule = Preconditions.checkNotNull(postModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class NonNullServiceProvider implements Provider<IntegrationManager> {
    private final AppComponent appComponent;

    NonNullServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IntegrationManager get() {
      return provideService();
    }

    /**
     * Fetches the IntegrationManager from the AppComponent on each get and throws
     * NullPointerException with this message if it is null.
     */
    public IntegrationManager provideService() {
      return Preconditions.checkNotNull(appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
