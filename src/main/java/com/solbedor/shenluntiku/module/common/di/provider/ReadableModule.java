/*
 * Stores the ReadableContract.View2 read by ReadableViewFactory and returns a ReadableModel as is,
 * typed as ReadableContract.Model.
 */
package com.solbedor.shenluntiku.module.common.di.provider;

import com.solbedor.shenluntiku.module.common.mvp.contract.ReadableContract;
import com.solbedor.shenluntiku.module.common.mvp.model.ReadableModel;

public class ReadableModule {

    private ReadableContract.View2 view;

    public ReadableModule(ReadableContract.View2 view) {
        this.view = view;
    }

    ReadableContract.View2 getView() {
        return view;
    }

    /**
     * Null comes back as null, which the factory check then rejects.
     */
    ReadableContract.Model provideModel(ReadableModel model) {
        return model;
    }
}
