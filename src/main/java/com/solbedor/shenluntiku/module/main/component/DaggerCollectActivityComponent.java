/*
 * Builds and holds the object graph that gives a CollectActivity its CollectTypePresenter. The
 * Builder requires a SubjectHistoryModule and an AppComponent. initialize then wires a chain: the
 * AppComponent's IntegrationManager feeds the repository, the repository and module feed the
 * model, the module feeds the view, and model plus view feed the presenter. Every link except the
 * IntegrationManager adapter is wrapped in DoubleCheck, so one component instance creates each of
 * those objects at most once and reuses it.
 */
package com.solbedor.shenluntiku.module.main.component;

import com.solbedor.shenluntiku.module.main.module.SubjectHistoryModule;
import com.solbedor.shenluntiku.module.main.module.SubjectHistoryProvider;
import com.solbedor.shenluntiku.module.main.module.SubjectHistoryViewProvider;
import com.solbedor.shenluntiku.module.main.mvp.contract.CollectTypeContract;
import com.solbedor.shenluntiku.module.main.mvp.presenter.CollectTypePresenter;
import com.solbedor.shenluntiku.module.main.mvp.presenter.CollectTypePresenterFactory;
import com.solbedor.shenluntiku.module.main.mvp.repository.CollectTypeRepository;
import com.solbedor.shenluntiku.module.main.mvp.repository.CollectTypeRepositoryFactory;
import com.solbedor.shenluntiku.module.main.mvp.view.activity.CollectActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class DaggerCollectActivityComponent implements CollectActivityComponent {
  private Provider<CollectTypeContract.CollectTypeModel> modelProvider;

  private Provider<CollectTypeContract.CollectTypeView> viewProvider;

  private Provider<CollectTypePresenter> presenterProvider;

  private Provider<CollectTypeRepository> repositoryProvider;

  /**
   * Not cached; each get() asks the AppComponent again.
   */
  private IntegrationProvider integrationProvider;

  /**
   * Reached only through Builder.build, which has already checked that both inputs are non-null.
   */
  private DaggerCollectActivityComponent(Builder builder) {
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
        DoubleCheck.provider(CollectTypeRepositoryFactory.create(integrationProvider));

    this.modelProvider =
        DoubleCheck.provider(SubjectHistoryProvider.create(builder.subjectHistoryModule, repositoryProvider));

    this.viewProvider =
        DoubleCheck.provider(SubjectHistoryViewProvider.create(builder.subjectHistoryModule));

    // Since this provider is cached, injecting two activities with the same component instance
    // gives both the same presenter object.
    this.presenterProvider =
        DoubleCheck.provider(
            CollectTypePresenterFactory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(CollectActivity activity) {
    injectActivity(activity);
  }

  /**
   * The presenter is created on the first call and cached; it is then handed to the activity
   * through MvpActivityInjector.
   */
  private CollectActivity injectActivity(CollectActivity instance) {
    MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SubjectHistoryModule subjectHistoryModule;

    private me.garrevex.man.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so when both are missing the message is
     * "com.solbedor.shenluntiku.module.main.module.SubjectHistoryModule must be set".
     */
    public CollectActivityComponent build() {
      if (subjectHistoryModule == null) {
        throw new IllegalStateException(SubjectHistoryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCollectActivityComponent(this);
    }

    /**
     * A null argument fails here with a NullPointerException rather than later in build; a second
     * call replaces the earlier module.
     */
    public Builder subjectHistoryModule(SubjectHistoryModule subjectHistoryModule) {
      this.subjectHistoryModule = Preconditions.checkNotNull(subjectHistoryModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent's provideRepository() into a Provider, so the repository factory can
   * depend on it like any other binding.
   */
  private static class IntegrationProvider implements Provider<IntegrationManager> {
    private final me.garrevex.man.component.AppComponent integrationComponent;

    IntegrationProvider(me.garrevex.man.component.AppComponent integrationComponent) {
      this.integrationComponent = integrationComponent;
    }

    @Override
    public IntegrationManager get() {
      // A null from the AppComponent becomes a NullPointerException carrying this message instead
      // of reaching the repository.
      return Preconditions.checkNotNull(integrationComponent.provideRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
