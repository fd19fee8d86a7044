/*
 * Records a share and checks share status, both keyed by an integer id and a shard string. The
 * view receives the id together with a boolean state.
 */
package com.solbedor.shenluntiku.module.common.mvp.contract;

import io.reactivex.Observable;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;
import me.garrevex.man.integration.result.CommonResult;

public interface ShareContract {
    interface View2 extends IView {
        void showShareState(int id, boolean state);
    }

    interface Model extends IModel {
        Observable<CommonResult> submitShare(int id, String shard);

        Observable<CommonResult> checkShare(int id, String shard);
    }
}
