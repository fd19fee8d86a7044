/*
 * Supplies InterviewDetailContract.Model: get() calls provideFromProvider, which fetches an
 * ExercisesModel from the provider, and provideFromModel then runs it through
 * ResultModule.adaptModel and null-checks it. Nothing is cached, so each get() consults the
 * provider again.
 */
package com.solbedor.shenluntiku.module.mianshi.di.provider.quiz;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interviewdetail.InterviewDetailContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.api.ExercisesModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResultPresenterFactory implements Factory<InterviewDetailContract.Model> {
    private final ResultModule resultModule;

    private final Provider<ExercisesModel> modelProvider;

    public ResultPresenterFactory(ResultModule resultModule, Provider<ExercisesModel> modelProvider) {
        this.resultModule = resultModule;
        this.modelProvider = modelProvider;
    }

    @Override
    public InterviewDetailContract.Model get() {
        return provideFromProvider(this.resultModule, this.modelProvider);
    }

    public static InterviewDetailContract.Model provideFromProvider(ResultModule resultModule,
                                                                    Provider<ExercisesModel> modelProvider) {
        return provideFromModel(resultModule, modelProvider.get());
    }

    public static ResultPresenterFactory create(ResultModule resultModule,
                                                Provider<ExercisesModel> modelProvider) {
        // Builds a factory exactly as the constructor does, without calling the provider.
        return new ResultPresenterFactory(resultModule, modelProvider);
    }

    public static InterviewDetailContract.Model provideFromModel(ResultModule resultModule, ExercisesModel model) {
        // Because adaptModel returns its argument, a null ExercisesModel from the provider ends
        // here in NullPointerException with this message.
        return Preconditions.checkNotNull(resultModule.adaptModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
