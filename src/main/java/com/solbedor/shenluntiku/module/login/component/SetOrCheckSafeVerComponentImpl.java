/*
 * Builds an ExamSelectPresenter and injects it into a SetOrCheckSafeVerActivity. A Builder takes
 * an ExamSelectModule and an AppComponent. initialize chains the AppComponent's IntegrationManager
 * into a SubjectModel, and the module turns it into the ExamSelectContract.Model and supplies the
 * View2. The presenter is then built from those two. DoubleCheck memoizes each link, so one
 * component hands out a single presenter.
 */
package com.solbedor.shenluntiku.module.login.component;

import com.solbedor.shenluntiku.module.login.di.ExamSelectModule;
import com.solbedor.shenluntiku.module.login.di.ExamSelectViewFactory;
import com.solbedor.shenluntiku.module.login.mvp.contract.ExamSelectContract;
import com.solbedor.shenluntiku.module.login.mvp.model.SubjectModel;
import com.solbedor.shenluntiku.module.login.mvp.model.SubjectModelFactory;
import com.solbedor.shenluntiku.module.login.mvp.presenter.ExamSelectPresenter;
import com.solbedor.shenluntiku.module.login.mvp.presenter.ExamSelectPresenterFactory;
import com.solbedor.shenluntiku.module.login.mvp.view.activity.SetOrCheckSafeVerActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

/**
 * Implements SetOrCheckSafeVerActivityInjector; instances come only from Builder.build, because
 * the constructor is private.
 */
@SuppressWarnings("all")
public final class SetOrCheckSafeVerComponentImpl implements SetOrCheckSafeVerActivityInjector {
  private NonNullServiceProvider serviceProvider;

  private Provider<SubjectModel> subjectModelProvider;

  private Provider<ExamSelectContract.Model> examInteractorProvider;

  private Provider<ExamSelectContract.View2> examViewProvider;

  private Provider<ExamSelectPresenter> examPresenterProvider;

  private SetOrCheckSafeVerComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.serviceProvider = new NonNullServiceProvider(builder.appComponent);
    this.subjectModelProvider = DoubleCheck.provider(SubjectModelFactory.create(serviceProvider));

    // Written fully qualified because the presenter package's ExamSelectPresenterFactory is
    // imported under the same short name. This di-package one takes the module and the
    // SubjectModel provider.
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
  public void inject(SetOrCheckSafeVerActivity activity) {
    injectActivity(activity);
  }

  /**
   * The first get builds the chain down to provideRepository. A null result there throws
   * NullPointerException, and the activity gets no presenter.
   */
  private SetOrCheckSafeVerActivity injectActivity(SetOrCheckSafeVerActivity instance) {
    MvpActivityInjector.injectPresenter(instance, examPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ExamSelectModule examSelectModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing input, checking ExamSelectModule
     * before AppComponent. Each build yields a component with its own memoized presenter.
     */
    public SetOrCheckSafeVerActivityInjector build() {
      if (examSelectModule == null) {
        throw new IllegalStateException(ExamSelectModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SetOrCheckSafeVerComponentImpl(this);
    }

    /**
     * Both setters reject null at once with NullPointerException and return this for chaining.
     */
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
     * Asks the AppComponent on every get and throws NullPointerException with this message if the
     * result is null.
     */
    public IntegrationManager provideService() {
      return Preconditions.checkNotNull(appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
