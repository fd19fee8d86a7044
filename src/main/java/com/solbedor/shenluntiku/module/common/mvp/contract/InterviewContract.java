package com.solbedor.shenluntiku.module.common.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewModel;

import io.reactivex.Observable;

import java.util.List;

import me.garrevex.man.d.c;
import me.garrevex.man.d.e;

public interface InterviewContract {
    interface View2 extends e {
        void showInterviews(List<InterviewModel> interviews);

        void showError(String error);
    }

    interface Model extends c {
        /**
         * InterviewModel comes from the mianshi module's bean package, not from this common
         * package.
         */
        Observable<BaseBean<List<InterviewModel>>> loadInterviews();
    }
}
