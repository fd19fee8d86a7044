package com.solbedor.shenluntiku.module.common.component;

import com.solbedor.shenluntiku.module.common.di.provider.ReadableModule;
import com.solbedor.shenluntiku.module.common.di.provider.ReadableModelFactory;
import com.solbedor.shenluntiku.module.common.di.provider.ReadableViewFactory;
import com.solbedor.shenluntiku.module.common.provider.TopicModule;
import com.solbedor.shenluntiku.module.common.provider.TopicPresenterFactory;
import com.solbedor.shenluntiku.module.common.provider.TopicViewFactory;
import com.solbedor.shenluntiku.module.common.mvp.contract.AnalysisPageContract;
import com.solbedor.shenluntiku.module.common.mvp.contract.ReadableContract;
import com.solbedor.shenluntiku.module.common.mvp.presenter.AnalysisPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.AnalysisPresenterFactory;
import com.solbedor.shenluntiku.module.common.mvp.presenter.ReadablePresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.ReadablePresenterFactory;
import com.solbedor.shenluntiku.module.common.mvp.model.AnalysisSearchModel;
import com.solbedor.shenluntiku.module.common.mvp.model.AnalysisSearchModelFactory;
import com.solbedor.shenluntiku.module.common.mvp.model.ReadableModel;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.CompositionActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.CompositionActivityInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

/**
 * Holds two separate presenter chains, AnalysisPresenter and ReadablePresenter, that share one
 * ClientProvider and one AppComponent.
 */
public final class CompositionComponent implements CompositionInjector {
  private Provider<AnalysisSearchModel> modelProvider;

  private Provider<AnalysisPageContract.Model> interactorProvider;

  private Provider<AnalysisPageContract.View2> helperProvider;

  private Provider<AnalysisPresenter> presenterProvider;

  private Provider<ReadableModel> fileProvider;

  private Provider<ReadableContract.Model> repositoryProvider;

  private Provider<ReadableContract.View2> serviceProvider;

  private Provider<ReadablePresenter> viewPresenterProvider;

  private ClientProvider clientProvider;

  private CompositionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Within each chain the order is model, contract model, view, then presenter. Each factory
   * captures the providers assigned before it, so reordering passes null into it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Both model factories read through this one instance, so a null repository breaks whichever
    // chain is resolved first.
    this.clientProvider = new ClientProvider(builder.clientModule);

    this.modelProvider =
        DoubleCheck.provider(AnalysisSearchModelFactory.create(clientProvider));

    this.interactorProvider =
        DoubleCheck.provider(TopicPresenterFactory.create(builder.compositionModule, modelProvider));

    this.helperProvider =
        DoubleCheck.provider(TopicViewFactory.create(builder.compositionModule));

    this.presenterProvider =
        DoubleCheck.provider(
            AnalysisPresenterFactory.create(
                interactorProvider, helperProvider));

    // The second chain starts here. It depends on nothing from the first chain, and its objects
    // are built only when viewPresenterProvider is first read.
    this.fileProvider =
        DoubleCheck.provider(com.solbedor.shenluntiku.module.common.mvp.model.ReadableModelFactory.create(clientProvider));

    this.repositoryProvider =
        DoubleCheck.provider(
            ReadableModelFactory.create(builder.serviceModule, fileProvider));

    this.serviceProvider =
        DoubleCheck.provider(ReadableViewFactory.create(builder.serviceModule));

    this.viewPresenterProvider =
        DoubleCheck.provider(
            ReadablePresenterFactory.create(repositoryProvider, serviceProvider));
  }

  @Override
  public void inject(CompositionActivity activity) {
    injectCompositionActivity(activity);
  }

  /**
   * Both presenters are resolved on every call. After the first inject, the cached instances are
   * returned, so repeated injects through one component share the same presenters.
   */
  private CompositionActivity injectCompositionActivity(CompositionActivity instance) {
    MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
    CompositionActivityInjector.setPresenter(instance, viewPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TopicModule compositionModule;

    private ReadableModule serviceModule;

    private AppComponent clientModule;

    private Builder() {}

    /**
     * Checks run in field order, so the exception names the first module still unset. Each build
     * call makes a new component with its own caches.
     */
    public CompositionInjector build() {
      if (compositionModule == null) {
        throw new IllegalStateException(TopicModule.class.getCanonicalName() + " must be set");
      }
      if (serviceModule == null) {
        throw new IllegalStateException(ReadableModule.class.getCanonicalName() + " must be set");
      }
      if (clientModule == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CompositionComponent(this);
    }

    /**
     * Calling a setter again replaces the earlier module. Only the value held when build runs
     * reaches the component.
     */
    public Builder topicModule(TopicModule compositionModule) {
      this.compositionModule = Preconditions.checkNotNull(compositionModule);
      return this;
    }

    public Builder readableModule(ReadableModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder appComponent(AppComponent clientModule) {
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
      // Throws NullPointerException with this message when provideRepository returns null, on
      // first use rather than at build.
      return Preconditions.checkNotNull(
              module.provideRepository(),
              "Cannot return null from a non-@Nullable component method");
    }
  }
}
