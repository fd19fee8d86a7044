/*
 * Model for the register contract that only hands the IntegrationManager to BaseModel and adds no
 * calls of its own.
 */
package com.solbedor.shenluntiku.module.login.mvp.model;

import com.solbedor.shenluntiku.module.login.mvp.contract.RegisterContract;

import me.garrevex.man.mvp.BaseModel;
import me.garrevex.man.integration.IntegrationManager;

public class ConfigModel extends BaseModel implements RegisterContract.Model {
    public ConfigModel(IntegrationManager manager) {
        super(manager);
    }
}
