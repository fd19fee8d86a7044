/*
 * Supplies an ExerciseDetailPresenter to a TKMSDetailActivity from a ResultModule and an
 * AppComponent set through Builder. initialize links a single provider chain. An ExercisesModel
 * built on the AppComponent's IntegrationManager feeds a contract Model from the ResultModule,
 * which is paired with that module's View to build the presenter. Every provider except
 * ContextProvider is wrapped in DoubleCheck, so each object is made on first use and then reused
 * by this component.
 */
package com.solbedor.shenluntiku.module.mianshi.di;

import com.solbedor.shenluntiku.module.mianshi.di.provider.quiz.ResultModule;
import com.solbedor.shenluntiku.module.mianshi.di.provider.quiz.ResultPresenterFactory;
import com.solbedor.shenluntiku.module.mianshi.di.provider.quiz.ResultViewFactory;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interviewdetail.InterviewDetailContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.api.ExercisesModel;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.api.ExercisesModelFactory;
import com.solbedor.shenluntiku.module.mianshi.mvp.presenter2.ExerciseDetailPresenter;
import com.solbedor.shenluntiku.module.mianshi.mvp.presenter2.ExerciseDetailPresenterFactory;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.tiku.TKMSDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class DetailComponent implements DetailInjector {
  private ContextProvider contextProvider;

  private Provider<ExercisesModel> modelProvider;

  private Provider<InterviewDetailContract.Model> interactorProvider;

  private Provider<InterviewDetailContract.View2> viewProvider;

  private Provider<ExerciseDetailPresenter> presenterProvider;

  /**
   * Called only from Builder.build(), after both inputs have been checked as set.
   */
  private DetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each line reads provider fields assigned above it; moving a line before its dependency would
   * hand a null provider to the factory.
   */
  private void initialize(final Builder builder) {

    this.contextProvider = new ContextProvider(builder.appComponent);

    this.modelProvider =
        DoubleCheck.provider(ExercisesModelFactory.create(contextProvider));

    this.interactorProvider =
        DoubleCheck.provider(
            ResultPresenterFactory.create(builder.featureComponent, modelProvider));

    this.viewProvider =
        DoubleCheck.provider(ResultViewFactory.create(builder.featureComponent));

    // The presenter is given the cached Model and View providers, so it sees one Model and one
    // View object for the component's lifetime.
    this.presenterProvider =
        DoubleCheck.provider(
            ExerciseDetailPresenterFactory.create(interactorProvider, viewProvider));
  }

  @Override
  public void inject(TKMSDetailActivity activity) {
    injectActivity(activity);
  }

  /**
   * The first call creates the presenter and the chain behind it; later calls on the same
   * component inject that same presenter instance.
   */
  private TKMSDetailActivity injectActivity(TKMSDetailActivity instance) {
    MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ResultModule featureComponent;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming ResultModule first if both inputs are missing, otherwise
     * whichever one is unset.
     */
    public DetailInjector build() {
      if (featureComponent == null) {
        throw new IllegalStateException(ResultModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DetailComponent(this);
    }

    /**
     * A null argument fails here with NullPointerException rather than later in build().
     */
    public Builder setFeatureComponent(ResultModule featureComponent) {
      this.featureComponent = Preconditions.checkNotNull(featureComponent);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent into a Provider of IntegrationManager for ExercisesModelFactory,
   * without caching the result.
   */
  private static class ContextProvider implements Provider<IntegrationManager> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null repository throws NullPointerException with this message instead of reaching the
     * model.
     */
    @Override
    public IntegrationManager get() {
      return Preconditions.checkNotNull(
          appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
