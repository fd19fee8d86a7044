package com.solbedor.shenluntiku.module.mianshi.mvp.contract.interviewdetail;

import me.garrevex.man.d.c;
import me.garrevex.man.d.e;

/**
 * It has no members beyond those of c and e.
 */
public interface InterviewBlankContract {
    interface View2 extends e {

    }

    interface Model extends c {

    }
}
