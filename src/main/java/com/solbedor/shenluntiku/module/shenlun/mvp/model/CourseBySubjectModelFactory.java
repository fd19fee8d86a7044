/*
 * Supplies CourseBySubjectModel objects for dependency injection. The instance get and the static
 * newInstance share one construction path, so the two cannot build the model differently.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

/**
 * create and the constructor only keep the provider. Each get() builds a new
 * CourseBySubjectModel from provider.get().
 */
public final class CourseBySubjectModelFactory implements Factory<CourseBySubjectModel> {
    private final Provider<IntegrationManager> provider;

    public CourseBySubjectModelFactory(Provider<IntegrationManager> provider) {
        this.provider = provider;
    }

    public CourseBySubjectModel get() {
        return newInstance(this.provider);
    }

    /**
     * Static entry that lets injection code build a model from any provider without first creating
     * a factory. provider.get() is called before the constructor runs.
     */
    public static CourseBySubjectModel newInstance(Provider<IntegrationManager> provider) {
        return new CourseBySubjectModel(provider.get());
    }

    public static CourseBySubjectModelFactory create(Provider<IntegrationManager> provider) {
        return new CourseBySubjectModelFactory(provider);
    }
}
