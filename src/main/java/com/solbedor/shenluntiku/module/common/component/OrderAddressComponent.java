/*
 * Supplies an OrderAddressActivity with an AddressPresenter assembled from the order address
 * model, the SettingsModule and the IntegrationManager. Builder gathers the SettingsModule and the
 * AppComponent, build checks that both are set, and the private constructor wires every provider
 * once in initialize. DoubleCheck wrapping keeps one instance of each object per component. inject
 * fetches the presenter and sets it through MvpActivityInjector.
 */
package com.solbedor.shenluntiku.module.common.component;

import com.solbedor.shenluntiku.module.common.provider.SettingsModule;
import com.solbedor.shenluntiku.module.common.provider.SettingsPresenterFactory;
import com.solbedor.shenluntiku.module.common.di.provider.SettingsViewFactory;
import com.solbedor.shenluntiku.module.common.mvp.contract.OrderAddressContract;
import com.solbedor.shenluntiku.module.common.mvp.presenter.AddressPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.AddressPresenterFactory;
import com.solbedor.shenluntiku.module.common.mvp.model.OrderAddressModel;
import com.solbedor.shenluntiku.module.common.mvp.model.OrderAddressModelFactory;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.OrderAddressActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class OrderAddressComponent implements OrderAddressInjector {
  private Provider<OrderAddressModel> modelProvider;

  private Provider<OrderAddressContract.Model> contractModelProvider;

  private Provider<OrderAddressContract.View2> contractViewProvider;

  private Provider<AddressPresenter> presenterProvider;

  private ClientProvider clientProvider;

  private OrderAddressComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Must precede the model factory, which captures this field's current value.
    this.clientProvider = new ClientProvider(builder.appComponent);

    // Memoized order address model, created on first get.
    this.modelProvider =
        DoubleCheck.provider(OrderAddressModelFactory.create(clientProvider));

    // SettingsPresenterFactory and SettingsViewFactory both read settingsModule, so the same
    // module supplies the contract model and the view.
    this.contractModelProvider =       DoubleCheck.provider(SettingsPresenterFactory.create(builder.settingsModule, modelProvider));

        this.contractViewProvider =
        DoubleCheck.provider(SettingsViewFactory.create(builder.settingsModule));

        // The presenter provider receives both contract providers, so it has to come after them.
        this.presenterProvider =
        DoubleCheck.provider(
            AddressPresenterFactory.create(
                contractModelProvider, contractViewProvider));
  }

  @Override
  public void inject(OrderAddressActivity activity) {
    injectOrderAddressActivity(activity);
  }

  /**
   * Memoization means every activity injected by this component shares the single
   * AddressPresenter.
   */
  private OrderAddressActivity injectOrderAddressActivity(OrderAddressActivity instance) {
    MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SettingsModule settingsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks settingsModule before appComponent and names the first one missing in an
     * IllegalStateException.
     */
    public OrderAddressInjector build() {
      if (settingsModule == null) {
        throw new IllegalStateException(SettingsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new OrderAddressComponent(this);
    }

    /**
     * A null module fails here with a NullPointerException rather than later in build.
     */
    public Builder settingsModule(SettingsModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Reads provideRepository on each get with no caching, and turns a null result into a
   * NullPointerException with the fixed message.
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
