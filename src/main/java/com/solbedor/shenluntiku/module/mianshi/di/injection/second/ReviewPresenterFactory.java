/*
 * get() fetches an InterviewNoteModel from the provider on each call through provideFromProvider.
 * provideFromModel then runs it through ReviewViewModule.adaptModel and null-checks the result.
 * Because adaptModel returns its argument, the Model handed out is the same object the provider
 * produced.
 */
package com.solbedor.shenluntiku.module.mianshi.di.injection.second;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewHomeContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.interview.InterviewNoteModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the InterviewHomeContract.Model by passing the provider's InterviewNoteModel through
 * ReviewViewModule.
 */
public final class ReviewPresenterFactory implements Factory<InterviewHomeContract.Model> {
    private final ReviewViewModule reviewModule;

    private final Provider<InterviewNoteModel> modelProvider;

    public ReviewPresenterFactory(ReviewViewModule reviewModule, Provider<InterviewNoteModel> modelProvider) {
        this.reviewModule = reviewModule;
        this.modelProvider = modelProvider;
    }

    @Override
    public InterviewHomeContract.Model get() {
        return provideFromProvider(this.reviewModule, this.modelProvider);
    }

    public static InterviewHomeContract.Model provideFromProvider(ReviewViewModule reviewModule,
                                                                  Provider<InterviewNoteModel> modelProvider) {
        // The provider runs first, and any exception it throws propagates before the module is
        // touched.
        return provideFromModel(reviewModule, modelProvider.get());
    }

    public static ReviewPresenterFactory create(ReviewViewModule reviewModule,
                                                Provider<InterviewNoteModel> modelProvider) {
        // Stores the module and provider without calling either, so nothing is built until get().
        return new ReviewPresenterFactory(reviewModule, modelProvider);
    }

    public static InterviewHomeContract.Model provideFromModel(ReviewViewModule reviewModule, InterviewNoteModel model) {
        // A null from the provider passes through adaptModel unchanged and is rejected here with
        // NullPointerException and this message.
        return Preconditions.checkNotNull(reviewModule.adaptModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
