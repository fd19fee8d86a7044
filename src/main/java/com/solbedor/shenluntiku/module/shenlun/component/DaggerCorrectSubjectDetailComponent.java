/*
 * Assembles the graph for CorrectSubjectDetailActivity and places a presenter into it. Code
 * outside this class calls builder(), supplies a SeventhModule and an AppComponent, and calls
 * build. build rejects either missing value and then constructs the component, which wires its
 * providers in initialize. In that chain the AppComponent repository feeds the model, the module
 * adapts the model to the contract Model and supplies the View2, and the presenter combines the
 * two. inject retrieves the presenter and hands it to MvpActivityInjector. DoubleCheck makes each
 * wired object a single instance for the life of one component.
 */
package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.shenlun.di.SeventhModule;
import com.solbedor.shenluntiku.module.shenlun.di.SeventhModule_ProvidePresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.di.SeventhModule_ProvideViewFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CorrectDetailContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.CorrectDetailModel;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.CorrectDetailModelFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.CorrectDetailPresenter;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.CorrectDetailPresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CorrectSubjectDetailActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class DaggerCorrectSubjectDetailComponent implements CorrectSubjectDetailActivityInjector {
  private Provider<CorrectDetailModel> modelProvider;

  private Provider<CorrectDetailContract.Model> contractModelProvider;

  private Provider<CorrectDetailContract.View2> contractViewProvider;

  /**
   * Once this provider is first read, it yields one shared presenter for every inject made through
   * this component.
   */
  private Provider<CorrectDetailPresenter> presenterProvider;

  /**
   * Reads the IntegrationManager from the AppComponent on demand.
   */
  private CorrectSubjectDetailAppProvider contextProvider;

  private DaggerCorrectSubjectDetailComponent(CorrectSubjectDetailBuilder builder) {
    initialize(builder);
  }

  public static CorrectSubjectDetailBuilder builder() {
    return new CorrectSubjectDetailBuilder();
  }

  /**
   * Assignment order follows dependencies: contextProvider, then modelProvider, then
   * contractModelProvider, and the presenter last. Factories capture field values at creation, so a
   * reorder would hand them null.
   */
  private void initialize(final CorrectSubjectDetailBuilder builder) {

    this.contextProvider = new CorrectSubjectDetailAppProvider(builder.appComponent);

    this.modelProvider =
        DoubleCheck.provider(CorrectDetailModelFactory.create(contextProvider));

    this.contractModelProvider =
        DoubleCheck.provider(SeventhModule_ProvidePresenterFactory.create(builder.module, modelProvider));

    // Unlike the model chain, this draws only on the module.
    this.contractViewProvider =
        DoubleCheck.provider(SeventhModule_ProvideViewFactory.create(builder.module));

    // Combining the two contract providers gives the presenter its model and view.
    this.presenterProvider = DoubleCheck.provider(CorrectDetailPresenterFactory.create(contractModelProvider, contractViewProvider));


  }


  @Override
  public void inject(CorrectSubjectDetailActivity activity) {
    // Delegates to injectActivity and discards its return value.
    injectActivity(activity);
  }

  private CorrectSubjectDetailActivity injectActivity(CorrectSubjectDetailActivity instance) {
    // The first call builds the presenter through the cached chain; repeated injects reuse that
    // object.
    MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class CorrectSubjectDetailBuilder {
    private SeventhModule module;

    private AppComponent appComponent;

    private CorrectSubjectDetailBuilder() {
    }

    /**
     * The SeventhModule check runs first, so with neither dependency set the error names that
     * module. Each call yields a new, independently cached component.
     */
    public CorrectSubjectDetailActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(SeventhModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // initialize copies the module and AppComponent out of the builder now, so changes made to
      // the builder afterward do not reach this component.
      return new DaggerCorrectSubjectDetailComponent(this);
    }

    public CorrectSubjectDetailBuilder setModule(SeventhModule module) {
      // Fails fast on null instead of leaving the check to build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public CorrectSubjectDetailBuilder setAppComponent(AppComponent appComponent) {
      // A null AppComponent is rejected here with a NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Defers the repository lookup until get() is called; building the component does not call the
   * AppComponent.
   */
  private static class CorrectSubjectDetailAppProvider implements Provider<IntegrationManager> {
    private final AppComponent appComponent;

    CorrectSubjectDetailAppProvider(AppComponent appComponent) {
      this.appComponent = appComponent;

    }

    @Override
    public IntegrationManager get() {
      // A null repository becomes a NullPointerException with the given message at the moment
      // get() is called.
      return Preconditions.checkNotNull(
          appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
