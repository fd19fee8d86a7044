package com.solbedor.shenluntiku.module.mianshi.mvp.contract.interviewdetail;

import me.garrevex.man.d.c;
import me.garrevex.man.d.e;

/**
 * It adds nothing to c and e; only the inherited members apply.
 */
public interface InterviewDetailBaseContract {
    interface Model extends c {

    }

    interface View2 extends e {

    }
}
