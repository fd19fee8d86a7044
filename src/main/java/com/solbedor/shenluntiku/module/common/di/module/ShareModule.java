/*
 * Holds the ShareContract.View2 given at construction and, through public methods, returns it and
 * any RecordModel passed in as ShareContract types.
 */
package com.solbedor.shenluntiku.module.common.di.module;

import com.solbedor.shenluntiku.module.common.mvp.contract.ShareContract;
import com.solbedor.shenluntiku.module.common.mvp.model.RecordModel;

public class ShareModule {

    private ShareContract.View2 view;

    public ShareModule(ShareContract.View2 view) { this.view = view;}

    public ShareContract.View2 provideView() { return view;}

    public ShareContract.Model provideModel(RecordModel model) { return model;}
}
