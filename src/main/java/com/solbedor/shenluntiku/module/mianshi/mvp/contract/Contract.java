package com.solbedor.shenluntiku.module.mianshi.mvp.contract;

import io.reactivex.Observable;

import me.garrevex.man.d.c;
import me.garrevex.man.d.e;
import me.garrevex.man.integration.c.a_2;

public interface Contract {
    interface View2 extends e {
        /**
         * ContractPresenter calls this when the submit stream emits a result, whatever that result
         * holds.
         */
        void onSubmitSuccess();

    }

    interface Model extends c {
        Observable<a_2> submitAnswer(long userId, long optionId, long examId, long questionId, long answerDuration);
    }
}
