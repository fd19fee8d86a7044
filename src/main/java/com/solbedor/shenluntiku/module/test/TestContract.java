/*
 * Groups the two test-screen roles: TestContractView extends IModel and TestContractPresenter
 * extends IView.
 */
package com.solbedor.shenluntiku.module.test;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;

public interface TestContract {
    interface TestContractView extends IModel {

    }

    interface TestContractPresenter extends IView {

    }
}
