/*
 * Dagger factory for CourseDetailModel. It holds only the IntegrationManager provider given to
 * create or to the constructor, and get forwards to the static newInstance.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

/**
 * Each get() calls provider.get() again and wraps the result in a new CourseDetailModel.
 */
public final class CourseDetailModelFactory implements Factory<CourseDetailModel> {
    private final Provider<IntegrationManager> provider;

    public CourseDetailModelFactory(Provider<IntegrationManager> provider) {
        this.provider = provider;
    }

    public CourseDetailModel get() {
        return newInstance(this.provider);
    }

    /**
     * Calling this directly needs no factory instance. The provider is still resolved at call
     * time, so the model receives the manager the provider yields then.
     */
    public static CourseDetailModel newInstance(Provider<IntegrationManager> provider) {
        return new CourseDetailModel(provider.get());
    }

    public static CourseDetailModelFactory create(Provider<IntegrationManager> provider) {
        return new CourseDetailModelFactory(provider);
    }
}
