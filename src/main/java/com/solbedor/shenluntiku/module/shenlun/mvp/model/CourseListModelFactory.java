/*
 * Injection factory that keeps an IntegrationManager provider and produces CourseListModel objects
 * through one shared construction path.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

/**
 * No caching: every get() calls provider.get() and returns a new CourseListModel.
 */
public final class CourseListModelFactory implements Factory<CourseListModel> {
    private final Provider<IntegrationManager> provider;

    public CourseListModelFactory(Provider<IntegrationManager> provider) {
        this.provider = provider;
    }

    public CourseListModel get() {
        return newInstance(this.provider);
    }

    /**
     * Static, so generated injection code can build the model from a provider alone. The manager
     * is fetched from the provider inside this call, not when the factory is created.
     */
    public static CourseListModel newInstance(Provider<IntegrationManager> provider) {
        return new CourseListModel(provider.get());
    }

    public static CourseListModelFactory create(Provider<IntegrationManager> provider) {
        return new CourseListModelFactory(provider);
    }
}
