/*
 * Builds a FeedbackPresenter and hands it to a PrintReportActivity. The Builder requires a
 * ShenlunReportModule and an AppComponent. initialize chains a CourseBySubjectModel, fed by the
 * AppComponent's IntegrationManager, into the module's CourseEnrollContract Model and View2, and
 * those into the presenter. DoubleCheck wrapping delays every creation until the first inject and
 * then reuses the same instances for later injects through this component.
 */
package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.shenlun.di.ShenlunReportModule;
import com.solbedor.shenluntiku.module.shenlun.di.ShenlunReportPresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.di.ShenlunReportViewFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseEnrollContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.CourseBySubjectModel;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.CourseBySubjectModelFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.FeedbackPresenter;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.FeedbackPresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.PrintReportActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class PrintReportActivityComponent implements PrintReportActivityInjector {
  private IntegrationProvider integrationProvider;

  /**
   * Cached CourseBySubjectModel; it is the model input to contractModelProvider.
   */
  private Provider<CourseBySubjectModel> modelProvider;

  private Provider<CourseEnrollContract.Model> contractModelProvider;

  private Provider<CourseEnrollContract.View2> contractViewProvider;

  /**
   * One FeedbackPresenter per component; repeated injects through this component receive the same
   * object.
   */
  private Provider<FeedbackPresenter> presenterProvider;

  /**
   * Private, so only Builder.build reaches it, after both inputs have been validated.
   */
  private PrintReportActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order is required: each factory captures provider fields assigned above it, so moving a line
   * ahead of its inputs would give that factory a null.
   */
  private void initialize(final Builder builder) {

    this.integrationProvider = new IntegrationProvider(builder.integrationComponent);

    this.modelProvider =
        DoubleCheck.provider(CourseBySubjectModelFactory.create(integrationProvider));

    // ShenlunReportModule turns the cached model into the CourseEnrollContract Model.
    this.contractModelProvider =
        DoubleCheck.provider(
            ShenlunReportPresenterFactory.create(builder.module, this.modelProvider));

    // View2 is supplied by the module with no model dependency.
    this.contractViewProvider = DoubleCheck.provider(ShenlunReportViewFactory.create(builder.module));

    this.presenterProvider =
        DoubleCheck.provider(FeedbackPresenterFactory.create(contractModelProvider, contractViewProvider));
  }

  /**
   * Delegates and discards the returned instance.
   */
  @Override
  public void inject(PrintReportActivity activity) {
    injectPrintReportActivity(activity);
  }

  /**
   * The first get() constructs the whole chain, so a null repository from the AppComponent
   * surfaces here as a NullPointerException.
   */
  private PrintReportActivity injectPrintReportActivity(PrintReportActivity instance) {
    MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * No caching here: every get() calls provideRepository again; the cached model provider keeps
   * this to one call per component.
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
   * Setters null-check at once, so build only sees null where a setter was skipped.
   */
  public static final class Builder {
    private ShenlunReportModule module;

    private AppComponent integrationComponent;

    private Builder() {}

    /**
     * Reports the first missing input by canonical name. For example, with only the module set,
     * the message names AppComponent.
     */
    public PrintReportActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(ShenlunReportModule.class.getCanonicalName() + " must be set");
      }
      if (integrationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PrintReportActivityComponent(this);
    }

    /**
     * Returns this for chaining; a later call replaces the earlier module.
     */
    public Builder setModule(ShenlunReportModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setIntegrationComponent(AppComponent integrationComponent) {
      this.integrationComponent = Preconditions.checkNotNull(integrationComponent);
      return this;
    }
  }
}
