/*
 * Model with no methods of its own. It fulfils the empty stub contract and passes the integration
 * manager to its base class.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.EmptyStubContract;

import me.garrevex.man.integration.IntegrationManager;

public class RecordModel extends me.garrevex.man.mvp.BaseModel implements EmptyStubContract.Model {

    public RecordModel(IntegrationManager manager) {
        super(manager);
    }
}
