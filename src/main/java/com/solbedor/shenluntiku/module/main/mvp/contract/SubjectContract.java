/*
 * Pairs a model that loads a page of subject info from a caller-supplied string with a view that
 * shows the page and its loadMore flag, a message, or an empty state.
 */
package com.solbedor.shenluntiku.module.main.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SubjectInfo;

import io.reactivex.Observable;

import java.util.List;

public interface SubjectContract {

    interface SubjectModel extends me.garrevex.man.mvp.IModel {

        Observable<PagingBean<List<SubjectInfo>>> loadSubjects(String url);

    }

    interface SubjectView extends me.garrevex.man.mvp.IView {

        void displaySubjects(boolean loadMore, PagingBean<List<SubjectInfo>> page);

        void displayMessage(String msg);

        void displayEmpty();

    }

}
