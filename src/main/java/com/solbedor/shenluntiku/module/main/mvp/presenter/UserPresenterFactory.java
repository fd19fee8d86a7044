/*
 * Creates UserPresenter instances for Dagger. get delegates to the static provideInstance with the
 * stored model and view providers, and create builds the factory.
 */
package com.solbedor.shenluntiku.module.main.mvp.presenter;

import com.solbedor.shenluntiku.module.main.mvp.contract.UserContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserPresenterFactory implements Factory<UserPresenter> {
  private final Provider<UserContract.UserModel> modelProvider;
  private final Provider<UserContract.UserView> viewProvider;

  public UserPresenterFactory(Provider<UserContract.UserModel> modelProvider, Provider<UserContract.UserView> viewProvider) {
      this.modelProvider = modelProvider;
      this.viewProvider = viewProvider;
  }

  @Override
  public UserPresenter get() {
    return provideInstance(modelProvider, viewProvider);
  }

  public static UserPresenter provideInstance(Provider<UserContract.UserModel> modelProvider, Provider<UserContract.UserView> viewProvider) {
    // Both providers are queried on every call, and a new presenter is built each time.
    return new UserPresenter(modelProvider.get(), viewProvider.get());
  }

  public static UserPresenterFactory create(Provider<UserContract.UserModel> modelProvider,
      Provider<UserContract.UserView> viewProvider) {
    return new UserPresenterFactory(modelProvider, viewProvider);
  }
}
