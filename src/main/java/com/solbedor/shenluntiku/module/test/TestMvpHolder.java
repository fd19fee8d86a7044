/*
 * Presenter for the test screen; it only forwards its two contract objects to BasePresenter in the
 * order received.
 */
package com.solbedor.shenluntiku.module.test;

import me.garrevex.man.mvp.BasePresenter;

public class TestMvpHolder extends BasePresenter<TestContract.TestContractView, TestContract.TestContractPresenter> {
    public TestMvpHolder(TestContract.TestContractView view, TestContract.TestContractPresenter presenter) {
        super(view, presenter);
    }
}
