/*
 * Wires an OrderDetailPresenter into a ProductSizeDialogActivity, using the order detail model,
 * the ExamModule and the IntegrationManager from the AppComponent. Builder collects the ExamModule
 * and the AppComponent, build checks them, and the private constructor links the providers once in
 * initialize. Every link is DoubleCheck-wrapped, so each object exists at most once per component.
 * inject reads the presenter and sets it through MvpActivityInjector.
 */
package com.solbedor.shenluntiku.module.common.component;

import com.solbedor.shenluntiku.module.common.provider.ExamModule;
import com.solbedor.shenluntiku.module.common.provider.ExamPresenterFactory;
import com.solbedor.shenluntiku.module.common.provider.ExamViewFactory;
import com.solbedor.shenluntiku.module.common.mvp.contract.OrderDetailContract;
import com.solbedor.shenluntiku.module.common.mvp.model.OrderDetailModel;
import com.solbedor.shenluntiku.module.common.mvp.model.OrderDetailModelFactory;
import com.solbedor.shenluntiku.module.common.mvp.presenter.OrderDetailPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.OrderDetailPresenterFactory;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.ProductSizeDialogActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class ProductSizeDialogComponent implements ProductSizeDialogInjector {
  private Provider<OrderDetailModel> modelProvider;

  private Provider<OrderDetailContract.Model> contractModelProvider;

  private Provider<OrderDetailContract.View2> contractViewProvider;

  private Provider<OrderDetailPresenter> presenterProvider;

  /**
   * The only route from this component to the AppComponent repository.
   */
  private ClientProvider clientProvider;

  private ProductSizeDialogComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assigned first because OrderDetailModelFactory reads this field when it is created.
    this.clientProvider = new ClientProvider(builder.appComponent);

    // Memoized order detail model, built on the first get.
    this.modelProvider =
        DoubleCheck.provider(OrderDetailModelFactory.create(clientProvider));

    // ExamPresenterFactory supplies the OrderDetailContract.Model from examModule and the model
    // provider just assigned.
    this.contractModelProvider =       DoubleCheck.provider(ExamPresenterFactory.create(builder.examModule, modelProvider));

        this.contractViewProvider =
        DoubleCheck.provider(ExamViewFactory.create(builder.examModule));

        // Assigned after both contract providers, whose current field values it captures.
        this.presenterProvider =
        DoubleCheck.provider(
            OrderDetailPresenterFactory.create(
                contractModelProvider, contractViewProvider));
  }

  @Override
  public void inject(ProductSizeDialogActivity activity) {
    injectProductSizeDialogActivity(activity);
  }

  /**
   * Each activity injected by this component receives the same memoized OrderDetailPresenter.
   */
  private ProductSizeDialogActivity injectProductSizeDialogActivity(
      ProductSizeDialogActivity instance) {
    MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ExamModule examModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Missing modules are reported in the order examModule, then appComponent, through an
     * IllegalStateException.
     */
    public ProductSizeDialogInjector build() {
      if (examModule == null) {
        throw new IllegalStateException(ExamModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ProductSizeDialogComponent(this);
    }

    /**
     * Null is refused at once with a NullPointerException.
     */
    public Builder examModule(ExamModule examModule) {
      this.examModule = Preconditions.checkNotNull(examModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls provideRepository on every get; a null repository is reported as a NullPointerException
   * with the fixed message.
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
