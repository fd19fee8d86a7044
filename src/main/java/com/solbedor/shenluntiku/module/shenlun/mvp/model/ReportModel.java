/*
 * Model with no methods of its own. It fulfils the empty contract and passes the integration
 * manager to its base class.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.EmptyContract;

import me.garrevex.man.integration.IntegrationManager;

public class ReportModel extends me.garrevex.man.mvp.BaseModel implements EmptyContract.Model {

    public ReportModel(IntegrationManager manager) {
        super(manager);
    }
}
