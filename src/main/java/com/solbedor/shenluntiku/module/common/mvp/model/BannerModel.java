/*
 * Loads banner lists by asking the integration manager for the ShenlunService and calling
 * getBanners with the caller's type code. The resulting Observable of a BaseBean-wrapped Banner
 * list is returned as is, so subscribing and threading are left to the caller.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.contract.BannerContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Banner;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;

import io.reactivex.Observable;

import java.util.List;

import me.garrevex.man.mvp.BaseModel;
import me.garrevex.man.integration.IntegrationManager;

public class BannerModel extends BaseModel implements BannerContract.Model {


    public BannerModel(IntegrationManager manager) {
        super(manager);
    }

    @Override
    public Observable<BaseBean<List<Banner>>> loadBanners(int type) {
        return integrationManager.obtainService(ShenlunService.class)
                .getBanners(type);
    }
}
