/*
 * Builds and injects the single presenter of AssessmentInfoActivity. A builder takes an
 * AssessmentInfoModule and an AppComponent. initialize() then chains these steps: the repository,
 * a SubjectModel, the GradeChart contract model and view produced from the module, and finally the
 * GradeChartPresenter built from that model and view. Every link past the repository is cached, so
 * the first inject() creates the chain and later calls on this component reuse it.
 */
package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.shenlun.di.AssessmentInfoModule;
import com.solbedor.shenluntiku.module.shenlun.di.ShenlunMainPresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.di.ShenlunMainViewFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.GradeChartContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.SubjectModel;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.SubjectModelFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.ExamPresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.GradeChartPresenter;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.AssessmentInfoActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class AssessmentInfoComponentImpl implements AssessmentInfoActivityInjector {
  private Provider<SubjectModel> modelProvider;

  private Provider<GradeChartContract.Model> contractModelProvider;

  private Provider<GradeChartContract.View2> contractViewProvider;

  private Provider<GradeChartPresenter> presenterProvider;

  /**
   * Uncached bridge to the AppComponent; each get() calls provideRepository() again.
   */
  private AppDependencyProvider appDependencyProvider;

  private AssessmentInfoComponentImpl(AssessmentInfoComponentBuilder builder) {
    initialize(builder);
  }

  public static AssessmentInfoComponentBuilder builder() {
    return new AssessmentInfoComponentBuilder();
  }

  /**
   * Fields must be assigned in this order, because each factory takes providers assigned above it.
   * DoubleCheck makes each provider build its object once and hand back that instance afterwards.
   */
  private void initialize(final AssessmentInfoComponentBuilder builder) {
    this.appDependencyProvider = new AppDependencyProvider(builder.appDependency);
    this.modelProvider = DoubleCheck.provider(SubjectModelFactory.create(appDependencyProvider));
    // The contract model comes from the module combined with the cached SubjectModel provider.
    this.contractModelProvider =
        DoubleCheck.provider(
            ShenlunMainPresenterFactory.create(
                builder.assessmentInfoModule, modelProvider));
    // The view comes from the module, not from the activity given to inject().
    this.contractViewProvider =
        DoubleCheck.provider(ShenlunMainViewFactory.create(builder.assessmentInfoModule));
    this.presenterProvider =
        DoubleCheck.provider(ExamPresenterFactory.create(contractModelProvider, contractViewProvider));
  }

  @Override
  public void inject(AssessmentInfoActivity activity) {
    injectAssessmentInfoActivity(activity);
  }

  /**
   * Calling presenterProvider.get() here is what triggers the whole chain the first time.
   * Injecting a second activity with the same component gives it the same presenter.
   */
  private AssessmentInfoActivity injectAssessmentInfoActivity(
      AssessmentInfoActivity instance) {
    MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class AssessmentInfoComponentBuilder {
    private AssessmentInfoModule assessmentInfoModule;

    private AppComponent appDependency;

    private AssessmentInfoComponentBuilder() {}

    /**
     * With neither setter called, the exception names AssessmentInfoModule, because that check
     * comes first. Null values cannot get this far, since the setters reject them.
     */
    public AssessmentInfoActivityInjector build() {
      if (assessmentInfoModule == null) {
        throw new IllegalStateException(AssessmentInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appDependency == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AssessmentInfoComponentImpl(this);
    }

    public AssessmentInfoComponentBuilder setAssessmentInfoModule(
        AssessmentInfoModule assessmentInfoModule) {
      // Throws a NullPointerException at once on null.
      this.assessmentInfoModule = Preconditions.checkNotNull(assessmentInfoModule);
      return this;
    }

    public AssessmentInfoComponentBuilder setAppDependency(AppComponent appDependency) {
      this.appDependency = Preconditions.checkNotNull(appDependency);
      return this;
    }
  }

  /**
   * Lets the model factory take the AppComponent's repository as a Provider<IntegrationManager>.
   */
  private static class AppDependencyProvider implements Provider<IntegrationManager> {
    private final AppComponent appComponent;

    AppDependencyProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IntegrationManager get() {
      // A null repository fails here with this message instead of being passed into the model.
      return Preconditions.checkNotNull(appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
