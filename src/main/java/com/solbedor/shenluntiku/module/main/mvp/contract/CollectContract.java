/*
 * Pairs a model that fetches paged collection details from a caller-supplied URL with a view that
 * shows the page, a message or an error type.
 */
package com.solbedor.shenluntiku.module.main.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.CollectDetail;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;

import io.reactivex.Observable;

import java.util.List;

public interface CollectContract {

    interface CollectModel extends me.garrevex.man.mvp.IModel {
        /**
         * CollectRepository hands this URL to the service unchanged, so it must be complete when
         * it is passed in.
         */
        Observable<PagingBean<List<CollectDetail>>> loadCollectDetails(String url);
    }

    interface CollectView extends me.garrevex.man.mvp.IView {

        void displayMessage(String message);

        void displayCollectDetails(boolean loadMore, PagingBean<List<CollectDetail>> pageBean);

        void displayError(String errorType);
    }

}
