package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.EmptyStubContract;

import me.garrevex.man.integration.d;

/**
 * Declares no calls of its own and only hands manager to the superclass.
 */
public class RecordModel extends me.garrevex.man.d.a_2 implements EmptyStubContract.Model {

    public RecordModel(d manager) {
        super(manager);
    }
}
