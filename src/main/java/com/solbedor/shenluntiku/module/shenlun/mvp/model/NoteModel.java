/*
 * Model with no methods of its own. It fulfils the empty base contract and passes the integration
 * manager to its base class.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.EmptyBaseContract;

import me.garrevex.man.integration.IntegrationManager;

public class NoteModel extends me.garrevex.man.mvp.BaseModel implements EmptyBaseContract.Model {

    public NoteModel(IntegrationManager manager) {
        super(manager);
    }
}
