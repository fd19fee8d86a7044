/*
 * Wires two presenters into a TKMSContentFragment from three required inputs set through Builder:
 * a QuizModule, an ExamModule and an AppComponent. initialize links two separate provider chains.
 * In each, a model that draws on the AppComponent's IntegrationManager feeds a contract Model,
 * which is paired with a View from the same module to build a presenter. The first chain ends in a
 * PaperPresenter and the second in an OrderDetailPresenter. Every provider except ContextProvider
 * is wrapped in DoubleCheck, so each object is created on its first get() and reused for the life
 * of the component, and inject hands both presenters to the fragment.
 */
package com.solbedor.shenluntiku.module.mianshi.di;

import com.solbedor.shenluntiku.module.common.provider.ExamModule;
import com.solbedor.shenluntiku.module.common.provider.ExamPresenterFactory;
import com.solbedor.shenluntiku.module.common.provider.ExamViewFactory;
import com.solbedor.shenluntiku.module.common.mvp.contract.OrderDetailContract;
import com.solbedor.shenluntiku.module.common.mvp.model.OrderDetailModel;
import com.solbedor.shenluntiku.module.common.mvp.model.OrderDetailModelFactory;
import com.solbedor.shenluntiku.module.common.mvp.presenter.OrderDetailPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.OrderDetailPresenterFactory;
import com.solbedor.shenluntiku.module.mianshi.di.provider.quiz.QuizModule;
import com.solbedor.shenluntiku.module.mianshi.di.provider.quiz.QuizPresenterFactory;
import com.solbedor.shenluntiku.module.mianshi.di.provider.quiz.QuizViewFactory;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interviewdetail.InterviewDetailBaseContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.api.InterviewBankModel;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.api.InterviewBankModelFactory;
import com.solbedor.shenluntiku.module.mianshi.mvp.presenter2.PaperPresenter;
import com.solbedor.shenluntiku.module.mianshi.mvp.presenter2.PaperPresenterFactory;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.fragment.tiku.TKMSContentFragment;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.fragment.tiku.TKMSContentFragmentInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.garrevex.man.base.MvpFragmentInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class ContentComponent implements ContentInjector {
  /**
   * Shared source of the IntegrationManager for both model providers; it is not cached, so each
   * get() asks the AppComponent again.
   */
  private ContextProvider contextProvider;

  private Provider<InterviewBankModel> modelProvider;

  /**
   * Built from the QuizModule and modelProvider; PaperPresenter consumes it together with
   * viewProvider.
   */
  private Provider<InterviewDetailBaseContract.Model> interactorProvider;

  private Provider<InterviewDetailBaseContract.View2> viewProvider;

  private Provider<PaperPresenter> presenterProvider;

  private Provider<OrderDetailModel> orderDetailModelProvider;

  private Provider<OrderDetailContract.Model> orderDetailInteractorProvider;

  private Provider<OrderDetailContract.View2> orderDetailViewProvider;

  private Provider<OrderDetailPresenter> orderDetailPresenterProvider;

  /**
   * Reachable only through Builder.build(), which has already rejected any unset input, so
   * initialize reads the builder's fields without null checks.
   */
  private ContentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns providers in dependency order, because each factory receives the provider fields as
   * they stand at that moment and a field not yet assigned would be passed in as null; DoubleCheck
   * defers creating each object until its first get().
   */
  private void initialize(final Builder builder) {

    this.contextProvider = new ContextProvider(builder.appComponent);

    // Both model providers share contextProvider, so they take their IntegrationManager from the
    // same AppComponent.
    this.modelProvider =
        DoubleCheck.provider(InterviewBankModelFactory.create(contextProvider));

    this.interactorProvider =
        DoubleCheck.provider(
            QuizPresenterFactory.create(builder.featureComponent, modelProvider));

    this.viewProvider =
        DoubleCheck.provider(QuizViewFactory.create(builder.featureComponent));

    // The presenter receives the Model and View providers rather than instances; since both are
    // DoubleCheck-wrapped, it gets the same Model and View objects every time.
    this.presenterProvider =
        DoubleCheck.provider(PaperPresenterFactory.create(interactorProvider, viewProvider));

    this.orderDetailModelProvider =
        DoubleCheck.provider(OrderDetailModelFactory.create(contextProvider));

    // Holds the OrderDetailContract.Model; the next provider holds the matching View, both taken
    // from the ExamModule.
    this.orderDetailInteractorProvider =
        DoubleCheck.provider(ExamPresenterFactory.create(builder.commonModule, orderDetailModelProvider));

    this.orderDetailViewProvider =
        DoubleCheck.provider(ExamViewFactory.create(builder.commonModule));

    // Nothing in this second chain depends on the PaperPresenter chain, so the two chains could
    // swap places as whole blocks but not line by line.
    this.orderDetailPresenterProvider =
        DoubleCheck.provider(OrderDetailPresenterFactory.create(orderDetailInteractorProvider, orderDetailViewProvider));
  }

  /**
   * Each call takes both presenters from their cached providers; for example, injecting two
   * fragments through one component gives both the same PaperPresenter and the same
   * OrderDetailPresenter instance.
   */
  @Override
  public void inject(TKMSContentFragment fragment) {
    injectFragment(fragment);
  }

  private TKMSContentFragment injectFragment(TKMSContentFragment instance) {
    // The first get() here triggers creation of the objects behind presenterProvider; later calls
    // return the cached presenter.
    MvpFragmentInjector.injectPresenter(instance, presenterProvider.get());
    // The OrderDetailPresenter goes through a fragment-specific injector, separate from the base
    // MVP injector used for the PaperPresenter just above.
    TKMSContentFragmentInjector.inject(instance, orderDetailPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the three inputs; setters may be called in any order, and calling one again replaces
   * the earlier value.
   */
  public static final class Builder {
    private QuizModule featureComponent;

    private ExamModule commonModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks in the order QuizModule, ExamModule, AppComponent and throws for the first one
     * missing; for example, with only the AppComponent set, the message names QuizModule.
     */
    public ContentInjector build() {
      if (featureComponent == null) {
        throw new IllegalStateException(QuizModule.class.getCanonicalName() + " must be set");
      }

      if (commonModule == null) {
        throw new IllegalStateException(ExamModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ContentComponent(this);
    }

    /**
     * A null argument throws NullPointerException here, so build() only ever sees a field that was
     * never set, never one set to null.
     */
    public Builder setFeatureComponent(QuizModule featureComponent) {
      this.featureComponent = Preconditions.checkNotNull(featureComponent);
      return this;
    }

    public Builder setCommonModule(ExamModule commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent into a Provider of IntegrationManager for the model factories.
   */
  private static class ContextProvider implements Provider<IntegrationManager> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Calls provideRepository() on every get(); a null result throws NullPointerException with
     * this message instead of being passed on.
     */
    @Override
    public IntegrationManager get() {
      return Preconditions.checkNotNull(
          appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
