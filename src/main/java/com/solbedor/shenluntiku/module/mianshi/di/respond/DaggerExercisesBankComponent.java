package com.solbedor.shenluntiku.module.mianshi.di.respond;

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
import com.solbedor.shenluntiku.module.mianshi.di.injection.second.PresenterFactory;
import com.solbedor.shenluntiku.module.mianshi.di.injection.second.ViewModule;
import com.solbedor.shenluntiku.module.mianshi.di.injection.second.ViewFactory;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewBankContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.interview.InterviewBankModel;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.interview.InterviewBankModelFactory;
import com.solbedor.shenluntiku.module.mianshi.mvp.factory.InterviewBankPresenter;
import com.solbedor.shenluntiku.module.mianshi.mvp.factory.InterviewBankPresenterFactory;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesBankActivity;

import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires three presenters for ExercisesBankActivity. InterviewBankPresenter comes from
 * ViewModule, DistrictPresenter from NoteModule and ExamPresenter from UserModule. All
 * three are DoubleCheck singletons scoped to this component instance.
 */
@SuppressWarnings("unchecked")
public final class DaggerExercisesBankComponent implements ExercisesBankInjector {
  private Provider<InterviewBankContract.Model> presenterProvider;

  private Provider<DistrictContract.Model> loaderProvider;

  private Provider<InterviewBankContract.View2> repositoryProvider;

  /**
   * Wraps the AppComponent passed to the builder and gives its IntegrationManager to every model
   * factory.
   */
  private ExercisesBankComponentProvider moduleComponentProvider;

  private Provider<DistrictContract.View2> networkProvider;

  private Provider<DistrictPresenter> loaderPresenterProvider;

  private Provider<ExamAndPostModel> modelProvider;

  private Provider<InterviewBankPresenter> viewPresenterProvider;

  private Provider<ExamPresenter> mainPresenterProvider;

  private Provider<ExamAndPostContract.Model> listPresenterProvider;

  private Provider<InterviewBankModel> userModelProvider;

  private Provider<DistrictModel> cacheModelProvider;

  private Provider<ExamAndPostContract.View2> listLoaderProvider;

  private DaggerExercisesBankComponent(DaggerExercisesBankComponentBuilder builder) {

    initialize(builder);
  }

  public static DaggerExercisesBankComponentBuilder builder() {
    return new DaggerExercisesBankComponentBuilder();
  }

  /**
   * Each provider is created after every provider it takes. Reordering would pass a null field
   * into a factory.
   */
  private void initialize(final DaggerExercisesBankComponentBuilder builder) {

    this.moduleComponentProvider = new ExercisesBankComponentProvider(builder.appComponentHolder);

    this.userModelProvider =
        DoubleCheck.provider(InterviewBankModelFactory.create(moduleComponentProvider));

    this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(builder.moduleComponent, userModelProvider));

    this.repositoryProvider = DoubleCheck.provider(ViewFactory.create(builder.moduleComponent));

    this.viewPresenterProvider =
        DoubleCheck.provider(InterviewBankPresenterFactory.create(presenterProvider, repositoryProvider));

    // DistrictModel feeds NoteModule, which supplies the DistrictContract Model and View2 for the
    // DistrictPresenter.
    this.cacheModelProvider =
        DoubleCheck.provider(DistrictModelFactory.create(moduleComponentProvider));

    this.loaderProvider =
        DoubleCheck.provider(NotePresenterFactory.create(builder.repositoryModule, cacheModelProvider));

    this.networkProvider = DoubleCheck.provider(NoteViewFactory.create(builder.repositoryModule));

    this.loaderPresenterProvider =
        DoubleCheck.provider(DistrictPresenterFactory.create(loaderProvider, networkProvider));

    // ExamAndPostModel feeds UserModule, which supplies the ExamAndPostContract Model and View2
    // for the ExamPresenter.
    this.modelProvider =
        DoubleCheck.provider(ProvisionModelFactory.create(moduleComponentProvider));

    this.listPresenterProvider =
        DoubleCheck.provider(UserPresenterFactory.create(builder.networkModule, modelProvider));

    this.listLoaderProvider = DoubleCheck.provider(UserViewFactory.create(builder.networkModule));

    this.mainPresenterProvider =
        DoubleCheck.provider(ExamPresenterFactory.create(listPresenterProvider, listLoaderProvider));
  }

  /**
   * Every activity injected through one component shares the same three presenter instances.
   */
  @Override
  public void inject(ExercisesBankActivity m) {
    injectExercisesBankActivity(m);
  }

  /**
   * The InterviewBankPresenter is set through MvpActivityInjector. The district and exam
   * presenters go through the activity's ExercisesBankInjector.
   */
  private ExercisesBankActivity injectExercisesBankActivity(ExercisesBankActivity instance) {
    MvpActivityInjector.injectPresenter(instance, viewPresenterProvider.get());
    com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesBankInjector.injectPresenter(instance, loaderPresenterProvider.get());
    com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesBankInjector.injectView(instance, mainPresenterProvider.get());
    return instance;
  }

  /**
   * Each setter throws at once on null. build() throws IllegalStateException for the first unset
   * input, checked in the order ViewModule, NoteModule, UserModule, AppComponent.
   */
  public static final class DaggerExercisesBankComponentBuilder {
    private ViewModule moduleComponent;

    private NoteModule repositoryModule;

    private UserModule networkModule;

    private AppComponent appComponentHolder;

    private DaggerExercisesBankComponentBuilder() {}

    /**
     * Returns the ExercisesBankInjector interface. Each call yields a new component with its own
     * singletons.
     */
    public ExercisesBankInjector build() {
      if(moduleComponent == null) {
        throw new IllegalStateException(ViewModule.class.getCanonicalName() + " must be set");
      }
      if(repositoryModule == null) {
        throw new IllegalStateException(NoteModule.class.getCanonicalName() + " must be set");
      }
      if(networkModule == null) {
        throw new IllegalStateException(UserModule.class.getCanonicalName() + " must be set");
      }
      if(appComponentHolder == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerExercisesBankComponent(this);
    }

    public DaggerExercisesBankComponentBuilder setModuleComponent(ViewModule moduleComponent) {
      this.moduleComponent = Preconditions.checkNotNull(moduleComponent);
      return this;
    }

    public DaggerExercisesBankComponentBuilder setRepositoryModule(NoteModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public DaggerExercisesBankComponentBuilder setNetworkModule(UserModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public DaggerExercisesBankComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponentHolder = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * get() is not cached and calls provideRepository() every time. A null result raises
   * NullPointerException with the message below.
   */
  private static class ExercisesBankComponentProvider implements Provider<IntegrationManager> {
    private final AppComponent appComponent;

    ExercisesBankComponentProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IntegrationManager get() {
      return Preconditions.checkNotNull(appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
