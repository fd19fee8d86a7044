package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import me.garrevex.man.integration.d;

/**
 * Each get() or b() calls provider.b() again and wraps the result in a new CourseDetailModel.
 */
public final class CourseDetailModelFactory implements a.a.b_2<CourseDetailModel> {
    private final javax.a.a_2<d> provider;

    @Override
    public CourseDetailModel b() {
        return get();
    }

    public CourseDetailModelFactory(javax.a.a_2<d> provider) {
        this.provider = provider;
    }

    public CourseDetailModel get() {
        return newInstance(this.provider);
    }

    public static CourseDetailModel newInstance(javax.a.a_2<d> provider) {
        return new CourseDetailModel(provider.b());
    }

    public static CourseDetailModelFactory create(javax.a.a_2<d> provider) {
        return new CourseDetailModelFactory(provider);
    }
}
