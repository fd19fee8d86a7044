package com.solbedor.shenluntiku.module.common.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.AATAnswer;

import io.reactivex.Observable;

import me.garrevex.man.d.c;
import me.garrevex.man.d.e;
import me.garrevex.man.integration.c.a_2;

public interface AnswerContract {
    interface View2 extends e {
        void showSuccess();
    }

    interface Model extends c {
        /**
         * Takes a structured AATAnswer, while AnswerEvaluateContract submits the answer as a
         * String.
         */
        Observable<a_2> submitAnswer(int id, AATAnswer answer);
    }
}
