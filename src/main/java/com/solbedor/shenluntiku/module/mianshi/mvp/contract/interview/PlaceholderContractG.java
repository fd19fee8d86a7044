/*
 * View2 and Model here add no methods beyond IView and IModel.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;

public interface PlaceholderContractG {
    interface View2 extends IView {

    }

    interface Model extends IModel {

    }
}
