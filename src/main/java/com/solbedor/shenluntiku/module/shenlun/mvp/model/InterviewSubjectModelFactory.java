package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import me.garrevex.man.integration.d;

/**
 * No instance is reused. Every get() or b() calls provider.b() and builds a new
 * InterviewSubjectModel.
 */
public final class InterviewSubjectModelFactory implements a.a.b_2<InterviewSubjectModel> {
    private final javax.a.a_2<d> provider;

    @Override
    public InterviewSubjectModel b() {
        return get();
    }

    public InterviewSubjectModelFactory(javax.a.a_2<d> provider) {
        this.provider = provider;
    }

    public InterviewSubjectModel get() {
        return newInstance(this.provider);
    }

    public static InterviewSubjectModel newInstance(javax.a.a_2<d> provider) {
        return new InterviewSubjectModel(provider.b());
    }

    public static InterviewSubjectModelFactory create(javax.a.a_2<d> provider) {
        return new InterviewSubjectModelFactory(provider);
    }
}
