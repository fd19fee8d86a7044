/*
 * Dagger Factory that yields a NoticeContract.Model. get() passes the stored module and the
 * NoticeModel provider to provideInstance, which pulls a model from the provider and hands it to
 * proxyProvidePresenter. That method runs CourseModule.providePresenter and rejects a null result.
 */
package com.solbedor.shenluntiku.module.common.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.solbedor.shenluntiku.module.common.mvp.contract.NoticeContract;
import com.solbedor.shenluntiku.module.common.mvp.model.NoticeModel;
import javax.inject.Provider;

public final class CoursePresenterFactory implements Factory<NoticeContract.Model> {
    private final CourseModule module;
    private final Provider<NoticeModel> modelProvider;

    public CoursePresenterFactory(CourseModule module, Provider<NoticeModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public NoticeContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static NoticeContract.Model provideInstance(CourseModule instance, Provider<NoticeModel> modelProvider) {
        // modelProvider.get() runs on every call, so each get() asks the provider afresh; no
        // result is cached here.
        return proxyProvidePresenter(instance, modelProvider.get());
    }

    public static CoursePresenterFactory create(CourseModule module, Provider<NoticeModel> modelProvider) {
        return new CoursePresenterFactory(module, modelProvider);
    }

    public static NoticeContract.Model proxyProvidePresenter(CourseModule instance, NoticeModel model) {
        // providePresenter returns null only when the model given is null, and then this throws
        // NullPointerException.
        return Preconditions.checkNotNull(instance.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
