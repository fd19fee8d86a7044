/*
 * Pairs a view and a model for one paged list of Analysis items, loaded by id as an RxJava
 * Observable. The view takes either the page with a total flag or an error string.
 */
package com.solbedor.shenluntiku.module.common.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.Analysis;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;

import io.reactivex.Observable;

import java.util.List;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;

public interface AnalysisPageContract {
    interface View2 extends IView {
        void showError(String error);

        void showAnalysisPage(boolean total, PagingBean<List<Analysis>> pages);
    }

    interface Model extends IModel {
        Observable<PagingBean<List<Analysis>>> loadAnalysisPage(String id);
    }
}
