/*
 * Factory for InterviewSubjectContract.Model: each get calls the InterviewSubjectModel provider,
 * gives the result to InterviewSubjectModule.provideModel and refuses a null return. Module and
 * provider are stored at construction; the static create builds an instance and the static
 * providePresenter does the module call and null check on its own, so both can be used without the
 * get chain.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.InterviewSubjectContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.InterviewSubjectModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShenlunPresenterFactory implements Factory<InterviewSubjectContract.Model> {
    private final InterviewSubjectModule module;
    private final Provider<InterviewSubjectModel> modelProvider;

    @Override
    public InterviewSubjectContract.Model get() {
        return this.provideInstance();
    }

    public ShenlunPresenterFactory(InterviewSubjectModule module, Provider<InterviewSubjectModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public InterviewSubjectContract.Model provideInstance() {
        return provideFromProvider(this.module, this.modelProvider);
    }

    public static InterviewSubjectContract.Model provideFromProvider(InterviewSubjectModule module, Provider<InterviewSubjectModel> modelProvider) {
        return providePresenter(module, modelProvider.get());
    }

    public static ShenlunPresenterFactory create(InterviewSubjectModule module, Provider<InterviewSubjectModel> modelProvider) {
        return new ShenlunPresenterFactory(module, modelProvider);
    }

    public static InterviewSubjectContract.Model providePresenter(InterviewSubjectModule instance, InterviewSubjectModel model) {
        // checkNotNull throws NullPointerException with this message when provideModel yields
        // null; otherwise its value is returned unchanged.
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
