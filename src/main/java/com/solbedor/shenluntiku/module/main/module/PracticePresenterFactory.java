/*
 * Builds the CourseModel on request. The CourseRepository provider is asked for an instance, and
 * PracticeModule.providePresenter returns that same object as the model. checkNotNull guards
 * against null. The overloads differ only in how far the dependencies are already resolved.
 */
package com.solbedor.shenluntiku.module.main.module;

import com.solbedor.shenluntiku.module.main.mvp.contract.CourseContract;
import com.solbedor.shenluntiku.module.main.mvp.repository.CourseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PracticePresenterFactory implements Factory<CourseContract.CourseModel> {
    private final PracticeModule module;
    /**
     * Called once per get(); the factory itself caches nothing.
     */
    private final Provider<CourseRepository> modelProvider;

    @Override
    public CourseContract.CourseModel get() {
        return providePresenter();
    }

    public PracticePresenterFactory(PracticeModule module, Provider<CourseRepository> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public CourseContract.CourseModel providePresenter() {
        return providePresenter(module, modelProvider);
    }

    public static CourseContract.CourseModel providePresenter(PracticeModule module, Provider<CourseRepository> modelProvider) {
        return providePresenter(module, modelProvider.get());
    }

    public static PracticePresenterFactory create(PracticeModule module, Provider<CourseRepository> modelProvider) {
        return new PracticePresenterFactory(module, modelProvider);
    }

    /**
     * With the module shown, a null here can only come from the provider yielding a null
     * repository, since providePresenter returns its argument.
     */
    public static CourseContract.CourseModel providePresenter(PracticeModule module, CourseRepository courseRepository) {
        return Preconditions.checkNotNull(module.providePresenter(courseRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
