/*
 * Builds the VerCodePresenter for a GetVerCodeActivity and injects it. The Builder takes a
 * VerCodeModule and an AppComponent. initialize chains the AppComponent's IntegrationManager into
 * a VerCodeModel, then a VerCodeContract.Model and View2 from the module, and finally the
 * presenter. Each link is memoized with DoubleCheck, so one component hands out a single presenter
 * however many times inject runs.
 */
package com.solbedor.shenluntiku.module.login.component;

import com.solbedor.shenluntiku.module.login.di.VerCodeModule;
import com.solbedor.shenluntiku.module.login.di.VerCodeViewFactory;
import com.solbedor.shenluntiku.module.login.mvp.contract.VerCodeContract;
import com.solbedor.shenluntiku.module.login.mvp.model.VerCodeModel;
import com.solbedor.shenluntiku.module.login.mvp.model.VerCodeModelFactory;
import com.solbedor.shenluntiku.module.login.mvp.presenter.VerCodePresenter;
import com.solbedor.shenluntiku.module.login.mvp.presenter.VerCodePresenterFactory;
import com.solbedor.shenluntiku.module.login.mvp.view.activity.GetVerCodeActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

/**
 * Implements GetVerCodeActivityInjector; instances come only from Builder.build, because the
 * constructor is private.
 */
@SuppressWarnings("all")
public final class GetVerCodeComponentImpl implements GetVerCodeActivityInjector {
  private NonNullServiceProvider serviceProvider;

  private Provider<VerCodeModel> verCodeModelProvider;

  private Provider<VerCodeContract.Model> verCodeInteractorProvider;

  private Provider<VerCodeContract.View2> verCodeViewProvider;

  private Provider<VerCodePresenter> verCodePresenterProvider;

  private GetVerCodeComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.serviceProvider = new NonNullServiceProvider(builder.appComponent);
    this.verCodeModelProvider = DoubleCheck.provider(VerCodeModelFactory.create(serviceProvider));

    // Written fully qualified because the presenter package's VerCodePresenterFactory is imported
    // under the same short name. This one comes from the di package and takes the module and the
    // model provider.
    this.verCodeInteractorProvider =
        DoubleCheck.provider(com.solbedor.shenluntiku.module.login.di.VerCodePresenterFactory.create(builder.verCodeModule, verCodeModelProvider));

    this.verCodeViewProvider =
        DoubleCheck.provider(VerCodeViewFactory.create(builder.verCodeModule));

    this.verCodePresenterProvider =
        DoubleCheck.provider(
            VerCodePresenterFactory.create(verCodeInteractorProvider, verCodeViewProvider));
  }

  @Override
  public void inject(GetVerCodeActivity activity) {
    injectActivity(activity);
  }

  /**
   * The first get builds the chain down to provideRepository. A null repository throws
   * NullPointerException before anything is set on the activity.
   */
  private GetVerCodeActivity injectActivity(GetVerCodeActivity instance) {
    MvpActivityInjector.injectPresenter(instance, verCodePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private VerCodeModule verCodeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing input, checking VerCodeModule before
     * AppComponent. Each build yields an independent component with its own presenter.
     */
    public GetVerCodeActivityInjector build() {
      if (verCodeModule == null) {
        throw new IllegalStateException(VerCodeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new GetVerCodeComponentImpl(this);
    }

    /**
     * Both setters reject null with NullPointerException and return this for chaining.
     */
    public Builder setVerCodeModule(VerCodeModule verCodeModule) {
      this.verCodeModule = Preconditions.checkNotNull(verCodeModule);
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
