/*
 * Gives a NoticeSetActivity its NoticePresenter, built from the notice model, the CourseModule and
 * the IntegrationManager. Builder collects the CourseModule and the AppComponent and checks both,
 * then the private constructor links the providers once in initialize. Each provider is
 * DoubleCheck-wrapped, so one component instance creates the model, contract model, view and
 * presenter at most once each. inject reads the presenter and sets it through MvpActivityInjector.
 */
package com.solbedor.shenluntiku.module.common.component;

import com.solbedor.shenluntiku.module.common.provider.CourseModule;
import com.solbedor.shenluntiku.module.common.provider.CoursePresenterFactory;
import com.solbedor.shenluntiku.module.common.provider.CourseViewFactory;
import com.solbedor.shenluntiku.module.common.mvp.contract.NoticeContract;
import com.solbedor.shenluntiku.module.common.mvp.model.NoticeModel;
import com.solbedor.shenluntiku.module.common.mvp.model.NoticeModelFactory;
import com.solbedor.shenluntiku.module.common.mvp.presenter.NoticePresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.NoticePresenterFactory;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.NoticeSetActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class NoticeSetComponent implements NoticeSetInjector {
  private Provider<NoticeModel> modelProvider;

  private Provider<NoticeContract.Model> contractModelProvider;

  private Provider<NoticeContract.View2> contractViewProvider;

  private Provider<NoticePresenter> presenterProvider;

  /**
   * Gives NoticeModelFactory access to the AppComponent repository.
   */
  private ClientProvider clientProvider;

  private NoticeSetComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // First link, since the model factory needs this field to be non-null when it is created.
    this.clientProvider = new ClientProvider(builder.appComponent);

    // Built once per component on first get.
    this.modelProvider =
        DoubleCheck.provider(NoticeModelFactory.create(clientProvider));

    // CoursePresenterFactory yields the NoticeContract.Model from courseModule and the notice
    // model provider.
    this.contractModelProvider =       DoubleCheck.provider(CoursePresenterFactory.create(builder.courseModule, modelProvider));

        this.contractViewProvider =
        DoubleCheck.provider(CourseViewFactory.create(builder.courseModule));

        // Assigned last because it captures both contract provider fields.
        this.presenterProvider =
        DoubleCheck.provider(
            NoticePresenterFactory.create(
                contractModelProvider, contractViewProvider));
  }

  @Override
  public void inject(NoticeSetActivity activity) {
    injectNoticeSetActivity(activity);
  }

  /**
   * One presenter per component: injecting several activities with the same instance gives each
   * the same NoticePresenter.
   */
  private NoticeSetActivity injectNoticeSetActivity(NoticeSetActivity instance) {
    MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CourseModule courseModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with an IllegalStateException naming CourseModule first, then AppComponent, whichever
     * is missing first.
     */
    public NoticeSetInjector build() {
      if (courseModule == null) {
        throw new IllegalStateException(CourseModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new NoticeSetComponent(this);
    }

    public Builder courseModule(CourseModule courseModule) {
      this.courseModule = Preconditions.checkNotNull(courseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get asks the AppComponent again; a null repository raises a NullPointerException with the
   * fixed message.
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
