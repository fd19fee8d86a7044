/*
 * Serves two activity types, SubjectInfoActivity and MusicPlayerActivity, by injecting the same
 * kind of FavoritePresenter built from the record model, the ShareModule and the
 * IntegrationManager. Builder gathers the ShareModule and the AppComponent and checks both, and
 * the private constructor links the providers once in initialize. Because every link is
 * DoubleCheck-wrapped, both inject overloads read one shared presenter instance from the same
 * component. Each overload sets it through MvpActivityInjector.
 */
package com.solbedor.shenluntiku.module.common.component;

import com.solbedor.shenluntiku.module.common.provider.ContractProviderFactory;
import com.solbedor.shenluntiku.module.common.provider.PageViewFactory;
import com.solbedor.shenluntiku.module.common.di.module.ShareModule;
import com.solbedor.shenluntiku.module.common.mvp.contract.ShareContract;
import com.solbedor.shenluntiku.module.common.mvp.model.RecordModel;
import com.solbedor.shenluntiku.module.common.mvp.model.RecordModelFactory;
import com.solbedor.shenluntiku.module.common.mvp.presenter.FavoritePresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.FavoritePresenterFactory;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.MusicPlayerActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.SubjectInfoActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class SubjectMusicComponent implements SubjectInfoInjector {
  private Provider<RecordModel> modelProvider;

  private Provider<ShareContract.Model> contractModelProvider;

  private Provider<ShareContract.View2> contractViewProvider;

  private Provider<FavoritePresenter> presenterProvider;

  /**
   * Feeds the AppComponent repository to RecordModelFactory.
   */
  private ClientProvider clientProvider;

  private SubjectMusicComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Must be set before the record model factory captures it.
    this.clientProvider = new ClientProvider(builder.appComponent);

    // Memoized record model, created on first get.
    this.modelProvider =
        DoubleCheck.provider(RecordModelFactory.create(clientProvider));

    // ContractProviderFactory.newInstance returns the provider for the ShareContract.Model, built
    // from shareModule and the record model provider.
    this.contractModelProvider =       DoubleCheck.provider(ContractProviderFactory.newInstance(builder.shareModule, modelProvider));

        // PageViewFactory reads shareModule only.
        this.contractViewProvider =
        DoubleCheck.provider(PageViewFactory.create(builder.shareModule));

        // Assigned after both contract providers, since it captures their field values.
        this.presenterProvider =
        DoubleCheck.provider(
            FavoritePresenterFactory.create(
                contractModelProvider, contractViewProvider));
  }

  /**
   * Declared by SubjectInfoInjector; reads the same memoized presenter as the MusicPlayerActivity
   * overload.
   */
  @Override
  public void inject(SubjectInfoActivity activity) {
    injectSubjectInfoActivity(activity);
  }

  @Override
  public void inject(MusicPlayerActivity activity) {
    injectMusicPlayerActivity(activity);
  }

  /**
   * Injecting a SubjectInfoActivity and then a MusicPlayerActivity through one component gives
   * both the same FavoritePresenter.
   */
  private SubjectInfoActivity injectSubjectInfoActivity(SubjectInfoActivity instance) {
    MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  private MusicPlayerActivity injectMusicPlayerActivity(MusicPlayerActivity instance) {
    MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ShareModule shareModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Returns the component typed as SubjectInfoInjector; it checks shareModule first, then
     * appComponent.
     */
    public SubjectInfoInjector build() {
      if (shareModule == null) {
        throw new IllegalStateException(ShareModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SubjectMusicComponent(this);
    }

    /**
     * Throws a NullPointerException on null instead of deferring the failure to build.
     */
    public Builder shareModule(ShareModule shareModule) {
      this.shareModule = Preconditions.checkNotNull(shareModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls provideRepository again on each get; a null result triggers a NullPointerException with
   * the fixed message.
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
