/*
 * Creates the graph behind CourseEvaluateActivity and injects its EvaluatePresenter. build
 * requires a CourseEvaluateModule and an AppComponent, then constructs the component, whose
 * initialize method connects the providers. The AppComponent repository feeds the
 * CourseEvaluateModel, the module adapts that model to the contract Model and supplies the View2,
 * and the presenter takes both. inject fetches the presenter and passes it to MvpActivityInjector.
 * Because of DoubleCheck, each wired object exists at most once per component instance.
 */
package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.shenlun.di.CourseEvaluateModule;
import com.solbedor.shenluntiku.module.shenlun.di.CourseEvaluateModule_ProvideModelFactory;
import com.solbedor.shenluntiku.module.shenlun.di.CourseEvaluateModule_ProvideViewFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseEvaluateContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.CourseEvaluateModel;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.CourseEvaluateModelFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.EvaluatePresenter;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.EvaluatePresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CourseEvaluateActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class DaggerCourseEvaluateComponent implements CourseEvaluateActivityInjector {
  private Provider<CourseEvaluateModel> modelProvider;

  private Provider<CourseEvaluateContract.Model> contractModelProvider;

  private Provider<CourseEvaluateContract.View2> contractViewProvider;

  /**
   * Cached presenter provider; every activity injected by this component receives the same
   * EvaluatePresenter.
   */
  private Provider<EvaluatePresenter> presenterProvider;

  /**
   * Exposes the AppComponent's IntegrationManager as the input to the model factory.
   */
  private CourseEvaluateAppProvider contextProvider;

  private DaggerCourseEvaluateComponent(CourseEvaluateBuilder builder) {
    initialize(builder);
  }

  public static CourseEvaluateBuilder builder() {
    return new CourseEvaluateBuilder();
  }

  private void initialize(final CourseEvaluateBuilder builder) {

    // Must be assigned before modelProvider, because the model factory gets this field's value
    // when it is created; if it came later, that value would be null.
    this.contextProvider = new CourseEvaluateAppProvider(builder.appComponent);

    this.modelProvider =
        DoubleCheck.provider(CourseEvaluateModelFactory.create(contextProvider));

    // Built from modelProvider, so it stays below that assignment.
    this.contractModelProvider =
        DoubleCheck.provider(CourseEvaluateModule_ProvideModelFactory.create(builder.module, modelProvider));

    // Uses only the module, so it just has to come before the presenter line.
    this.contractViewProvider =
        DoubleCheck.provider(CourseEvaluateModule_ProvideViewFactory.create(builder.module));

    // Final step: it combines the contract Model and View2 providers.
    this.presenterProvider = DoubleCheck.provider(EvaluatePresenterFactory.create(contractModelProvider, contractViewProvider));


  }


  @Override
  public void inject(CourseEvaluateActivity activity) {
    // The return value of injectActivity is dropped here.
    injectActivity(activity);
  }

  private CourseEvaluateActivity injectActivity(CourseEvaluateActivity instance) {
    // The first get() creates the presenter; later injects through this component reuse it.
    MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class CourseEvaluateBuilder {
    private CourseEvaluateModule module;

    private AppComponent appComponent;

    private CourseEvaluateBuilder() {
    }

    /**
     * Each call returns a new component with fresh caches. Because the module is checked first, an
     * empty builder reports CourseEvaluateModule.
     */
    public CourseEvaluateActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(CourseEvaluateModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The builder's fields are read only during this construction, so setters called afterward
      // have no effect on the component.
      return new DaggerCourseEvaluateComponent(this);
    }

    public CourseEvaluateBuilder setModule(CourseEvaluateModule module) {
      // Rejects null at set time, so build never sees an explicitly nulled module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public CourseEvaluateBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * The repository is requested only when get() runs, not when the component is built.
   */
  private static class CourseEvaluateAppProvider implements Provider<IntegrationManager> {
    private final AppComponent appComponent;

    CourseEvaluateAppProvider(AppComponent appComponent) {
      this.appComponent = appComponent;

    }

    @Override
    public IntegrationManager get() {
      // A null repository triggers a NullPointerException with the given message at that get()
      // call.
      return Preconditions.checkNotNull(
          appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
