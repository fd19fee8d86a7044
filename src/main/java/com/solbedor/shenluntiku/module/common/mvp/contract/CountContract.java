package com.solbedor.shenluntiku.module.common.mvp.contract;

import io.reactivex.Observable;

import me.garrevex.man.d.c;
import me.garrevex.man.d.e;
import me.garrevex.man.integration.c.a_2;

/**
 * 计数
 */
public interface CountContract {
    interface Model extends c {
        /**
         * Both arguments are plain ints, and the view declares no callbacks.
         */
        Observable<a_2> loadCount(int id, int status);
    }

    interface View2 extends e {
    }
}
