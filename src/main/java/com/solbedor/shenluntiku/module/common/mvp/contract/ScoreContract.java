package com.solbedor.shenluntiku.module.common.mvp.contract;

import io.reactivex.Observable;

import me.garrevex.man.d.c;
import me.garrevex.man.d.e;
import me.garrevex.man.integration.c.a_2;

public interface ScoreContract {
    interface View2 extends e {
    }

    interface Model extends c {
        /**
         * score is an int but secs is a float, so fractional seconds can be sent.
         */
        Observable<a_2> submitScore(int paperId, int score, float secs);
    }
}
