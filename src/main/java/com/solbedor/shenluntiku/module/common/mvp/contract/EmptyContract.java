package com.solbedor.shenluntiku.module.common.mvp.contract;

import me.garrevex.man.d.c;
import me.garrevex.man.d.e;

/**
 * 空的协议
 */
public interface EmptyContract {
    /**
     * Adds no methods beyond those inherited from e.
     */
    interface View2 extends e {
    }

    /**
     * Adds no methods beyond those inherited from c.
     */
    interface Model extends c {

    }
}
