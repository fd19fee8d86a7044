package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.EmptyBaseContract;

import me.garrevex.man.integration.d;

/**
 * Declares no calls of its own and only hands manager to the superclass.
 */
public class NoteModel extends me.garrevex.man.d.a_2 implements EmptyBaseContract.Model {

    public NoteModel(d manager) {
        super(manager);
    }
}
