/*
 * Submits a score for a paper id together with a float seconds value and returns a CommonResult
 * stream. The view declares no callbacks.
 */
package com.solbedor.shenluntiku.module.common.mvp.contract;

import io.reactivex.Observable;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;
import me.garrevex.man.integration.result.CommonResult;

public interface ScoreContract {
    interface View2 extends IView {
    }

    interface Model extends IModel {
        Observable<CommonResult> submitScore(int paperId, int score, float secs);
    }
}
