/*
 * Dagger Factory that returns the ExamAndPostContract view held in a UserModule, reached from
 * get() through provideInstance and then view.
 */
package com.solbedor.shenluntiku.module.common.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.solbedor.shenluntiku.module.common.mvp.contract.ExamAndPostContract;

public final class UserViewFactory implements Factory<ExamAndPostContract.View2> {
    private final UserModule module;

    public UserViewFactory(UserModule module) {
        this.module = module;
    }

    @Override
    public ExamAndPostContract.View2 get() {
        return provideInstance(module);
    }

    public static ExamAndPostContract.View2 provideInstance(UserModule instance) {
        return view(instance);
    }

    public static UserViewFactory create(UserModule module) {
        return new UserViewFactory(module);
    }

    public static ExamAndPostContract.View2 view(UserModule instance) {
        // Reads package-private getView; a UserModule built with a null view makes this throw
        // NullPointerException.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
