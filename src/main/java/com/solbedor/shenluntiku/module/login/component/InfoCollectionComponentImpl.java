/*
 * Builds the CollectInfoPresenter and injects it into an InfoCollectionActivity. A Builder takes a
 * SafeVerModule and an AppComponent. initialize chains the AppComponent's IntegrationManager into
 * a CollectInfoModel. The SafeVerModule then supplies the CollectInfoContract.Model and View2, and
 * the presenter is made from those two. DoubleCheck memoizes every link, so one component yields
 * one presenter.
 */
package com.solbedor.shenluntiku.module.login.component;

import com.solbedor.shenluntiku.module.login.di.SafeVerModule;
import com.solbedor.shenluntiku.module.login.di.SafeVerPresenterFactory;
import com.solbedor.shenluntiku.module.login.di.SafeVerViewFactory;
import com.solbedor.shenluntiku.module.login.mvp.contract.CollectInfoContract;
import com.solbedor.shenluntiku.module.login.mvp.model.CollectInfoModel;
import com.solbedor.shenluntiku.module.login.mvp.model.CollectInfoModelFactory;
import com.solbedor.shenluntiku.module.login.mvp.presenter.CollectInfoPresenter;
import com.solbedor.shenluntiku.module.login.mvp.presenter.CollectInfoPresenterFactory;
import com.solbedor.shenluntiku.module.login.mvp.view.activity.InfoCollectionActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

/**
 * Instances come only from Builder.build, because the constructor is private.
 */
@SuppressWarnings("all")
public final class InfoCollectionComponentImpl implements InfoCollectionComponent {
  private NonNullServiceProvider serviceProvider;

  private Provider<CollectInfoModel> modelProvider;

  private Provider<CollectInfoContract.Model> contractModelProvider;

  private Provider<CollectInfoContract.View2> contractViewProvider;

  private Provider<CollectInfoPresenter> presenterProvider;

  private InfoCollectionComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.serviceProvider = new NonNullServiceProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider(CollectInfoModelFactory.create(serviceProvider));

    // SafeVerModule turns the memoized CollectInfoModel provider into the
    // CollectInfoContract.Model provider.
    this.contractModelProvider =
        DoubleCheck.provider(SafeVerPresenterFactory.create(builder.safeVerModule, modelProvider));

    this.contractViewProvider =
        DoubleCheck.provider(SafeVerViewFactory.create(builder.safeVerModule));

    this.presenterProvider =
        DoubleCheck.provider(
            CollectInfoPresenterFactory.create(contractModelProvider, contractViewProvider));
  }

  @Override
  public void inject(InfoCollectionActivity activity) {
    injectActivity(activity);
  }

  /**
   * The first get builds the whole chain. If provideRepository returns null, a
   * NullPointerException is thrown and the activity gets no presenter.
   */
  private InfoCollectionActivity injectActivity(InfoCollectionActivity instance) {
    MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SafeVerModule safeVerModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing input, checking SafeVerModule before
     * AppComponent. Every call builds a fresh component.
     */
    public InfoCollectionComponent build() {
      if (safeVerModule == null) {
        throw new IllegalStateException(SafeVerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new InfoCollectionComponentImpl(this);
    }

    /**
     * Rejects null at once with NullPointerException; a later call replaces the earlier value.
     */
    public Builder setSafeVerModule(SafeVerModule safeVerModule) {
      this.safeVerModule = Preconditions.checkNotNull(safeVerModule);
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
     * Queries the AppComponent on every get and throws NullPointerException with this message on a
     * null result.
     */
    public IntegrationManager provideService() {
      return Preconditions.checkNotNull(appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
