/*
 * Pairs a model that loads a paged subject info list from a caller-supplied string with a view
 * that shows the page and its loadMore flag, a message, or an empty state.
 */
package com.solbedor.shenluntiku.module.main.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SubjectInfo;

import io.reactivex.Observable;

import java.util.List;

public interface SubjectListContract {

    interface SubjectListModel extends me.garrevex.man.mvp.IModel {

        Observable<PagingBean<List<SubjectInfo>>> loadSubjectList(String url);

    }

    interface SubjectListView extends me.garrevex.man.mvp.IView {

        void displaySubjectList(boolean loadMore, PagingBean<List<SubjectInfo>> pageBean);

        void displayMessage(String msg);

        void displayEmpty();

    }

}
