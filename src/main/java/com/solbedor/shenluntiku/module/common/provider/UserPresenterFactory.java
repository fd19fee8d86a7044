/*
 * Dagger Factory for ExamAndPostContract.Model. get() hands the stored UserModule and
 * ExamAndPostModel provider to provideInstance, which obtains one model and passes it to
 * proxyProvidePresenter; there UserModule.providePresenter runs and a null result is rejected.
 */
package com.solbedor.shenluntiku.module.common.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.solbedor.shenluntiku.module.common.mvp.contract.ExamAndPostContract;
import com.solbedor.shenluntiku.module.common.mvp.model.ExamAndPostModel;
import javax.inject.Provider;

public final class UserPresenterFactory implements Factory<ExamAndPostContract.Model> {
    private final UserModule module;
    private final Provider<ExamAndPostModel> modelProvider;

    public UserPresenterFactory(UserModule module, Provider<ExamAndPostModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ExamAndPostContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static ExamAndPostContract.Model provideInstance(UserModule instance, Provider<ExamAndPostModel> modelProvider) {
        // The provider is asked anew on each call; no model is kept in this factory.
        return proxyProvidePresenter(instance, modelProvider.get());
    }

    public static UserPresenterFactory create(UserModule module, Provider<ExamAndPostModel> modelProvider) {
        return new UserPresenterFactory(module, modelProvider);
    }

    public static ExamAndPostContract.Model proxyProvidePresenter(UserModule instance, ExamAndPostModel model) {
        // Throws NullPointerException only when the provider gave null, since providePresenter
        // returns its argument as is.
        return Preconditions.checkNotNull(instance.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
