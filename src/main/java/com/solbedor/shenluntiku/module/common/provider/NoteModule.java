/*
 * Stores a DistrictContract view given at construction and returns it from getView;
 * providePresenter returns its DistrictModel argument unchanged as DistrictContract.Model.
 */
package com.solbedor.shenluntiku.module.common.provider;

import com.solbedor.shenluntiku.module.common.mvp.contract.DistrictContract;
import com.solbedor.shenluntiku.module.common.mvp.model.DistrictModel;

public class NoteModule {
    private DistrictContract.View2 view;

    /**
     * 构建Module时,将View的实现类传进来
     */
    public NoteModule(DistrictContract.View2 view) {
        this.view = view;
    }

    DistrictContract.View2 getView() {
        return view;
    }

    /**
     * No copy or wrapping: the caller gets back the same object it passed in.
     */
    DistrictContract.Model providePresenter(DistrictModel model) {
        return model;
    }
}
