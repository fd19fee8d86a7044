/*
 * Model for the test screen; it passes the IntegrationManager to BaseModel and serves as
 * TestContract.TestContractView.
 */
package com.solbedor.shenluntiku.module.test;

import me.garrevex.man.integration.IntegrationManager;
import me.garrevex.man.mvp.BaseModel;

public class TestModel extends BaseModel implements TestContract.TestContractView {
    public TestModel(IntegrationManager integrationManager) {
        super(integrationManager);
    }
}
