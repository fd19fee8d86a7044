/*
 * Wires the objects CorrectSubjectActivity needs and injects its presenter. The builder collects
 * an EighthModule and an AppComponent, and build passes the builder to the constructor, where
 * initialize links the providers. The AppComponent repository feeds the model, the module turns
 * that model into the contract Model and also supplies the View2, and the presenter is built from
 * both. Calling inject passes that presenter to MvpActivityInjector. The model, contract, view and
 * presenter providers are wrapped in DoubleCheck, so each value is built once per component and
 * then shared.
 */
package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.shenlun.di.EighthModule;
import com.solbedor.shenluntiku.module.shenlun.di.EighthModule_ProvidePresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.di.EighthModule_ProvideViewFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CorrectSubjectContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.CorrectSubjectModel;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.CorrectSubjectModelFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.CorrectSubjectPresenter;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.CorrectSubjectPresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CorrectSubjectActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class DaggerCorrectSubjectComponent implements CorrectSubjectActivityInjector {
  private Provider<CorrectSubjectModel> modelProvider;

  private Provider<CorrectSubjectContract.Model> contractModelProvider;

  private Provider<CorrectSubjectContract.View2> contractViewProvider;

  /**
   * Because of DoubleCheck, one component instance hands out the same presenter to every activity
   * it injects.
   */
  private Provider<CorrectSubjectPresenter> presenterProvider;

  /**
   * Bridge to the AppComponent's IntegrationManager; the model factory draws from it.
   */
  private CorrectSubjectAppProvider contextProvider;

  private DaggerCorrectSubjectComponent(CorrectSubjectBuilder builder) {
    initialize(builder);
  }

  public static CorrectSubjectBuilder builder() {
    return new CorrectSubjectBuilder();
  }

  private void initialize(final CorrectSubjectBuilder builder) {

    // Must be set before modelProvider, because the model factory receives this field's value at
    // the moment it is created.
    this.contextProvider = new CorrectSubjectAppProvider(builder.appComponent);

    this.modelProvider =
        DoubleCheck.provider(CorrectSubjectModelFactory.create(contextProvider));

    // Consumes modelProvider, so this line cannot move above that assignment.
    this.contractModelProvider =
        DoubleCheck.provider(EighthModule_ProvidePresenterFactory.create(builder.module, modelProvider));

    // Needs only the module, so its sole ordering constraint is that it comes before the presenter
    // line.
    this.contractViewProvider =
        DoubleCheck.provider(EighthModule_ProvideViewFactory.create(builder.module));

    // Built last from the two contract providers assigned above.
    this.presenterProvider = DoubleCheck.provider(CorrectSubjectPresenterFactory.create(contractModelProvider, contractViewProvider));


  }


  @Override
  public void inject(CorrectSubjectActivity activity) {
    // The value returned by injectActivity is ignored.
    injectActivity(activity);
  }

  private CorrectSubjectActivity injectActivity(CorrectSubjectActivity instance) {
    // The presenter is created on the first get() and reused on each later inject through this
    // component.
    MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class CorrectSubjectBuilder {
    private EighthModule module;

    private AppComponent appComponent;

    private CorrectSubjectBuilder() {
    }

    /**
     * If both dependencies are missing, the EighthModule check fails first. Every successful call
     * returns a fresh component with its own caches.
     */
    public CorrectSubjectActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(EighthModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The builder's fields are copied into the providers during construction, so later setter
      // calls on this builder leave the returned component unchanged.
      return new DaggerCorrectSubjectComponent(this);
    }

    public CorrectSubjectBuilder setModule(EighthModule module) {
      // A null module is rejected here, when it is set, rather than at build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public CorrectSubjectBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * The repository is fetched only inside get(), so constructing this bridge never touches the
   * AppComponent.
   */
  private static class CorrectSubjectAppProvider implements Provider<IntegrationManager> {
    private final AppComponent appComponent;

    CorrectSubjectAppProvider(AppComponent appComponent) {
      this.appComponent = appComponent;

    }

    @Override
    public IntegrationManager get() {
      // A null repository fails at this get() call with a NullPointerException carrying the given
      // message.
      return Preconditions.checkNotNull(
          appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
