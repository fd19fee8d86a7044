/*
 * Builds and injects the one presenter of BSExamInfoActivity. The builder takes a ThirdModule and
 * an AppComponent. initialize() then links the repository, an ExamTypeModel, the KcExamType
 * contract model and view from the module, and the ExamTypePresenter made from that pair. All
 * links after the repository are cached, so they are created on the first inject() and reused by
 * this component afterwards.
 */
package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.shenlun.di.ThirdModule;
import com.solbedor.shenluntiku.module.shenlun.di.ThirdModule_ProvidePresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.di.ThirdModule_ProvideViewFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.KcExamTypeContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.ExamTypeModel;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.ExamTypeModelFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.ExamTypePresenter;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.ExamTypePresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.bishi.BSExamInfoActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class BSExamInfoComponentImpl implements BSExamInfoActivityInjector {
  private Provider<ExamTypeModel> modelProvider;

  private Provider<KcExamTypeContract.Model> contractModelProvider;

  private Provider<KcExamTypeContract.View2> contractViewProvider;

  private Provider<ExamTypePresenter> presenterProvider;

  /**
   * Uncached: each get() asks the AppComponent for the repository again.
   */
  private AppDependencyProvider appDependencyProvider;

  private BSExamInfoComponentImpl(BSExamInfoComponentBuilder builder) {
    initialize(builder);
  }

  public static BSExamInfoComponentBuilder builder() {
    return new BSExamInfoComponentBuilder();
  }

  /**
   * Each assignment uses fields set above it, so the order cannot change without passing a null
   * field into a factory. DoubleCheck holds the first object each factory makes and returns it on
   * every later get().
   */
  private void initialize(final BSExamInfoComponentBuilder builder) {
    this.appDependencyProvider = new AppDependencyProvider(builder.appDependency);
    this.modelProvider = DoubleCheck.provider(ExamTypeModelFactory.create(appDependencyProvider));
    this.contractModelProvider =
        DoubleCheck.provider(
            ThirdModule_ProvidePresenterFactory.create(
                builder.bsExamInfoModule, modelProvider));
    // The view is taken from the ThirdModule, not from the activity passed to inject().
    this.contractViewProvider =
        DoubleCheck.provider(ThirdModule_ProvideViewFactory.create(builder.bsExamInfoModule));
    this.presenterProvider =
        DoubleCheck.provider(ExamTypePresenterFactory.create(contractModelProvider, contractViewProvider));
  }

  @Override
  public void inject(BSExamInfoActivity activity) {
    injectBSExamInfoActivity(activity);
  }

  /**
   * Creates the chain on the first call. Later activities injected by the same component share
   * that presenter.
   */
  private BSExamInfoActivity injectBSExamInfoActivity(BSExamInfoActivity instance) {
    MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class BSExamInfoComponentBuilder {
    private ThirdModule bsExamInfoModule;

    private AppComponent appDependency;

    private BSExamInfoComponentBuilder() {}

    /**
     * If neither input was set, the message names ThirdModule, because that check runs first. The
     * setters already refuse null, so only a setter that was never called ends up here.
     */
    public BSExamInfoActivityInjector build() {
      if (bsExamInfoModule == null) {
        throw new IllegalStateException(ThirdModule.class.getCanonicalName() + " must be set");
      }
      if (appDependency == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new BSExamInfoComponentImpl(this);
    }

    public BSExamInfoComponentBuilder setBsExamInfoModule(ThirdModule bsExamInfoModule) {
      // Throws a NullPointerException at once on null.
      this.bsExamInfoModule = Preconditions.checkNotNull(bsExamInfoModule);
      return this;
    }

    public BSExamInfoComponentBuilder setAppDependency(AppComponent appDependency) {
      this.appDependency = Preconditions.checkNotNull(appDependency);
      return this;
    }
  }

  /**
   * Gives ExamTypeModelFactory the repository in the form of a Provider<IntegrationManager>.
   */
  private static class AppDependencyProvider implements Provider<IntegrationManager> {
    private final AppComponent appComponent;

    AppDependencyProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IntegrationManager get() {
      // Throws with this message if the AppComponent hands back a null repository.
      return Preconditions.checkNotNull(appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
