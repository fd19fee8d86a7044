/*
 * Gives a single-load feature its view and RxJava model. The model emits a BaseBean-wrapped
 * CorrectSubject for an id, and the view either shows it or signals a load error that carries no
 * message.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.CorrectSubject;

import io.reactivex.Observable;

public interface CorrectSubjectContract {
    interface View2 extends me.garrevex.man.mvp.IView {
        void showLoadError();

        void showCorrectSubject(CorrectSubject subject);
    }

    interface Model extends me.garrevex.man.mvp.IModel {
        Observable<BaseBean<CorrectSubject>> getCorrectSubject(int id);
    }
}
