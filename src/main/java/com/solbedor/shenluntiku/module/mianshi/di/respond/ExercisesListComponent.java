/*
 * Wires the exercise list screen and gives its presenter to an ExercisesListActivity. A Builder
 * takes a ListModule and an AppComponent. The private constructor builds a chain of caching
 * providers: the repository from the app component feeds the model, the model and ListModule give
 * the interactor, ListModule gives the view, and the interactor and view give the presenter. The
 * inject method resolves that chain lazily on its first call and sets the result on the activity
 * through MvpActivityInjector.
 */
package com.solbedor.shenluntiku.module.mianshi.di.respond;

import com.solbedor.shenluntiku.module.mianshi.di.injection.second.ListFactory;
import com.solbedor.shenluntiku.module.mianshi.di.injection.second.ListModule;
import com.solbedor.shenluntiku.module.mianshi.di.injection.second.ListViewFactory;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewExercisesContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.factory.InterviewExercisesListPresenter;
import com.solbedor.shenluntiku.module.mianshi.mvp.factory.InterviewExercisesListPresenterFactory;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.interview.InterviewExercisesModel;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.interview.InterviewExercisesModelFactory;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesListActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class ExercisesListComponent implements ExercisesListInjector {
  /**
   * DoubleCheck wrapping makes each of these providers a per-component singleton: the first get
   * creates the object and later calls return it.
   */
  private Provider<InterviewExercisesModel> model;

  private Provider<InterviewExercisesContract.Model> interactor;

  private Provider<InterviewExercisesContract.View2> view;

  private Provider<InterviewExercisesListPresenter> presenter;

  private IntegrationProvider integrationProvider;

  private ExercisesListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The order matters because each factory captures the provider references that exist when
    // create runs. For example, swapping the interactor and model lines would pass a null model
    // provider.
    this.integrationProvider = new IntegrationProvider(builder.appComponent);
    this.model =
        DoubleCheck.provider(
            InterviewExercisesModelFactory.create(this.integrationProvider));
    this.interactor = DoubleCheck.provider(ListFactory.create(builder.module, model));
    this.view = DoubleCheck.provider(ListViewFactory.create(builder.module));
    this.presenter =
        DoubleCheck.provider(
            InterviewExercisesListPresenterFactory.create(interactor, view));
  }

  /**
   * Repeated inject calls on the same component share one presenter instance, so a new activity
   * needs a new component to get a fresh presenter.
   */
  @Override
  public void inject(ExercisesListActivity activity) {
    injectActivity(activity);
  }

  private ExercisesListActivity injectActivity(ExercisesListActivity instance) {
    MvpActivityInjector.injectPresenter(instance, presenter.get());
    return instance;
  }

  /**
   * Setter order is free, but both setters must run before build. Values are copied into the
   * component only during construction.
   */
  public static final class Builder {
    private ListModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks ListModule first and appComponent second, and throws IllegalStateException naming the
     * first field that is still unset.
     */
    public ExercisesListInjector build() {
      if (module == null) {
        throw new IllegalStateException(ListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ExercisesListComponent(this);
    }

    /**
     * Preconditions.checkNotNull rejects null right away with a NullPointerException.
     */
    public Builder setModule(ListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get call forwards to appComponent.provideRepository without caching and turns a null
   * result into a NullPointerException with the quoted message.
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
