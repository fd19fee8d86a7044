/*
 * Builds three presenters and injects them into an InputVerCodeActivity: a LoginPresenter, a
 * VerCodePresenter and an ExamSelectPresenter. A Builder takes GetVerCodeModule, VerCodeModule,
 * ExamSelectModule and an AppComponent. initialize builds one chain per presenter. Each chain
 * starts from the same IntegrationManager provider and passes through a model and the contract
 * model and View2 from its module. Every link is memoized with DoubleCheck, so a component makes
 * each object once, and inject sets all three presenters on the activity.
 */
package com.solbedor.shenluntiku.module.login.component;

import com.solbedor.shenluntiku.module.login.di.ExamSelectModule;
import com.solbedor.shenluntiku.module.login.di.ExamSelectViewFactory;
import com.solbedor.shenluntiku.module.login.di.GetVerCodeModule;
import com.solbedor.shenluntiku.module.login.di.GetVerCodePresenterFactory;
import com.solbedor.shenluntiku.module.login.di.GetVerCodeViewFactory;
import com.solbedor.shenluntiku.module.login.di.VerCodeModule;
import com.solbedor.shenluntiku.module.login.di.VerCodeViewFactory;
import com.solbedor.shenluntiku.module.login.mvp.contract.ExamSelectContract;
import com.solbedor.shenluntiku.module.login.mvp.contract.LoginContract;
import com.solbedor.shenluntiku.module.login.mvp.contract.VerCodeContract;
import com.solbedor.shenluntiku.module.login.mvp.model.AccountModel;
import com.solbedor.shenluntiku.module.login.mvp.model.AccountModelFactory;
import com.solbedor.shenluntiku.module.login.mvp.model.SubjectModel;
import com.solbedor.shenluntiku.module.login.mvp.model.SubjectModelFactory;
import com.solbedor.shenluntiku.module.login.mvp.model.VerCodeModel;
import com.solbedor.shenluntiku.module.login.mvp.model.VerCodeModelFactory;
import com.solbedor.shenluntiku.module.login.mvp.presenter.ExamSelectPresenter;
import com.solbedor.shenluntiku.module.login.mvp.presenter.ExamSelectPresenterFactory;
import com.solbedor.shenluntiku.module.login.mvp.presenter.LoginPresenter;
import com.solbedor.shenluntiku.module.login.mvp.presenter.LoginPresenterFactory;
import com.solbedor.shenluntiku.module.login.mvp.presenter.VerCodePresenter;
import com.solbedor.shenluntiku.module.login.mvp.presenter.VerCodePresenterFactory;
import com.solbedor.shenluntiku.module.login.mvp.view.activity.InputVerCodeActivity;
import com.solbedor.shenluntiku.module.login.mvp.view.activity.InputVerCodeActivityInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

/**
 * Instances come only from Builder.build, because the constructor is private.
 */
@SuppressWarnings("all")
public final class InputVerCodeComponentImpl implements InputVerCodeComponent {
  /**
   * Shared by the AccountModel, VerCodeModel and SubjectModel providers.
   */
  private NonNullServiceProvider serviceProvider;

  /**
   * Login chain: AccountModel, with the contract model and view from GetVerCodeModule.
   */
  private Provider<AccountModel> accountModelProvider;

  private Provider<LoginContract.Model> contractModelProvider;

  private Provider<LoginContract.View2> contractViewProvider;

  private Provider<LoginPresenter> presenterProvider;

  /**
   * Verification-code chain: VerCodeModel, with the contract model and view from VerCodeModule.
   */
  private Provider<VerCodeModel> verCodeModelProvider;

  private Provider<VerCodeContract.Model> verCodeInteractorProvider;

  private Provider<VerCodeContract.View2> verCodeViewProvider;

  private Provider<VerCodePresenter> verCodePresenterProvider;

  /**
   * Exam-select chain: SubjectModel, with the contract model and view from ExamSelectModule.
   */
  private Provider<SubjectModel> subjectModelProvider;

  private Provider<ExamSelectContract.Model> examInteractorProvider;

  private Provider<ExamSelectContract.View2> examViewProvider;

  private Provider<ExamSelectPresenter> examPresenterProvider;

  private InputVerCodeComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.serviceProvider = new NonNullServiceProvider(builder.appComponent);
    this.accountModelProvider = DoubleCheck.provider(AccountModelFactory.create(serviceProvider));

    // GetVerCodeModule supplies the LoginContract.Model from the memoized AccountModel.
    this.contractModelProvider =
        DoubleCheck.provider(
            GetVerCodePresenterFactory.create(builder.getVerCodeModule, accountModelProvider));

    this.contractViewProvider =
        DoubleCheck.provider(GetVerCodeViewFactory.create(builder.getVerCodeModule));

    this.presenterProvider =
        DoubleCheck.provider(
            LoginPresenterFactory.create(contractModelProvider, contractViewProvider));

    this.verCodeModelProvider = DoubleCheck.provider(VerCodeModelFactory.create(serviceProvider));

    // Written fully qualified because the presenter package's VerCodePresenterFactory is imported
    // under the short name. This one is the di-package factory taking VerCodeModule.
    this.verCodeInteractorProvider =
        DoubleCheck.provider(com.solbedor.shenluntiku.module.login.di.VerCodePresenterFactory.create(builder.verCodeModule, verCodeModelProvider));

    this.verCodeViewProvider =
        DoubleCheck.provider(VerCodeViewFactory.create(builder.verCodeModule));

    this.verCodePresenterProvider =
        DoubleCheck.provider(
            VerCodePresenterFactory.create(verCodeInteractorProvider, verCodeViewProvider));

    this.subjectModelProvider = DoubleCheck.provider(SubjectModelFactory.create(serviceProvider));

    // Fully qualified for the same reason, since the presenter package's
    // ExamSelectPresenterFactory is imported.
    this.examInteractorProvider =
        DoubleCheck.provider(
            com.solbedor.shenluntiku.module.login.di.ExamSelectPresenterFactory.create(builder.examSelectModule, subjectModelProvider));

    this.examViewProvider =
        DoubleCheck.provider(ExamSelectViewFactory.create(builder.examSelectModule));

    this.examPresenterProvider =
        DoubleCheck.provider(
            ExamSelectPresenterFactory.create(examInteractorProvider, examViewProvider));
  }

  @Override
  public void inject(InputVerCodeActivity inputverCodeActivity) {
    injectActivity(inputverCodeActivity);
  }

  /**
   * Each get builds its chain on first use. A null repository throws NullPointerException at that
   * step, and presenters injected before it stay set.
   */
  private InputVerCodeActivity injectActivity(InputVerCodeActivity instance) {
    // The LoginPresenter goes through the base MVP injector. The activity's own injector takes the
    // VerCodePresenter via injectPresenter and the ExamSelectPresenter via injectHelper.
    MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
    InputVerCodeActivityInjector.injectPresenter(instance, verCodePresenterProvider.get());
    InputVerCodeActivityInjector.injectHelper(instance, examPresenterProvider.get());
    return instance;
  }

  /**
   * Each setter rejects null with NullPointerException; a repeated call keeps the last value.
   */
  public static final class Builder {
    private GetVerCodeModule getVerCodeModule;

    private VerCodeModule verCodeModule;

    private ExamSelectModule examSelectModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the inputs in declaration order and throws IllegalStateException for the first
     * missing one. For example, with all modules but no AppComponent, the message names the
     * canonical AppComponent class. Each build makes an independent component.
     */
    public InputVerCodeComponent build() {
      if (getVerCodeModule == null) {
        throw new IllegalStateException(GetVerCodeModule.class.getCanonicalName() + " must be set");
      }
      if (verCodeModule == null) {
        throw new IllegalStateException(VerCodeModule.class.getCanonicalName() + " must be set");
      }
      if (examSelectModule == null) {
        throw new IllegalStateException(ExamSelectModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new InputVerCodeComponentImpl(this);
    }

    public Builder setGetVerCodeModule(GetVerCodeModule getVerCodeModule) {
      this.getVerCodeModule = Preconditions.checkNotNull(getVerCodeModule);
      return this;
    }

    public Builder setVerCodeModule(VerCodeModule verCodeModule) {
      this.verCodeModule = Preconditions.checkNotNull(verCodeModule);
      return this;
    }

    public Builder setExamSelectModule(ExamSelectModule examSelectModule) {
      this.examSelectModule = Preconditions.checkNotNull(examSelectModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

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
     * Queries the AppComponent on every get and throws NullPointerException with this message on a
     * null result.
     */
    public IntegrationManager provideService() {
      return Preconditions.checkNotNull(appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
