package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.EmptyContract;

import me.garrevex.man.integration.d;

/**
 * Declares no calls of its own and only hands manager to the superclass.
 */
public class ReportModel extends me.garrevex.man.d.a_2 implements EmptyContract.Model {

    public ReportModel(d manager) {
        super(manager);
    }
}
