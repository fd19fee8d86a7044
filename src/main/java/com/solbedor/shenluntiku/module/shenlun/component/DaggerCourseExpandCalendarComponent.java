/*
 * Wires CourseExpandCalendarActivity to a LessonsPresenter. build requires a CourseChapterModule
 * and an AppComponent, then constructs the component, whose initialize method chains the
 * providers. The AppComponent repository feeds a CourseInfoModel, the module turns that model into
 * the CourseChapter contract Model and supplies its View2, and the presenter is built from those
 * two. inject takes the presenter and passes it to MvpActivityInjector. Each chained provider is
 * wrapped in DoubleCheck, so its value is created once per component and reused for later
 * requests.
 */
package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.shenlun.di.CourseChapterModule;
import com.solbedor.shenluntiku.module.shenlun.di.CourseChapterModule_ProvideModelFactory;
import com.solbedor.shenluntiku.module.shenlun.di.CourseChapterModule_ProvideViewFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseChapterContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.CourseInfoModel;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.CourseInfoModelFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.LessonsPresenter;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.LessonsPresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CourseExpandCalendarActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class DaggerCourseExpandCalendarComponent implements CourseExpandCalendarActivityInjector {
  private Provider<CourseInfoModel> modelProvider;

  private Provider<CourseChapterContract.Model> contractModelProvider;

  private Provider<CourseChapterContract.View2> contractViewProvider;

  /**
   * Shared presenter source: after the first get(), every inject on this component receives the
   * same LessonsPresenter.
   */
  private Provider<LessonsPresenter> presenterProvider;

  /**
   * Supplies the AppComponent's IntegrationManager and is the start of the model chain.
   */
  private CourseExpandCalendarAppProvider contextProvider;

  private DaggerCourseExpandCalendarComponent(CourseExpandCalendarBuilder builder) {
    initialize(builder);
  }

  public static CourseExpandCalendarBuilder builder() {
    return new CourseExpandCalendarBuilder();
  }

  private void initialize(final CourseExpandCalendarBuilder builder) {

    // Comes first because the CourseInfoModel factory on the next line takes this field's current
    // value; if this were assigned later, that value would be null.
    this.contextProvider = new CourseExpandCalendarAppProvider(builder.appComponent);

    this.modelProvider =
        DoubleCheck.provider(CourseInfoModelFactory.create(contextProvider));

    // Consumes modelProvider, so it has to follow that line.
    this.contractModelProvider =
        DoubleCheck.provider(CourseChapterModule_ProvideModelFactory.create(builder.module, modelProvider));

    // Relies only on the module, so it only needs to come before presenterProvider.
    this.contractViewProvider =
        DoubleCheck.provider(CourseChapterModule_ProvideViewFactory.create(builder.module));

    // Assigned last, once both contract providers exist.
    this.presenterProvider = DoubleCheck.provider(LessonsPresenterFactory.create(contractModelProvider, contractViewProvider));


  }


  @Override
  public void inject(CourseExpandCalendarActivity activity) {
    // injectActivity returns the activity, but the value is unused here.
    injectActivity(activity);
  }

  private CourseExpandCalendarActivity injectActivity(CourseExpandCalendarActivity instance) {
    // Builds the presenter on the first call; repeat injects through this component return the
    // same object.
    MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class CourseExpandCalendarBuilder {
    private CourseChapterModule module;

    private AppComponent appComponent;

    private CourseExpandCalendarBuilder() {
    }

    /**
     * Each successful call produces a new component whose cached instances are separate from those
     * of any earlier build.
     */
    public CourseExpandCalendarActivityInjector build() {
      // The module check runs before the appComponent check, so with both unset the message names
      // CourseChapterModule.
      if (module == null) {
        throw new IllegalStateException(CourseChapterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The constructor pulls the module and AppComponent out of the builder immediately, so later
      // setter calls cannot change this component.
      return new DaggerCourseExpandCalendarComponent(this);
    }

    public CourseExpandCalendarBuilder setModule(CourseChapterModule module) {
      // A null module fails here with a NullPointerException, before build is reached.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public CourseExpandCalendarBuilder setAppComponent(AppComponent appComponent) {
      // A null AppComponent is rejected as soon as it is set.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Looks up the repository only inside get(), so constructing the component never calls the
   * AppComponent.
   */
  private static class CourseExpandCalendarAppProvider implements Provider<IntegrationManager> {
    private final AppComponent appComponent;

    CourseExpandCalendarAppProvider(AppComponent appComponent) {
      this.appComponent = appComponent;

    }

    @Override
    public IntegrationManager get() {
      // If provideRepository yields null, this get() call fails with a NullPointerException
      // carrying the given message.
      return Preconditions.checkNotNull(
          appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
