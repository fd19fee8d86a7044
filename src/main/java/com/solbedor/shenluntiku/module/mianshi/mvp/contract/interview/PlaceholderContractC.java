package com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview;

import me.garrevex.man.d.c;
import me.garrevex.man.d.e;

/**
 * It adds no methods beyond those inherited from c and e.
 */
public interface PlaceholderContractC {
    interface View2 extends e {

    }

    interface Model extends c {

    }
}
