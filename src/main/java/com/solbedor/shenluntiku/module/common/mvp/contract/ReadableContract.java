package com.solbedor.shenluntiku.module.common.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.Readable;

import io.reactivex.Observable;

import me.garrevex.man.d.c;
import me.garrevex.man.d.e;
import me.garrevex.man.integration.c.a_2;

public interface ReadableContract {
    interface View2 extends e {
        void showReadable(Readable readable);
    }

    interface Model extends c {
        /**
         * Sends the whole Readable object, the same type the view displays.
         */
        Observable<a_2> submitReadable(Readable readable);
    }
}
