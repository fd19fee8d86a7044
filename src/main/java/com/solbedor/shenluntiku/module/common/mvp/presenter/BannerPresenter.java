/*
 * Shows banner lists cache-first. A cached JSON string is shown at once if present, and then the
 * model is always asked for fresh banners. The view is updated and the cache rewritten only when
 * the fresh JSON differs from the string read at the start. loadBanners uses one cache slot and
 * the bannersLoaded flag. loadBannersByType maps types 1 and 2 to their own slots and records
 * shown types in loadedBannerIds. Both kinds of state live in the presenter instance.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import android.text.TextUtils;

import com.solbedor.shenluntiku.module.common.mvp.contract.BannerContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Banner;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.ObjectBoxCache;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;
import com.solbedor.shenluntiku.util.GsonUtils;

import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorObserver;

import java.util.ArrayList;
import java.util.List;

public class BannerPresenter extends BasePresenter<BannerContract.Model, BannerContract.View2> {
    /**
     * Types whose banners loadBannersByType has already shown, kept without duplicates. It stops a
     * repeated call from showing the cached copy again.
     */
    private List<Integer> loadedBannerIds = new ArrayList<>();
    /**
     * Set once loadBanners has shown banners from cache or network. After that, later calls skip
     * the cached display.
     */
    private boolean bannersLoaded = false;

    public BannerPresenter(BannerContract.Model model, BannerContract.View2 view) {
        super(model, view);
    }

    /**
     * 获取Banner
     */
    public void loadBanners() {
        // cached is captured by the network callback below, so the comparison there uses the value
        // read at call time, not anything saved in between.
        String cached = ObjectBoxCache.getInstance().getNetworkData(1000);

        if (!TextUtils.isEmpty(cached) && !bannersLoaded) {
            List<Banner> bannerList = GsonUtils.fromJsonList(cached, Banner.class);
            getView().showBanners(bannerList);
            bannersLoaded = true;
        }
        // The network request runs even when the cache was shown. The two empty lambdas add no
        // subscribe or finish work, and errors go to SimpleApiErrorListener.EMPTY, so nothing in
        // this method touches the view on failure.
        addDisposable(
                BaseBeanTransformer.transformWithProgress(model.loadBanners(0), disposable -> {
                }, () -> {
                }, getView())
                        .subscribeWith(new ErrorObserver(SimpleApiErrorListener.EMPTY) {
                            @Override
                            public void onNext(Object o) {
                                List<Banner> bannerList = (List<Banner>) o;
                                handleBanners(bannerList);

                            }

                            public void handleBanners(List<Banner> bs) {
                                String networkData = GsonUtils.toJson(bs);
                                // Comparing serialized JSON avoids redrawing identical data. If
                                // cached equals the new JSON, nothing happens. With an empty cache
                                // or any difference, slot 1000 is overwritten and the new list is
                                // shown.
                                if (TextUtils.isEmpty(cached) || !cached.equals(networkData)) {
                                    ObjectBoxCache.getInstance().saveNetworkData(1000, networkData);
                                    getView().showBanners(bs);
                                    bannersLoaded = true;
                                }
                            }

                        }));
    }

    public void loadBannersByType(int type) {

        // Types other than 1 and 2 read as the empty string, so they never show cached banners.
        String cached = readBannerCache(type);
        if (!TextUtils.isEmpty(cached) && !isBannerLoaded(type)) {
            List<Banner> bannerList = GsonUtils.fromJsonList(cached, Banner.class);
            getView().showBanners(bannerList);
            markBannerLoaded(type);
        }

        addDisposable(
                BaseBeanTransformer.transformWithProgress(model.loadBanners(type), disposable -> {
                }, () -> {
                }, getView())
                        .subscribeWith(new ErrorObserver(SimpleApiErrorListener.EMPTY) {
                            @Override
                            public void onNext(Object o) {
                                handleBanners((List<Banner>) o);
                            }

                            public void handleBanners(List<Banner> bs) {
                                String banner = GsonUtils.toJson(bs);
                                // An empty cached string never equals non-empty JSON, so the
                                // response is shown in that case. For types other than 1 and 2,
                                // writeBannerCache stores nothing, so each non-empty response is
                                // shown again on every call.
                                if (!cached.equals(banner)) {
                                    writeBannerCache(type, banner);
                                    getView().showBanners(bs);
                                    markBannerLoaded(type);
                                }
                            }

                        }));
    }

    /**
     * Maps banner type to cache key: type 1 reads 1001 and type 2 reads 1002. Any other type
     * returns the empty string set before the switch.
     */
    private String readBannerCache(int type) {
        String cached = "";
        switch (type) {
            case 1:
                cached = ObjectBoxCache.getInstance().getNetworkData(1001);
                break;
            case 2:
                cached = ObjectBoxCache.getInstance().getNetworkData(1002);
                break;
        }
        return cached;
    }

    /**
     * Uses the same keys as readBannerCache. Other types fall through the switch and are not
     * written.
     */
    private void writeBannerCache(int type, String banner) {
        switch (type) {
            case 1:
                ObjectBoxCache.getInstance().saveNetworkData(1001, banner);
                break;
            case 2:
                ObjectBoxCache.getInstance().saveNetworkData(1002, banner);
                break;
        }
    }

    private boolean isBannerLoaded(int type) {
        return loadedBannerIds.contains(type);
    }

    /**
     * The contains check keeps each type at most once. The int is boxed to Integer for both
     * contains and add.
     */
    private void markBannerLoaded(int type) {
        if (!loadedBannerIds.contains(type)) {
            loadedBannerIds.add(type);
        }
    }


}
