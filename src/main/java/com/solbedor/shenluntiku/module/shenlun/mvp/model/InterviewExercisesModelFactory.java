package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import me.garrevex.man.integration.d;

/**
 * create and the constructor both just keep the provider. Each get() or b() builds a new
 * InterviewExercisesModel from provider.b().
 */
public final class InterviewExercisesModelFactory implements a.a.b_2<InterviewExercisesModel> {
    private final javax.a.a_2<d> provider;

    @Override
    public InterviewExercisesModel b() {
        return get();
    }

    public InterviewExercisesModelFactory(javax.a.a_2<d> provider) {
        this.provider = provider;
    }

    public InterviewExercisesModel get() {
        return newInstance(this.provider);
    }

    public static InterviewExercisesModel newInstance(javax.a.a_2<d> provider) {
        return new InterviewExercisesModel(provider.b());
    }

    public static InterviewExercisesModelFactory create(javax.a.a_2<d> manager) {
        return new InterviewExercisesModelFactory(manager);
    }
}
