/*
 * Fetches the list of collect categories and hands it to the view. The model call is wrapped by
 * BaseBeanTransformer.transformWithLoading together with the view, and an ErrorObserver routes the
 * outcome. Network errors become a displayMessage, and other error kinds are left to
 * SimpleApiErrorListener's own handling. A successful emission is cast to a list of CollectType
 * and passed to displayCollectTypes.
 */
package com.solbedor.shenluntiku.module.main.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.CollectType;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.main.mvp.contract.CollectTypeContract;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import java.util.List;

import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;
import me.garrevex.man.mvp.BasePresenter;

/**
 * 收藏分类提供方
 */
public class CollectTypePresenter extends BasePresenter<CollectTypeContract.CollectTypeModel, CollectTypeContract.CollectTypeView> {

    public CollectTypePresenter(CollectTypeContract.CollectTypeModel model, CollectTypeContract.CollectTypeView rootView) {
        super(model, rootView);
    }


    /**
     * 获取收藏分类
     */
    public void loadCollectTypes() {
        // There is no showLoading flag here: every call takes the same transformWithLoading path,
        // and the subscription is kept through addDisposable.
        addDisposable(BaseBeanTransformer.transformWithLoading(model.loadCollectTypes(), getView())
                .subscribeWith(new ErrorObserver(new SimpleApiErrorListener() {
                    @Override
                    public void handlerNetError(ErrorInfo errorInfo) {
                        getView().displayMessage(errorInfo.getMessage());
                    }
                }) {
                    @Override
                    public void onNext(Object data) {
                        showCollectTypes((List<CollectType>) data);
                    }

                    public void showCollectTypes(List<CollectType> data) {
                        getView().displayCollectTypes(data);
                    }
                }));
    }


}
