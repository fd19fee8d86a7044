/*
 * Sends a count update for an id and a status through the model. The view interface declares no
 * callbacks, so the outcome travels only in the returned CommonResult stream.
 */
package com.solbedor.shenluntiku.module.common.mvp.contract;

import io.reactivex.Observable;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;
import me.garrevex.man.integration.result.CommonResult;

/**
 * 计数
 */
public interface CountContract {
    interface Model extends IModel {
        Observable<CommonResult> loadCount(int id, int status);
    }

    interface View2 extends IView {
    }
}
