/*
 * Both nested interfaces are empty extensions of IView and IModel.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;

public interface PlaceholderContractH {
    interface View2 extends IView {

    }

    interface Model extends IModel {

    }
}
