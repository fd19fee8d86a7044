/*
 * Builds the object graph that gives a CollectListFragment its CollectDetailPresenter. The Builder
 * needs an ExamModule, stored as collectListModule, and an AppComponent. initialize chains the
 * AppComponent's IntegrationManager into a CollectRepository. It creates the model from that
 * repository and the module through ExamProvider, and the view from the module through
 * ExamViewProvider. Model and view then make the presenter. All links except the
 * IntegrationManager adapter are cached with DoubleCheck, so a component instance builds each
 * once.
 */
package com.solbedor.shenluntiku.module.main.component;

import com.solbedor.shenluntiku.module.main.module.ExamModule;
import com.solbedor.shenluntiku.module.main.module.ExamProvider;
import com.solbedor.shenluntiku.module.main.module.ExamViewProvider;
import com.solbedor.shenluntiku.module.main.mvp.contract.CollectContract;
import com.solbedor.shenluntiku.module.main.mvp.presenter.CollectDetailPresenter;
import com.solbedor.shenluntiku.module.main.mvp.presenter.CollectDetailPresenterFactory;
import com.solbedor.shenluntiku.module.main.mvp.repository.CollectRepository;
import com.solbedor.shenluntiku.module.main.mvp.repository.CollectRepositoryFactory;
import com.solbedor.shenluntiku.module.main.mvp.view.fragment.CollectListFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpFragmentInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class DaggerCollectListFragmentComponent implements CollectListFragmentComponent {
  private Provider<CollectContract.CollectModel> modelProvider;

  private Provider<CollectContract.CollectView> viewProvider;

  private Provider<CollectDetailPresenter> presenterProvider;

  private Provider<CollectRepository> repositoryProvider;

  /**
   * Uncached adapter; each get() calls the AppComponent's provideRepository() again.
   */
  private IntegrationProvider integrationProvider;

  private DaggerCollectListFragmentComponent(Builder builder) {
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
        DoubleCheck.provider(CollectRepositoryFactory.create(integrationProvider));

    // The model type comes from CollectContract, but it is produced by ExamProvider with the
    // module and the cached repository.
    this.modelProvider =
        DoubleCheck.provider(ExamProvider.create(builder.collectListModule, repositoryProvider));

    this.viewProvider =
        DoubleCheck.provider(ExamViewProvider.create(builder.collectListModule));

    this.presenterProvider =
        DoubleCheck.provider(
            CollectDetailPresenterFactory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(CollectListFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * The presenter is cached, so fragments injected by the same component instance share one
   * CollectDetailPresenter.
   */
  private CollectListFragment injectFragment(CollectListFragment instance) {
    MvpFragmentInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ExamModule collectListModule;

    private me.garrevex.man.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; the module is checked first, so a builder with neither set reports
     * ExamModule in its IllegalStateException.
     */
    public CollectListFragmentComponent build() {
      if (collectListModule == null) {
        throw new IllegalStateException(ExamModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCollectListFragmentComponent(this);
    }

    /**
     * The setter is named collectListModule but takes an ExamModule; a null argument throws a
     * NullPointerException immediately.
     */
    public Builder collectListModule(ExamModule collectListModule) {
      this.collectListModule = Preconditions.checkNotNull(collectListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Lets the repository factory obtain the IntegrationManager through a Provider backed by the
   * AppComponent.
   */
  private static class IntegrationProvider implements Provider<IntegrationManager> {
    private final me.garrevex.man.component.AppComponent integrationComponent;

    IntegrationProvider(me.garrevex.man.component.AppComponent integrationComponent) {
      this.integrationComponent = integrationComponent;
    }

    @Override
    public IntegrationManager get() {
      // Turns a null from provideRepository() into a NullPointerException with this message.
      return Preconditions.checkNotNull(integrationComponent.provideRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
