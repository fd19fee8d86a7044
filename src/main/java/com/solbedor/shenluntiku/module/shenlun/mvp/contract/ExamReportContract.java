package com.solbedor.shenluntiku.module.shenlun.mvp.contract;

import io.reactivex.Observable;
import me.garrevex.man.integration.c.a_2;

public interface ExamReportContract {

    interface View2 extends me.garrevex.man.d.e {

        void showLoading();

    }

    interface Model extends me.garrevex.man.d.c {


        /**
         * Seven positional parameters, four of them long. Callers must keep this exact order.
         */
        Observable<a_2> getExamReport(int id, long year, long region, long degree, long collection, int view, int text);

    }
}
