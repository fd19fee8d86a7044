/*
 * Produces a SubjectModel on each get() by fetching a SubjectRepository from the provider. It
 * passes that repository to ProfileModule.providePresenter, which returns it as is. The result is
 * checked with Preconditions.checkNotNull, so a null repository surfaces as a NullPointerException
 * rather than a null model.
 */
package com.solbedor.shenluntiku.module.main.module;

import com.solbedor.shenluntiku.module.main.mvp.contract.SubjectContract;
import com.solbedor.shenluntiku.module.main.mvp.repository.SubjectRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfilePresenterFactory implements Factory<SubjectContract.SubjectModel> {
    private final ProfileModule module;
    private final Provider<SubjectRepository> modelProvider;

    @Override
    public SubjectContract.SubjectModel get() {
        return providePresenter();
    }

    public ProfilePresenterFactory(ProfileModule module, Provider<SubjectRepository> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * Instance form used by get(); it delegates to the static overload with the stored module and
     * provider.
     */
    public SubjectContract.SubjectModel providePresenter() {
        return providePresenter(module, modelProvider);
    }

    public static SubjectContract.SubjectModel providePresenter(ProfileModule module, Provider<SubjectRepository> modelProvider) {
        return providePresenter(module, modelProvider.get());
    }

    /**
     * Builds without touching either argument, so a null module or provider fails only later,
     * inside get().
     */
    public static ProfilePresenterFactory create(ProfileModule module, Provider<SubjectRepository> modelProvider) {
        return new ProfilePresenterFactory(module, modelProvider);
    }

    public static SubjectContract.SubjectModel providePresenter(ProfileModule module, SubjectRepository subjectRepository) {
        return Preconditions.checkNotNull(module.providePresenter(subjectRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
