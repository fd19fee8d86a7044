/*
 * Binds an EmptyContract Model and View2 through BasePresenter and adds no behaviour of its own.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.EmptyContract;

import me.garrevex.man.mvp.BasePresenter;

public class ContractPresenter extends BasePresenter<EmptyContract.Model, EmptyContract.View2> {
    public ContractPresenter(EmptyContract.Model model, EmptyContract.View2 view) {
        super(model, view);
    }
}
