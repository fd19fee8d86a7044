/*
 * Wires two independent presenter graphs for ExercisesRecordActivity and injects both into it. The
 * first chain runs from the repository through the subject model, an interactor and a view built
 * from AdapterModule, to the subject submit presenter. The second chain runs from the same
 * repository provider through UserModel and an interactor and view from QuestionModule to the
 * upload presenter. The Builder must receive AdapterModule, QuestionModule and AppComponent before
 * build. The inject method pulls both presenters lazily, the subject one first, and sets each on
 * the activity.
 */
package com.solbedor.shenluntiku.module.mianshi.di.respond;

import com.solbedor.shenluntiku.module.common.di.module.QuestionModule;
import com.solbedor.shenluntiku.module.common.di.module.QuestionModelFactory;
import com.solbedor.shenluntiku.module.common.di.module.QuestionViewFactory;
import com.solbedor.shenluntiku.module.common.mvp.contract.QuestionContract;
import com.solbedor.shenluntiku.module.common.mvp.model.UserModel;
import com.solbedor.shenluntiku.module.common.mvp.model.UserModelFactory;
import com.solbedor.shenluntiku.module.common.mvp.presenter.OssUploadPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.OssUploadPresenterFactory;
import com.solbedor.shenluntiku.module.mianshi.di.injection.second.AdapterModule;
import com.solbedor.shenluntiku.module.mianshi.di.injection.second.InterviewPresenterFactory;
import com.solbedor.shenluntiku.module.mianshi.di.injection.second.InterviewViewFactory;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewSubjectContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.factory.InterviewSubjectSubmitPresenter;
import com.solbedor.shenluntiku.module.mianshi.mvp.factory.InterviewSubjectSubmitPresenterFactory;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.interview.InterviewSubjectModel;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.interview.InterviewSubjectModelFactory;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesRecordActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class ExercisesRecordComponent implements ExercisesRecordInjector {
  /**
   * These four providers form the subject chain. Each is wrapped by DoubleCheck, so it is built
   * once per component.
   */
  private Provider<InterviewSubjectModel> model;

  private Provider<InterviewSubjectContract.Model> interactor;

  private Provider<InterviewSubjectContract.View2> view;

  private Provider<InterviewSubjectSubmitPresenter> presenter;

  /**
   * These four providers form the second chain, which is fed by QuestionModule instead of
   * AdapterModule.
   */
  private Provider<UserModel> commonModel;

  private Provider<QuestionContract.Model> commonInteractor;

  private Provider<QuestionContract.View2> commonView;

  private Provider<OssUploadPresenter> commonPresenter;

  private IntegrationProvider integrationProvider;

  private ExercisesRecordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The single integrationProvider is passed to both model factories, so both chains read the
    // repository from the same AppComponent.
    this.integrationProvider = new IntegrationProvider(builder.appComponent);
    this.model =
        DoubleCheck.provider(
            InterviewSubjectModelFactory.create(this.integrationProvider));
    // Within each chain the lines must stay in this order, because every create call captures
    // providers already assigned. A reordered line would capture null.
    this.interactor = DoubleCheck.provider(InterviewPresenterFactory.create(builder.module, model));
    this.view = DoubleCheck.provider(InterviewViewFactory.create(builder.module));
    this.presenter =
        DoubleCheck.provider(
            InterviewSubjectSubmitPresenterFactory.create(interactor, view));
    // The common chain builds its own UserModel and shares no model, interactor or view with the
    // subject chain above.
    this.commonModel = DoubleCheck.provider(UserModelFactory.create(this.integrationProvider));
    this.commonInteractor =
        DoubleCheck.provider(QuestionModelFactory.create(builder.commonModule, commonModel));
    this.commonView =
        DoubleCheck.provider(QuestionViewFactory.create(builder.commonModule));
    this.commonPresenter =
        DoubleCheck.provider(
            OssUploadPresenterFactory.create(commonInteractor, commonView));
  }

  /**
   * Repeated calls on one component inject the same two presenter instances, since both presenter
   * providers cache their first result.
   */
  @Override
  public void inject(ExercisesRecordActivity activity) {
    injectActivity(activity);
  }

  private ExercisesRecordActivity injectActivity(ExercisesRecordActivity instance) {
    MvpActivityInjector.injectPresenter(instance, presenter.get());
    // A fully qualified name is used because this package already has an interface called
    // ExercisesRecordInjector. This call targets the activity package's class and sets the second
    // presenter.
    com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesRecordInjector.injectPresenter(instance, commonPresenter.get());
    return instance;
  }

  /**
   * The builder holds three required inputs, which the component reads only once, inside its
   * constructor.
   */
  public static final class Builder {
    private AdapterModule module;

    private QuestionModule commonModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The checks run in the order module, commonModule, appComponent. The first unset one is
     * reported as an IllegalStateException, and any after it go unchecked.
     */
    public ExercisesRecordInjector build() {
      if (module == null) {
        throw new IllegalStateException(AdapterModule.class.getCanonicalName() + " must be set");
      }
      if (commonModule == null) {
        throw new IllegalStateException(QuestionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ExercisesRecordComponent(this);
    }

    public Builder setModule(AdapterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Throws a NullPointerException at once on null, as the other setters do.
     */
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
   * Each get asks appComponent for the repository again and converts a null result into a
   * NullPointerException with the quoted message.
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
