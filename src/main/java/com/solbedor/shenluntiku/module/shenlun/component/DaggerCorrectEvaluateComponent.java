/*
 * Builds the dependency graph for CorrectEvaluateActivity and gives that activity its presenter. A
 * caller gets a builder, sets a SixthModule and an AppComponent, and calls build, which constructs
 * the component and runs initialize. initialize chains the providers: the AppComponent repository
 * feeds the model, the module turns the model into the contract Model and also supplies the View2,
 * and both of those feed the presenter. inject then takes the presenter and passes it to
 * MvpActivityInjector. Every provider except the repository bridge is wrapped in DoubleCheck, so
 * each of those objects is created once per component instance and then reused.
 */
package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.shenlun.di.SixthModule;
import com.solbedor.shenluntiku.module.shenlun.di.SixthModule_ProvidePresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.di.SixthModule_ProvideViewFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CorrectEvaluateContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.CorrectEvaluateModel;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.CorrectEvaluateModelFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.CorrectEvaluatePresenter;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.CorrectEvaluatePresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CorrectEvaluateActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class DaggerCorrectEvaluateComponent implements CorrectEvaluateActivityInjector {
  private Provider<CorrectEvaluateModel> modelProvider;

  private Provider<CorrectEvaluateContract.Model> contractModelProvider;

  private Provider<CorrectEvaluateContract.View2> contractViewProvider;

  /**
   * Cached presenter provider: the first get() builds the presenter, and every later inject on
   * this component receives that same instance.
   */
  private Provider<CorrectEvaluatePresenter> presenterProvider;

  /**
   * Supplies the IntegrationManager from the AppComponent and is the root of the model chain.
   */
  private CorrectEvaluateAppProvider contextProvider;

  private DaggerCorrectEvaluateComponent(CorrectEvaluateBuilder builder) {
    initialize(builder);
  }

  public static CorrectEvaluateBuilder builder() {
    return new CorrectEvaluateBuilder();
  }

  private void initialize(final CorrectEvaluateBuilder builder) {

    // Assigned first because the model factory below receives this field's current value;
    // assigning it later would pass null.
    this.contextProvider = new CorrectEvaluateAppProvider(builder.appComponent);

    this.modelProvider =
        DoubleCheck.provider(CorrectEvaluateModelFactory.create(contextProvider));

    // Its output fills the contract Model slot and takes modelProvider as input, so it must follow
    // that assignment.
    this.contractModelProvider =
        DoubleCheck.provider(SixthModule_ProvidePresenterFactory.create(builder.module, modelProvider));

    // Depends only on the module, so it only has to come before presenterProvider.
    this.contractViewProvider =
        DoubleCheck.provider(SixthModule_ProvideViewFactory.create(builder.module));

    // Assigned last because it reads both contract providers, which are set by this point.
    this.presenterProvider = DoubleCheck.provider(CorrectEvaluatePresenterFactory.create(contractModelProvider, contractViewProvider));


  }


  @Override
  public void inject(CorrectEvaluateActivity activity) {
    // The instance that injectActivity returns is discarded here.
    injectActivity(activity);
  }

  private CorrectEvaluateActivity injectActivity(CorrectEvaluateActivity instance) {
    // The first get() builds and caches the presenter; later calls return the same object.
    MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class CorrectEvaluateBuilder {
    private SixthModule module;

    private AppComponent appComponent;

    private CorrectEvaluateBuilder() {
    }

    /**
     * Each call creates a new component with its own cached instances. The module is checked
     * first, so with neither dependency set the exception names SixthModule.
     */
    public CorrectEvaluateActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(SixthModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The component reads the builder's fields only while it is being constructed, so setters
      // called after build do not change it.
      return new DaggerCorrectEvaluateComponent(this);
    }

    public CorrectEvaluateBuilder setModule(SixthModule module) {
      // A null argument is rejected at once here instead of waiting for build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public CorrectEvaluateBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps the AppComponent in a Provider, so the repository is looked up only when get() is
   * called, not when the component is constructed.
   */
  private static class CorrectEvaluateAppProvider implements Provider<IntegrationManager> {
    private final AppComponent appComponent;

    CorrectEvaluateAppProvider(AppComponent appComponent) {
      this.appComponent = appComponent;

    }

    @Override
    public IntegrationManager get() {
      // If provideRepository returns null, this throws NullPointerException with the given message
      // at the moment get() is called.
      return Preconditions.checkNotNull(
          appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
