/*
 * Declares view and model interfaces with no methods, for wiring that needs the MVP types but no
 * calls.
 */
package com.solbedor.shenluntiku.module.common.mvp.contract;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;

/**
 * 空的协议
 */
public interface EmptyContract {
    interface View2 extends IView {
    }

    interface Model extends IModel {

    }
}
