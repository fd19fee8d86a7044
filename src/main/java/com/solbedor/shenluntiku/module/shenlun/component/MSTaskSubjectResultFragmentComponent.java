/*
 * Builds two presenters and hands both to an MSTaskSubjectResultFragment. The Builder collects a
 * ShenlunStatsModule, an ExamModule and an AppComponent, and initialize then wires two parallel
 * chains. In the first, a RecordModel feeds a contract Model and View2, which feed a
 * SubjectListPresenter. In the second, an OrderDetailModel does the same for an
 * OrderDetailPresenter. Both model factories get their IntegrationManager through one
 * IntegrationProvider. Every link is wrapped in DoubleCheck, so nothing is built until inject
 * calls get(), and later injects through the same component reuse those instances.
 */
package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.common.provider.ExamModule;
import com.solbedor.shenluntiku.module.common.provider.ExamPresenterFactory;
import com.solbedor.shenluntiku.module.common.provider.ExamViewFactory;
import com.solbedor.shenluntiku.module.common.mvp.contract.OrderDetailContract;
import com.solbedor.shenluntiku.module.common.mvp.model.OrderDetailModel;
import com.solbedor.shenluntiku.module.common.mvp.model.OrderDetailModelFactory;
import com.solbedor.shenluntiku.module.common.mvp.presenter.OrderDetailPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.OrderDetailPresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.di.ShenlunStatsModule;
import com.solbedor.shenluntiku.module.shenlun.di.ShenlunStatsPresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.di.ShenlunStatsViewFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.EmptyStubContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.RecordModel;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.RecordModelFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.SubjectListPresenter;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.SubjectListPresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.interview.MSTaskSubjectResultFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpFragmentInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class MSTaskSubjectResultFragmentComponent implements MSTaskSubjectResultFragmentInjector {
  /**
   * Shared by both model factories; it is their only route to the AppComponent's repository.
   */
  private IntegrationProvider integrationProvider;

  /**
   * Cached RecordModel; besides the module, it is the only input to contractModelProvider.
   */
  private Provider<RecordModel> modelProvider;

  /**
   * Contract Model produced by ShenlunStatsModule from the cached RecordModel.
   */
  private Provider<EmptyStubContract.Model> contractModelProvider;

  /**
   * View2 taken from ShenlunStatsModule alone, with no dependency on the model.
   */
  private Provider<EmptyStubContract.View2> contractViewProvider;

  /**
   * Presenter handed to the fragment through MvpFragmentInjector in
   * injectMSTaskSubjectResultFragment.
   */
  private Provider<SubjectListPresenter> presenterProvider;

  /**
   * Start of the second chain, which is independent of the first except for sharing
   * integrationProvider.
   */
  private Provider<OrderDetailModel> commonModelProvider;

  private Provider<OrderDetailContract.Model> commonContractModelProvider;

  /**
   * View2 for the second chain, supplied by ExamModule alone.
   */
  private Provider<OrderDetailContract.View2> commonContractViewProvider;

  private Provider<OrderDetailPresenter> commonPresenterProvider;

  /**
   * Private, so only Builder.build reaches it, and only after all three builder fields have been
   * checked as non-null.
   */
  private MSTaskSubjectResultFragmentComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty Builder; build throws until all three setters have been called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns providers in dependency order. Each factory captures the provider fields assigned
   * above it, so moving a line above its inputs would hand that factory a still-null field.
   */
  private void initialize(final Builder builder) {

    this.integrationProvider = new IntegrationProvider(builder.integrationComponent);

    // DoubleCheck makes the model a per-component single instance, created on its first get().
    this.modelProvider =
        DoubleCheck.provider(RecordModelFactory.create(integrationProvider));

    this.contractModelProvider =
        DoubleCheck.provider(
            ShenlunStatsPresenterFactory.create(builder.module, this.modelProvider));

    this.contractViewProvider = DoubleCheck.provider(ShenlunStatsViewFactory.create(builder.module));

    // Because this is cached, injecting two fragments through one component gives both the same
    // SubjectListPresenter.
    this.presenterProvider =
        DoubleCheck.provider(
            SubjectListPresenterFactory.create(
                contractModelProvider,
                contractViewProvider));

    this.commonModelProvider =
        DoubleCheck.provider(OrderDetailModelFactory.create(integrationProvider));

    // ExamModule turns the cached OrderDetailModel into the OrderDetailContract Model.
    this.commonContractModelProvider =
        DoubleCheck.provider(ExamPresenterFactory.create(builder.commonModule, commonModelProvider));

    this.commonContractViewProvider = DoubleCheck.provider(ExamViewFactory.create(builder.commonModule));

    this.commonPresenterProvider =
        DoubleCheck.provider(
            OrderDetailPresenterFactory.create(
                commonContractModelProvider,
                commonContractViewProvider));
  }

  /**
   * Delegates and discards the returned instance; the fragment is filled in place.
   */
  @Override
  public void inject(MSTaskSubjectResultFragment fragment) {
    injectMSTaskSubjectResultFragment(fragment);
  }

  /**
   * The first get() here builds the whole chain behind it, including the call to
   * provideRepository, so any failure there surfaces during injection.
   */
  private MSTaskSubjectResultFragment injectMSTaskSubjectResultFragment(
      MSTaskSubjectResultFragment instance) {
    MvpFragmentInjector.injectPresenter(instance, presenterProvider.get());
    // This MSTaskSubjectResultFragmentInjector is the fragment-package type, not the interface
    // this class implements, hence the fully qualified name; it receives the second presenter.
    com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.interview.MSTaskSubjectResultFragmentInjector.setPresenter(
        instance, commonPresenterProvider.get());
    return instance;
  }

  /**
   * Does no caching of its own: each get() asks the AppComponent again and throws
   * NullPointerException if it returns null. In practice it is called once per model, because the
   * model providers are cached.
   */
  private static class IntegrationProvider implements Provider<IntegrationManager> {
    private final AppComponent integrationComponent;

    IntegrationProvider(AppComponent integrationComponent) {
      this.integrationComponent = integrationComponent;
    }

    @Override
    public IntegrationManager get() {
      return Preconditions.checkNotNull(
          integrationComponent.provideRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the three inputs; each setter rejects null at once, so build only sees null for a
   * setter that was never called.
   */
  public static final class Builder {
    private ShenlunStatsModule module;

    private ExamModule commonModule;

    private AppComponent integrationComponent;

    private Builder() {}

    /**
     * Checks the inputs in a fixed order and reports the first missing one. For example, with only
     * the module set, the message names ExamModule's canonical name followed by "must be set".
     */
    public MSTaskSubjectResultFragmentInjector build() {
      if (module == null) {
        throw new IllegalStateException(ShenlunStatsModule.class.getCanonicalName() + " must be set");
      }
      if (commonModule == null) {
        throw new IllegalStateException(ExamModule.class.getCanonicalName() + " must be set");
      }
      if (integrationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MSTaskSubjectResultFragmentComponent(this);
    }

    /**
     * Returns this for chaining; calling it again replaces the earlier module.
     */
    public Builder setModule(ShenlunStatsModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setCommonModule(ExamModule commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    public Builder setIntegrationComponent(AppComponent integrationComponent) {
      this.integrationComponent = Preconditions.checkNotNull(integrationComponent);
      return this;
    }
  }
}
