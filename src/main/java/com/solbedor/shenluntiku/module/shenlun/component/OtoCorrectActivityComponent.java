/*
 * Builds a CoursePresenter2 and hands it to an OtoCorrectActivity. The Builder requires a
 * ShenlunExamModule and an AppComponent, and initialize wires a single chain. A CourseListModel,
 * fed by the AppComponent's IntegrationManager, becomes the module's contract Model; that and the
 * module's View2 feed the presenter. Every link is DoubleCheck-wrapped, so objects are built on
 * the first inject and reused by every later inject through the same component.
 */
package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.shenlun.di.ShenlunExamModule;
import com.solbedor.shenluntiku.module.shenlun.di.ShenlunExamPresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.di.ShenlunExamViewFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseListContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.CourseListModel;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.CourseListModelFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.CoursePresenter2;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.CoursePresenterFactory2;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.OtoCorrectActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class OtoCorrectActivityComponent implements OtoCorrectActivityInjector {
  private IntegrationProvider integrationProvider;

  /**
   * Cached CourseListModel; it is the only model input to contractModelProvider.
   */
  private Provider<CourseListModel> modelProvider;

  private Provider<CourseListContract.Model> contractModelProvider;

  private Provider<CourseListContract.View2> contractViewProvider;

  /**
   * Single presenter per component; two activities injected through the same component receive the
   * same CoursePresenter2.
   */
  private Provider<CoursePresenter2> presenterProvider;

  /**
   * Private, so only Builder.build calls it, after both inputs have been checked.
   */
  private OtoCorrectActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order because each factory captures the provider fields
   * assigned above it.
   */
  private void initialize(final Builder builder) {

    this.integrationProvider = new IntegrationProvider(builder.integrationComponent);

    this.modelProvider =
        DoubleCheck.provider(CourseListModelFactory.create(integrationProvider));

    // ShenlunExamModule turns the cached CourseListModel into the CourseListContract Model.
    this.contractModelProvider =
        DoubleCheck.provider(
            ShenlunExamPresenterFactory.create(builder.module, this.modelProvider));

    // View2 comes from the module alone.
    this.contractViewProvider = DoubleCheck.provider(ShenlunExamViewFactory.create(builder.module));

    this.presenterProvider =
        DoubleCheck.provider(CoursePresenterFactory2.create(contractModelProvider, contractViewProvider));
  }

  /**
   * Delegates and ignores the returned instance.
   */
  @Override
  public void inject(OtoCorrectActivity activity) {
    injectOtoCorrectActivity(activity);
  }

  /**
   * The first get() builds the full chain, including the call to provideRepository.
   */
  private OtoCorrectActivity injectOtoCorrectActivity(OtoCorrectActivity instance) {
    MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Calls provideRepository on every get() and throws NullPointerException if it returns null; the
   * cached model provider limits this to one call per component.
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
   * Setters reject null immediately, so build only sees null for a setter never called.
   */
  public static final class Builder {
    private ShenlunExamModule module;

    private AppComponent integrationComponent;

    private Builder() {}

    /**
     * Reports the first missing input by canonical name. For example, with no module set, the
     * message starts with ShenlunExamModule's canonical name.
     */
    public OtoCorrectActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(ShenlunExamModule.class.getCanonicalName() + " must be set");
      }
      if (integrationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new OtoCorrectActivityComponent(this);
    }

    /**
     * Returns this for chaining; a second call overwrites the first.
     */
    public Builder setModule(ShenlunExamModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setIntegrationComponent(AppComponent integrationComponent) {
      this.integrationComponent = Preconditions.checkNotNull(integrationComponent);
      return this;
    }
  }
}
