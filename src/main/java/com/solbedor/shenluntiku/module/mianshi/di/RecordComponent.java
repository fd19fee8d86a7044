/*
 * Gives a TKMSRecordActivity two presenters, a SubmitPresenter and an OssUploadPresenter, built
 * from an AnswerModule, a QuestionModule and an AppComponent set through Builder. initialize
 * builds two independent provider chains. In the first, SubjectModel leads through the
 * AnswerModule's Model and View to SubmitPresenter; in the second, UserModel leads through the
 * QuestionModule's Model and View to OssUploadPresenter. Both models draw their IntegrationManager
 * from one ContextProvider, and all other providers are DoubleCheck-wrapped, so each object is
 * made once on first get() and reused before inject sets both presenters on the activity.
 */
package com.solbedor.shenluntiku.module.mianshi.di;

import com.solbedor.shenluntiku.module.common.di.module.QuestionModule;
import com.solbedor.shenluntiku.module.common.di.module.QuestionModelFactory;
import com.solbedor.shenluntiku.module.common.di.module.QuestionViewFactory;
import com.solbedor.shenluntiku.module.common.mvp.contract.QuestionContract;
import com.solbedor.shenluntiku.module.common.mvp.model.UserModel;
import com.solbedor.shenluntiku.module.common.mvp.model.UserModelFactory;
import com.solbedor.shenluntiku.module.common.mvp.presenter.OssUploadPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.OssUploadPresenterFactory;
import com.solbedor.shenluntiku.module.mianshi.di.provider.quiz.AnswerModule;
import com.solbedor.shenluntiku.module.mianshi.di.provider.quiz.AnswerPresenterFactory;
import com.solbedor.shenluntiku.module.mianshi.di.provider.quiz.AnswerViewFactory;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interviewdetail.InterviewSubjectDetailContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.api.SubjectModel;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.api.SubjectModelFactory;
import com.solbedor.shenluntiku.module.mianshi.mvp.presenter2.SubmitPresenter;
import com.solbedor.shenluntiku.module.mianshi.mvp.presenter2.SubmitPresenterFactory;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.tiku.TKMSRecordActivity;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.tiku.TKMSRecordActivityInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class RecordComponent implements RecordInjector {
  /**
   * Not cached: every get() calls provideRepository() on the AppComponent again.
   */
  private ContextProvider contextProvider;

  private Provider<SubjectModel> modelProvider;

  /**
   * Built from the AnswerModule and modelProvider; SubmitPresenter consumes it together with
   * viewProvider.
   */
  private Provider<InterviewSubjectDetailContract.Model> interactorProvider;

  private Provider<InterviewSubjectDetailContract.View2> viewProvider;

  private Provider<SubmitPresenter> presenterProvider;

  private Provider<UserModel> userModelProvider;

  private Provider<QuestionContract.Model> questionInteractorProvider;

  private Provider<QuestionContract.View2> questionViewProvider;

  private Provider<OssUploadPresenter> ossUploadPresenterProvider;

  /**
   * Reachable only through Builder.build(), which guarantees that all three inputs are set before
   * initialize reads them.
   */
  private RecordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order is required within each chain, because each factory receives provider fields as they are
   * at that moment and an unassigned one is still null; the two chains themselves do not depend on
   * each other.
   */
  private void initialize(final Builder builder) {

    this.contextProvider = new ContextProvider(builder.appComponent);

    this.modelProvider =
        DoubleCheck.provider(SubjectModelFactory.create(contextProvider));

    this.interactorProvider =
        DoubleCheck.provider(
            AnswerPresenterFactory.create(builder.featureComponent, modelProvider));

    this.viewProvider =
        DoubleCheck.provider(AnswerViewFactory.create(builder.featureComponent));

    // SubmitPresenter receives providers, not instances; the DoubleCheck wrapping makes it see one
    // Model and one View object.
    this.presenterProvider =
        DoubleCheck.provider(SubmitPresenterFactory.create(interactorProvider, viewProvider));

    // Shares contextProvider with modelProvider, so both models use the same AppComponent's
    // IntegrationManager.
    this.userModelProvider =
        DoubleCheck.provider(UserModelFactory.create(contextProvider));

    // Holds the QuestionContract.Model; the next provider holds the QuestionContract.View2, both
    // from the QuestionModule.
    this.questionInteractorProvider =
        DoubleCheck.provider(QuestionModelFactory.create(builder.commonModule, userModelProvider));

    this.questionViewProvider =
        DoubleCheck.provider(QuestionViewFactory.create(builder.commonModule));

    // Ends the second chain; the OssUploadPresenter has no dependency on the SubmitPresenter
    // chain.
    this.ossUploadPresenterProvider =
        DoubleCheck.provider(
            OssUploadPresenterFactory.create(questionInteractorProvider, questionViewProvider));
  }

  @Override
  public void inject(TKMSRecordActivity activity) {
    injectActivity(activity);
  }

  /**
   * The first call creates both presenters and their chains; injecting another activity through
   * the same component reuses the same two presenter instances.
   */
  private TKMSRecordActivity injectActivity(TKMSRecordActivity instance) {
    MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
    // The OssUploadPresenter is set through an activity-specific injector, separate from the base
    // MVP injector used on the line above.
    TKMSRecordActivityInjector.injectPresenter(instance, ossUploadPresenterProvider.get());
    return instance;
  }

  /**
   * Setters may be called in any order; calling one again overwrites the earlier value.
   */
  public static final class Builder {
    private AnswerModule featureComponent;

    private QuestionModule commonModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks in the order AnswerModule, QuestionModule, AppComponent; for example, if only the
     * QuestionModule is missing, the exception names QuestionModule.
     */
    public RecordInjector build() {
      if (featureComponent == null) {
        throw new IllegalStateException(AnswerModule.class.getCanonicalName() + " must be set");
      }

      if (commonModule == null) {
        throw new IllegalStateException(QuestionModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RecordComponent(this);
    }

    /**
     * A null argument throws NullPointerException at once, so build() only has to detect values
     * that were never set.
     */
    public Builder setFeatureComponent(AnswerModule featureComponent) {
      this.featureComponent = Preconditions.checkNotNull(featureComponent);
      return this;
    }

    public Builder setCommonModule(QuestionModule commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent into a Provider of IntegrationManager for both model factories.
   */
  private static class ContextProvider implements Provider<IntegrationManager> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null result from provideRepository() throws NullPointerException with this message instead
     * of being passed to a model.
     */
    @Override
    public IntegrationManager get() {
      return Preconditions.checkNotNull(
          appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
