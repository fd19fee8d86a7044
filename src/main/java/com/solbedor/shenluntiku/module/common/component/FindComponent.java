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

/**
 * Injects a fragment with two presenter chains, InterviewPresenter and BannerPresenter, both
 * backed by the same ClientProvider.
 */
public final class FindComponent implements FindFragmentComponent {
  private Provider<InterviewListModel> modelProvider;

  private Provider<InterviewContract.Model> interactorProvider;

  private Provider<InterviewContract.View2> helperProvider;

  private Provider<InterviewPresenter> presenterProvider;

  private Provider<BannerModel> fileProvider;

  private Provider<BannerContract.Model> repositoryProvider;

  private Provider<BannerContract.View2> serviceProvider;

  private Provider<BannerPresenter> viewPresenterProvider;

  private ClientProvider clientProvider;

  private FindComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each chain must be assigned model, contract model, view, presenter in that order. A factory
   * given a provider that is still unassigned receives null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Shared by InterviewListModel and BannerModel. A null from provideRepository breaks whichever
    // of them is built first.
    this.clientProvider = new ClientProvider(builder.clientModule);

    this.modelProvider =
        DoubleCheck.provider(InterviewListModelFactory.create(clientProvider));

    this.interactorProvider =       DoubleCheck.provider(OrderPresenterFactory.create(builder.findModule, modelProvider));

        this.helperProvider =
        DoubleCheck.provider(OrderViewFactory.create(builder.findModule));

        this.presenterProvider =
        DoubleCheck.provider(
            InterviewPresenterFactory.create(
                interactorProvider, helperProvider));

    // The Banner chain is independent of the Interview chain and reads only serviceModule and
    // clientProvider.
    this.fileProvider =
        DoubleCheck.provider(BannerModelFactory.create(clientProvider));

    this.repositoryProvider =
        DoubleCheck.provider(
            com.solbedor.shenluntiku.module.common.di.module.BannerModelFactory.create(builder.serviceModule, fileProvider));

    this.serviceProvider =
        DoubleCheck.provider(BannerViewFactory.create(builder.serviceModule));

        this.viewPresenterProvider =
        DoubleCheck.provider(
            BannerPresenterFactory.create(
                repositoryProvider, serviceProvider));
  }

  @Override
  public void inject(FindFragment fragment) {
    injectFindFragment(fragment);
  }

  /**
   * MvpFragmentInjector sets the main presenter and FindFragmentInjector sets the Banner one. Both
   * come from DoubleCheck caches, so every fragment injected by this component gets the same two
   * presenters.
   */
  private FindFragment injectFindFragment(FindFragment instance) {
    MvpFragmentInjector.injectPresenter(instance, presenterProvider.get());
    FindFragmentInjector.inject(instance, viewPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private OrderModule findModule;

    private BannerModule serviceModule;

    private AppComponent clientModule;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the first module never set. Setters already turn a
     * null argument into NullPointerException.
     */
    public FindFragmentComponent build() {
      if (findModule == null) {
        throw new IllegalStateException(OrderModule.class.getCanonicalName() + " must be set");
      }
      if (serviceModule == null) {
        throw new IllegalStateException(BannerModule.class.getCanonicalName() + " must be set");
      }
      if (clientModule == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FindComponent(this);
    }

    /**
     * A later call replaces the module. Values set after build do not reach the component already
     * built, because initialize captures them once.
     */
    public Builder setFindModule(OrderModule findModule) {
      this.findModule = Preconditions.checkNotNull(findModule);
      return this;
    }

    public Builder setServiceModule(BannerModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder setClientModule(AppComponent clientModule) {
      this.clientModule = Preconditions.checkNotNull(clientModule);
      return this;
    }
  }

  private static class ClientProvider implements Provider<IntegrationManager> {
    private final AppComponent module;

    ClientProvider(AppComponent module) {
      this.module = module;
    }

    @SuppressWarnings("unchecked")
    @Override
    public IntegrationManager get() {
      // Throws NullPointerException with this message if provideRepository returns null. That
      // happens during inject, on the first model lookup.
      return Preconditions.checkNotNull(
              module.provideRepository(),
              "Cannot return null from a non-@Nullable component method");
    }
  }
}
