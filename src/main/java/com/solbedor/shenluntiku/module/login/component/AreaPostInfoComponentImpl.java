/*
 * Builds the three presenters an AreaPostInfoFragment needs and injects them: a
 * LoginFlowPresenter, a PositionPresenter and a DistrictPresenter. A Builder collects three
 * modules and an AppComponent. initialize then wires one chain per presenter. Each chain runs from
 * the shared IntegrationManager source through a model, then a contract model and a View2 taken
 * from a module, up to the presenter. Every link is wrapped in DoubleCheck, so within one
 * component each object is made at most once and later calls reuse it. inject pulls each presenter
 * and hands it to the fragment through the injector helpers.
 */
package com.solbedor.shenluntiku.module.login.component;

import com.solbedor.shenluntiku.module.common.provider.NoteModule;
import com.solbedor.shenluntiku.module.common.provider.NotePresenterFactory;
import com.solbedor.shenluntiku.module.common.provider.NoteViewFactory;
import com.solbedor.shenluntiku.module.common.di.provider.PositionModule;
import com.solbedor.shenluntiku.module.common.di.provider.PositionViewFactory;
import com.solbedor.shenluntiku.module.common.mvp.contract.DistrictContract;
import com.solbedor.shenluntiku.module.common.mvp.contract.PositionContract;
import com.solbedor.shenluntiku.module.common.mvp.model.DistrictModel;
import com.solbedor.shenluntiku.module.common.mvp.model.DistrictModelFactory;
import com.solbedor.shenluntiku.module.common.mvp.model.PositionModel;
import com.solbedor.shenluntiku.module.common.mvp.model.PositionModelFactory;
import com.solbedor.shenluntiku.module.common.mvp.presenter.DistrictPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.DistrictPresenterFactory;
import com.solbedor.shenluntiku.module.common.mvp.presenter.PositionPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.PositionPresenterFactory;
import com.solbedor.shenluntiku.module.login.di.SKInfoModule;
import com.solbedor.shenluntiku.module.login.di.SKInfoPresenterFactory;
import com.solbedor.shenluntiku.module.login.di.SKInfoViewFactory;
import com.solbedor.shenluntiku.module.login.mvp.contract.LoginFlowContract;
import com.solbedor.shenluntiku.module.login.mvp.model.LoginModel;
import com.solbedor.shenluntiku.module.login.mvp.model.LoginModelFactory;
import com.solbedor.shenluntiku.module.login.mvp.presenter.LoginFlowPresenter;
import com.solbedor.shenluntiku.module.login.mvp.presenter.LoginFlowPresenterFactory;
import com.solbedor.shenluntiku.module.login.mvp.view.fragment.AreaPostInfoFragment;
import com.solbedor.shenluntiku.module.login.mvp.view.fragment.AreaPostInfoFragmentInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpFragmentInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

/**
 * Instances come only from Builder.build, because the constructor is private.
 */
@SuppressWarnings("all")
public final class AreaPostInfoComponentImpl implements AreaPostInfoComponent {
  /**
   * Single IntegrationManager source shared by all three model providers; it is set first in
   * initialize because every model factory receives it.
   */
  private NonNullServiceProvider serviceProvider;

  /**
   * Login-flow chain. Each field holds a DoubleCheck wrapper, so its get returns the same object
   * for the life of this component.
   */
  private Provider<LoginModel> loginModelProvider;

  private Provider<LoginFlowContract.Model> contractModelProvider;

  private Provider<LoginFlowContract.View2> contractViewProvider;

  private Provider<LoginFlowPresenter> presenterProvider;

  /**
   * Position chain: a model, a contract model and view from PositionModule, and the presenter
   * built from the last two.
   */
  private Provider<PositionModel> positionModelProvider;

  private Provider<PositionContract.Model> positionInteractorProvider;

  private Provider<PositionContract.View2> positionViewProvider;

  private Provider<PositionPresenter> positionPresenterProvider;

  /**
   * District chain, built the same way as the position chain.
   */
  private Provider<DistrictModel> districtModelProvider;

  private Provider<DistrictContract.Model> districtInteractorProvider;

  private Provider<DistrictContract.View2> districtViewProvider;

  private Provider<DistrictPresenter> districtPresenterProvider;

  /**
   * Does all the wiring at once; the builder has already checked that none of its four inputs is
   * null.
   */
  private AreaPostInfoComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns providers in dependency order. Each factory receives the current value of the fields
   * passed to it, so a field read before its assignment would hand null to that factory. Nothing
   * here calls get, so DoubleCheck defers every build to the first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.serviceProvider = new NonNullServiceProvider(builder.appComponent);
    // The same serviceProvider also feeds PositionModel and DistrictModel, so all three models
    // read the IntegrationManager from one AppComponent.
    this.loginModelProvider = DoubleCheck.provider(LoginModelFactory.create(serviceProvider));

    // SKInfoModule supplies the LoginFlowContract.Model from the memoized LoginModel, so one
    // LoginModel backs it.
    this.contractModelProvider =
        DoubleCheck.provider(
            SKInfoPresenterFactory.create(builder.skInfoModule, loginModelProvider));

    this.contractViewProvider =
        DoubleCheck.provider(SKInfoViewFactory.create(builder.skInfoModule));

    // With DoubleCheck, the fragment gets one presenter per component no matter how often inject
    // runs.
    this.presenterProvider =
        DoubleCheck.provider(
            LoginFlowPresenterFactory.create(contractModelProvider, contractViewProvider));

    this.positionModelProvider = DoubleCheck.provider(PositionModelFactory.create(serviceProvider));

    // Written fully qualified because the model package's PositionModelFactory is already imported
    // under the short name. This one takes PositionModule and the PositionModel provider.
    this.positionInteractorProvider =
        DoubleCheck.provider(com.solbedor.shenluntiku.module.common.di.provider.PositionModelFactory.create(builder.positionModule, positionModelProvider));

    this.positionViewProvider =
        DoubleCheck.provider(PositionViewFactory.create(builder.positionModule));

    this.positionPresenterProvider =
        DoubleCheck.provider(PositionPresenterFactory.create(positionInteractorProvider, positionViewProvider));

    // The DistrictModel here feeds the DistrictContract.Model made through NoteModule, which
    // together with the NoteModule view backs districtPresenterProvider.
    this.districtModelProvider = DoubleCheck.provider(DistrictModelFactory.create(serviceProvider));

    this.districtInteractorProvider =
        DoubleCheck.provider(NotePresenterFactory.create(builder.noteModule, districtModelProvider));

    this.districtViewProvider =
        DoubleCheck.provider(NoteViewFactory.create(builder.noteModule));

    this.districtPresenterProvider =
        DoubleCheck.provider(DistrictPresenterFactory.create(districtInteractorProvider, districtViewProvider));
  }

  /**
   * Entry point of AreaPostInfoComponent; delegates to injectFragment.
   */
  @Override
  public void inject(AreaPostInfoFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Calls get on each presenter provider in turn. On first use this builds the whole chain down to
   * appComponent.provideRepository. If that returns null, a NullPointerException stops injection
   * at that presenter, and any presenter set before it stays on the fragment.
   */
  private AreaPostInfoFragment injectFragment(AreaPostInfoFragment instance) {
    // The LoginFlowPresenter goes through the shared MVP base injector. injectAreaPresenter
    // receives the PositionPresenter, and injectAreaModel receives the DistrictPresenter.
    MvpFragmentInjector.injectPresenter(instance, presenterProvider.get());
    AreaPostInfoFragmentInjector.injectAreaPresenter(instance, positionPresenterProvider.get());
    AreaPostInfoFragmentInjector.injectAreaModel(instance, districtPresenterProvider.get());
    return instance;
  }

  /**
   * Each setter rejects null at once, and setting a value twice keeps the last one.
   */
  public static final class Builder {
    private SKInfoModule skInfoModule;

    private PositionModule positionModule;

    private NoteModule noteModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the inputs in the order listed and throws IllegalStateException for the first one
     * missing. For example, with only AppComponent set, the message is the canonical SKInfoModule
     * name followed by " must be set". Each call makes a new component with its own memoized
     * objects, so two builds share no presenters.
     */
    public AreaPostInfoComponent build() {
      if (skInfoModule == null) {
        throw new IllegalStateException(SKInfoModule.class.getCanonicalName() + " must be set");
      }
      if (positionModule == null) {
        throw new IllegalStateException(PositionModule.class.getCanonicalName() + " must be set");
      }
      if (noteModule == null) {
        throw new IllegalStateException(NoteModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AreaPostInfoComponentImpl(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null; the setter returns this for
     * chaining.
     */
    public Builder setSKInfoModule(SKInfoModule skInfoModule) {
      this.skInfoModule = Preconditions.checkNotNull(skInfoModule);
      return this;
    }

    public Builder setNoteModule(NoteModule noteModule) {
      this.noteModule = Preconditions.checkNotNull(noteModule);
      return this;
    }

    public Builder setPositionModule(PositionModule positionModule) {
      this.positionModule = Preconditions.checkNotNull(positionModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent to Provider<IntegrationManager> so model factories can take it as a
   * dependency.
   */
  private static class NonNullServiceProvider implements Provider<IntegrationManager> {
    private final AppComponent appComponent;

    NonNullServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IntegrationManager get() {
      return provideService();
    }

    /**
     * Asks the AppComponent on every call and throws NullPointerException with this message if it
     * returns null. The appComponent itself was null-checked by the builder.
     */
    public IntegrationManager provideService() {
      return Preconditions.checkNotNull(appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
