/*
 * Empty view and model contracts that bind registration to the MVP base types.
 */
package com.solbedor.shenluntiku.module.login.mvp.contract;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;

public interface RegisterContract {

    interface View2 extends IView {

    }

    interface Model extends IModel {

    }
}
