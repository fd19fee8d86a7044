/*
 * Keeps the province, city and area tables in the ObjectBoxCache store, refreshing them from the
 * server by version number, and reads them back for the view. loadDistricts checks the cache entry
 * under key 20. It either shows the cached provinces or asks the model for data newer than the
 * local version. A newer response is written through cacheDistricts. getProvinces, getCities and
 * getAreas read the store synchronously.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.DistrictContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Area;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseData;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BoxBaseData;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.City;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.DistrictWrap;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Province;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.ObjectBoxCache;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class DistrictPresenter extends BasePresenter<DistrictContract.Model, DistrictContract.View2> {

    public DistrictPresenter(DistrictContract.Model baseModel, DistrictContract.View2 baseView) {
        super(baseModel, baseView);
    }


    public void loadDistricts() {
        // Stays 0 when nothing is cached, and that 0 is what the model receives.
        int localVersion = 0;
        BoxBaseData baseData = ObjectBoxCache.getInstance().getBaseData(20);
        if (baseData != null) {
            // Cached regions are shown directly while a view is attached; otherwise only a newer version is fetched
            if (getView() != null) {
                getView().showProvinces(getProvinces());
                return;
            }
            localVersion = baseData.getVersion();
        }
        // This copy exists so the lambdas below can capture it; localVersion is reassigned, so it
        // is not effectively final.
        int finalLocalVersion = localVersion;
        BaseBeanTransformer.transformWithLoading(model.loadDistricts(localVersion), getView())
                .subscribeWith(new ErrorObserver<BaseData<DistrictWrap>>(new SimpleApiErrorListener() {
                    @Override
                    public boolean handlerAll(ErrorInfo errorInfo) {
                        // Returns true when no view is attached or a cached version above 0 was
                        // sent. It returns false on a load with a view attached and no cache
                        // entry.
                        return DistrictPresenter.this.getView() == null || finalLocalVersion > 0;
                    }
                }) {

                    @Override
                    public void onNext(BaseData<DistrictWrap> districtWrapBaseData) {
                        // A response is used only if it carries data and has a newer version. For
                        // example, with local version 3, a server version of 5 is saved and shown,
                        // while a server version of 3 is ignored.
                        if (districtWrapBaseData.getTotal() != null && districtWrapBaseData.getVersion() > finalLocalVersion) {
                            cacheDistricts(districtWrapBaseData);
                            if (DistrictPresenter.this.getView() != null) {
                                // The provinces reach the view after 600 ms on the main thread.
                                // The view is read again at that point, because it may have been
                                // detached during the wait.
                                Observable.timer(600L, TimeUnit.MILLISECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(aLong -> {
                                            DistrictContract.View2 view = DistrictPresenter.this.getView();
                                            if (view != null) {
                                                view.showProvinces(districtWrapBaseData.getTotal().getProvince());
                                            }
                                        });
                            }

                        }

                    }
                });
    }

    /**
     * Saves the version and all three lists in one call. The caller has already checked that
     * getTotal() is non-null.
     */
    private void cacheDistricts(BaseData<DistrictWrap> data) {
        ObjectBoxCache.getInstance().saveRegions(data.getVersion(), data.getTotal().getProvince(), data.getTotal().getCity(), data.getTotal().getArea());

    }

    public List<Province> getProvinces() {
        return ObjectBoxCache.getInstance().getProvinces();
    }

    /**
     * Cities are looked up by their province id, straight from the store.
     */
    public List<City> getCities(long provinceId) {
        return ObjectBoxCache.getInstance().getCities(provinceId);
    }

    /**
     * Areas are looked up by their city id, straight from the store.
     */
    public List<Area> getAreas(long cityId) {
        return ObjectBoxCache.getInstance().getAreas(cityId);
    }
}
