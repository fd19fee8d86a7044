/*
 * Builds the object graph that gives a CourseMoreActivity its CourseBasePresenter. The Builder
 * requires a FeedbackModule and an AppComponent. initialize passes the AppComponent's
 * IntegrationManager into a CourseBaseRepository. It then builds the CourseBaseModel through
 * MainPresenterFactory from the module and repository, and the view through MainViewFactory from
 * the module. Model and view feed the presenter. The repository, model, view and presenter are
 * cached per component instance with DoubleCheck, while the IntegrationManager adapter is not.
 */
package com.solbedor.shenluntiku.module.main.component;

import com.solbedor.shenluntiku.module.main.module.FeedbackModule;
import com.solbedor.shenluntiku.module.main.module.MainPresenterFactory;
import com.solbedor.shenluntiku.module.main.module.MainViewFactory;
import com.solbedor.shenluntiku.module.main.mvp.contract.CourseBaseContract;
import com.solbedor.shenluntiku.module.main.mvp.presenter.CourseBasePresenter;
import com.solbedor.shenluntiku.module.main.mvp.presenter.CourseBasePresenterFactory;
import com.solbedor.shenluntiku.module.main.mvp.repository.CourseBaseRepository;
import com.solbedor.shenluntiku.module.main.mvp.repository.CourseBaseRepositoryFactory;
import com.solbedor.shenluntiku.module.main.mvp.view.activity.CourseMoreActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class DaggerCourseMoreComponent implements CourseMoreComponent {
  /**
   * Although created by MainPresenterFactory, this provider yields the CourseBaseModel that the
   * presenter consumes.
   */
  private Provider<CourseBaseContract.CourseBaseModel> modelProvider;

  private Provider<CourseBaseContract.CourseBaseView> viewProvider;

  private Provider<CourseBasePresenter> presenterProvider;

  private Provider<CourseBaseRepository> repositoryProvider;

  /**
   * Uncached; every get() calls provideRepository() on the AppComponent.
   */
  private IntegrationProvider integrationProvider;

  private DaggerCourseMoreComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.integrationProvider =
        new IntegrationProvider(builder.appComponent);

    this.repositoryProvider =
        DoubleCheck.provider(CourseBaseRepositoryFactory.create(integrationProvider));

    this.modelProvider =
        DoubleCheck.provider(MainPresenterFactory.create(builder.feedbackModule, repositoryProvider));

    this.viewProvider =
        DoubleCheck.provider(MainViewFactory.create(builder.feedbackModule));

    // Caching means all activities injected by one component instance receive the same
    // CourseBasePresenter.
    this.presenterProvider =
        DoubleCheck.provider(
            CourseBasePresenterFactory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(CourseMoreActivity activity) {
    injectActivity(activity);
  }

  /**
   * The presenter is created on the first call, then handed over through MvpActivityInjector.
   */
  private CourseMoreActivity injectActivity(CourseMoreActivity instance) {
    MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private FeedbackModule feedbackModule;

    private me.garrevex.man.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The FeedbackModule is checked first, so an empty builder fails with
     * "com.solbedor.shenluntiku.module.main.module.FeedbackModule must be set".
     */
    public CourseMoreComponent build() {
      if (feedbackModule == null) {
        throw new IllegalStateException(FeedbackModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCourseMoreComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException; calling it twice keeps the last module.
     */
    public Builder feedbackModule(FeedbackModule feedbackModule) {
      this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Bridges the AppComponent's provideRepository() to the Provider interface the repository
   * factory expects.
   */
  private static class IntegrationProvider implements Provider<IntegrationManager> {
    private final me.garrevex.man.component.AppComponent integrationComponent;

    IntegrationProvider(me.garrevex.man.component.AppComponent integrationComponent) {
      this.integrationComponent = integrationComponent;
    }

    @Override
    public IntegrationManager get() {
      // A null result is turned into a NullPointerException with this message.
      return Preconditions.checkNotNull(integrationComponent.provideRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
