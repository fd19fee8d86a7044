package com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview;

import me.garrevex.man.d.c;
import me.garrevex.man.d.e;

/**
 * It is empty beyond what c and e already declare.
 */
public interface PlaceholderContractH {
    interface View2 extends e {

    }

    interface Model extends c {

    }
}
