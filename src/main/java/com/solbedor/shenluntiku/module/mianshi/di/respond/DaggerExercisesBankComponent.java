/*
 * Assembles the providers an ExercisesBankActivity needs and injects them through inject, the
 * ExercisesBankInjector entry point. Inputs arrive through the nested builder, and the private
 * constructor runs initialize, which links every provider to the ones it depends on without
 * creating any object. One IntegrationManager provider feeds all three model factories, so the
 * InterviewBankModel, DistrictModel and ExamAndPostModel chains share that source while staying
 * otherwise separate.
 */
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
  private Provider<InterviewBankContract.Model> bankInteractorProvider;

  private Provider<DistrictContract.Model> districtInteractorProvider;

  private Provider<InterviewBankContract.View2> bankViewProvider;

  /**
   * Wraps the AppComponent and asks it for the IntegrationManager on each get(); unlike the fields
   * around it, it is not a DoubleCheck.
   */
  private ExercisesBankComponentProvider moduleComponentProvider;

  private Provider<DistrictContract.View2> districtViewProvider;

  private Provider<DistrictPresenter> districtPresenterProvider;

  /**
   * Built from the same IntegrationManager provider as the bank and district models.
   */
  private Provider<ExamAndPostModel> examAndPostModelProvider;

  private Provider<InterviewBankPresenter> bankPresenterProvider;

  private Provider<ExamPresenter> examPresenterProvider;

  private Provider<ExamAndPostContract.Model> examAndPostInteractorProvider;

  private Provider<InterviewBankModel> bankModelProvider;

  private Provider<DistrictModel> districtModelProvider;

  private Provider<ExamAndPostContract.View2> examAndPostViewProvider;

  private DaggerExercisesBankComponent(DaggerExercisesBankComponentBuilder builder) {

    initialize(builder);
  }

  public static DaggerExercisesBankComponentBuilder builder() {
    return new DaggerExercisesBankComponentBuilder();
  }

  /**
   * Providers are created in dependency order because each factory keeps the references it is
   * given at creation. Building a chain's presenter before its Model or View2 would hand the
   * factory a null field. The three chains read no fields of one another, so their relative order
   * is free.
   */
  private void initialize(final DaggerExercisesBankComponentBuilder builder) {

    this.moduleComponentProvider = new ExercisesBankComponentProvider(builder.appComponentHolder);

    // First chain: InterviewBankModel over the shared IntegrationManager, then Model and View2
    // from ViewModule.
    this.bankModelProvider =
        DoubleCheck.provider(InterviewBankModelFactory.create(moduleComponentProvider));

    this.bankInteractorProvider = DoubleCheck.provider(PresenterFactory.create(builder.moduleComponent, bankModelProvider));

    // The same ViewModule instance also supplies this View2, so the bank Model and View2 come from
    // one module.
    this.bankViewProvider = DoubleCheck.provider(ViewFactory.create(builder.moduleComponent));

    this.bankPresenterProvider =
        DoubleCheck.provider(InterviewBankPresenterFactory.create(bankInteractorProvider, bankViewProvider));

    // Second chain, served by NoteModule and ending in DistrictPresenter.
    this.districtModelProvider =
        DoubleCheck.provider(DistrictModelFactory.create(moduleComponentProvider));

    this.districtInteractorProvider =
        DoubleCheck.provider(NotePresenterFactory.create(builder.repositoryModule, districtModelProvider));

    // NoteModule gives both the district Model, above, and this View2.
    this.districtViewProvider = DoubleCheck.provider(NoteViewFactory.create(builder.repositoryModule));

    this.districtPresenterProvider =
        DoubleCheck.provider(DistrictPresenterFactory.create(districtInteractorProvider, districtViewProvider));

    // Third chain, served by UserModule and ending in ExamPresenter.
    this.examAndPostModelProvider =
        DoubleCheck.provider(ProvisionModelFactory.create(moduleComponentProvider));

    // UserModule supplies the ExamAndPostContract Model over ExamAndPostModel, and the View2
    // below.
    this.examAndPostInteractorProvider =
        DoubleCheck.provider(UserPresenterFactory.create(builder.networkModule, examAndPostModelProvider));

    this.examAndPostViewProvider = DoubleCheck.provider(UserViewFactory.create(builder.networkModule));

    this.examPresenterProvider =
        DoubleCheck.provider(ExamPresenterFactory.create(examAndPostInteractorProvider, examAndPostViewProvider));
  }

  @Override
  public void inject(ExercisesBankActivity m) {
    injectExercisesBankActivity(m);
  }

  /**
   * The InterviewBankPresenter is set through MvpActivityInjector. The district and exam
   * presenters go through the activity's ExercisesBankInjector.
   */
  private ExercisesBankActivity injectExercisesBankActivity(ExercisesBankActivity instance) {
    // Each get() below builds its chain's model, Model, View2 and presenter on first use; later
    // injections through this component receive the same three presenters.
    MvpActivityInjector.injectPresenter(instance, bankPresenterProvider.get());
    com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesBankInjector.injectPresenter(instance, districtPresenterProvider.get());
    // The exam presenter is passed through injectView rather than injectPresenter, so the activity
    // receives the ExamPresenter by that route.
    com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesBankInjector.injectView(instance, examPresenterProvider.get());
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

    /**
     * Private, so builder() is the only way to get one.
     */
    private DaggerExercisesBankComponentBuilder() {}

    /**
     * Example: a builder with ViewModule and AppComponent set but neither NoteModule nor
     * UserModule throws IllegalStateException whose message is NoteModule's canonical name
     * followed by must be set; the UserModule check is never reached.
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

    /**
     * Rejects null at once with NullPointerException; a second call replaces the earlier module.
     */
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

    /**
     * The AppComponent is read only through moduleComponentProvider, which initialize creates
     * first.
     */
    public DaggerExercisesBankComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponentHolder = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class ExercisesBankComponentProvider implements Provider<IntegrationManager> {
    private final AppComponent appComponent;

    ExercisesBankComponentProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Not cached: each call goes back to provideRepository(), and a null result raises
     * NullPointerException with the given message instead of passing null to a model.
     */
    @Override
    public IntegrationManager get() {
      return Preconditions.checkNotNull(appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
