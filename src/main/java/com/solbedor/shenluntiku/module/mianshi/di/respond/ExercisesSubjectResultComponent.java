/*
 * Wires two presenter graphs for ExercisesSubjectResultFragment and injects both into it. The
 * first chain runs from the repository through InterviewNoteModel and an interactor and view built
 * from ReviewViewModule to an InterviewHomePresenter. The second runs from the same repository
 * provider through OrderDetailModel and an interactor and view from ExamModule to an
 * OrderDetailPresenter. The Builder needs ReviewViewModule, ExamModule and AppComponent. The
 * inject method resolves the home presenter first and the order detail presenter second, and sets
 * each on the fragment.
 */
package com.solbedor.shenluntiku.module.mianshi.di.respond;

import com.solbedor.shenluntiku.module.common.provider.ExamModule;
import com.solbedor.shenluntiku.module.common.provider.ExamPresenterFactory;
import com.solbedor.shenluntiku.module.common.provider.ExamViewFactory;
import com.solbedor.shenluntiku.module.common.mvp.contract.OrderDetailContract;
import com.solbedor.shenluntiku.module.common.mvp.model.OrderDetailModel;
import com.solbedor.shenluntiku.module.common.mvp.model.OrderDetailModelFactory;
import com.solbedor.shenluntiku.module.common.mvp.presenter.OrderDetailPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.OrderDetailPresenterFactory;
import com.solbedor.shenluntiku.module.mianshi.di.injection.second.ReviewPresenterFactory;
import com.solbedor.shenluntiku.module.mianshi.di.injection.second.ReviewViewFactory;
import com.solbedor.shenluntiku.module.mianshi.di.injection.second.ReviewViewModule;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewHomeContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.factory.InterviewHomePresenter;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.interview.InterviewNoteModel;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.interview.InterviewNoteModelFactory;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.fragment.ExercisesSubjectResultFragment;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.fragment.ExercisesSubjectResultFragmentInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpFragmentInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class ExercisesSubjectResultComponent implements ExercisesSubjectResultInjector {
  /**
   * These first four providers make up the chain fed by ReviewViewModule. Each is memoized by
   * DoubleCheck.
   */
  private Provider<InterviewNoteModel> model;

  private Provider<InterviewHomeContract.Model> interactor;

  private Provider<InterviewHomeContract.View2> view;

  private Provider<InterviewHomePresenter> presenter;

  /**
   * These providers make up the second chain, fed by ExamModule. It shares only
   * integrationProvider with the first chain.
   */
  private Provider<OrderDetailModel> commonModel;

  private Provider<OrderDetailContract.Model> commonInteractor;

  private Provider<OrderDetailContract.View2> commonView;

  private Provider<OrderDetailPresenter> commonPresenter;

  private IntegrationProvider integrationProvider;

  private ExercisesSubjectResultComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assignment order follows the dependencies, because each factory keeps the provider
    // references it receives. A line moved above its inputs would capture null.
    this.integrationProvider = new IntegrationProvider(builder.appComponent);
    this.model =
        DoubleCheck.provider(
            InterviewNoteModelFactory.create(this.integrationProvider));
    this.interactor = DoubleCheck.provider(ReviewPresenterFactory.create(builder.module, model));
    this.view = DoubleCheck.provider(ReviewViewFactory.create(builder.module));
    // Two different classes are named ExamPresenterFactory. The fully qualified one from the
    // mvp.factory package builds the home presenter from interactor and view.
    this.presenter =
        DoubleCheck.provider(
            com.solbedor.shenluntiku.module.mianshi.mvp.factory.ExamPresenterFactory.create(interactor, view));
    this.commonModel = DoubleCheck.provider(OrderDetailModelFactory.create(this.integrationProvider));
    // The imported ExamPresenterFactory, from common.provider, builds the order detail interactor
    // from ExamModule and the order model, not a presenter.
    this.commonInteractor =
        DoubleCheck.provider(ExamPresenterFactory.create(builder.commonModule, commonModel));
    this.commonView = DoubleCheck.provider(ExamViewFactory.create(builder.commonModule));
    this.commonPresenter =
        DoubleCheck.provider(OrderDetailPresenterFactory.create(commonInteractor, commonView));
  }

  /**
   * All fragments injected by one component receive the same two cached presenter instances.
   */
  @Override
  public void inject(ExercisesSubjectResultFragment fragment) {
    injectFragment(fragment);
  }

  private ExercisesSubjectResultFragment injectFragment(ExercisesSubjectResultFragment instance) {
    MvpFragmentInjector.injectPresenter(instance, presenter.get());
    // The second presenter goes in through a fragment-specific injector, separate from the
    // MvpFragmentInjector call above it.
    ExercisesSubjectResultFragmentInjector.inject(instance, commonPresenter.get());
    return instance;
  }

  /**
   * Three required inputs, read by the component only during its construction.
   */
  public static final class Builder {
    private ReviewViewModule module;

    private ExamModule commonModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Validates in the order module, commonModule, appComponent, and throws IllegalStateException
     * for the first one still unset.
     */
    public ExercisesSubjectResultInjector build() {
      if (module == null) {
        throw new IllegalStateException(ReviewViewModule.class.getCanonicalName() + " must be set");
      }
      if (commonModule == null) {
        throw new IllegalStateException(ExamModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ExercisesSubjectResultComponent(this);
    }

    public Builder setModule(ReviewViewModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Rejects null right away with a NullPointerException.
     */
    public Builder setCommonModule(ExamModule commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Queries appComponent.provideRepository on every get without caching, and throws a
   * NullPointerException with the quoted message on a null result.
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
