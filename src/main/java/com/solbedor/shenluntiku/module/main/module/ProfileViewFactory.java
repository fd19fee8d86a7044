/*
 * Yields the SubjectView kept in a ProfileModule. get(), provideView() and the static provideView
 * all end in proxyProvideView, which throws a NullPointerException if that view is null.
 */
package com.solbedor.shenluntiku.module.main.module;

import com.solbedor.shenluntiku.module.main.mvp.contract.SubjectContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileViewFactory implements Factory<SubjectContract.SubjectView> {
    private final ProfileModule module;

    @Override
    public SubjectContract.SubjectView get() {
        return provideView();
    }

    public ProfileViewFactory(ProfileModule module) {
        this.module = module;
    }

    public SubjectContract.SubjectView provideView() {
        return provideView(module);
    }

    public static SubjectContract.SubjectView provideView(ProfileModule module) {
        return proxyProvideView(module);
    }

    public static ProfileViewFactory create(ProfileModule module) {
        return new ProfileViewFactory(module);
    }

    /**
     * Reads the module's field on each call, so the returned view is whatever the module was
     * constructed with.
     */
    public static SubjectContract.SubjectView proxyProvideView(ProfileModule module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
