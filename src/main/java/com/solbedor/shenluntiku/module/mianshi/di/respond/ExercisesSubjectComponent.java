/*
 * Builds the dependency graph for ExercisesSubjectActivity and sets its presenter. A Builder must
 * receive a ContractViewModule and an AppComponent. The constructor links caching providers: the
 * app repository leads to the category model, that model with the module leads to the interactor,
 * the module alone leads to the view, and the interactor and view lead to an
 * InterviewNotesPresenter. The inject method triggers construction of this chain on first use and
 * hands the presenter to the activity through MvpActivityInjector.
 */
package com.solbedor.shenluntiku.module.mianshi.di.respond;

import com.solbedor.shenluntiku.module.mianshi.di.injection.second.ContractPresenterFactory;
import com.solbedor.shenluntiku.module.mianshi.di.injection.second.ContractViewFactory2;
import com.solbedor.shenluntiku.module.mianshi.di.injection.second.ContractViewModule;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewCategoryContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.factory.InterviewNotesPresenter;
import com.solbedor.shenluntiku.module.mianshi.mvp.factory.InterviewNotesPresenterFactory;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.interview.InterviewCategoryModel;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.interview.InterviewCategoryModelFactory;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesSubjectActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class ExercisesSubjectComponent implements ExercisesSubjectInjector {
  /**
   * Every provider here is a DoubleCheck, so each object is created at most once and then reused
   * for the component's lifetime.
   */
  private Provider<InterviewCategoryModel> model;

  private Provider<InterviewCategoryContract.Model> interactor;

  private Provider<InterviewCategoryContract.View2> view;

  private Provider<InterviewNotesPresenter> presenter;

  private IntegrationProvider integrationProvider;

  private ExercisesSubjectComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each line depends on fields set above it, since the factories keep the provider references
    // passed to create. Reordering would pass a null provider into a factory.
    this.integrationProvider = new IntegrationProvider(builder.appComponent);
    this.model =
        DoubleCheck.provider(
            InterviewCategoryModelFactory.create(this.integrationProvider));
    // The interactor comes from ContractPresenterFactory, fed by the module and the cached model,
    // so the model is created before the interactor.
    this.interactor =
        DoubleCheck.provider(ContractPresenterFactory.create(builder.module, model));
    this.view = DoubleCheck.provider(ContractViewFactory2.create(builder.module));
    this.presenter =
        DoubleCheck.provider(InterviewNotesPresenterFactory.create(interactor, view));
  }

  /**
   * One component injects the same cached presenter into every activity passed here.
   */
  @Override
  public void inject(ExercisesSubjectActivity activity) {
    injectActivity(activity);
  }

  private ExercisesSubjectActivity injectActivity(ExercisesSubjectActivity instance) {
    MvpActivityInjector.injectPresenter(instance, presenter.get());
    return instance;
  }

  /**
   * The module and appComponent are required. They are consumed only when build constructs the
   * component.
   */
  public static final class Builder {
    private ContractViewModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming ContractViewModule if it is missing, and otherwise
     * naming AppComponent if that is missing.
     */
    public ExercisesSubjectInjector build() {
      if (module == null) {
        throw new IllegalStateException(ContractViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ExercisesSubjectComponent(this);
    }

    /**
     * A null module is refused immediately with a NullPointerException.
     */
    public Builder setModule(ContractViewModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards each get to appComponent.provideRepository with no caching of its own, and throws a
   * NullPointerException with the quoted message if that returns null.
   */
  private static class IntegrationProvider implements Provider<IntegrationManager> {
    private final AppComponent appComponent;

    IntegrationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IntegrationManager get() {
      return Preconditions.checkNotNull(
          appComponent.provideRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
