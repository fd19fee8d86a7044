/*
 * Builds and injects the two presenters a FindFragment uses: an InterviewPresenter from the
 * interview list model, OrderModule and IntegrationManager chain, and a BannerPresenter from a
 * separate BannerModule chain. Builder takes the modules and the AppComponent through setX
 * methods, build checks them, and the private constructor links every provider once in initialize.
 * Each link is DoubleCheck-wrapped, so one component instance creates each object at most once.
 * inject reads both presenters and sets them on the fragment.
 */
package com.solbedor.shenluntiku.module.common.component;

import com.solbedor.shenluntiku.module.common.di.module.BannerModule;
import com.solbedor.shenluntiku.module.common.di.module.BannerViewFactory;
import com.solbedor.shenluntiku.module.common.provider.OrderModule;
import com.solbedor.shenluntiku.module.common.provider.OrderPresenterFactory;
import com.solbedor.shenluntiku.module.common.provider.OrderViewFactory;
import com.solbedor.shenluntiku.module.common.mvp.contract.BannerContract;
import com.solbedor.shenluntiku.module.common.mvp.contract.InterviewContract;
import com.solbedor.shenluntiku.module.common.mvp.model.BannerModel;
import com.solbedor.shenluntiku.module.common.mvp.model.BannerModelFactory;
import com.solbedor.shenluntiku.module.common.mvp.model.InterviewListModel;
import com.solbedor.shenluntiku.module.common.mvp.model.InterviewListModelFactory;
import com.solbedor.shenluntiku.module.common.mvp.presenter.BannerPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.BannerPresenterFactory;
import com.solbedor.shenluntiku.module.common.mvp.presenter.InterviewPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.InterviewPresenterFactory;
import com.solbedor.shenluntiku.module.common.mvp.view.fragment.FindFragment;
import com.solbedor.shenluntiku.module.common.mvp.view.fragment.FindFragmentInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpFragmentInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class FindComponent implements FindFragmentComponent {
  private Provider<InterviewListModel> modelProvider;

  private Provider<InterviewContract.Model> contractModelProvider;

  private Provider<InterviewContract.View2> contractViewProvider;

  private Provider<InterviewPresenter> presenterProvider;

  private Provider<BannerModel> bannerModelProvider;

  private Provider<BannerContract.Model> bannerContractModelProvider;

  private Provider<BannerContract.View2> bannerContractViewProvider;

  private Provider<BannerPresenter> bannerPresenterProvider;

  /**
   * Shared by both chains as their only route to the AppComponent repository.
   */
  private ClientProvider clientProvider;

  /**
   * Only Builder.build calls this, after confirming orderModule, bannerModule and appComponent are
   * set.
   */
  private FindComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Must exist before either model factory is called, since each receives this field's current
    // value.
    this.clientProvider = new ClientProvider(builder.appComponent);

    // Memoized, so the interview list model is built once per component no matter how many links
    // read it.
    this.modelProvider =
        DoubleCheck.provider(InterviewListModelFactory.create(clientProvider));

    // OrderPresenterFactory yields the InterviewContract.Model from orderModule and the model
    // provider assigned just above.
    this.contractModelProvider =       DoubleCheck.provider(OrderPresenterFactory.create(builder.orderModule, modelProvider));

        // The view comes from orderModule alone.
        this.contractViewProvider =
        DoubleCheck.provider(OrderViewFactory.create(builder.orderModule));

        // Placed after both contract providers; passing them before assignment would hand the
        // factory nulls.
        this.presenterProvider =
        DoubleCheck.provider(
            InterviewPresenterFactory.create(
                contractModelProvider, contractViewProvider));

    // The Banner chain is independent of the Interview chain and reads only bannerModule and
    // clientProvider.
    this.bannerModelProvider =
        DoubleCheck.provider(BannerModelFactory.create(clientProvider));

    // The fully qualified di.module BannerModelFactory builds the BannerContract.Model, while the
    // imported mvp.model one above builds the BannerModel from clientProvider.
    this.bannerContractModelProvider =
        DoubleCheck.provider(
            com.solbedor.shenluntiku.module.common.di.module.BannerModelFactory.create(builder.bannerModule, bannerModelProvider));

    this.bannerContractViewProvider =
        DoubleCheck.provider(BannerViewFactory.create(builder.bannerModule));

        // The last link of the Banner chain, assigned after the two providers it receives.
        this.bannerPresenterProvider =
        DoubleCheck.provider(
            BannerPresenterFactory.create(
                bannerContractModelProvider, bannerContractViewProvider));
  }

  @Override
  public void inject(FindFragment fragment) {
    injectFindFragment(fragment);
  }

  /**
   * MvpFragmentInjector sets the InterviewPresenter and FindFragmentInjector.inject sets the
   * BannerPresenter. A second fragment injected by this same component receives the same two
   * instances, because both providers are memoized.
   */
  private FindFragment injectFindFragment(FindFragment instance) {
    MvpFragmentInjector.injectPresenter(instance, presenterProvider.get());
    FindFragmentInjector.inject(instance, bannerPresenterProvider.get());
    return instance;
  }

  /**
   * Setters are named setOrderModule, setBannerModule and setAppComponent; each throws a
   * NullPointerException on null.
   */
  public static final class Builder {
    private OrderModule orderModule;

    private BannerModule bannerModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks orderModule, then bannerModule, then appComponent, and names the first missing one in
     * an IllegalStateException.
     */
    public FindFragmentComponent build() {
      if (orderModule == null) {
        throw new IllegalStateException(OrderModule.class.getCanonicalName() + " must be set");
      }
      if (bannerModule == null) {
        throw new IllegalStateException(BannerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FindComponent(this);
    }

    public Builder setOrderModule(OrderModule orderModule) {
      this.orderModule = Preconditions.checkNotNull(orderModule);
      return this;
    }

    public Builder setBannerModule(BannerModule bannerModule) {
      this.bannerModule = Preconditions.checkNotNull(bannerModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls provideRepository on every get with no caching; a null repository fails here with a
   * NullPointerException and the fixed message.
   */
  private static class ClientProvider implements Provider<IntegrationManager> {
    private final AppComponent module;

    ClientProvider(AppComponent module) {
      this.module = module;
    }

    @SuppressWarnings("unchecked")
    @Override
    public IntegrationManager get() {
      return Preconditions.checkNotNull(
              module.provideRepository(),
              "Cannot return null from a non-@Nullable component method");
    }
  }
}
