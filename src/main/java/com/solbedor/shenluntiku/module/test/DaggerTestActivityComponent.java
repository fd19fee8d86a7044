/*
 * Dagger component that builds the test screen's object graph and injects TestActivity. initialize
 * chains the providers. ManagerProvider reads the IntegrationManager from the AppComponent, and
 * TestModel wraps it. TestModule passes the model on as TestContractView and supplies its own view
 * as TestContractPresenter. TestMvpHolder combines the two. inject hands the resulting holder to
 * MvpActivityInjector.injectPresenter.
 */
package com.solbedor.shenluntiku.module.test;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class DaggerTestActivityComponent implements TestActivityComponent {
  private ManagerProvider managerProvider;

  private Provider<TestModel> modelProvider;

  private Provider<TestContract.TestContractView> contractViewProvider;

  private Provider<TestContract.TestContractPresenter> presenterProvider;

  private Provider<TestMvpHolder> holderProvider;

  private DaggerTestActivityComponent(TestActivityComponentBuilder builder) {
    initialize(builder);
  }

  public static TestActivityComponentBuilder builder() {
    return new TestActivityComponentBuilder();
  }

  /**
   * Every provider except ManagerProvider is wrapped in DoubleCheck, so each object is created
   * once per component and then shared. TestModel is therefore built once, even though
   * ManagerProvider calls provideRepository on every get.
   */
  private void initialize(final TestActivityComponentBuilder builder) {
    this.managerProvider = new ManagerProvider(builder.managerModule);
    this.modelProvider = DoubleCheck.provider(TestModel_Factory.create(managerProvider));
    this.contractViewProvider = DoubleCheck.provider(TestModule_ProvideModelFactory.create(builder.module, modelProvider));
    this.presenterProvider = DoubleCheck.provider(
        TestModule_ProvidePresenterFactory.create(builder.module));
    this.holderProvider = DoubleCheck.provider(
        TestMvpHolder_Factory.create(contractViewProvider, presenterProvider));
  }

  @Override
  public void inject(TestActivity activity) {
    injectActivity(activity);
  }

  private TestActivity injectActivity(TestActivity instance) {
    me.garrevex.man.base.MvpActivityInjector.injectPresenter(instance, holderProvider.get());
    return instance;
  }

  public static final class TestActivityComponentBuilder {
    private TestModule module;

    private AppComponent managerModule;

    private TestActivityComponentBuilder() {
    }

    /**
     * Both the module and the AppComponent are required; a missing one fails here with
     * IllegalStateException rather than later during injection.
     */
    public TestActivityComponent build() {
      if (module == null) {
        throw new IllegalStateException(TestModule.class.getCanonicalName() + " must be set");
      }
      if (managerModule == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTestActivityComponent(this);
    }

    public TestActivityComponentBuilder module(TestModule module) {
      // checkNotNull rejects null at once.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public TestActivityComponentBuilder managerModule(AppComponent managerModule) {
      this.managerModule = Preconditions.checkNotNull(managerModule);
      return this;
    }
  }

  private static class ManagerProvider implements Provider<IntegrationManager> {
    private final AppComponent managerComponent;

    ManagerProvider(AppComponent managerComponent) {
      this.managerComponent = managerComponent;
    }

    @Override
    public IntegrationManager get() {
      // Fails when the AppComponent returns null, so null never reaches TestModel.
      return Preconditions.checkNotNull(managerComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
