package com.solbedor.shenluntiku.module.common.di.module;

import com.solbedor.shenluntiku.module.common.mvp.contract.BannerContract;
import com.solbedor.shenluntiku.module.common.mvp.model.BannerModel;

public class BannerModule {

    private BannerContract.View view;

    public BannerModule(BannerContract.View view) { this.view = view;}

    /**
     * Package-private, so only classes in this package, such as BannerViewFactory, can call it.
     */
    BannerContract.View provideView() { return view;}

    BannerContract.Model provideModel(BannerModel model) { return model;}
}
