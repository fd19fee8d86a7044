/*
 * Builds the object graph that gives a FinishCourseActivity its CourseEditPresenter, and is
 * exposed as a FinishCourseInjector. The Builder requires a PracticeModule and an AppComponent.
 * initialize feeds the AppComponent's IntegrationManager into a CourseRepository. It builds the
 * CourseModel through PracticePresenterFactory from module and repository, and the view through
 * PracticeViewFactory. Model and view then make the presenter. Everything but the
 * IntegrationManager adapter is cached with DoubleCheck, so each object is created at most once
 * per component instance.
 */
package com.solbedor.shenluntiku.module.main.component;

import com.solbedor.shenluntiku.module.main.module.PracticeModule;
import com.solbedor.shenluntiku.module.main.module.PracticePresenterFactory;
import com.solbedor.shenluntiku.module.main.module.PracticeViewFactory;
import com.solbedor.shenluntiku.module.main.mvp.contract.CourseContract;
import com.solbedor.shenluntiku.module.main.mvp.presenter.CourseEditPresenter;
import com.solbedor.shenluntiku.module.main.mvp.presenter.CourseEditPresenterFactory;
import com.solbedor.shenluntiku.module.main.mvp.repository.CourseRepository;
import com.solbedor.shenluntiku.module.main.mvp.repository.CourseRepositoryFactory;
import com.solbedor.shenluntiku.module.main.mvp.view.activity.FinishCourseActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class DaggerFinishCourseComponent implements FinishCourseInjector {
  /**
   * Comes from PracticePresenterFactory but supplies the CourseModel the presenter needs.
   */
  private Provider<CourseContract.CourseModel> modelProvider;

  private Provider<CourseContract.CourseView> viewProvider;

  private Provider<CourseEditPresenter> presenterProvider;

  private Provider<CourseRepository> repositoryProvider;

  /**
   * Uncached adapter; each get() calls provideRepository() again.
   */
  private IntegrationProvider integrationProvider;

  private DaggerFinishCourseComponent(Builder builder) {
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
        DoubleCheck.provider(CourseRepositoryFactory.create(integrationProvider));

    this.modelProvider =
        DoubleCheck.provider(PracticePresenterFactory.create(builder.practiceModule, repositoryProvider));

    this.viewProvider =
        DoubleCheck.provider(PracticeViewFactory.create(builder.practiceModule));

    // Being cached, this presenter is shared by every activity injected with the same component
    // instance.
    this.presenterProvider =
        DoubleCheck.provider(
            CourseEditPresenterFactory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(FinishCourseActivity activity) {
    injectActivity(activity);
  }

  /**
   * The presenter is created on the first call and reused after that, handed over via
   * MvpActivityInjector.
   */
  private FinishCourseActivity injectActivity(FinishCourseActivity instance) {
    MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PracticeModule practiceModule;

    private me.garrevex.man.component.AppComponent appComponent;

    private Builder() {}

    /**
     * PracticeModule is checked before AppComponent, so the first missing input is the one named
     * in the IllegalStateException.
     */
    public FinishCourseInjector build() {
      if (practiceModule == null) {
        throw new IllegalStateException(PracticeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFinishCourseComponent(this);
    }

    /**
     * Fails fast with a NullPointerException on null; a later call replaces the stored module.
     */
    public Builder practiceModule(PracticeModule practiceModule) {
      this.practiceModule = Preconditions.checkNotNull(practiceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Exposes the AppComponent's provideRepository() as a Provider for the repository factory.
   */
  private static class IntegrationProvider implements Provider<IntegrationManager> {
    private final me.garrevex.man.component.AppComponent integrationComponent;

    IntegrationProvider(me.garrevex.man.component.AppComponent integrationComponent) {
      this.integrationComponent = integrationComponent;
    }

    @Override
    public IntegrationManager get() {
      // A null IntegrationManager is rejected here with a NullPointerException and this message.
      return Preconditions.checkNotNull(integrationComponent.provideRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
