package com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview;

import me.garrevex.man.d.c;
import me.garrevex.man.d.e;

/**
 * It declares nothing of its own; only the c and e members apply.
 */
public interface PlaceholderContractG {
    interface View2 extends e {

    }

    interface Model extends c {

    }
}
