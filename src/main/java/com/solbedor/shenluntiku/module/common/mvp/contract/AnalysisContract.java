/*
 * Pairs a view and a model for lists of Analysis items: the model offers three RxJava Observable
 * sources of paged results, looked up by id, by URI or by type. The view receives a page with a
 * total flag, an error string or a toast message.
 */
package com.solbedor.shenluntiku.module.common.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.Analysis;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;

import io.reactivex.Observable;

import java.util.List;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;

public interface AnalysisContract {
    interface View2 extends IView {
        void showError(String error);

        void showAnalysis(boolean total, PagingBean<List<Analysis>> analysis);

        void showToast(String message);

    }

    interface Model extends IModel {
        Observable<PagingBean<List<Analysis>>> loadAnalysisList(String id);

        Observable<PagingBean<List<Analysis>>> loadAnalysisDetail(String uri);

        Observable<PagingBean<List<Analysis>>> loadAnalysisByType(String type);
    }
}
