/*
 * Submits a Readable object through the model and receives a CommonResult stream. The view has a
 * single callback that displays a Readable.
 */
package com.solbedor.shenluntiku.module.common.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.Readable;

import io.reactivex.Observable;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;
import me.garrevex.man.integration.result.CommonResult;

public interface ReadableContract {
    interface View2 extends IView {
        void showReadable(Readable readable);
    }

    interface Model extends IModel {
        Observable<CommonResult> submitReadable(Readable readable);
    }
}
