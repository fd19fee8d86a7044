package com.solbedor.shenluntiku.module.common.mvp.contract;

import io.reactivex.Observable;

import me.garrevex.man.d.c;
import me.garrevex.man.d.e;
import me.garrevex.man.integration.c.a_2;

public interface ShareContract {
    interface View2 extends e {
        void showShareState(int id, boolean state);
    }

    interface Model extends c {
        /**
         * Takes the same id and shard pair as checkShare.
         */
        Observable<a_2> submitShare(int id, String shard);

        Observable<a_2> checkShare(int id, String shard);
    }
}
