/*
 * Builds and injects the two presenters of CBaoKaoInfoActivity from a FourthModule, a NoteModule
 * and an AppComponent. The first chain goes from a BaoKaoModel through the SignUp contract model
 * and view to the BaoKaoPresenter. The second goes from a DistrictModel through the District
 * contract model and view, both taken from the NoteModule, to the DistrictPresenter. The only
 * piece the chains share is the uncached AppDependencyProvider. Every other link is cached,
 * created on the first inject() and reused afterwards.
 */
package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.common.provider.NoteModule;
import com.solbedor.shenluntiku.module.common.provider.NotePresenterFactory;
import com.solbedor.shenluntiku.module.common.provider.NoteViewFactory;
import com.solbedor.shenluntiku.module.common.mvp.contract.DistrictContract;
import com.solbedor.shenluntiku.module.common.mvp.model.DistrictModel;
import com.solbedor.shenluntiku.module.common.mvp.model.DistrictModelFactory;
import com.solbedor.shenluntiku.module.common.mvp.presenter.DistrictPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.DistrictPresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.di.FourthModule;
import com.solbedor.shenluntiku.module.shenlun.di.FourthModule_ProvidePresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.di.FourthModule_ProvideViewFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.SignUpContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.BaoKaoModel;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.BaoKaoModelFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.BaoKaoPresenter;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.BaoKaoPresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.bishi.CBaoKaoInfoActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class CBaoKaoInfoComponentImpl implements CBaoKaoInfoActivityInjector {
  /**
   * Head of the first chain, which uses the FourthModule.
   */
  private Provider<BaoKaoModel> modelProvider;

  private Provider<SignUpContract.Model> contractModelProvider;

  private Provider<SignUpContract.View2> contractViewProvider;

  private Provider<BaoKaoPresenter> presenterProvider;

  /**
   * Head of the second chain. It is kept apart from the first chain, with its own model instance.
   */
  private Provider<DistrictModel> commonModelProvider;

  private Provider<DistrictContract.Model> commonContractModelProvider;

  private Provider<DistrictContract.View2> commonContractViewProvider;

  private Provider<DistrictPresenter> commonPresenterProvider;

  /**
   * Each get() calls provideRepository() again; nothing is cached at this level.
   */
  private AppDependencyProvider appDependencyProvider;

  /**
   * Only build() calls this, after it has checked all three inputs.
   */
  private CBaoKaoInfoComponentImpl(CBaoKaoInfoComponentBuilder builder) {
    initialize(builder);
  }

  public static CBaoKaoInfoComponentBuilder builder() {
    return new CBaoKaoInfoComponentBuilder();
  }

  /**
   * Assignments follow the dependency order. Each factory takes fields assigned earlier, and
   * reordering would hand one a null field. DoubleCheck wraps each factory so the first get()
   * creates the object and later calls return it unchanged.
   */
  private void initialize(final CBaoKaoInfoComponentBuilder builder) {
    this.appDependencyProvider = new AppDependencyProvider(builder.appDependency);
    this.modelProvider = DoubleCheck.provider(BaoKaoModelFactory.create(appDependencyProvider));
    this.contractModelProvider =
        DoubleCheck.provider(
            FourthModule_ProvidePresenterFactory.create(
                builder.cBaoKaoInfoModule, modelProvider));
    // The view is supplied by the FourthModule, not by the activity given to inject().
    this.contractViewProvider =
        DoubleCheck.provider(FourthModule_ProvideViewFactory.create(builder.cBaoKaoInfoModule));
    this.presenterProvider =
        DoubleCheck.provider(BaoKaoPresenterFactory.create(contractModelProvider, contractViewProvider));
    this.commonModelProvider = DoubleCheck.provider(DistrictModelFactory.create(appDependencyProvider));
    // Although it goes through NotePresenterFactory, the value stored is the District contract
    // Model, built from the NoteModule and the cached DistrictModel.
    this.commonContractModelProvider =
        DoubleCheck.provider(NotePresenterFactory.create(builder.commonModule, commonModelProvider));
    // The District contract view also comes from the NoteModule.
    this.commonContractViewProvider =
        DoubleCheck.provider(NoteViewFactory.create(builder.commonModule));
    this.commonPresenterProvider =
        DoubleCheck.provider(
            DistrictPresenterFactory.create(commonContractModelProvider, commonContractViewProvider));
  }

  @Override
  public void inject(CBaoKaoInfoActivity activity) {
    injectCBaoKaoInfoActivity(activity);
  }

  /**
   * The first call builds both chains. The same component injecting another activity passes it the
   * same two cached presenters.
   */
  private CBaoKaoInfoActivity injectCBaoKaoInfoActivity(CBaoKaoInfoActivity instance) {
    MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
    // Qualified name: the unqualified CBaoKaoInfoActivityInjector is the interface implemented
    // here. This is the type of that name in the bishi activity package, and it receives the
    // DistrictPresenter through injectInfo.
    com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.bishi.CBaoKaoInfoActivityInjector.injectInfo(instance, commonPresenterProvider.get());
    return instance;
  }

  public static final class CBaoKaoInfoComponentBuilder {
    private FourthModule cBaoKaoInfoModule;

    private NoteModule commonModule;

    private AppComponent appDependency;

    private CBaoKaoInfoComponentBuilder() {}

    /**
     * The checks run in the order shown. For example, with only setAppDependency called, the
     * exception names FourthModule. The setters reject null, so only a missing call reaches these
     * throws.
     */
    public CBaoKaoInfoActivityInjector build() {
      if (cBaoKaoInfoModule == null) {
        throw new IllegalStateException(FourthModule.class.getCanonicalName() + " must be set");
      }
      if (commonModule == null) {
        throw new IllegalStateException(NoteModule.class.getCanonicalName() + " must be set");
      }
      if (appDependency == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CBaoKaoInfoComponentImpl(this);
    }

    public CBaoKaoInfoComponentBuilder setCBaoKaoInfoModule(
        FourthModule cBaoKaoInfoModule) {
      // A null argument throws a NullPointerException here, not later at build().
      this.cBaoKaoInfoModule = Preconditions.checkNotNull(cBaoKaoInfoModule);
      return this;
    }

    public CBaoKaoInfoComponentBuilder setCommonModule(NoteModule commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    public CBaoKaoInfoComponentBuilder setAppDependency(AppComponent appDependency) {
      this.appDependency = Preconditions.checkNotNull(appDependency);
      return this;
    }
  }

  /**
   * Wraps the AppComponent's repository as a Provider<IntegrationManager>, which both model
   * factories need.
   */
  private static class AppDependencyProvider implements Provider<IntegrationManager> {
    private final AppComponent appComponent;

    AppDependencyProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IntegrationManager get() {
      // A null repository stops here with this message and never reaches a model.
      return Preconditions.checkNotNull(appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
