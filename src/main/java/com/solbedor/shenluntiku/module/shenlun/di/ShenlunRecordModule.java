/*
 * Carries the EmptyBaseContract view given to its constructor and presents a NoteModel as that
 * contract's Model, for ShenlunRecordViewFactory and ShenlunRecordPresenterFactory.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.EmptyBaseContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.NoteModel;

public class ShenlunRecordModule {
    private EmptyBaseContract.View2 view;

    public ShenlunRecordModule(EmptyBaseContract.View2 view) {
        this.view = view;
    }

    EmptyBaseContract.View2 getView(){
        return this.view;
    }

    EmptyBaseContract.Model providePresenter(NoteModel model){
        return model;
    }
}
