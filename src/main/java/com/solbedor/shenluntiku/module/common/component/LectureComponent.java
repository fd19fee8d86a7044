/*
 * Supplies a LectureActivity with a MediaPresenter, built from the media list model, ReportModule
 * and IntegrationManager chain, and a ReadablePresenter, built from a separate ReadableModule
 * chain. Builder gathers the two modules and the AppComponent and validates them, then the private
 * constructor runs initialize once to connect every provider. DoubleCheck wrapping means each
 * object is created on first use and then reused for the life of this component. inject pulls both
 * presenters and hands them to the activity.
 */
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

public final class LectureComponent implements LectureInjector {
  private Provider<MediaListModel> modelProvider;

  private Provider<MediaContract.Model> contractModelProvider;

  private Provider<MediaContract.View2> contractViewProvider;

  private Provider<MediaPresenter> presenterProvider;

  private Provider<ReadableModel> readableModelProvider;

  private Provider<ReadableContract.Model> readableContractModelProvider;

  private Provider<ReadableContract.View2> readableContractViewProvider;

  private Provider<ReadablePresenter> readablePresenterProvider;

  /**
   * Gives both model factories the IntegrationManager from the AppComponent.
   */
  private ClientProvider clientProvider;

  /**
   * Called only by Builder.build, after all three inputs have been checked.
   */
  private LectureComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assigned first, since both model factories read this field when they are created.
    this.clientProvider = new ClientProvider(builder.appComponent);

    // Memoized media list model; one instance per component.
    this.modelProvider =
        DoubleCheck.provider(MediaListModelFactory.create(clientProvider));

    // ReportPresenterFactory produces the MediaContract.Model from reportModule and the media list
    // model provider.
    this.contractModelProvider =
        DoubleCheck.provider(ReportPresenterFactory.create(builder.reportModule, modelProvider));

    // Built from reportModule only.
    this.contractViewProvider =
        DoubleCheck.provider(ReportViewFactory.create(builder.reportModule));

    // Must follow both contract providers, because their field values are captured here;
    // reordering would pass nulls.
    this.presenterProvider =
        DoubleCheck.provider(
            MediaPresenterFactory.create(
                contractModelProvider, contractViewProvider));

    // Start of the Readable chain. It uses readableModule and clientProvider only and shares
    // nothing with the Media chain above.
    this.readableModelProvider =
        DoubleCheck.provider(com.solbedor.shenluntiku.module.common.mvp.model.ReadableModelFactory.create(clientProvider));

    // The imported di.provider ReadableModelFactory builds the ReadableContract.Model, unlike the
    // fully qualified mvp.model factory just above, which builds the ReadableModel.
    this.readableContractModelProvider =
        DoubleCheck.provider(
            ReadableModelFactory.create(builder.readableModule, readableModelProvider));

    this.readableContractViewProvider =
        DoubleCheck.provider(ReadableViewFactory.create(builder.readableModule));

    // Ends the Readable chain; it is built only when inject first reads it.
    this.readablePresenterProvider =
        DoubleCheck.provider(
            ReadablePresenterFactory.create(readableContractModelProvider, readableContractViewProvider));
  }

  /**
   * Entry point from LectureInjector; it ignores the helper's return value.
   */
  @Override
  public void inject(LectureActivity activity) {
    injectLectureActivity(activity);
  }

  /**
   * MediaPresenter goes in through MvpActivityInjector, ReadablePresenter through
   * LectureActivityInjector.setPresenter. Repeated injections from one component reuse both
   * instances.
   */
  private LectureActivity injectLectureActivity(LectureActivity instance) {
    MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
    LectureActivityInjector.setPresenter(instance, readablePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ReportModule reportModule;

    private ReadableModule readableModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks go reportModule, readableModule, appComponent, and the first missing one is named.
     * Null arguments were already refused by the setters.
     */
    public LectureInjector build() {
      if (reportModule == null) {
        throw new IllegalStateException(ReportModule.class.getCanonicalName() + " must be set");
      }
      if (readableModule == null) {
        throw new IllegalStateException(ReadableModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new LectureComponent(this);
    }

    /**
     * Rejects null with a NullPointerException and returns the builder for chaining.
     */
    public Builder reportModule(ReportModule reportModule) {
      this.reportModule = Preconditions.checkNotNull(reportModule);
      return this;
    }

    public Builder readableModule(ReadableModule readableModule) {
      this.readableModule = Preconditions.checkNotNull(readableModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Unmemoized bridge to provideRepository; a null repository throws a NullPointerException
   * carrying the fixed message.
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
