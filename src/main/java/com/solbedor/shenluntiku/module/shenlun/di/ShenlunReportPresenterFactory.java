/*
 * Factory for the CourseEnrollContract.Model: get calls the CourseBySubjectModel provider, passes
 * the result to ShenlunReportModule.providePresenter and checks it is not null. The instance
 * methods delegate to static ones taking the module and provider explicitly, so create followed by
 * get and a direct call to providePresenter give the same result for the same model.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseEnrollContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.CourseBySubjectModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShenlunReportPresenterFactory implements Factory<CourseEnrollContract.Model> {

    private final ShenlunReportModule module;
    private final Provider<CourseBySubjectModel> modelProvider;

    @Override
    public CourseEnrollContract.Model get() {
        return provideInstance();
    }

    public ShenlunReportPresenterFactory(ShenlunReportModule module, Provider<CourseBySubjectModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public CourseEnrollContract.Model provideInstance() {
        return provideFromProvider(this.module, this.modelProvider);
    }

    public static CourseEnrollContract.Model provideFromProvider(ShenlunReportModule module, Provider<CourseBySubjectModel> modelProvider) {
        return providePresenter(module, modelProvider.get());
    }

    public static ShenlunReportPresenterFactory create(ShenlunReportModule module, Provider<CourseBySubjectModel> modelProvider) {
        return new ShenlunReportPresenterFactory(module, modelProvider);
    }

    public static CourseEnrollContract.Model providePresenter(ShenlunReportModule instance, CourseBySubjectModel model) {
        // providePresenter returns its argument, so a null here traces back to the provider;
        // checkNotNull then throws NullPointerException.
        return Preconditions.checkNotNull(instance.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }

}
