package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import me.garrevex.man.integration.d;

/**
 * create and the constructor only keep the provider. Each get() or b() builds a new
 * CourseBySubjectModel from provider.b().
 */
public final class CourseBySubjectModelFactory implements a.a.b_2<CourseBySubjectModel> {
    private final javax.a.a_2<d> provider;

    @Override
    public CourseBySubjectModel b() {
        return get();
    }

    public CourseBySubjectModelFactory(javax.a.a_2<d> provider) {
        this.provider = provider;
    }

    public CourseBySubjectModel get() {
        return newInstance(this.provider);
    }

    public static CourseBySubjectModel newInstance(javax.a.a_2<d> provider) {
        return new CourseBySubjectModel(provider.b());
    }

    public static CourseBySubjectModelFactory create(javax.a.a_2<d> provider) {
        return new CourseBySubjectModelFactory(provider);
    }
}
