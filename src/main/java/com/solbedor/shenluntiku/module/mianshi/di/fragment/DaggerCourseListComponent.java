/*
 * Builds and injects a CourseListFragment's presenter from a ViewModule and an AppComponent given
 * through the nested builder. build() validates the inputs, then the private constructor runs
 * initialize, which only assembles providers. Nothing is created until injectFragment asks for the
 * presenter.
 */
package com.solbedor.shenluntiku.module.mianshi.di.fragment;

import com.solbedor.shenluntiku.module.mianshi.di.injection.first.PresenterFactory;
import com.solbedor.shenluntiku.module.mianshi.di.injection.first.ViewModule;
import com.solbedor.shenluntiku.module.mianshi.di.injection.first.ViewFactory;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.livecourse.LiveCourseContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.livecourse.LiveCourseModel;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.livecourse.LiveCourseModelFactory;
import com.solbedor.shenluntiku.module.mianshi.mvp.presenter.livecourse.LiveCoursePresenter;
import com.solbedor.shenluntiku.module.mianshi.mvp.presenter.livecourse.LiveCoursePresenterFactory;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.fragment.live.CourseListFragment;

import me.garrevex.man.base.MvpFragmentInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires a single presenter for CourseListFragment. The chain runs from LiveCourseModel, to the
 * Model and View2 from ViewModule, to LiveCoursePresenter. Each DoubleCheck wrapper keeps
 * one instance per component.
 */
@SuppressWarnings("unchecked")
public final class DaggerCourseListComponent implements CourseListComponent {
  private Provider<LiveCourseContract.View2> liveCourseViewProvider;

  private Provider<LiveCourseContract.Model> liveCourseInteractorProvider;

  /**
   * Asks the AppComponent for the IntegrationManager on every get(); unlike the other providers it
   * holds no cached value.
   */
  private CourseListComponentProvider appComponentProvider;

  private Provider<LiveCoursePresenter> liveCoursePresenterProvider;

  private Provider<LiveCourseModel> liveCourseModelProvider;

  private DaggerCourseListComponent(DaggerCourseListComponentBuilder builder) {

    initialize(builder);
  }

  public static DaggerCourseListComponentBuilder builder() {
    return new DaggerCourseListComponentBuilder();
  }

  /**
   * Each factory captures the provider fields passed to it when it is created. So the model
   * provider must exist before the Model provider, and both Model and View2 must exist before the
   * presenter; swapping these lines would pass null.
   */
  private void initialize(final DaggerCourseListComponentBuilder builder) {

    this.appComponentProvider = new CourseListComponentProvider(builder.appComponentHolder);

    this.liveCourseModelProvider = DoubleCheck.provider(LiveCourseModelFactory.create(appComponentProvider));

    // The same ViewModule supplies the Model here and the View2 below, so both come from one
    // module instance.
    this.liveCourseInteractorProvider = DoubleCheck.provider(PresenterFactory.create(builder.moduleComponent,  liveCourseModelProvider));

    // This field holds the LiveCourseContract.View2 supplied by ViewModule.
    this.liveCourseViewProvider =  DoubleCheck.provider(ViewFactory.create(builder.moduleComponent));

    this.liveCoursePresenterProvider =
        DoubleCheck.provider(LiveCoursePresenterFactory.create(liveCourseInteractorProvider, liveCourseViewProvider));
  }

  @Override
  public void injectCourseListFragment(CourseListFragment m) {
    injectFragment(m);
  }

  /**
   * Calling get() here builds LiveCourseModel, the Model, the View2 and the presenter on first
   * use; a second injection through this component hands the fragment the same presenter object.
   */
  private CourseListFragment injectFragment(CourseListFragment instance) {
    MvpFragmentInjector.injectPresenter(instance, liveCoursePresenterProvider.get());
    return instance;
  }

  /**
   * Both ViewModule and AppComponent are required. The module is checked first, so a builder
   * missing both reports the module.
   */
  public static final class DaggerCourseListComponentBuilder {
    private ViewModule moduleComponent;

    private AppComponent appComponentHolder;

    /**
     * Private, so instances come only from builder().
     */
    private DaggerCourseListComponentBuilder() {}

    /**
     * A setter never leaves null behind, so these checks fail only for a setter that was never
     * called; the message is the canonical class name followed by must be set.
     */
    public CourseListComponent build() {
      if(moduleComponent == null) {
        throw new IllegalStateException(ViewModule.class.getCanonicalName() + " must be set");
      }
      if(appComponentHolder == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCourseListComponent(this);
    }

    /**
     * Rejects null with NullPointerException at once rather than waiting for build(); calling it
     * twice keeps the last module.
     */
    public DaggerCourseListComponentBuilder setModuleComponent(ViewModule moduleComponent) {
      this.moduleComponent = Preconditions.checkNotNull(moduleComponent);
      return this;
    }

    public DaggerCourseListComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponentHolder = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class CourseListComponentProvider implements Provider<IntegrationManager> {
    private final AppComponent appComponent;

    CourseListComponentProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Fails with NullPointerException and the given message if the AppComponent's
     * provideRepository() returns null.
     */
    @Override
    public IntegrationManager get() {
      return Preconditions.checkNotNull(appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
