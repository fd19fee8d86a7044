/*
 * Supplies a SubjectPresenter to a TKMSSubjectActivity from an ExamModule and an AppComponent set
 * through Builder. This ExamModule is the one in the quiz provider package, a different type from
 * the ExamModule that ContentComponent uses. initialize links one chain: a CommentModel built on
 * the AppComponent's IntegrationManager feeds the module's contract Model, which is paired with
 * its View to build the presenter. Every provider except ContextProvider is wrapped in
 * DoubleCheck, so each object is created once and reused by this component.
 */
package com.solbedor.shenluntiku.module.mianshi.di;

import com.solbedor.shenluntiku.module.mianshi.di.provider.quiz.ExamModule;
import com.solbedor.shenluntiku.module.mianshi.di.provider.quiz.ExamPresenterFactory;
import com.solbedor.shenluntiku.module.mianshi.di.provider.quiz.ExamViewFactory;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interviewdetail.InterviewBlankContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.api.CommentModel;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.api.CommentModelFactory;
import com.solbedor.shenluntiku.module.mianshi.mvp.presenter2.SubjectPresenter;
import com.solbedor.shenluntiku.module.mianshi.mvp.presenter2.SubjectPresenterFactory;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.tiku.TKMSSubjectActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class SubjectComponent implements SubjectInjector {
  private ContextProvider contextProvider;

  private Provider<CommentModel> modelProvider;

  private Provider<InterviewBlankContract.Model> interactorProvider;

  private Provider<InterviewBlankContract.View2> viewProvider;

  private Provider<SubjectPresenter> presenterProvider;

  /**
   * Called only from Builder.build(), once both inputs have been checked.
   */
  private SubjectComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment uses only fields set above it; reordering would hand a still-null provider to
   * a factory.
   */
  private void initialize(final Builder builder) {

    this.contextProvider = new ContextProvider(builder.appComponent);

    this.modelProvider =
        DoubleCheck.provider(CommentModelFactory.create(contextProvider));

    this.interactorProvider =
        DoubleCheck.provider(
            ExamPresenterFactory.create(builder.featureComponent, modelProvider));

    this.viewProvider =
        DoubleCheck.provider(ExamViewFactory.create(builder.featureComponent));

    // The presenter gets the cached Model and View providers, so it always receives the same two
    // objects.
    this.presenterProvider =
        DoubleCheck.provider(SubjectPresenterFactory.create(interactorProvider, viewProvider));
  }

  @Override
  public void inject(TKMSSubjectActivity activity) {
    injectActivity(activity);
  }

  /**
   * The first call builds the presenter and its chain; later injections through the same component
   * reuse that presenter instance.
   */
  private TKMSSubjectActivity injectActivity(TKMSSubjectActivity instance) {
    MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ExamModule featureComponent;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming ExamModule first if both inputs are missing, otherwise
     * whichever one is unset.
     */
    public SubjectInjector build() {
      if (featureComponent == null) {
        throw new IllegalStateException(ExamModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SubjectComponent(this);
    }

    /**
     * A null argument fails here with NullPointerException rather than later in build().
     */
    public Builder setFeatureComponent(ExamModule featureComponent) {
      this.featureComponent = Preconditions.checkNotNull(featureComponent);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent into a Provider of IntegrationManager for CommentModelFactory, without
   * caching.
   */
  private static class ContextProvider implements Provider<IntegrationManager> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null repository throws NullPointerException with this message instead of reaching
     * CommentModel.
     */
    @Override
    public IntegrationManager get() {
      return Preconditions.checkNotNull(
          appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
