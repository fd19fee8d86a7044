package com.solbedor.shenluntiku.module.common.di.provider;

import com.solbedor.shenluntiku.module.common.mvp.contract.ReadableContract;
import com.solbedor.shenluntiku.module.common.mvp.model.ReadableModel;

/**
 * Holds the view passed in at construction. provideModel returns its ReadableModel argument
 * unchanged as ReadableContract.Model.
 */
public class ReadableModule {

    private ReadableContract.View view;

    public ReadableModule(ReadableContract.View view) {
        this.view = view;
    }

    ReadableContract.View getView() {
        return view;
    }

    ReadableContract.Model provideModel(ReadableModel model) {
        return model;
    }
}
