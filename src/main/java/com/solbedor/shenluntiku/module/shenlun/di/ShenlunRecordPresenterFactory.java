/*
 * Factory for the EmptyBaseContract.Model of the record module: get calls the NoteModel provider,
 * routes the value through ShenlunRecordModule.providePresenter and rejects null. No value is
 * cached, so every get calls the provider again.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.EmptyBaseContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.NoteModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShenlunRecordPresenterFactory implements Factory<EmptyBaseContract.Model> {

    private final ShenlunRecordModule module;
    private final Provider<NoteModel> modelProvider;

    @Override
    public EmptyBaseContract.Model get() {
        return provideInstance();
    }

    public ShenlunRecordPresenterFactory(ShenlunRecordModule module,Provider<NoteModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public EmptyBaseContract.Model provideInstance() {
        return provideFromProvider(this.module, this.modelProvider);
    }

    public static EmptyBaseContract.Model provideFromProvider(ShenlunRecordModule module, Provider<NoteModel> modelProvider) {
        // The provider is invoked before the module, so an exception thrown inside it surfaces
        // from this call.
        return providePresenter(module, modelProvider.get());
    }

    public static ShenlunRecordPresenterFactory create(ShenlunRecordModule module, Provider<NoteModel> modelProvider) {
        return new ShenlunRecordPresenterFactory(module, modelProvider);
    }

    public static EmptyBaseContract.Model providePresenter(ShenlunRecordModule instance, NoteModel model) {
        // The module returns the NoteModel it was given, so this NullPointerException fires only
        // if the provider produced null.
        return Preconditions.checkNotNull(instance.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
