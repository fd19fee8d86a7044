/*
 * Empty View2 and Model interfaces that only extend IView and IModel.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;

public interface PlaceholderContractC {
    interface View2 extends IView {

    }

    interface Model extends IModel {

    }
}
