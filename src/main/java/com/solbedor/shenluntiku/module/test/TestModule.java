/*
 * Holds the activity passed in as TestContractPresenter and supplies it, plus TestModel as
 * TestContractView, to the factories.
 */
package com.solbedor.shenluntiku.module.test;

public class TestModule {
    private TestContract.TestContractPresenter view;

    public TestModule(TestContract.TestContractPresenter view) {
        this.view = view;
    }

    TestContract.TestContractPresenter getView() {
        return view;
    }

    TestContract.TestContractView provideModel(TestModel model) {
        return model;
    }
}
