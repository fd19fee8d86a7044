/*
 * Supplies the RemoteCallView held by an AnalysisModule. get(), provideView() and the static
 * provideView all lead to proxyProvideView, which reads the module's view and throws if it is
 * null.
 */
package com.solbedor.shenluntiku.module.main.module;

import com.solbedor.shenluntiku.module.main.mvp.contract.RemoteCallContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalysisViewFactory implements Factory<RemoteCallContract.RemoteCallView> {
    private final AnalysisModule module;

    @Override
    public RemoteCallContract.RemoteCallView get() {
        return provideView();
    }

    public AnalysisViewFactory(AnalysisModule module) {
        this.module = module;
    }

    public RemoteCallContract.RemoteCallView provideView() {
        return provideView(module);
    }

    public static RemoteCallContract.RemoteCallView provideView(AnalysisModule module) {
        return proxyProvideView(module);
    }

    public static AnalysisViewFactory create(AnalysisModule module) {
        return new AnalysisViewFactory(module);
    }

    /**
     * A module built with a null view makes every call here throw a NullPointerException instead
     * of returning null.
     */
    public static RemoteCallContract.RemoteCallView proxyProvideView(AnalysisModule module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
