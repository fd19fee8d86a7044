/*
 * Declares a view and model pair with no methods of their own.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.contract;

public interface EmptyBaseContract {
    interface View2 extends me.garrevex.man.mvp.IView {
    }

    interface Model extends me.garrevex.man.mvp.IModel {
    }
}
