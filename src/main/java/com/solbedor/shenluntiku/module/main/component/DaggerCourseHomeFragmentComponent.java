/*
 * Builds one object graph that serves both SlCourseHomeFragment and MSCourseHomeFragment, each of
 * which receives two presenters. Two independent chains share one IntegrationManager adapter. The
 * course chain goes repository, then model via MineProvider, view via MineViewProvider, then
 * CourseLibPresenter. The banner chain goes concrete BannerModel, then contract model and View2
 * from the BannerModule, then BannerPresenter. Every provider except the adapter is
 * DoubleCheck-cached, so within one component instance both fragment types get the same two
 * presenter objects. The Builder needs a MineModule, a BannerModule and an AppComponent before
 * build succeeds.
 */
package com.solbedor.shenluntiku.module.main.component;

import com.solbedor.shenluntiku.module.common.di.module.BannerModule;
import com.solbedor.shenluntiku.module.common.di.module.BannerViewFactory;
import com.solbedor.shenluntiku.module.common.mvp.contract.BannerContract;
import com.solbedor.shenluntiku.module.common.mvp.model.BannerModel;
import com.solbedor.shenluntiku.module.common.mvp.model.BannerModelFactory;
import com.solbedor.shenluntiku.module.common.mvp.presenter.BannerPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.BannerPresenterFactory;
import com.solbedor.shenluntiku.module.main.module.MineModule;
import com.solbedor.shenluntiku.module.main.module.MineProvider;
import com.solbedor.shenluntiku.module.main.module.MineViewProvider;
import com.solbedor.shenluntiku.module.main.mvp.contract.CourseLibContract;
import com.solbedor.shenluntiku.module.main.mvp.presenter.CourseLibPresenter;
import com.solbedor.shenluntiku.module.main.mvp.presenter.CourseLibPresenterFactory;
import com.solbedor.shenluntiku.module.main.mvp.repository.CourseLibRepository;
import com.solbedor.shenluntiku.module.main.mvp.repository.CourseLibRepositoryFactory;
import com.solbedor.shenluntiku.module.main.mvp.view.fragment.MSCourseHomeFragment;
import com.solbedor.shenluntiku.module.main.mvp.view.fragment.MsCourseHomeFragmentPresenters;
import com.solbedor.shenluntiku.module.main.mvp.view.fragment.SlCourseHomeFragment;
import com.solbedor.shenluntiku.module.main.mvp.view.fragment.SlCourseHomeFragmentPresenters;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpFragmentInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class DaggerCourseHomeFragmentComponent implements CourseHomeFragmentComponent {
  private Provider<CourseLibContract.CourseLibModel> modelProvider;

  private Provider<CourseLibContract.CourseLibView> viewProvider;

  private Provider<CourseLibPresenter> presenterProvider;

  /**
   * Concrete banner model; it is not injected directly but fed into bannerContractModelProvider.
   */
  private Provider<BannerModel> bannerModelProvider;

  private Provider<BannerContract.Model> bannerContractModelProvider;

  /**
   * Typed to the View2 variant of the banner contract, which is what BannerViewFactory supplies
   * here.
   */
  private Provider<BannerContract.View2> bannerContractViewProvider;

  private Provider<BannerPresenter> bannerPresenterProvider;

  private Provider<CourseLibRepository> repositoryProvider;

  /**
   * Shared by the course repository and the concrete banner model; it has no cache, so each get()
   * asks the AppComponent again.
   */
  private IntegrationProvider integrationProvider;

  private DaggerCourseHomeFragmentComponent(Builder builder) {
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
        DoubleCheck.provider(CourseLibRepositoryFactory.create(integrationProvider));

    // The course model comes from MineProvider with the module and the cached course repository.
    this.modelProvider =
        DoubleCheck.provider(MineProvider.create(builder.mineModule, repositoryProvider));

    this.viewProvider =
        DoubleCheck.provider(MineViewProvider.create(builder.mineModule));

    this.presenterProvider =
        DoubleCheck.provider(
            CourseLibPresenterFactory.create(modelProvider, viewProvider));

    // Start of the banner chain; it needs only integrationProvider from the course setup and is
    // otherwise separate from the course chain.
    this.bannerModelProvider =
        DoubleCheck.provider(BannerModelFactory.create(integrationProvider));

    // Fully qualified because the imported BannerModelFactory from mvp.model has the same simple
    // name. This one takes the module and the concrete model and yields the contract model.
    this.bannerContractModelProvider =
        DoubleCheck.provider(com.solbedor.shenluntiku.module.common.di.module.BannerModelFactory.create(builder.bannerModule, bannerModelProvider));

    this.bannerContractViewProvider =
        DoubleCheck.provider(BannerViewFactory.create(builder.bannerModule));

    // Cached like the course presenter, so a single BannerPresenter is shared by every fragment
    // this component injects.
    this.bannerPresenterProvider =
        DoubleCheck.provider(
            BannerPresenterFactory.create(bannerContractModelProvider, bannerContractViewProvider));
  }

  /**
   * Overloads are chosen by static type, so a fragment must be passed as its own class to reach
   * the matching injector.
   */
  @Override
  public void inject(SlCourseHomeFragment fragment) {
    injectSlFragment(fragment);
  }

  @Override
  public void inject(MSCourseHomeFragment fragment) {
    injectMsFragment(fragment);
  }

  /**
   * Sets the course presenter through the common MvpFragmentInjector and the banner presenter
   * through SlCourseHomeFragmentPresenters; both come from cached providers.
   */
  private SlCourseHomeFragment injectSlFragment(SlCourseHomeFragment instance) {
    MvpFragmentInjector.injectPresenter(instance, presenterProvider.get());
    SlCourseHomeFragmentPresenters.injectPresenter(instance, bannerPresenterProvider.get());
    return instance;
  }

  /**
   * Same two presenters as the Sl variant, with the banner one delivered through
   * MsCourseHomeFragmentPresenters.
   */
  private MSCourseHomeFragment injectMsFragment(MSCourseHomeFragment instance) {
    MvpFragmentInjector.injectPresenter(instance, presenterProvider.get());
    MsCourseHomeFragmentPresenters.injectPresenter(instance, bannerPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MineModule mineModule;

    private BannerModule bannerModule;

    private me.garrevex.man.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Checks run in the order mineModule, bannerModule, appComponent, so only the first missing
     * one is named in the IllegalStateException.
     */
    public CourseHomeFragmentComponent build() {
      if (mineModule == null) {
        throw new IllegalStateException(MineModule.class.getCanonicalName() + " must be set");
      }
      if (bannerModule == null) {
        throw new IllegalStateException(BannerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCourseHomeFragmentComponent(this);
    }

    public Builder mineModule(MineModule mineModule) {
      this.mineModule = Preconditions.checkNotNull(mineModule);
      return this;
    }

    public Builder bannerModule(BannerModule bannerModule) {
      this.bannerModule = Preconditions.checkNotNull(bannerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent's provideRepository() into a Provider for both the course repository
   * factory and the banner model factory.
   */
  private static class IntegrationProvider implements Provider<IntegrationManager> {
    private final me.garrevex.man.component.AppComponent integrationComponent;

    IntegrationProvider(me.garrevex.man.component.AppComponent integrationComponent) {
      this.integrationComponent = integrationComponent;
    }

    @Override
    public IntegrationManager get() {
      // A null IntegrationManager fails here with a NullPointerException carrying this message.
      return Preconditions.checkNotNull(integrationComponent.provideRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
