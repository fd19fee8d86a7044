/*
 * Reads the notice settings as a BaseBean of NoticeSet, submits a notice choice by string id, and
 * clears notices. The last two calls yield CommonResult streams. The view shows the settings, an
 * empty state, an error or a switch state.
 */
package com.solbedor.shenluntiku.module.common.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.NoticeSet;

import io.reactivex.Observable;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;
import me.garrevex.man.integration.result.CommonResult;

public interface NoticeContract {
    interface View2 extends IView {
        void showEmpty();

        void showNotice(NoticeSet set);

        void showError(String erroe);

        void showSwitch(boolean open);
    }

    interface Model extends IModel {
        Observable<BaseBean<NoticeSet>> loadNoticeSet();

        Observable<CommonResult> submitNotice(String id);

        Observable<CommonResult> clearNotice();
    }
}
