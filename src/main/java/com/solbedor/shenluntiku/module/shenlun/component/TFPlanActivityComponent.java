/*
 * Builds a BasisCoursePresenter and hands it to a TFPlanActivity. The Builder requires a
 * ShenlunHistoryModule and an AppComponent. initialize wires a TFPlanModel, fed by the
 * AppComponent's IntegrationManager, into the module's CourseLibContract Model, and that together
 * with the module's View2 into the presenter. Each provider is DoubleCheck-wrapped, so creation
 * waits for the first inject, and later injects through this component reuse the same objects.
 */
package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.shenlun.di.ShenlunHistoryModule;
import com.solbedor.shenluntiku.module.shenlun.di.ShenlunHistoryPresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.di.ShenlunHistoryViewFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseLibContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.TFPlanModel;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.TFPlanModelFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.BasisCoursePresenter;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.BasisCoursePresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.TFPlanActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class TFPlanActivityComponent implements TFPlanActivityInjector {
  private IntegrationProvider integrationProvider;

  /**
   * Cached TFPlanModel; it is the model input to contractModelProvider.
   */
  private Provider<TFPlanModel> modelProvider;

  private Provider<CourseLibContract.Model> contractModelProvider;

  private Provider<CourseLibContract.View2> contractViewProvider;

  /**
   * One BasisCoursePresenter per component; repeated injects share it.
   */
  private Provider<BasisCoursePresenter> presenterProvider;

  /**
   * Private, so only Builder.build calls it, after checking both inputs.
   */
  private TFPlanActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies, since each factory captures provider fields assigned
   * above it.
   */
  private void initialize(final Builder builder) {

    this.integrationProvider = new IntegrationProvider(builder.integrationComponent);

    this.modelProvider =
        DoubleCheck.provider(TFPlanModelFactory.create(integrationProvider));

    // ShenlunHistoryModule turns the cached TFPlanModel into the CourseLibContract Model.
    this.contractModelProvider =
        DoubleCheck.provider(
            ShenlunHistoryPresenterFactory.create(builder.module, this.modelProvider));

    // View2 is supplied by the module alone.
    this.contractViewProvider = DoubleCheck.provider(ShenlunHistoryViewFactory.create(builder.module));

    this.presenterProvider =
        DoubleCheck.provider(BasisCoursePresenterFactory.create(contractModelProvider, contractViewProvider));
  }

  /**
   * Delegates and ignores the returned instance.
   */
  @Override
  public void inject(TFPlanActivity activity) {
    injectTFPlanActivity(activity);
  }

  /**
   * The first get() builds the full chain, including the repository lookup.
   */
  private TFPlanActivity injectTFPlanActivity(TFPlanActivity instance) {
    MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Each get() calls provideRepository and throws NullPointerException on null; the model cache
   * limits this to one call per component.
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
   * Setters reject null immediately, so build only sees null when a setter was never called.
   */
  public static final class Builder {
    private ShenlunHistoryModule module;

    private AppComponent integrationComponent;

    private Builder() {}

    /**
     * Reports the first missing input by canonical name, checking the module before the
     * AppComponent.
     */
    public TFPlanActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(ShenlunHistoryModule.class.getCanonicalName() + " must be set");
      }
      if (integrationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new TFPlanActivityComponent(this);
    }

    /**
     * Returns this for chaining; a second call replaces the module.
     */
    public Builder setModule(ShenlunHistoryModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setIntegrationComponent(AppComponent integrationComponent) {
      this.integrationComponent = Preconditions.checkNotNull(integrationComponent);
      return this;
    }
  }
}
