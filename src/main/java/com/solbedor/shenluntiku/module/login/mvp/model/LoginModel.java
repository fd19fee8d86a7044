/*
 * Model for the login-flow contract that only hands the IntegrationManager to BaseModel and
 * defines no calls of its own.
 */
package com.solbedor.shenluntiku.module.login.mvp.model;

import com.solbedor.shenluntiku.module.login.mvp.contract.LoginFlowContract;
import me.garrevex.man.mvp.BaseModel;
import me.garrevex.man.integration.IntegrationManager;

public class LoginModel extends BaseModel implements LoginFlowContract.Model {
    public LoginModel(IntegrationManager manager) {
        super(manager);
    }
}
