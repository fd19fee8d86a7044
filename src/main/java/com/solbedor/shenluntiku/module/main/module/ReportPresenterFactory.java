/*
 * Produces the UserModel by asking the UserRepository provider for an instance and passing it
 * through ReportModule.providePresenter, which returns it unchanged. Every public path leads to
 * the last overload, where checkNotNull turns a null into a NullPointerException.
 */
package com.solbedor.shenluntiku.module.main.module;

import com.solbedor.shenluntiku.module.main.mvp.contract.UserContract;
import com.solbedor.shenluntiku.module.main.mvp.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReportPresenterFactory implements Factory<UserContract.UserModel> {
    private final ReportModule module;
    /**
     * Queried once on each get(); this factory keeps no reference to what it returns.
     */
    private final Provider<UserRepository> modelProvider;

    @Override
    public UserContract.UserModel get() {
        return providePresenter();
    }

    public ReportPresenterFactory(ReportModule module, Provider<UserRepository> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public UserContract.UserModel providePresenter() {
        return providePresenter(module, modelProvider);
    }

    public static UserContract.UserModel providePresenter(ReportModule module, Provider<UserRepository> modelProvider) {
        return providePresenter(module, modelProvider.get());
    }

    public static ReportPresenterFactory create(ReportModule module, Provider<UserRepository> modelProvider) {
        return new ReportPresenterFactory(module, modelProvider);
    }

    /**
     * Example: a provider yielding repository r makes get() return r itself, typed as UserModel.
     */
    public static UserContract.UserModel providePresenter(ReportModule module, UserRepository userRepository) {
        return Preconditions.checkNotNull(module.providePresenter(userRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
