/*
 * Builds the object graph that gives a FeedbackActivity its FeedbackPresenter, and is exposed to
 * callers as a FeedbackInjector. The Builder requires an AnalysisModule and an AppComponent.
 * initialize wires the AppComponent's IntegrationManager into a RemoteCallRepository. It creates
 * the RemoteCallModel via AnalysisPresenterFactory from module and repository, and the view via
 * AnalysisViewFactory from the module. Model and view feed the presenter. All providers except the
 * IntegrationManager adapter are DoubleCheck-cached, so one component instance builds each object
 * once.
 */
package com.solbedor.shenluntiku.module.main.component;

import com.solbedor.shenluntiku.module.main.module.AnalysisModule;
import com.solbedor.shenluntiku.module.main.module.AnalysisPresenterFactory;
import com.solbedor.shenluntiku.module.main.module.AnalysisViewFactory;
import com.solbedor.shenluntiku.module.main.mvp.contract.RemoteCallContract;
import com.solbedor.shenluntiku.module.main.mvp.presenter.FeedbackPresenter;
import com.solbedor.shenluntiku.module.main.mvp.presenter.FeedbackPresenterFactory;
import com.solbedor.shenluntiku.module.main.mvp.repository.RemoteCallRepository;
import com.solbedor.shenluntiku.module.main.mvp.repository.RemoteCallRepositoryFactory;
import com.solbedor.shenluntiku.module.main.mvp.view.activity.FeedbackActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class DaggerFeedbackComponent implements FeedbackInjector {
  /**
   * Produced by AnalysisPresenterFactory, yet typed as the RemoteCallModel the presenter depends
   * on.
   */
  private Provider<RemoteCallContract.RemoteCallModel> modelProvider;

  private Provider<RemoteCallContract.RemoteCallView> viewProvider;

  private Provider<FeedbackPresenter> presenterProvider;

  private Provider<RemoteCallRepository> repositoryProvider;

  /**
   * Not cached; each get() goes back to the AppComponent.
   */
  private IntegrationProvider integrationProvider;

  private DaggerFeedbackComponent(Builder builder) {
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
        DoubleCheck.provider(RemoteCallRepositoryFactory.create(integrationProvider));

    this.modelProvider =
        DoubleCheck.provider(AnalysisPresenterFactory.create(builder.analysisModule, repositoryProvider));

    this.viewProvider =
        DoubleCheck.provider(AnalysisViewFactory.create(builder.analysisModule));

    // Cached, so repeated inject calls on one component hand out the same FeedbackPresenter.
    this.presenterProvider =
        DoubleCheck.provider(
            FeedbackPresenterFactory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(FeedbackActivity activity) {
    injectActivity(activity);
  }

  /**
   * On the first call the cached presenter is created; it is then given to the activity through
   * MvpActivityInjector.
   */
  private FeedbackActivity injectActivity(FeedbackActivity instance) {
    MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AnalysisModule analysisModule;

    private me.garrevex.man.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Returns the FeedbackInjector interface. With both inputs missing, the AnalysisModule check
     * fires first.
     */
    public FeedbackInjector build() {
      if (analysisModule == null) {
        throw new IllegalStateException(AnalysisModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedbackComponent(this);
    }

    /**
     * A null argument throws a NullPointerException here instead of surfacing in build.
     */
    public Builder analysisModule(AnalysisModule analysisModule) {
      this.analysisModule = Preconditions.checkNotNull(analysisModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps the AppComponent so its IntegrationManager can be supplied to the repository factory as
   * a Provider.
   */
  private static class IntegrationProvider implements Provider<IntegrationManager> {
    private final me.garrevex.man.component.AppComponent integrationComponent;

    IntegrationProvider(me.garrevex.man.component.AppComponent integrationComponent) {
      this.integrationComponent = integrationComponent;
    }

    @Override
    public IntegrationManager get() {
      // A null from provideRepository() becomes a NullPointerException carrying this message.
      return Preconditions.checkNotNull(integrationComponent.provideRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
