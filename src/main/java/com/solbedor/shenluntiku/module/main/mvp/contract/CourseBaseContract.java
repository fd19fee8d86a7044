/*
 * Pairs a model that loads paged course bases from a caller-supplied URL with a view that shows
 * the page and its loadMore flag, a message, or an error type.
 */
package com.solbedor.shenluntiku.module.main.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseBase;

import io.reactivex.Observable;

import java.util.List;

public interface CourseBaseContract {

    interface CourseBaseModel extends me.garrevex.man.mvp.IModel {

        Observable<PagingBean<List<CourseBase>>> loadCourseBases(String url);

    }

    interface CourseBaseView extends me.garrevex.man.mvp.IView {

        void displayCourseBases(boolean loadMore, PagingBean<List<CourseBase>> pageBean);

        void displayMessage(String msg);

        void displayError(String errType);

    }

}
