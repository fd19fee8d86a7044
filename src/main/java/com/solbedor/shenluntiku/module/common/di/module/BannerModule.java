/*
 * Stores the BannerContract.View2 from its constructor and hands it, along with any BannerModel
 * passed in, to the factories in this package as BannerContract types.
 */
package com.solbedor.shenluntiku.module.common.di.module;

import com.solbedor.shenluntiku.module.common.mvp.contract.BannerContract;
import com.solbedor.shenluntiku.module.common.mvp.model.BannerModel;

public class BannerModule {

    private BannerContract.View2 view;

    public BannerModule(BannerContract.View2 view) { this.view = view;}

    BannerContract.View2 provideView() { return view;}

    BannerContract.Model provideModel(BannerModel model) { return model;}
}
