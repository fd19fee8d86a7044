/*
 * Provides CourseCardActivity with a presenter built from a dependency chain. The builder needs a
 * CourseDetailModule and an AppComponent, and build constructs the component, whose initialize
 * method links the providers. The AppComponent repository feeds a CourseDetailModel2, the module
 * turns that model into the contract Model and also supplies the View2, and the
 * CourseDetailPresenter2 is built from both. inject then hands the presenter to
 * MvpActivityInjector. Every provider except the repository bridge is wrapped in DoubleCheck, so
 * each of those values is made once per component and shared.
 */
package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.shenlun.di.CourseDetailModule;
import com.solbedor.shenluntiku.module.shenlun.di.CourseDetailModule_ProvideModelFactory;
import com.solbedor.shenluntiku.module.shenlun.di.CourseDetailModule_ProvideViewFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseDetailContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.CourseDetailModel2;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.CourseDetailModelFactory2;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.CourseDetailPresenter2;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.CourseDetailPresenterFactory2;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CourseCardActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class DaggerCourseCardComponent implements CourseCardActivityInjector {
  private Provider<CourseDetailModel2> modelProvider;

  private Provider<CourseDetailContract.Model> contractModelProvider;

  private Provider<CourseDetailContract.View2> contractViewProvider;

  /**
   * Holds one cached presenter that every inject on this component reuses.
   */
  private Provider<CourseDetailPresenter2> presenterProvider;

  /**
   * Bridge that supplies the AppComponent's IntegrationManager; it is the start of the model
   * chain.
   */
  private CourseCardAppProvider contextProvider;

  private DaggerCourseCardComponent(CourseCardBuilder builder) {
    initialize(builder);
  }

  public static CourseCardBuilder builder() {
    return new CourseCardBuilder();
  }

  private void initialize(final CourseCardBuilder builder) {

    // Set first, because the next line passes this field's current value into the model factory.
    this.contextProvider = new CourseCardAppProvider(builder.appComponent);

    this.modelProvider =
        DoubleCheck.provider(CourseDetailModelFactory2.create(contextProvider));

    // Reads modelProvider, so it must run after that field is assigned.
    this.contractModelProvider =
        DoubleCheck.provider(CourseDetailModule_ProvideModelFactory.create(builder.module, modelProvider));

    // Depends on the module alone.
    this.contractViewProvider =
        DoubleCheck.provider(CourseDetailModule_ProvideViewFactory.create(builder.module));

    // Last, because it needs both contract providers to be already assigned.
    this.presenterProvider = DoubleCheck.provider(CourseDetailPresenterFactory2.create(contractModelProvider, contractViewProvider));


  }


  @Override
  public void inject(CourseCardActivity activity) {
    // The instance returned by injectActivity is not used.
    injectActivity(activity);
  }

  private CourseCardActivity injectActivity(CourseCardActivity instance) {
    // The presenter is built on the first get() and returned unchanged on later calls.
    MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class CourseCardBuilder {
    private CourseDetailModule module;

    private AppComponent appComponent;

    private CourseCardBuilder() {
    }

    /**
     * Each successful call produces a separate component with its own cached objects.
     */
    public CourseCardActivityInjector build() {
      // The module is checked before appComponent, so if both are unset the message names
      // CourseDetailModule.
      if (module == null) {
        throw new IllegalStateException(CourseDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The component takes the builder's values during construction, so later setter calls do not
      // affect it.
      return new DaggerCourseCardComponent(this);
    }

    public CourseCardBuilder setModule(CourseDetailModule module) {
      // A null module is rejected at once with a NullPointerException.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public CourseCardBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Defers the repository call until get() is called instead of making it at construction.
   */
  private static class CourseCardAppProvider implements Provider<IntegrationManager> {
    private final AppComponent appComponent;

    CourseCardAppProvider(AppComponent appComponent) {
      this.appComponent = appComponent;

    }

    @Override
    public IntegrationManager get() {
      // A null from provideRepository is turned into a NullPointerException with the given
      // message.
      return Preconditions.checkNotNull(
          appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
