/*
 * Factory for the CourseListContract.Model of the exam module: each get calls the CourseListModel
 * provider, runs the value through ShenlunExamModule.providePresenter and checks the result is not
 * null. The static create and providePresenter methods let callers build the factory or compute a
 * value without going through an instance.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseListContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.CourseListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShenlunExamPresenterFactory implements Factory<CourseListContract.Model> {

    private final ShenlunExamModule module;
    private final Provider<CourseListModel> modelProvider;

    @Override
    public CourseListContract.Model get() {
        return provideInstance();
    }

    public ShenlunExamPresenterFactory(ShenlunExamModule module, Provider<CourseListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public CourseListContract.Model provideInstance() {
        return provideFromProvider(this.module, this.modelProvider);
    }

    public static CourseListContract.Model provideFromProvider(ShenlunExamModule module, Provider<CourseListModel> modelProvider) {
        return providePresenter(module, modelProvider.get());
    }

    public static ShenlunExamPresenterFactory create(ShenlunExamModule module, Provider<CourseListModel> modelProvider) {
        return new ShenlunExamPresenterFactory(module, modelProvider);
    }

    public static CourseListContract.Model providePresenter(ShenlunExamModule instance, CourseListModel model) {
        // Because the module returns the CourseListModel it receives, this check fails, with
        // NullPointerException and this message, only when the provider yielded null.
        return Preconditions.checkNotNull(instance.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }

}
