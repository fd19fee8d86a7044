/*
 * Provides the position list, preferring a versioned copy cached under key 10 in
 * DataHolder.ObjectBoxCache over a network request. The cached entry stores both a version number
 * and the JSON list. That version is sent to the model, and a reply with a newer version
 * overwrites the cache and is shown.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.PositionContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseData;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BoxBaseData;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.PositionInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.data.DataHolder;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;
import com.solbedor.shenluntiku.util.GsonUtils;

import io.reactivex.Observable;

import java.util.List;

import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;

public class PositionPresenter extends BasePresenter<PositionContract.Model, PositionContract.View2> {

    public PositionPresenter(PositionContract.Model model, PositionContract.View2 rootView) {
        super(model, rootView);
    }

    public void loadPositions() {
        // Stays 0 when nothing is cached, so any reply with a version above 0 counts as newer.
        int version = 0;
        BoxBaseData data = DataHolder.ObjectBoxCache.getInstance().getBaseData(10);
        if (data != null) {
            version = data.getVersion();
            if (getView() != null) {
                // There is no subscribeOn, so Observable.just runs this parse and display
                // synchronously on the calling thread.
                Observable.just(data.getData()).map(s -> GsonUtils.<PositionInfo>fromJsonList(s, PositionInfo.class)).subscribe(positionInfos -> getView().showPositions(positionInfos));
                // cached positions are shown without asking the server
                return;
            }
        }
        // The version is copied into an effectively final local because the anonymous observer
        // cannot capture the reassigned version variable.
        int finalVersion = version;
        BaseBeanTransformer.transformWithLoading(model.loadPositions(version), getView()).subscribeWith(new ErrorObserver(new SimpleApiErrorListener() {
            @Override
            public boolean handlerAll(ErrorInfo e) {
                System.err.println("获取职位信息数据失败");
                // If data is non-null here, the view was null at the cache check, because
                // otherwise the method has already returned. The result is true in that case or
                // when no view is attached now, and false otherwise.
                return (PositionPresenter.this.getView() == null || data != null);
            }
        }) {
            @Override
            public void onNext(Object o) {
                onPositionsLoaded((BaseData<List<PositionInfo>>) o);
            }

            public void onPositionsLoaded(BaseData<List<PositionInfo>> result) {
                // Example: with cached version 3, a reply with version 3 saves and shows nothing.
                // A reply with version 5 and a non-null list replaces the cache entry with version
                // 5 and its JSON, then reaches the view if one is attached.
                if (result != null && result.getVersion() > finalVersion && result.getTotal() != null) {
                    DataHolder.ObjectBoxCache.getInstance().saveBaseData(10, result.getVersion(), GsonUtils.toJson(result.getTotal()));
                    if (PositionPresenter.this.getView() != null) {
                        PositionPresenter.this.getView().showPositions(result.getTotal());
                    }
                }
            }
        });
    }
}
