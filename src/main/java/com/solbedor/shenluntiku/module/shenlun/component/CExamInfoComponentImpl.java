/*
 * Builds and injects the single presenter of CExamInfoActivity. The builder collects a FifthModule
 * and an AppComponent. initialize() then chains the repository, a NewExamTypeModel, the
 * CNewExamType contract model and view from the module, and the NewExamTypePresenter built from
 * that pair. All links after the repository are cached, so the first inject() creates them and the
 * component reuses them afterwards.
 */
package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.shenlun.di.FifthModule;
import com.solbedor.shenluntiku.module.shenlun.di.FifthModule_ProvidePresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.di.FifthModule_ProvideViewFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CNewExamTypeContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.NewExamTypeModel;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.NewExamTypeModelFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.NewExamTypePresenter;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.NewExamTypePresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.bishi.CExamInfoActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class CExamInfoComponentImpl implements CExamInfoActivityInjector {
  private Provider<NewExamTypeModel> modelProvider;

  private Provider<CNewExamTypeContract.Model> contractModelProvider;

  private Provider<CNewExamTypeContract.View2> contractViewProvider;

  private Provider<NewExamTypePresenter> presenterProvider;

  /**
   * Not cached; each get() asks the AppComponent for the repository again.
   */
  private AppDependencyProvider appDependencyProvider;

  private CExamInfoComponentImpl(CExamInfoComponentBuilder builder) {
    initialize(builder);
  }

  public static CExamInfoComponentBuilder builder() {
    return new CExamInfoComponentBuilder();
  }

  /**
   * The order matters, since each factory receives fields assigned above it, and moving a line up
   * would pass a null field. DoubleCheck keeps the first instance each factory produces and
   * returns it on every later get().
   */
  private void initialize(final CExamInfoComponentBuilder builder) {
    this.appDependencyProvider = new AppDependencyProvider(builder.appDependency);
    this.modelProvider = DoubleCheck.provider(NewExamTypeModelFactory.create(appDependencyProvider));
    this.contractModelProvider =
        DoubleCheck.provider(
            FifthModule_ProvidePresenterFactory.create(
                builder.cExamInfoModule, modelProvider));
    // The view comes from the FifthModule, not from the activity later passed to inject().
    this.contractViewProvider =
        DoubleCheck.provider(FifthModule_ProvideViewFactory.create(builder.cExamInfoModule));
    this.presenterProvider =
        DoubleCheck.provider(NewExamTypePresenterFactory.create(contractModelProvider, contractViewProvider));
  }

  @Override
  public void inject(CExamInfoActivity activity) {
    injectCExamInfoActivity(activity);
  }

  /**
   * The first call creates the whole chain. Another activity injected by this component gets that
   * same presenter.
   */
  private CExamInfoActivity injectCExamInfoActivity(CExamInfoActivity instance) {
    MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class CExamInfoComponentBuilder {
    private FifthModule cExamInfoModule;

    private AppComponent appDependency;

    private CExamInfoComponentBuilder() {}

    /**
     * With no inputs set, the exception names FifthModule first. The setters already reject null,
     * so these checks only catch a setter that was never called.
     */
    public CExamInfoActivityInjector build() {
      if (cExamInfoModule == null) {
        throw new IllegalStateException(FifthModule.class.getCanonicalName() + " must be set");
      }
      if (appDependency == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CExamInfoComponentImpl(this);
    }

    public CExamInfoComponentBuilder setCExamInfoModule(FifthModule cExamInfoModule) {
      // Throws a NullPointerException immediately if given null.
      this.cExamInfoModule = Preconditions.checkNotNull(cExamInfoModule);
      return this;
    }

    public CExamInfoComponentBuilder setAppDependency(AppComponent appDependency) {
      this.appDependency = Preconditions.checkNotNull(appDependency);
      return this;
    }
  }

  /**
   * Turns the AppComponent into the Provider<IntegrationManager> that NewExamTypeModelFactory
   * expects.
   */
  private static class AppDependencyProvider implements Provider<IntegrationManager> {
    private final AppComponent appComponent;

    AppDependencyProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IntegrationManager get() {
      // Throws with this message rather than passing a null repository into the model.
      return Preconditions.checkNotNull(appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
