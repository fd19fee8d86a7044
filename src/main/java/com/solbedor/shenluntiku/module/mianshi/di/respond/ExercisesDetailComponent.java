/*
 * Builds the object graph for the exercise detail screen and hands its presenter to an
 * ExercisesDetailActivity. The Builder collects a PresenterModule and an AppComponent. The
 * constructor then wires memoized providers in a chain: the app repository feeds the model, the
 * model and module feed the interactor, the module supplies the view, and the interactor and view
 * feed the presenter. The inject method pulls the presenter and pushes it into the activity. No
 * model or presenter is built until inject first asks for the presenter.
 */
package com.solbedor.shenluntiku.module.mianshi.di.respond;

import com.solbedor.shenluntiku.module.mianshi.di.injection.second.PresenterFactory2;
import com.solbedor.shenluntiku.module.mianshi.di.injection.second.PresenterModule;
import com.solbedor.shenluntiku.module.mianshi.di.injection.second.PresenterViewFactory;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewExercisesDetailContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.factory.InterviewExercisesDetailPresenter;
import com.solbedor.shenluntiku.module.mianshi.mvp.factory.InterviewExercisesDetailPresenterFactory;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.interview.InterviewExercisesDetailModel;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.interview.InterviewExercisesDetailModelFactory;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesDetailActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class ExercisesDetailComponent implements ExercisesDetailInjector {
  /**
   * Every provider field is wrapped by DoubleCheck, so it builds its object once and returns that
   * same instance for the life of this component.
   */
  private Provider<InterviewExercisesDetailModel> model;

  private Provider<InterviewExercisesDetailContract.Model> interactor;

  private Provider<InterviewExercisesDetailContract.View2> view;

  private Provider<InterviewExercisesDetailPresenter> presenter;

  private IntegrationProvider integrationProvider;

  private ExercisesDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The providers are created in dependency order. Each create call captures the fields assigned
    // above it, so moving a line upward would hand a null provider to its factory.
    this.integrationProvider = new IntegrationProvider(builder.appComponent);
    this.model =
        DoubleCheck.provider(
            InterviewExercisesDetailModelFactory.create(this.integrationProvider));
    this.interactor = DoubleCheck.provider(PresenterFactory2.create(builder.module, model));
    this.view = DoubleCheck.provider(PresenterViewFactory.create(builder.module));
    this.presenter =
        DoubleCheck.provider(
            InterviewExercisesDetailPresenterFactory.create(interactor, view));
  }

  /**
   * Calling inject twice on one component gives both activities the same presenter, because the
   * presenter provider caches its first result.
   */
  @Override
  public void inject(ExercisesDetailActivity activity) {
    injectActivity(activity);
  }

  private ExercisesDetailActivity injectActivity(ExercisesDetailActivity instance) {
    MvpActivityInjector.injectPresenter(instance, presenter.get());
    return instance;
  }

  /**
   * These fields are read only once, in the component constructor, so setter calls made after
   * build do not change an already built component.
   */
  public static final class Builder {
    private PresenterModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before appComponent, so when both are missing the exception names only
     * the module.
     */
    public ExercisesDetailInjector build() {
      if (module == null) {
        throw new IllegalStateException(PresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ExercisesDetailComponent(this);
    }

    /**
     * A null argument fails at once with a NullPointerException, not later at build time.
     */
    public Builder setModule(PresenterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the app component to a Provider. Each get call asks it again for the repository and
   * throws a NullPointerException with the given message if that is null.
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
