/*
 * Binds QuestionContract.Model to the integration manager passed to the constructor, adding no
 * request methods of its own.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.contract.QuestionContract;

import me.garrevex.man.mvp.BaseModel;
import me.garrevex.man.integration.IntegrationManager;

public class UserModel extends BaseModel implements QuestionContract.Model {


    public UserModel(IntegrationManager manager) {
        super(manager);
    }

}
