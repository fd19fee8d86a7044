/*
 * Declares the model request for paged live courses by a categoryWay string and the view callbacks
 * LiveCoursePresenter uses to show pages or load errors.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.contract.livecourse;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.LiveCourse;

import io.reactivex.Observable;

import java.util.List;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;

public interface LiveCourseContract {
    interface View2 extends IView {
        void showLoadError(String message);

        /**
         * Parameter order is pagingBean then isRefresh, the reverse of
         * InterviewBankContract.View2.showBanks.
         */
        void showLiveCourses(PagingBean<List<LiveCourse>> pagingBean, boolean isRefresh);
    }

    interface Model extends IModel {
        Observable<PagingBean<List<LiveCourse>>> fetchLiveCourses(String categoryWay);
    }
}
