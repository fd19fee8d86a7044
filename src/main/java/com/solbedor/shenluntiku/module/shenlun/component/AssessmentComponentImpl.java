/*
 * Wires up and injects the two presenters that AssessmentActivity needs. A builder collects a
 * ShenlunModule, a ShareModule and an AppComponent. The constructor turns them into two parallel
 * provider chains, and inject() takes one presenter from each chain. Each chain goes from the
 * AppComponent's repository to a model, then to a contract model and contract view from the
 * matching module, then to a presenter built from that pair. Every link after the repository is
 * cached, so the first inject() creates the objects and this component reuses them afterwards.
 */
package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.common.provider.ContractProviderFactory;
import com.solbedor.shenluntiku.module.common.provider.PageViewFactory;
import com.solbedor.shenluntiku.module.common.di.module.ShareModule;
import com.solbedor.shenluntiku.module.common.mvp.contract.ShareContract;
import com.solbedor.shenluntiku.module.common.mvp.model.RecordModel;
import com.solbedor.shenluntiku.module.common.mvp.model.RecordModelFactory;
import com.solbedor.shenluntiku.module.common.mvp.presenter.FavoritePresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.FavoritePresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.di.ShenlunModule;
import com.solbedor.shenluntiku.module.shenlun.di.ShenlunModule_ProvidePresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.di.ShenlunModule_ProvideViewFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.AssessmentContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.AssessmentModel;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.AssessmentModelFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.AssessmentPresenter;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.AssessmentPresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.AssessmentActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class AssessmentComponentImpl implements AssessmentActivityInjector {
  /**
   * Head of the first chain; contractModelProvider is built on top of it.
   */
  private Provider<AssessmentModel> modelProvider;

  private Provider<AssessmentContract.Model> contractModelProvider;

  private Provider<AssessmentContract.View2> contractViewProvider;

  private Provider<AssessmentPresenter> presenterProvider;

  /**
   * Head of the second chain, which has the same shape as the first but ends in the
   * FavoritePresenter.
   */
  private Provider<RecordModel> commonModelProvider;

  private Provider<ShareContract.Model> commonContractModelProvider;

  private Provider<ShareContract.View2> commonContractViewProvider;

  private Provider<FavoritePresenter> commonPresenterProvider;

  /**
   * Not cached: each get() asks the AppComponent for the repository again.
   */
  private AppDependencyProvider appDependencyProvider;

  /**
   * Only build() reaches this, after it has checked that all three builder inputs are set.
   */
  private AssessmentComponentImpl(AssessmentComponentBuilder builder) {
    initialize(builder);
  }

  public static AssessmentComponentBuilder builder() {
    return new AssessmentComponentBuilder();
  }

  /**
   * The order is required, because each provider is made from fields assigned above it; moving a
   * line up would pass a factory a field that is still null. DoubleCheck.provider makes the first
   * get() create the object and every later get() return that same instance.
   */
  private void initialize(final AssessmentComponentBuilder builder) {
    this.appDependencyProvider = new AppDependencyProvider(builder.appDependency);
    this.modelProvider = DoubleCheck.provider(AssessmentModelFactory.create(appDependencyProvider));
    this.contractModelProvider =
        DoubleCheck.provider(
            ShenlunModule_ProvidePresenterFactory.create(builder.assessmentModule, modelProvider));
    // The view comes from the module given to the builder, not from the activity later passed to
    // inject().
    this.contractViewProvider =
        DoubleCheck.provider(ShenlunModule_ProvideViewFactory.create(builder.assessmentModule));
    this.presenterProvider =
        DoubleCheck.provider(AssessmentPresenterFactory.create(contractModelProvider, contractViewProvider));
    this.commonModelProvider = DoubleCheck.provider(RecordModelFactory.create(appDependencyProvider));
    // The two chains share nothing except appDependencyProvider, so the ShareModule side gets its
    // own model instance.
    this.commonContractModelProvider =
        DoubleCheck.provider(ContractProviderFactory.newInstance(builder.commonModule, commonModelProvider));
    this.commonContractViewProvider =
        DoubleCheck.provider(PageViewFactory.create(builder.commonModule));
    this.commonPresenterProvider =
        DoubleCheck.provider(
            FavoritePresenterFactory.create(commonContractModelProvider, commonContractViewProvider));
  }

  @Override
  public void inject(AssessmentActivity activity) {
    injectAssessmentActivity(activity);
  }

  /**
   * The first call creates both chains completely. A second activity injected by the same
   * component receives the very same two presenters, because every provider here is cached.
   */
  private AssessmentActivity injectAssessmentActivity(AssessmentActivity instance) {
    MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
    // Fully qualified because the simple name AssessmentActivityInjector refers to the interface
    // this class implements; this is the activity-package type of the same name, which receives
    // the FavoritePresenter.
    com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.AssessmentActivityInjector.inject(instance, commonPresenterProvider.get());
    return instance;
  }

  public static final class AssessmentComponentBuilder {
    private ShenlunModule assessmentModule;

    private ShareModule commonModule;

    private AppComponent appDependency;

    private AssessmentComponentBuilder() {}

    /**
     * The checks run in this order, so if only setAppDependency was called, the exception names
     * ShenlunModule. The setters already reject null, so these checks fire only for a setter that
     * was never called.
     */
    public AssessmentActivityInjector build() {
      if (assessmentModule == null) {
        throw new IllegalStateException(ShenlunModule.class.getCanonicalName() + " must be set");
      }
      if (commonModule == null) {
        throw new IllegalStateException(ShareModule.class.getCanonicalName() + " must be set");
      }
      if (appDependency == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AssessmentComponentImpl(this);
    }

    public AssessmentComponentBuilder setAssessmentModule(ShenlunModule assessmentModule) {
      // checkNotNull throws a NullPointerException immediately on null, instead of at build().
      this.assessmentModule = Preconditions.checkNotNull(assessmentModule);
      return this;
    }

    public AssessmentComponentBuilder setCommonModule(ShareModule commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    public AssessmentComponentBuilder setAppDependency(AppComponent appDependency) {
      this.appDependency = Preconditions.checkNotNull(appDependency);
      return this;
    }
  }

  /**
   * Adapts the AppComponent into a Provider<IntegrationManager> so that both model factories can
   * take it as input.
   */
  private static class AppDependencyProvider implements Provider<IntegrationManager> {
    private final AppComponent appComponent;

    AppDependencyProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IntegrationManager get() {
      // If the component returns a null repository, this throws a NullPointerException with this
      // message before the null can reach a model.
      return Preconditions.checkNotNull(appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
