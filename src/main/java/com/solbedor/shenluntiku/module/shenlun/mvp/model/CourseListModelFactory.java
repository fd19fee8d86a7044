package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import me.garrevex.man.integration.d;

/**
 * No caching: every get() or b() calls provider.b() and returns a new CourseListModel.
 */
public final class CourseListModelFactory implements a.a.b_2<CourseListModel> {
    private final javax.a.a_2<d> provider;

    @Override
    public CourseListModel b() {
        return get();
    }

    public CourseListModelFactory(javax.a.a_2<d> provider) {
        this.provider = provider;
    }

    public CourseListModel get() {
        return newInstance(this.provider);
    }

    public static CourseListModel newInstance(javax.a.a_2<d> provider) {
        return new CourseListModel(provider.b());
    }

    public static CourseListModelFactory create(javax.a.a_2<d> provider) {
        return new CourseListModelFactory(provider);
    }
}
