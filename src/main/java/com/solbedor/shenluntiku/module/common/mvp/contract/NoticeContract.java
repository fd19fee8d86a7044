package com.solbedor.shenluntiku.module.common.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.NoticeSet;

import io.reactivex.Observable;

import me.garrevex.man.d.c;
import me.garrevex.man.d.e;
import me.garrevex.man.integration.c.a_2;

public interface NoticeContract {
    interface View2 extends e {
        void showEmpty();

        void showNotice(NoticeSet set);

        void showError(String erroe);

        /**
         * Only a boolean reaches the view here, apart from the NoticeSet shown by showNotice.
         */
        void showSwitch(boolean open);
    }

    interface Model extends c {
        Observable<BaseBean<NoticeSet>> loadNoticeSet();

        /**
         * Takes a String id, while clearNotice takes no arguments.
         */
        Observable<a_2> submitNotice(String id);

        Observable<a_2> clearNotice();
    }
}
