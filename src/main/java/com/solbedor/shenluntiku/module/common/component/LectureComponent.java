package com.solbedor.shenluntiku.module.common.component;

import com.solbedor.shenluntiku.module.common.di.provider.ReadableModule;
import com.solbedor.shenluntiku.module.common.di.provider.ReadableModelFactory;
import com.solbedor.shenluntiku.module.common.di.provider.ReadableViewFactory;
import com.solbedor.shenluntiku.module.common.provider.ReportModule;
import com.solbedor.shenluntiku.module.common.provider.ReportPresenterFactory;
import com.solbedor.shenluntiku.module.common.provider.ReportViewFactory;
import com.solbedor.shenluntiku.module.common.mvp.contract.MediaContract;
import com.solbedor.shenluntiku.module.common.mvp.contract.ReadableContract;
import com.solbedor.shenluntiku.module.common.mvp.presenter.MediaPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.MediaPresenterFactory;
import com.solbedor.shenluntiku.module.common.mvp.presenter.ReadablePresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.ReadablePresenterFactory;
import com.solbedor.shenluntiku.module.common.mvp.model.MediaListModel;
import com.solbedor.shenluntiku.module.common.mvp.model.MediaListModelFactory;
import com.solbedor.shenluntiku.module.common.mvp.model.ReadableModel;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.LectureActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.LectureActivityInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

/**
 * Two presenter chains, MediaPresenter and ReadablePresenter, built from one ClientProvider and
 * injected together into LectureActivity.
 */
public final class LectureComponent implements LectureInjector {
  private Provider<MediaListModel> modelProvider;

  private Provider<MediaContract.Model> interactorProvider;

  private Provider<MediaContract.View2> helperProvider;

  private Provider<MediaPresenter> presenterProvider;

  private Provider<ReadableModel> fileProvider;

  private Provider<ReadableContract.Model> repositoryProvider;

  private Provider<ReadableContract.View2> serviceProvider;

  private Provider<ReadablePresenter> viewPresenterProvider;

  private ClientProvider clientProvider;

  private LectureComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order inside each chain is required: model, contract model, view, presenter. Each factory
   * keeps the provider references it is given, so one assigned later would be seen as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.clientProvider = new ClientProvider(builder.clientModule);

    // DoubleCheck makes each object a single instance per component object, created lazily on
    // first get.
    this.modelProvider =
        DoubleCheck.provider(MediaListModelFactory.create(clientProvider));

    this.interactorProvider =
        DoubleCheck.provider(ReportPresenterFactory.create(builder.lectureModule, modelProvider));

    this.helperProvider =
        DoubleCheck.provider(ReportViewFactory.create(builder.lectureModule));

    this.presenterProvider =
        DoubleCheck.provider(
            MediaPresenterFactory.create(
                interactorProvider, helperProvider));

    // Start of the Readable chain. It uses serviceModule and clientProvider only and shares
    // nothing with the Media chain above.
    this.fileProvider =
        DoubleCheck.provider(com.solbedor.shenluntiku.module.common.mvp.model.ReadableModelFactory.create(clientProvider));

    this.repositoryProvider =
        DoubleCheck.provider(
            ReadableModelFactory.create(builder.serviceModule, fileProvider));

    this.serviceProvider =
        DoubleCheck.provider(ReadableViewFactory.create(builder.serviceModule));

    this.viewPresenterProvider =
        DoubleCheck.provider(
            ReadablePresenterFactory.create(repositoryProvider, serviceProvider));
  }

  @Override
  public void inject(LectureActivity activity) {
    injectLectureActivity(activity);
  }

  /**
   * Both presenters are fetched on each call. A second inject through the same component receives
   * the same instances as the first.
   */
  private LectureActivity injectLectureActivity(LectureActivity instance) {
    MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
    LectureActivityInjector.setPresenter(instance, viewPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ReportModule lectureModule;

    private ReadableModule serviceModule;

    private AppComponent clientModule;

    private Builder() {}

    /**
     * Checks go lectureModule, serviceModule, clientModule, and the first missing one is named.
     * Null arguments were already refused by the setters.
     */
    public LectureInjector build() {
      if (lectureModule == null) {
        throw new IllegalStateException(ReportModule.class.getCanonicalName() + " must be set");
      }
      if (serviceModule == null) {
        throw new IllegalStateException(ReadableModule.class.getCanonicalName() + " must be set");
      }
      if (clientModule == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new LectureComponent(this);
    }

    /**
     * Replaces any earlier module. Only what is set when build runs is used.
     */
    public Builder reportModule(ReportModule lectureModule) {
      this.lectureModule = Preconditions.checkNotNull(lectureModule);
      return this;
    }

    public Builder readableModule(ReadableModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder initialize(AppComponent clientModule) {
      this.clientModule = Preconditions.checkNotNull(clientModule);
      return this;
    }
  }

  private static class ClientProvider implements Provider<IntegrationManager> {
    private final AppComponent module;

    ClientProvider(AppComponent module) {
      this.module = module;
    }

    @SuppressWarnings("unchecked")
    @Override
    public IntegrationManager get() {
      // NullPointerException with this message when provideRepository returns null, raised when
      // the first model is built.
      return Preconditions.checkNotNull(
              module.provideRepository(),
              "Cannot return null from a non-@Nullable component method");
    }
  }
}
