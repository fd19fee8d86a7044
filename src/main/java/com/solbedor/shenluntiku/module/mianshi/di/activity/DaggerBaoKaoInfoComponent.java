/*
 * Builds and injects the three presenters a BaoKaoInfoActivity needs, using four inputs given
 * through the nested builder. The builder checks that every input is present, then the private
 * constructor runs initialize. initialize only assembles a graph of providers; no model or
 * presenter exists until injectActivity calls get() on the three presenter providers. Each
 * presenter chain starts from a model fed by the shared IntegrationManager provider, then a Model
 * and View2 from one module, then the presenter. Every step is wrapped in DoubleCheck, so one
 * component instance hands out the same objects on every injection.
 */
package com.solbedor.shenluntiku.module.mianshi.di.activity;

import com.solbedor.shenluntiku.module.common.provider.NoteModule;
import com.solbedor.shenluntiku.module.common.provider.NotePresenterFactory;
import com.solbedor.shenluntiku.module.common.provider.NoteViewFactory;
import com.solbedor.shenluntiku.module.common.provider.UserModule;
import com.solbedor.shenluntiku.module.common.provider.UserPresenterFactory;
import com.solbedor.shenluntiku.module.common.provider.UserViewFactory;
import com.solbedor.shenluntiku.module.common.mvp.contract.DistrictContract;
import com.solbedor.shenluntiku.module.common.mvp.contract.ExamAndPostContract;
import com.solbedor.shenluntiku.module.common.mvp.model.DistrictModel;
import com.solbedor.shenluntiku.module.common.mvp.model.DistrictModelFactory;
import com.solbedor.shenluntiku.module.common.mvp.model.ExamAndPostModel;
import com.solbedor.shenluntiku.module.common.mvp.model.ProvisionModelFactory;
import com.solbedor.shenluntiku.module.common.mvp.presenter.DistrictPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.DistrictPresenterFactory;
import com.solbedor.shenluntiku.module.common.mvp.presenter.ExamPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.ExamPresenterFactory;
import com.solbedor.shenluntiku.module.mianshi.di.injection.PresenterFactory;
import com.solbedor.shenluntiku.module.mianshi.di.injection.ViewFactory;
import com.solbedor.shenluntiku.module.mianshi.di.injection.ViewModule;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.Contract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.ExamModel;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.ExamModelFactory;
import com.solbedor.shenluntiku.module.mianshi.mvp.presenter.ContractPresenter;
import com.solbedor.shenluntiku.module.mianshi.mvp.presenter.ContractPresenterFactory;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.BaoKaoInfoActivity;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.BaoKaoInfoActivityInjector;

import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerBaoKaoInfoComponent implements BaoKaoInfoComponent {
  private Provider<Contract.View2> contractViewProvider;

  private Provider<Contract.Model> contractInteractorProvider;

  private Provider<DistrictPresenter> districtPresenterProvider;

  private Provider<DistrictModel> districtModelProvider;

  private Provider<ExamAndPostContract.Model> examAndPostInteractorProvider;

  private Provider<ExamAndPostContract.View2> examAndPostViewProvider;

  private Provider<ExamPresenter> examPresenterProvider;

  private Provider<DistrictContract.Model> districtInteractorProvider;

  /**
   * This is not wrapped in DoubleCheck, so each get() asks the AppComponent again; the three model
   * providers below all read from this one instance.
   */
  private BaoKaoInfoComponentProvider appComponentProvider;

  private Provider<DistrictContract.View2> districtViewProvider;

  private Provider<ExamModel> examModelProvider;

  private Provider<ExamAndPostModel> examAndPostModelProvider;

  private Provider<ContractPresenter> contractPresenterProvider;

  private DaggerBaoKaoInfoComponent(DaggerBaoKaoInfoComponentBuilder builder) {

    initialize(builder);
  }

  public static DaggerBaoKaoInfoComponentBuilder builder() {
    return new DaggerBaoKaoInfoComponentBuilder();
  }

  /**
   * Assignment order matters because each factory receives the provider fields it depends on at
   * the moment it is created, and a field read before its assignment would be passed as null. So
   * for each of the three chains the model provider is built first, then the Model and View2, then
   * the presenter.
   */
  private void initialize(final DaggerBaoKaoInfoComponentBuilder builder) {

    this.appComponentProvider = new BaoKaoInfoComponentProvider(builder.appComponentHolder);

    this.examModelProvider =
        DoubleCheck.provider(ExamModelFactory.create(appComponentProvider));

    // The ViewModule feeds both this Contract.Model, which wraps the exam model, and the View2 on
    // the next step.
    this.contractInteractorProvider = DoubleCheck.provider(PresenterFactory.create(builder.moduleComponent, examModelProvider));

    this.contractViewProvider = DoubleCheck.provider(ViewFactory.create(builder.moduleComponent));

    this.contractPresenterProvider =
        DoubleCheck.provider(ContractPresenterFactory.create(contractInteractorProvider, contractViewProvider));

    // Second chain: ExamAndPostModel, then Model and View2 from UserModule, then ExamPresenter.
    this.examAndPostModelProvider = DoubleCheck.provider(ProvisionModelFactory.create(appComponentProvider));

    this.examAndPostInteractorProvider =
        DoubleCheck.provider(UserPresenterFactory.create(builder.networkModule, examAndPostModelProvider));

    this.examAndPostViewProvider = DoubleCheck.provider(UserViewFactory.create(builder.networkModule));

    this.examPresenterProvider =
        DoubleCheck.provider(ExamPresenterFactory.create(examAndPostInteractorProvider, examAndPostViewProvider));

    // Third chain: DistrictModel, then Model and View2 from NoteModule, then DistrictPresenter.
    this.districtModelProvider =
        DoubleCheck.provider(DistrictModelFactory.create(appComponentProvider));

    this.districtInteractorProvider =
        DoubleCheck.provider(NotePresenterFactory.create(builder.repositoryModule, districtModelProvider));

    this.districtViewProvider = DoubleCheck.provider(NoteViewFactory.create(builder.repositoryModule));

    this.districtPresenterProvider =
        DoubleCheck.provider(DistrictPresenterFactory.create(districtInteractorProvider, districtViewProvider));
  }

  @Override
  public void injectBaoKaoInfoActivity(BaoKaoInfoActivity m) {
    injectActivity(m);
  }

  /**
   * The first get() on each presenter provider creates the whole chain under it; later calls on
   * this component return the same instances. The contract presenter goes through the shared
   * MvpActivityInjector, the other two through the activity's own BaoKaoInfoActivityInjector.
   */
  private BaoKaoInfoActivity injectActivity(BaoKaoInfoActivity instance) {
    MvpActivityInjector.injectPresenter(instance, contractPresenterProvider.get());
    BaoKaoInfoActivityInjector.injectPresenter(instance, examPresenterProvider.get());
    BaoKaoInfoActivityInjector.injectHelper(instance, districtPresenterProvider.get());
    return instance;
  }

  public static final class DaggerBaoKaoInfoComponentBuilder {
    private ViewModule moduleComponent;

    private UserModule networkModule;

    private NoteModule repositoryModule;

    private AppComponent appComponentHolder;

    /**
     * Private, so builder() is the only way to obtain an instance.
     */
    private DaggerBaoKaoInfoComponentBuilder() {}

    /**
     * Setters reject null at once, so a field is null here only when its setter was never called.
     * Checks run in a fixed order and the first missing input wins: a builder given only
     * ViewModule and AppComponent throws IllegalStateException naming UserModule, since
     * networkModule is checked before repositoryModule.
     */
    public BaoKaoInfoComponent build() {
      if(moduleComponent == null) {
        throw new IllegalStateException(ViewModule.class.getCanonicalName() + " must be set");
      }
      if(networkModule == null) {
        throw new IllegalStateException(UserModule.class.getCanonicalName() + " must be set");
      }
      if(repositoryModule == null) {
        throw new IllegalStateException(NoteModule.class.getCanonicalName() + " must be set");
      }
      if(appComponentHolder == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBaoKaoInfoComponent(this);
    }

    /**
     * Each setter returns this for chaining and overwrites any value set before.
     */
    public DaggerBaoKaoInfoComponentBuilder setModuleComponent(ViewModule moduleComponent) {
      this.moduleComponent = Preconditions.checkNotNull(moduleComponent);
      return this;
    }

    public DaggerBaoKaoInfoComponentBuilder setNetworkModule(UserModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public DaggerBaoKaoInfoComponentBuilder setRepositoryModule(NoteModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public DaggerBaoKaoInfoComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponentHolder = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class BaoKaoInfoComponentProvider implements Provider<IntegrationManager> {
    private final AppComponent appComponent;

    BaoKaoInfoComponentProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Throws NullPointerException with the given message if the AppComponent's provideRepository()
     * returns null, so this provider never yields null to the models.
     */
    @Override
    public IntegrationManager get() {
      return Preconditions.checkNotNull(appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
