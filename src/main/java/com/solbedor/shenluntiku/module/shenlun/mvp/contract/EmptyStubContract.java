/*
 * Bare view and model interfaces that only extend IView and IModel.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.contract;

public interface EmptyStubContract {
    interface View2 extends me.garrevex.man.mvp.IView {
    }

    interface Model extends me.garrevex.man.mvp.IModel {
    }
}
