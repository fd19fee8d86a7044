/*
 * Supplies the InterviewHomeContract.View2 stored in a ReviewViewModule. Each get() reads the view
 * from the module again and null-checks it, and get() and provideView both end in
 * provideViewChecked.
 */
package com.solbedor.shenluntiku.module.mianshi.di.injection.second;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewHomeContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewViewFactory implements Factory<InterviewHomeContract.View2> {
    private final ReviewViewModule reviewModule;

    public ReviewViewFactory(ReviewViewModule reviewModule) {
        this.reviewModule = reviewModule;
    }

    @Override
    public InterviewHomeContract.View2 get() {
        return provideView(this.reviewModule);
    }

    public static InterviewHomeContract.View2 provideView(ReviewViewModule reviewModule) {
        return provideViewChecked(reviewModule);
    }

    public static ReviewViewFactory create(ReviewViewModule reviewModule) {
        return new ReviewViewFactory(reviewModule);
    }

    public static InterviewHomeContract.View2 provideViewChecked(ReviewViewModule reviewModule) {
        // If the module was constructed with a null view, this throws NullPointerException with
        // the given message instead of returning null.
        return Preconditions.checkNotNull(reviewModule.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
