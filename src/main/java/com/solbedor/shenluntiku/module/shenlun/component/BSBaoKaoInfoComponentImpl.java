/*
 * Wires up and injects the two presenters of BSBaoKaoInfoActivity from a SecondModule, a
 * PostModule and an AppComponent collected by the builder. initialize() builds two independent
 * chains. One runs from an AnswerModel through the ExamReport contract model and view to the
 * PaperSubmitPresenter. The other runs from a ShenlunDataModel through the Post contract model and
 * view to the ExamInfoPresenter. Both chains read the repository through one shared
 * AppDependencyProvider. Each cached link is created on the first inject() and then reused by this
 * component.
 */
package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.common.di.provider.PostModule;
import com.solbedor.shenluntiku.module.common.di.provider.PostModelFactory;
import com.solbedor.shenluntiku.module.common.di.provider.PostViewFactory;
import com.solbedor.shenluntiku.module.common.mvp.contract.PostContract;
import com.solbedor.shenluntiku.module.common.mvp.model.ShenlunDataModel;
import com.solbedor.shenluntiku.module.common.mvp.model.ShenlunDataModelFactory;
import com.solbedor.shenluntiku.module.common.mvp.presenter.ExamInfoPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.ExamInfoPresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.di.SecondModule;
import com.solbedor.shenluntiku.module.shenlun.di.SecondModule_ProvidePresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.di.SecondModule_ProvideViewFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.ExamReportContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.AnswerModel;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.AnswerModelFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.PaperSubmitPresenter;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.ShenlunPresenterFactory;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.bishi.BSBaoKaoInfoActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.garrevex.man.base.MvpActivityInjector;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.IntegrationManager;

public final class BSBaoKaoInfoComponentImpl implements BSBaoKaoInfoActivityInjector {
  /**
   * Head of the first chain, which uses the SecondModule.
   */
  private Provider<AnswerModel> modelProvider;

  private Provider<ExamReportContract.Model> contractModelProvider;

  private Provider<ExamReportContract.View2> contractViewProvider;

  private Provider<PaperSubmitPresenter> presenterProvider;

  /**
   * Head of the second chain, which uses the PostModule; it is independent of the first chain's
   * models.
   */
  private Provider<ShenlunDataModel> commonModelProvider;

  private Provider<PostContract.Model> commonContractModelProvider;

  private Provider<PostContract.View2> commonContractViewProvider;

  private Provider<ExamInfoPresenter> commonPresenterProvider;

  /**
   * Not cached; each get() goes back to the AppComponent.
   */
  private AppDependencyProvider appDependencyProvider;

  /**
   * Only build() calls this, after it has confirmed that all three inputs are present.
   */
  private BSBaoKaoInfoComponentImpl(BSBaoKaoInfoComponentBuilder builder) {
    initialize(builder);
  }

  public static BSBaoKaoInfoComponentBuilder builder() {
    return new BSBaoKaoInfoComponentBuilder();
  }

  /**
   * The steps run in dependency order: a factory that receives a field assigned further down would
   * get null. Each DoubleCheck wrapper creates its object on the first get() and returns that same
   * object afterwards.
   */
  private void initialize(final BSBaoKaoInfoComponentBuilder builder) {
    this.appDependencyProvider = new AppDependencyProvider(builder.appDependency);
    this.modelProvider = DoubleCheck.provider(AnswerModelFactory.create(appDependencyProvider));
    this.contractModelProvider =
        DoubleCheck.provider(
            SecondModule_ProvidePresenterFactory.create(
                builder.bsBaoKaoInfoModule, modelProvider));
    // The view is supplied by the SecondModule, not by the activity that is injected later.
    this.contractViewProvider =
        DoubleCheck.provider(SecondModule_ProvideViewFactory.create(builder.bsBaoKaoInfoModule));
    // The PaperSubmitPresenter is created through ShenlunPresenterFactory from the contract model
    // and view above.
    this.presenterProvider =
        DoubleCheck.provider(ShenlunPresenterFactory.create(contractModelProvider, contractViewProvider));
    this.commonModelProvider = DoubleCheck.provider(ShenlunDataModelFactory.create(appDependencyProvider));
    // The Post contract model and view both come from the same PostModule instance.
    this.commonContractModelProvider =
        DoubleCheck.provider(PostModelFactory.create(builder.commonModule, commonModelProvider));
    this.commonContractViewProvider =
        DoubleCheck.provider(PostViewFactory.create(builder.commonModule));
    this.commonPresenterProvider =
        DoubleCheck.provider(
            ExamInfoPresenterFactory.create(commonContractModelProvider, commonContractViewProvider));
  }

  @Override
  public void inject(BSBaoKaoInfoActivity activity) {
    injectBSBaoKaoInfoActivity(activity);
  }

  /**
   * The first call creates both chains. Because every provider is cached, a later activity
   * injected by this component receives the same two presenters.
   */
  private BSBaoKaoInfoActivity injectBSBaoKaoInfoActivity(BSBaoKaoInfoActivity instance) {
    MvpActivityInjector.injectPresenter(instance, presenterProvider.get());
    // Qualified name: the unqualified BSBaoKaoInfoActivityInjector means the interface implemented
    // here. This is the type of that name in the bishi activity package, and it receives the
    // ExamInfoPresenter.
    com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.bishi.BSBaoKaoInfoActivityInjector.injectPresenter(instance, commonPresenterProvider.get());
    return instance;
  }

  public static final class BSBaoKaoInfoComponentBuilder {
    private SecondModule bsBaoKaoInfoModule;

    private PostModule commonModule;

    private AppComponent appDependency;

    private BSBaoKaoInfoComponentBuilder() {}

    /**
     * The order of the checks decides which name appears in the message. For example, a builder
     * that was given only the PostModule fails naming SecondModule. Null arguments never get here,
     * because the setters reject them.
     */
    public BSBaoKaoInfoActivityInjector build() {
      if (bsBaoKaoInfoModule == null) {
        throw new IllegalStateException(SecondModule.class.getCanonicalName() + " must be set");
      }
      if (commonModule == null) {
        throw new IllegalStateException(PostModule.class.getCanonicalName() + " must be set");
      }
      if (appDependency == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new BSBaoKaoInfoComponentImpl(this);
    }

    public BSBaoKaoInfoComponentBuilder setBsBaoKaoInfoModule(
        SecondModule bsBaoKaoInfoModule) {
      // Throws a NullPointerException straight away on null.
      this.bsBaoKaoInfoModule = Preconditions.checkNotNull(bsBaoKaoInfoModule);
      return this;
    }

    public BSBaoKaoInfoComponentBuilder setCommonModule(PostModule commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    public BSBaoKaoInfoComponentBuilder setAppDependency(AppComponent appDependency) {
      this.appDependency = Preconditions.checkNotNull(appDependency);
      return this;
    }
  }

  /**
   * Presents the AppComponent's repository as a Provider<IntegrationManager> for both model
   * factories.
   */
  private static class AppDependencyProvider implements Provider<IntegrationManager> {
    private final AppComponent appComponent;

    AppDependencyProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IntegrationManager get() {
      // Fails with this message instead of passing a null repository into a model.
      return Preconditions.checkNotNull(appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
