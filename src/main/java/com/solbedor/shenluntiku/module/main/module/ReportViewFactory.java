/*
 * Returns the UserView stored in a ReportModule. get() and both provideView forms pass through
 * proxyProvideView, which throws a NullPointerException if the module holds null.
 */
package com.solbedor.shenluntiku.module.main.module;

import com.solbedor.shenluntiku.module.main.mvp.contract.UserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportViewFactory implements Factory<UserContract.UserView> {
    private final ReportModule module;

    @Override
    public UserContract.UserView get() {
        return provideView();
    }

    public ReportViewFactory(ReportModule module) {
        this.module = module;
    }

    public UserContract.UserView provideView() {
        return provideView(module);
    }

    /**
     * Lets a caller that has only a module obtain the view without building a factory instance.
     */
    public static UserContract.UserView provideView(ReportModule module) {
        return proxyProvideView(module);
    }

    public static ReportViewFactory create(ReportModule module) {
        return new ReportViewFactory(module);
    }

    public static UserContract.UserView proxyProvideView(ReportModule module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
