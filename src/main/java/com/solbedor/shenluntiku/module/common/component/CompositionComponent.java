/*
 * Wires two MVP presenters into a CompositionActivity: an AnalysisPresenter built from the search
 * model, TopicModule and IntegrationManager chain, and a ReadablePresenter built from a parallel
 * ReadableModule chain. Builder collects the two modules and the AppComponent, checks them, and
 * hands itself to the private constructor, which runs initialize once to link the providers. Each
 * link is wrapped in DoubleCheck, so within one component instance each object is created on its
 * first get and reused afterwards. inject then reads both presenters and sets them on the
 * activity, with the IntegrationManager fetched from the AppComponent through ClientProvider.
 */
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

public final class CompositionComponent implements CompositionInjector {
  private Provider<AnalysisSearchModel> modelProvider;

  private Provider<AnalysisPageContract.Model> contractModelProvider;

  private Provider<AnalysisPageContract.View2> contractViewProvider;

  private Provider<AnalysisPresenter> presenterProvider;

  private Provider<ReadableModel> readableModelProvider;

  private Provider<ReadableContract.Model> readableContractModelProvider;

  private Provider<ReadableContract.View2> readableContractViewProvider;

  private Provider<ReadablePresenter> readablePresenterProvider;

  /**
   * Adapter exposing the AppComponent repository as a Provider<IntegrationManager>; both model
   * factories in initialize receive this one instance.
   */
  private ClientProvider clientProvider;

  /**
   * Reachable only through Builder.build, which has already verified that all three builder fields
   * are non-null.
   */
  private CompositionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Created first because both model factories take it. Each field is read at the moment it is
    // passed to a later create call, so assigning links out of order would pass a null provider
    // along.
    this.clientProvider = new ClientProvider(builder.appComponent);

    // DoubleCheck makes get build the search model once per component and return that same
    // instance on every later call.
    this.modelProvider =
        DoubleCheck.provider(AnalysisSearchModelFactory.create(clientProvider));

    // TopicPresenterFactory produces the AnalysisPageContract.Model here, from topicModule and the
    // memoized search model.
    this.contractModelProvider =
        DoubleCheck.provider(TopicPresenterFactory.create(builder.topicModule, modelProvider));

    // The view depends on topicModule only and never touches the IntegrationManager.
    this.contractViewProvider =
        DoubleCheck.provider(TopicViewFactory.create(builder.topicModule));

    // Assigned after both contract providers because it receives them; assigning it earlier would
    // pass null fields.
    this.presenterProvider =
        DoubleCheck.provider(
            AnalysisPresenterFactory.create(
                contractModelProvider, contractViewProvider));

    // The second chain starts here. It depends on nothing from the first chain, and its objects
    // are built only when readablePresenterProvider is first read.
    this.readableModelProvider =
        DoubleCheck.provider(com.solbedor.shenluntiku.module.common.mvp.model.ReadableModelFactory.create(clientProvider));

    // Two classes named ReadableModelFactory are in play: the fully qualified mvp.model one above
    // builds the ReadableModel, while this imported di.provider one builds the
    // ReadableContract.Model from readableModule.
    this.readableContractModelProvider =
        DoubleCheck.provider(
            ReadableModelFactory.create(builder.readableModule, readableModelProvider));

    this.readableContractViewProvider =
        DoubleCheck.provider(ReadableViewFactory.create(builder.readableModule));

    this.readablePresenterProvider =
        DoubleCheck.provider(
            ReadablePresenterFactory.create(readableContractModelProvider, readableContractViewProvider));
  }

  /**
   * Entry point declared by CompositionInjector; the instance returned by the helper is discarded.
   */
  @Override
  public void inject(CompositionActivity activity) {
    injectCompositionActivity(activity);
  }

  /**
   * Sets the AnalysisPresenter through MvpActivityInjector, then the ReadablePresenter through
   * CompositionActivityInjector. Because both providers are memoized, injecting a second activity
   * with the same component hands it the same two presenter instances.
   */
  private CompositionActivity injectCompositionActivity(CompositionActivity instance) {
    MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
    CompositionActivityInjector.setPresenter(instance, readablePresenterProvider.get());
    return instance;
  }

  /**
   * Each setter rejects null at once with a NullPointerException, so build only has to catch
   * inputs that were never set.
   */
  public static final class Builder {
    private TopicModule topicModule;

    private ReadableModule readableModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks run topicModule, readableModule, appComponent, and only the first missing one is
     * named; for example, with only appComponent set the IllegalStateException names TopicModule.
     */
    public CompositionInjector build() {
      if (topicModule == null) {
        throw new IllegalStateException(TopicModule.class.getCanonicalName() + " must be set");
      }
      if (readableModule == null) {
        throw new IllegalStateException(ReadableModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CompositionComponent(this);
    }

    public Builder topicModule(TopicModule topicModule) {
      this.topicModule = Preconditions.checkNotNull(topicModule);
      return this;
    }

    public Builder readableModule(ReadableModule readableModule) {
      this.readableModule = Preconditions.checkNotNull(readableModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Not memoized: each get calls provideRepository again, and a null result raises a
   * NullPointerException carrying the fixed message instead of reaching a model.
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
