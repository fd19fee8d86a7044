/*
 * Searches interview subjects through an RxJava model that takes type, grade, region and year
 * filters plus a keyword, page, limit and sort value, and emits a BaseBean-wrapped
 * InterviewSubject. The view gets page counts or a keyword error.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewSubject;

import io.reactivex.Observable;

public interface InterviewSubjectContract {

    interface View2 extends me.garrevex.man.mvp.IView {


        void showPageResult(int dataSize,int totalPage);

        void showKeywordError(String error);

    }

    interface Model extends me.garrevex.man.mvp.IModel {

        Observable<BaseBean<InterviewSubject>> getInterviewSubjects(int type, int grade, int region, int year, String key, int page, int limit, int sort);


    }


}
