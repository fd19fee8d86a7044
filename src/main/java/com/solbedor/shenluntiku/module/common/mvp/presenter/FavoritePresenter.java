/*
 * Switches the collected state of one item using one of two server calls, then mirrors the new
 * state in ObjectBoxCache and in the view.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.ShareContract;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.ObjectBoxCache;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import io.reactivex.Observable;

import me.garrevex.man.integration.result.CommonResult;
import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorObserver;
import me.garrevex.man.util.ToastUtils;

public class FavoritePresenter extends BasePresenter<ShareContract.Model, ShareContract.View2> {

    public FavoritePresenter(ShareContract.Model baseModel, ShareContract.View2 baseView) {
        super(baseModel, baseView);
    }


    /**
     * isFavorited picks the call: true uses submitShare and false uses checkShare. On success, the
     * stored and shown state both become !isFavorited, and the toast text is chosen from the same
     * flag. Errors go to SimpleApiErrorListener.EMPTY, and the cache and view are not changed by
     * this method.
     */
    public void toggleFavorite(int doraType, String id, boolean isFavorited) {
        Observable<CommonResult> observable = isFavorited ?
                model.submitShare(doraType, id) :
                model.checkShare(doraType, id);

        addDisposable(BaseBeanTransformer.transformIntegration(observable, getView())
                .subscribeWith(new ErrorObserver<CommonResult>(SimpleApiErrorListener.EMPTY) {
                    @Override
                    public void onNext(CommonResult result) {
                        ToastUtils.showSuccess(!isFavorited ? "收藏成功" : "取消成功");
                        ObjectBoxCache.getInstance().setCollectStatus(doraType, id, !isFavorited);
                        FavoritePresenter.this.getView().showShareState(doraType, !isFavorited);

                    }
                }));

    }


}
