package com.solbedor.shenluntiku.module.common.di.module;

import com.solbedor.shenluntiku.module.common.mvp.contract.ShareContract;
import com.solbedor.shenluntiku.module.common.mvp.model.RecordModel;

public class ShareModule {

    private ShareContract.View view;

    public ShareModule(ShareContract.View view) { this.view = view;}

    ShareContract.View provideView() { return view;}

    /**
     * ShareContract.Model is satisfied by RecordModel, returned unchanged, and null passes
     * through.
     */
    ShareContract.Model provideModel(RecordModel model) { return model;}
}
