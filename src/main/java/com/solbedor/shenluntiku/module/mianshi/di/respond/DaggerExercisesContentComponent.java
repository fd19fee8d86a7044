/*
 * Builds and injects the two presenters an ExercisesContentFragment needs, from a ContractModule,
 * an ExamModule and an AppComponent given through the nested builder. initialize sets up two
 * independent chains that share one IntegrationManager provider. One runs from InterviewTopicModel
 * through ContractModule to InterviewCategoryPresenter, the other from OrderDetailModel through
 * ExamModule to OrderDetailPresenter. Objects are created only when injectExercisesContentFragment
 * calls get(), and DoubleCheck keeps one of each per component, so repeated injections reuse them.
 */
package com.solbedor.shenluntiku.module.mianshi.di.respond;

import com.solbedor.shenluntiku.module.common.provider.ExamPresenterFactory;
import com.solbedor.shenluntiku.module.common.provider.ExamModule;
import com.solbedor.shenluntiku.module.common.provider.ExamViewFactory;
import com.solbedor.shenluntiku.module.common.mvp.contract.OrderDetailContract;
import com.solbedor.shenluntiku.module.common.mvp.model.OrderDetailModel;
import com.solbedor.shenluntiku.module.common.mvp.model.OrderDetailModelFactory;
import com.solbedor.shenluntiku.module.common.mvp.presenter.OrderDetailPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.OrderDetailPresenterFactory;
import com.solbedor.shenluntiku.module.mianshi.di.injection.second.ContractFactory;
import com.solbedor.shenluntiku.module.mianshi.di.injection.second.ContractModule;
import com.solbedor.shenluntiku.module.mianshi.di.injection.second.ContractViewFactory;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewCategoryContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.interview.InterviewTopicModel;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.interview.InterviewTopicModelFactory;
import com.solbedor.shenluntiku.module.mianshi.mvp.factory.InterviewCategoryPresenter;
import com.solbedor.shenluntiku.module.mianshi.mvp.factory.InterviewCategoryPresenterFactory;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.fragment.ExercisesContentFragment;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.fragment.ExercisesContentFragmentInjector;

import me.garrevex.man.base.MvpFragmentInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerExercisesContentComponent implements ExercisesContentInjector {
  private Provider<InterviewTopicModel> topicModelProvider;

  private Provider<InterviewCategoryContract.Model> categoryInteractorProvider;

  /**
   * Wraps the AppComponent and asks it for the IntegrationManager on each get(); unlike the other
   * fields it caches nothing.
   */
  private ExercisesContentComponentProvider moduleComponentProvider;

  private Provider<OrderDetailModel> orderDetailModelProvider;

  private Provider<InterviewCategoryContract.View2> categoryViewProvider;

  private Provider<OrderDetailPresenter> orderDetailPresenterProvider;

  private Provider<OrderDetailContract.View2> orderDetailViewProvider;

  private Provider<InterviewCategoryPresenter> categoryPresenterProvider;

  private Provider<OrderDetailContract.Model> orderDetailInteractorProvider;

  private DaggerExercisesContentComponent(DaggerExercisesContentComponentBuilder builder) {

    initialize(builder);
  }

  public static DaggerExercisesContentComponentBuilder builder() {
    return new DaggerExercisesContentComponentBuilder();
  }

  /**
   * Each factory keeps the provider references handed to it at creation, so within each chain the
   * model comes first, then Model and View2, then the presenter; an unassigned field would be
   * passed as null. The two chains read no fields of each other.
   */
  private void initialize(final DaggerExercisesContentComponentBuilder builder) {

    this.moduleComponentProvider = new ExercisesContentComponentProvider(builder.appComponentHolder);

    this.topicModelProvider =
        DoubleCheck.provider(InterviewTopicModelFactory.create(moduleComponentProvider));

    // ContractModule gives the InterviewCategoryContract Model over InterviewTopicModel, and the
    // View2 below.
    this.categoryInteractorProvider = DoubleCheck.provider(ContractFactory.create(builder.contractModule, topicModelProvider));

    this.categoryViewProvider = DoubleCheck.provider(ContractViewFactory.create(builder.contractModule));

    // InterviewCategoryPresenter takes the InterviewCategoryContract Model and View2 built just
    // above.
    this.categoryPresenterProvider =
        DoubleCheck.provider(InterviewCategoryPresenterFactory.create(categoryInteractorProvider, categoryViewProvider));

    // The second chain starts from the same IntegrationManager provider as the topic model.
    this.orderDetailModelProvider =
        DoubleCheck.provider(OrderDetailModelFactory.create(moduleComponentProvider));

    // ExamModule provides the OrderDetailContract Model over OrderDetailModel, and the View2 on
    // the next step.
    this.orderDetailInteractorProvider = DoubleCheck.provider(ExamPresenterFactory.create(builder.examModule, orderDetailModelProvider));

    this.orderDetailViewProvider = DoubleCheck.provider(ExamViewFactory.create(builder.examModule));

    this.orderDetailPresenterProvider =
        DoubleCheck.provider(OrderDetailPresenterFactory.create(orderDetailInteractorProvider, orderDetailViewProvider));
  }

  @Override
  public void inject(ExercisesContentFragment m) {
    injectExercisesContentFragment(m);
  }

  /**
   * The category presenter goes through the shared MvpFragmentInjector and the order-detail
   * presenter through the fragment's own ExercisesContentFragmentInjector; on first use each get()
   * builds its whole chain.
   */
  private ExercisesContentFragment injectExercisesContentFragment(ExercisesContentFragment instance) {
    MvpFragmentInjector.injectPresenter(instance, categoryPresenterProvider.get());
    ExercisesContentFragmentInjector.inject(instance, orderDetailPresenterProvider.get());
    return instance;
  }

  public static final class DaggerExercisesContentComponentBuilder {
    private ContractModule contractModule;

    private ExamModule examModule;

    private AppComponent appComponentHolder;

    /**
     * Private, so builder() is the only way to get one.
     */
    private DaggerExercisesContentComponentBuilder() {}

    /**
     * Setters reject null at once, so a check fails only for an input never set. The order is
     * ContractModule, ExamModule, AppComponent: a builder with only AppComponent set throws
     * IllegalStateException naming ContractModule.
     */
    public ExercisesContentInjector build() {
      if(contractModule == null) {
        throw new IllegalStateException(ContractModule.class.getCanonicalName() + " must be set");
      }
      if(examModule == null) {
        throw new IllegalStateException(ExamModule.class.getCanonicalName() + " must be set");
      }
      if(appComponentHolder == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerExercisesContentComponent(this);
    }

    /**
     * Throws NullPointerException on null rather than at build(); a later call replaces the
     * earlier module.
     */
    public DaggerExercisesContentComponentBuilder setContractModule(ContractModule contractModule) {
      this.contractModule = Preconditions.checkNotNull(contractModule);
      return this;
    }

    public DaggerExercisesContentComponentBuilder setExamModule(ExamModule examModule) {
      this.examModule = Preconditions.checkNotNull(examModule);
      return this;
    }

    public DaggerExercisesContentComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponentHolder = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class ExercisesContentComponentProvider implements Provider<IntegrationManager> {
    private final AppComponent appComponent;

    ExercisesContentComponentProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null from provideRepository() is turned into NullPointerException with the given message,
     * so the models never receive null from here.
     */
    @Override
    public IntegrationManager get() {
      return Preconditions.checkNotNull(appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
