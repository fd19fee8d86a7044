/*
 * Shows media lists and keeps the last fetched list as JSON under cache key 1600 in
 * DataHolder.ObjectBoxCache. loadCachedMedia reads that entry so something can be shown at once.
 * fetchMedia asks the model for the list, rewrites the same entry and shows the result, so a later
 * loadCachedMedia sees the latest fetch.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import android.text.TextUtils;

import com.solbedor.shenluntiku.module.common.mvp.contract.MediaContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.MediaInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.data.DataHolder;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;
import com.solbedor.shenluntiku.util.GsonUtils;

import io.reactivex.annotations.NonNull;

import java.util.List;

import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorObserver;

public class MediaPresenter extends BasePresenter<MediaContract.Model, MediaContract.View2> {

    public MediaPresenter(MediaContract.Model model, MediaContract.View2 rootView) {
        super(model, rootView);
    }

    public void loadCachedMedia() {
        String cache = DataHolder.ObjectBoxCache.getInstance().getNetworkData(1600);
        // A null or empty cached string sends null to the view without parsing. fetchMedia writes
        // an empty string after an empty fetch, and that case ends here.
        if (!TextUtils.isEmpty(cache)) {
            List<MediaInfo> mediaInfos = GsonUtils.fromJsonList(cache, MediaInfo.class);
            getView().showRecentMedia(mediaInfos);
        } else {
            getView().showRecentMedia(null);
        }
    }

    public void fetchMedia() {
        addDisposable(BaseBeanTransformer.transformWithLoading(model.loadMedia(), getView()).subscribeWith(new ErrorObserver(SimpleApiErrorListener.EMPTY) {
            @Override
            public void onNext(@NonNull Object o) {
                onMediaLoaded((List<MediaInfo>) o);
            }

            public void onMediaLoaded(@NonNull List<MediaInfo> mediaInfos) {
                // The null check runs despite the annotation. A null or zero-size list is cached
                // as an empty string rather than as JSON.
                if (mediaInfos == null || mediaInfos.size() == 0) {
                    DataHolder.ObjectBoxCache.getInstance().saveNetworkData(1600, "");
                } else {
                    DataHolder.ObjectBoxCache.getInstance().saveNetworkData(1600, GsonUtils.toJson(mediaInfos));
                }
                // The view is called after the cache write, even for a null or empty list.
                MediaPresenter.this.getView().showMedia(mediaInfos);
            }
        }));
    }
}
