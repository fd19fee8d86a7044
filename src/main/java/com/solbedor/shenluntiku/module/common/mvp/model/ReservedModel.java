/*
 * Model for the empty contract: it declares no requests of its own and only passes the integration
 * manager to BaseModel.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.contract.EmptyContract;
import me.garrevex.man.mvp.BaseModel;
import me.garrevex.man.integration.IntegrationManager;

public class ReservedModel extends BaseModel implements EmptyContract.Model {

    public ReservedModel(IntegrationManager manager) {
        super(manager);
    }
}
