/*
 * Pairs view and model interfaces that add nothing beyond IView and IModel.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.contract;

public interface EmptyContract {
    interface View2 extends me.garrevex.man.mvp.IView {
    }

    interface Model extends me.garrevex.man.mvp.IModel {
    }
}
