/*
 * Builds the object graph that gives a MineFragment its UserPresenter, and is exposed as a
 * MineInjector. The Builder requires a ReportModule and an AppComponent. initialize passes the
 * AppComponent's IntegrationManager into a UserRepository. It creates the UserModel via
 * ReportPresenterFactory from module and repository, and the view via ReportViewFactory. Model and
 * view feed the presenter. Apart from the IntegrationManager adapter, every provider is
 * DoubleCheck-cached, so one component instance yields a single repository, model, view and
 * presenter.
 */
package com.solbedor.shenluntiku.module.main.component;

import com.solbedor.shenluntiku.module.main.module.ReportModule;
import com.solbedor.shenluntiku.module.main.module.ReportPresenterFactory;
import com.solbedor.shenluntiku.module.main.module.ReportViewFactory;
import com.solbedor.shenluntiku.module.main.mvp.contract.UserContract;
import com.solbedor.shenluntiku.module.main.mvp.presenter.UserPresenter;
import com.solbedor.shenluntiku.module.main.mvp.presenter.UserPresenterFactory;
import com.solbedor.shenluntiku.module.main.mvp.repository.UserRepository;
import com.solbedor.shenluntiku.module.main.mvp.repository.UserRepositoryFactory;
import com.solbedor.shenluntiku.module.main.mvp.view.fragment.MineFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpFragmentInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class DaggerMineComponent implements MineInjector {
  /**
   * Supplied by ReportPresenterFactory, though it holds the UserModel the presenter consumes.
   */
  private Provider<UserContract.UserModel> modelProvider;

  private Provider<UserContract.UserView> viewProvider;

  private Provider<UserPresenter> presenterProvider;

  private Provider<UserRepository> repositoryProvider;

  /**
   * Not cached; every get() asks the AppComponent again.
   */
  private IntegrationProvider integrationProvider;

  private DaggerMineComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.integrationProvider =
        new IntegrationProvider(builder.appComponent);

    this.repositoryProvider =
        DoubleCheck.provider(UserRepositoryFactory.create(integrationProvider));

    this.modelProvider =
        DoubleCheck.provider(ReportPresenterFactory.create(builder.reportModule, repositoryProvider));

    this.viewProvider =
        DoubleCheck.provider(ReportViewFactory.create(builder.reportModule));

    // All fragments injected through one component instance share this cached UserPresenter.
    this.presenterProvider =
        DoubleCheck.provider(
            UserPresenterFactory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(MineFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * The presenter is created on the first call and reused after that; it reaches the fragment
   * through MvpFragmentInjector.
   */
  private MineFragment injectFragment(MineFragment instance) {
    MvpFragmentInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ReportModule reportModule;

    private me.garrevex.man.component.AppComponent appComponent;

    private Builder() {}

    /**
     * ReportModule is checked first, so a builder with nothing set reports
     * "com.solbedor.shenluntiku.module.main.module.ReportModule must be set".
     */
    public MineInjector build() {
      if (reportModule == null) {
        throw new IllegalStateException(ReportModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineComponent(this);
    }

    /**
     * Null is rejected immediately with a NullPointerException; the last non-null module set wins.
     */
    public Builder reportModule(ReportModule reportModule) {
      this.reportModule = Preconditions.checkNotNull(reportModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Lets the repository factory obtain the IntegrationManager as a Provider backed by the
   * AppComponent.
   */
  private static class IntegrationProvider implements Provider<IntegrationManager> {
    private final me.garrevex.man.component.AppComponent integrationComponent;

    IntegrationProvider(me.garrevex.man.component.AppComponent integrationComponent) {
      this.integrationComponent = integrationComponent;
    }

    @Override
    public IntegrationManager get() {
      // A null result is turned into a NullPointerException with this message.
      return Preconditions.checkNotNull(integrationComponent.provideRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
