/*
 * Model and View2 declare nothing beyond what IModel and IView supply.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.contract.interviewdetail;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;

public interface InterviewDetailBaseContract {
    interface Model extends IModel {

    }

    interface View2 extends IView {

    }
}
