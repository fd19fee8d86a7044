/*
 * Builds and injects the one presenter an ExercisesCommentActivity needs, from a ModelModule and
 * an AppComponent supplied through the nested builder. initialize links InterviewCommentModel, fed
 * by the IntegrationManager from the AppComponent, to the Model and View2 from ModelModule, and
 * then to InterviewCommentPresenter. Nothing is created until injectExercisesCommentActivity calls
 * get(); DoubleCheck then keeps one instance of each object for the life of this component.
 */
package com.solbedor.shenluntiku.module.mianshi.di.respond;

import com.solbedor.shenluntiku.module.mianshi.di.injection.second.ModelFactory;
import com.solbedor.shenluntiku.module.mianshi.di.injection.second.ModelModule;
import com.solbedor.shenluntiku.module.mianshi.di.injection.second.ModelViewFactory;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewCommentContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.interview.InterviewCommentModel;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.interview.InterviewCommentModelFactory;
import com.solbedor.shenluntiku.module.mianshi.mvp.factory.InterviewCommentPresenter;
import com.solbedor.shenluntiku.module.mianshi.mvp.factory.InterviewCommentPresenterFactory;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesCommentActivity;

import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerExercisesCommentComponent implements ExercisesCommentInjector {
  private Provider<InterviewCommentContract.View2> commentViewProvider;

  private Provider<InterviewCommentContract.Model> commentInteractorProvider;

  /**
   * Not a DoubleCheck: each get() goes back to the AppComponent.
   */
  private ExercisesCommentComponentProvider moduleComponentProvider;

  private Provider<InterviewCommentPresenter> commentPresenterProvider;

  private Provider<InterviewCommentModel> commentModelProvider;

  private DaggerExercisesCommentComponent(DaggerExercisesCommentComponentBuilder builder) {

    initialize(builder);
  }

  public static DaggerExercisesCommentComponentBuilder builder() {
    return new DaggerExercisesCommentComponentBuilder();
  }

  /**
   * Order matters because each factory keeps the provider fields it is given at creation: the
   * model comes first, then Model and View2, then the presenter. A field read too early would be
   * null.
   */
  private void initialize(final DaggerExercisesCommentComponentBuilder builder) {

    this.moduleComponentProvider = new ExercisesCommentComponentProvider(builder.appComponentHolder);

    this.commentModelProvider =
        DoubleCheck.provider(InterviewCommentModelFactory.create(moduleComponentProvider));

    this.commentInteractorProvider = DoubleCheck.provider(ModelFactory.create(builder.modelModule, commentModelProvider));

    // The ModelModule supplies both the Model above and this View2.
    this.commentViewProvider = DoubleCheck.provider(ModelViewFactory.create(builder.modelModule));

    this.commentPresenterProvider =
        DoubleCheck.provider(InterviewCommentPresenterFactory.create(commentInteractorProvider, commentViewProvider));
  }

  @Override
  public void inject(ExercisesCommentActivity m) {
    injectExercisesCommentActivity(m);
  }

  /**
   * The first call creates the model, Model, View2 and presenter; a second call on this component
   * injects the same presenter object.
   */
  private ExercisesCommentActivity injectExercisesCommentActivity(ExercisesCommentActivity instance) {
    MvpActivityInjector.injectPresenter(instance, commentPresenterProvider.get());
    return instance;
  }

  public static final class DaggerExercisesCommentComponentBuilder {
    private ModelModule modelModule;

    private AppComponent appComponentHolder;

    /**
     * Private, so instances come only from builder().
     */
    private DaggerExercisesCommentComponentBuilder() {}

    /**
     * Setters reject null at once, so these checks catch only inputs that were never set; with
     * neither set, the message names ModelModule, which is checked first.
     */
    public ExercisesCommentInjector build() {
      if(modelModule == null) {
        throw new IllegalStateException(ModelModule.class.getCanonicalName() + " must be set");
      }
      if(appComponentHolder == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerExercisesCommentComponent(this);
    }

    /**
     * Throws NullPointerException on null; repeated calls keep the last module.
     */
    public DaggerExercisesCommentComponentBuilder setModelModule(ModelModule modelModule) {
      this.modelModule = Preconditions.checkNotNull(modelModule);
      return this;
    }

    public DaggerExercisesCommentComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponentHolder = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class ExercisesCommentComponentProvider implements Provider<IntegrationManager> {
    private final AppComponent appComponent;

    ExercisesCommentComponentProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null from provideRepository() becomes NullPointerException with the given message.
     */
    @Override
    public IntegrationManager get() {
      return Preconditions.checkNotNull(appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
